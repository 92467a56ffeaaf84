/*
 * Checks DiagramHistory's graph: which series it draws, their points and x range, the x-label
 * format, and the period buttons. Readings are written through Screens.storeReading before the
 * screen opens. open() builds HistoryPage first, so the shared state that page sets up exists
 * before DiagramHistory reads it.
 */
package bloodpressure.logdiary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import bloodpressure.logdiary.activity.DiagramHistory;
import bloodpressure.logdiary.activity.HistoryPage;

import com.jjoe64.graphview.GraphView;
import com.jjoe64.graphview.series.DataPoint;
import com.jjoe64.graphview.series.LineGraphSeries;
import com.jjoe64.graphview.series.Series;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The graph page, opened after HistoryPage as the app does. */
@RunWith(RobolectricTestRunner.class)
public class DiagramHistoryTest {
    /**
     * NOW is fixed once when the class loads, so every test stores and checks the same instant.
     * Label checks format it with the same default locale and time zone the app uses.
     */
    private static final long NOW = System.currentTimeMillis();
    /**
     * LAST_YEAR is 400 days back: 400 × 24 × 3600 × 1000 = 34,560,000,000 ms. The L on 400 keeps
     * the product in long, since in int it would overflow past 2,147,483,647.
     */
    private static final long LAST_YEAR = NOW - 400L * 24 * 3600 * 1000;
    /**
     * BUTTONS and PATTERNS pair by index, so txtdaily, txtmonth, txtyear and txtall expect x
     * labels in h:mm a, dd, MM and yyyy.
     */
    private static final int[] BUTTONS = {R.id.txtdaily, R.id.txtmonth, R.id.txtyear, R.id.txtall};
    private static final String[] PATTERNS = {"h:mm a", "dd", "MM", "yyyy"};

    private static DiagramHistory open() {
        Robolectric.buildActivity(HistoryPage.class).setup();
        return Robolectric.buildActivity(DiagramHistory.class).setup().get();
    }

    private static List<Series> series(DiagramHistory page) {
        return ((GraphView) page.findViewById(R.id.graph)).getSeries();
    }

    private static List<DataPoint> points(Series series) {
        List<DataPoint> points = new ArrayList<>();
        // Asking for values over the whole double range returns every point of the series,
        // whatever the viewport shows.
        Iterator<DataPoint> values = ((LineGraphSeries<DataPoint>) series).getValues(Double.NEGATIVE_INFINITY, Double.POSITIVE_INFINITY);
        values.forEachRemaining(points::add);
        return points;
    }

    private static String label(DiagramHistory page, long x) {
        // Formats an x value with the graph's current label formatter, so a formatter change made
        // by a period button shows up here.
        return ((GraphView) page.findViewById(R.id.graph)).getGridLabelRenderer().getLabelFormatter().formatLabel(x, true);
    }

    private static int background(DiagramHistory page, int id) {
        // Returns the drawable resource a view's background was created from, which tells selected
        // buttons from unselected ones.
        return shadowOf(page.findViewById(id).getBackground()).getCreatedFromResId();
    }

    @Test
    public void noReadingsShowsEmptyLayout() {
        DiagramHistory page = open();
        assertEquals(View.VISIBLE, page.findViewById(R.id.listiszero).getVisibility());
        assertEquals(0, series(page).size());
    }

    @Test
    public void defaultGraphPlotsEveryReading() {
        Screens.storeReading(LAST_YEAR, "120", "80", "70");
        Screens.storeReading(NOW, "130", "85", "75");
        DiagramHistory page = open();
        List<Series> series = series(page);
        assertEquals(3, series.size());
        String[] titles = {page.getString(R.string.systolicBig), page.getString(R.string.diastolicBig), page.getString(R.string.pulseBig)};
        int[] colors = {R.color.colorSys, R.color.colorDia, R.color.colorPulse};
        double[][] values = {{120, 130}, {80, 85}, {70, 75}};
        for (int i = 0; i < 3; i++) {
            assertEquals(titles[i], series.get(i).getTitle());
            assertEquals(page.getColor(colors[i]), series.get(i).getColor());
            List<DataPoint> points = points(series.get(i));
            // Points are ordered by time, so the older reading comes first, with x equal to its
            // stored timestamp in milliseconds.
            assertEquals(LAST_YEAR, (long) points.get(0).getX());
            assertEquals(values[i][0], points.get(0).getY(), 0);
            assertEquals(values[i][1], points.get(1).getY(), 0);
        }
        GraphView graph = page.findViewById(R.id.graph);
        // The viewport runs exactly from the oldest reading to the newest one.
        assertEquals(LAST_YEAR, (long) graph.getViewport().getMinX(false));
        assertEquals(NOW, (long) graph.getViewport().getMaxX(false));
        // The default graph labels x values in 24-hour HH:mm, unlike the h:mm a used after the
        // daily button.
        assertEquals(new SimpleDateFormat("HH:mm").format(NOW), label(page, NOW));
    }

    @Test
    public void periodButtonsSelectThemselvesAndReplotTodaysReadings() {
        Screens.storeReading(NOW, "120", "80", "70");
        Screens.storeReading(NOW, "130", "85", "75");
        DiagramHistory page = open();
        for (int b = 0; b < BUTTONS.length; b++) {
            page.findViewById(BUTTONS[b]).performClick();
            for (int other : BUTTONS) {
                // Only the clicked button shows hovorgraphitems, and every other button goes back
                // to unselectgraphitems.
                assertEquals(other == BUTTONS[b] ? R.drawable.hovorgraphitems : R.drawable.unselectgraphitems, background(page, other));
            }
            assertEquals(new SimpleDateFormat(PATTERNS[b]).format(NOW), label(page, NOW));
            assertEquals(3, series(page).size());
            // Series 0 is systolic, and its second point is the second reading, 130, so both of
            // today's readings are plotted in every period.
            assertEquals(130, points(series(page).get(0)).get(1).getY(), 0);
        }
    }

    @Test
    public void readingOutsideThePeriodIsSkippedButAllKeepsIt() {
        Screens.storeReading(LAST_YEAR, "120", "80", "70");
        Screens.storeReading(NOW, "130", "85", "75");
        DiagramHistory page = open();
        for (int b = 0; b < BUTTONS.length; b++) {
            page.findViewById(BUTTONS[b]).performClick();
            assertEquals(3, series(page).size());
            List<DataPoint> points = points(series(page).get(2));
            // With one reading 400 days ago and one now, the first three buttons plot 1 pulse
            // point and the all button, index 3, plots 2.
            assertEquals(b == 3 ? 2 : 1, points.size());
            // The last point is always today's pulse, 75, whether or not the older reading is
            // included.
            assertEquals(75, points.get(points.size() - 1).getY(), 0);
        }
    }

    @Test
    public void upFinishes() {
        DiagramHistory page = open();
        // The home item is the toolbar's up arrow, and clicking it must finish the page.
        shadowOf(page).clickMenuItem(android.R.id.home);
        assertTrue(page.isFinishing());
    }
}
