/*
 * Stand-in for GraphView's line series: keeps its points, title and colour; thickness and point
 * drawing only shape drawing, which the stand-in does not do.
 */
package com.jjoe64.graphview.series;

public class LineGraphSeries<E extends DataPoint> {
    private final E[] points;
    private String title;
    private int color;

    public LineGraphSeries(E[] points) {
        this.points = points;
    }

    public E[] getPoints() {
        return points;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public int getColor() {
        return color;
    }

    public void setDrawDataPoints(boolean drawDataPoints) {
    }

    public void setDataPointsRadius(float radius) {
    }

    public void setThickness(int thickness) {
    }
}
