/*
 * Stand-in for GraphView's viewport: keeps the manual X bounds.
 */
package com.jjoe64.graphview;

public class Viewport {
    private boolean xAxisBoundsManual;
    private double minX;
    private double maxX;

    public void setScalable(boolean scalable) {
    }

    public void setScrollable(boolean scrollable) {
    }

    public void setXAxisBoundsManual(boolean manual) {
        xAxisBoundsManual = manual;
    }

    public void setMinX(double minX) {
        this.minX = minX;
    }

    public void setMaxX(double maxX) {
        this.maxX = maxX;
    }

    public boolean isXAxisBoundsManual() {
        return xAxisBoundsManual;
    }

    public double getMinX(boolean completeRange) {
        return minX;
    }

    public double getMaxX(boolean completeRange) {
        return maxX;
    }
}
