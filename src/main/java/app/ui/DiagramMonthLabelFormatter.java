/*
 * Prints x-axis labels of the diagram graph as dates in the given pattern, treating each x value
 * as epoch milliseconds.
 */
package app.ui;

import bloodpressure.logdiary.activity.DiagramHistory;

import com.jjoe64.graphview.DefaultLabelFormatter;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DiagramMonthLabelFormatter extends DefaultLabelFormatter {
    public final SimpleDateFormat format;

    public DiagramMonthLabelFormatter(DiagramHistory activity, SimpleDateFormat format) {
        this.format = format;
    }

    @Override
    public String formatLabel(double value, boolean isValueX) {
        if (isValueX) {
            // Casting to long truncates, so 86400000.7 becomes Date(86400000).
            return this.format.format(new Date((long) value));
        }
        // Only x labels are date-formatted; y labels use the default.
        return super.formatLabel(value, isValueX);
    }
}
