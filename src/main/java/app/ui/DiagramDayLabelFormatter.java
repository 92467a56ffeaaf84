/*
 * Turns x-axis values, taken as epoch milliseconds, into date text with the supplied pattern for
 * the diagram graph.
 */
package app.ui;

import bloodpressure.logdiary.activity.DiagramHistory;

import com.jjoe64.graphview.DefaultLabelFormatter;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DiagramDayLabelFormatter extends DefaultLabelFormatter {
    public final SimpleDateFormat format;

    public DiagramDayLabelFormatter(DiagramHistory activity, SimpleDateFormat format) {
        this.format = format;
    }

    @Override
    public String formatLabel(double value, boolean isValueX) {
        if (isValueX) {
            // Any fraction is truncated by the cast; for example, 0.0 becomes Date(0), the epoch
            // start.
            return this.format.format(new Date((long) value));
        }
        // Y labels fall through to the default formatter.
        return super.formatLabel(value, isValueX);
    }
}
