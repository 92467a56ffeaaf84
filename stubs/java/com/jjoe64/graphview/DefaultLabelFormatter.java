/*
 * Stand-in for GraphView's default label formatter: a number with at most two decimals.
 */
package com.jjoe64.graphview;

import java.text.NumberFormat;

public class DefaultLabelFormatter {

    public String formatLabel(double value, boolean isValueX) {
        NumberFormat format = NumberFormat.getNumberInstance();
        format.setMaximumFractionDigits(2);
        return format.format(value);
    }
}
