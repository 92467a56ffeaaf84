/*
 * Stand-in for GraphView's viewport: keeps the X bounds; the other settings only shape drawing, which
 * the stand-in does not do.
 */
package com.jjoe64.graphview;

public class Viewport {
    private double minX;
    private double maxX;

    public void setScalable(boolean scalable) {
    }

    public void setScrollable(boolean scrollable) {
    }

    public void setXAxisBoundsManual(boolean manual) {
    }

    public void setMinX(double minX) {
        this.minX = minX;
    }

    public void setMaxX(double maxX) {
        this.maxX = maxX;
    }

    public double getMinX(boolean completeRange) {
        return minX;
    }

    public double getMaxX(boolean completeRange) {
        return maxX;
    }
}
