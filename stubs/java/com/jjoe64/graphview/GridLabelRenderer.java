/*
 * Stand-in for GraphView's label settings: keeps the label formatter; the other settings only shape
 * drawing, which the stand-in does not do.
 */
package com.jjoe64.graphview;

public class GridLabelRenderer {
    private DefaultLabelFormatter labelFormatter = new DefaultLabelFormatter();

    public void setLabelFormatter(DefaultLabelFormatter labelFormatter) {
        this.labelFormatter = labelFormatter;
    }

    public DefaultLabelFormatter getLabelFormatter() {
        return labelFormatter;
    }

    public void setHumanRounding(boolean humanRounding) {
    }

    public void setNumHorizontalLabels(int count) {
    }
}
