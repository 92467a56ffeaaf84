/*
 * Stand-in for the GraphView chart library (a renderer, not rebuilt here): it keeps the series, the
 * label formatter and the viewport bounds it is given, so that a caller can read what would be drawn.
 * It draws nothing.
 */
package com.jjoe64.graphview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.jjoe64.graphview.series.LineGraphSeries;

import java.util.ArrayList;
import java.util.List;

public class GraphView extends View {
    private final GridLabelRenderer gridLabelRenderer = new GridLabelRenderer();
    private final Viewport viewport = new Viewport();
    private final List<LineGraphSeries> series = new ArrayList<>();

    public GraphView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GridLabelRenderer getGridLabelRenderer() {
        return gridLabelRenderer;
    }

    public Viewport getViewport() {
        return viewport;
    }

    public void addSeries(LineGraphSeries s) {
        series.add(s);
    }

    public List<LineGraphSeries> getSeries() {
        return series;
    }
}
