/*
 * Draws the saved blood-pressure readings as three line series (systolic, diastolic, pulse) on a
 * GraphView and lets the user narrow them to today, this month, this year or all readings.
 * onCreate loads every record once into the static userModels list. showDefaultGraph, onClick and
 * showDailyGraph each build three equal-length DataPoint arrays from that list, and the period
 * views hand them to drawSeries, which clears the graph and adds the series. onCreate also starts
 * the StartApp SDK and, when ads are enabled and a ping succeeds, adds a Facebook banner; loadAd
 * fills the layout's AdView when called through loadAdFor, and onDestroy releases both banners.
 */
package bloodpressure.logdiary.activity;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import bloodpressure.logdiary.R;
import bloodpressure.logdiary.model.UserModel;

import app.history.db.HistoryDbHelper;

import app.ui.DiagramAdListener;
import app.ui.DiagramDateLabelFormatter;
import app.ui.DiagramDayLabelFormatter;
import app.history.ui.DiagramGoogleAdListener;
import app.ui.DiagramMonthLabelFormatter;
import app.ui.DiagramTimeLabelFormatter;
import app.ui.DiagramYearLabelFormatter;

import core.data.provider.DataProvider;

import com.facebook.ads.AdSize;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.jjoe64.graphview.GraphView;
import com.jjoe64.graphview.series.DataPoint;
import com.jjoe64.graphview.series.LineGraphSeries;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class DiagramHistory extends AppCompatActivity implements View.OnClickListener {
    public GraphView graph;
    /**
     * Log tag for drawSeries and showDefaultGraph, set to "theH" in the constructor.
     */
    public String TAG;
    public RelativeLayout emptyListLayout;
    public TextView allButton, yearButton, monthButton, dailyButton;
    /**
     * Static, so it is shared by every instance; each onCreate replaces it with a fresh read of
     * getRecords, and every graph method reads it.
     */
    public static List<UserModel> userModels;
    /**
     * The banner placed in the layout; it is filled only when loadAd runs, and onDestroy destroys
     * it.
     */
    public AdView adView;
    public HistoryDbHelper repository;
    /**
     * Created in onCreate only when all three ad conditions hold, so it stays null otherwise;
     * onDestroy checks for that.
     */
    public com.facebook.ads.AdView facebookAdView;

    public DiagramHistory() {
        this.TAG = "theH";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, otherwise the platform throws
        // an AndroidRuntimeException.
        getWindow().requestFeature(Window.FEATURE_ACTION_BAR);
        // The StartApp SDK is initialised on each creation of this screen, and disableSplash right
        // after turns off its splash ad.
        StartAppSDK.init(this, getResources().getString(R.string.startAppid), true);
        StartAppAd.disableSplash();
        setContentView(R.layout.activity_diagram_history);
        this.graph = findViewById(R.id.graph);
        getSupportActionBar().setTitle("Graph");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        allButton = findViewById(R.id.txtall);
        yearButton = findViewById(R.id.txtyear);
        monthButton = findViewById(R.id.txtmonth);
        dailyButton = findViewById(R.id.txtdaily);
        emptyListLayout = findViewById(R.id.listiszero);
        adView = findViewById(R.id.adView);
        allButton.setOnClickListener(this);
        yearButton.setOnClickListener(this);
        monthButton.setOnClickListener(this);
        dailyButton.setOnClickListener(this);
        this.repository = DataProvider.provideHistoryDbHelper();
        // The list is read only here, so readings saved while this screen is open do not appear
        // until it is created again.
        userModels = this.repository.getRecords();
        // With no readings only the empty-list layout is shown; the period buttons still work but
        // draw nothing, because every array they build has length 0.
        if (userModels.size() == 0) {
            emptyListLayout.setVisibility(View.VISIBLE);
        } else {
            showDefaultGraph();
        }

        // The conditions short-circuit left to right, so the ping runs only when ads are enabled
        // and a network is up. The ping is waited on (two seconds at most), so onCreate does not
        // continue until it exits.
        if (MainActivity.adsEnabled&&isNetworkAvailable(this)&&isInternetReachable())
        {
                // The banner is 50 dp tall and is attached to banner_container; its listener is
                // set before loadAd so no load callback is missed.
                this.facebookAdView = new com.facebook.ads.AdView(this, getResources().getString(R.string.fbbannerid), AdSize.BANNER_HEIGHT_50);
                ((LinearLayout) findViewById(R.id.banner_container)).addView(this.facebookAdView);
                this.facebookAdView.setAdListener(new DiagramAdListener(this));
                this.facebookAdView.loadAd();
        }
    }

    /**
     * Builds a request with no extra options and loads it into the layout banner; in this class
     * only loadAdFor calls it.
     */
    public final void loadAd() {
        AdRequest request = new AdRequest.Builder().build();
        this.adView.loadAd(request);
        this.adView.setAdListener(new DiagramGoogleAdListener(this));
    }

    /**
     * Static forms of the field read and loadAd for callers holding the activity.
     */
    public static AdView getAdView(DiagramHistory activity) {
        return activity.adView;
    }

    public static void loadAdFor(DiagramHistory activity) {
        activity.loadAd();
    }

    // Pings a public host to check that the connection really reaches the internet
    public Boolean isInternetReachable() {
        try {
            Process p1 = Runtime.getRuntime().exec("ping -c 1 -w 2 www.google.com");
            // ping -c 1 sends one packet and exits 0 only when a reply arrives; -w 2 ends it
            // within two seconds.
            int returnVal = p1.waitFor();
            // Releases the process's resources once it has exited; the exit status is already
            // read.
            p1.destroy();
            return returnVal == 0;
        } catch (Exception e) {
            // Any failure to start or wait for ping, such as a missing binary or an interrupt, is
            // printed and treated as unreachable.
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public void onDestroy() {
        if (this.adView != null) {
            this.adView.destroy();
        }
        // Null when onCreate skipped the Facebook banner.
        if (this.facebookAdView != null) {
            this.facebookAdView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up only finishes, returning to whichever activity started this one rather than to a
        // fixed parent.
        finish();
        return true;
    }

    public boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        // The active network and a Wi-Fi or mobile network must both be connected or connecting;
        // an active network of another type while Wi-Fi and mobile are down gives false.
        if (activeNetwork != null && activeNetwork.isConnectedOrConnecting()) {
            NetworkInfo wifiInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo mobileInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            if ((mobileInfo != null && mobileInfo.isConnectedOrConnecting()) || (wifiInfo != null && wifiInfo.isConnectedOrConnecting()))
                return true;
            else
                return false;
        } else
            return false;
    }

    @Override
    public void onClick(View v) {
        // The other buttons share one index, i, and one count of readings in the period, n. Both
        // start at 0 for whichever single branch runs.
        if (v == this.dailyButton) {
            // showDailyGraph sets its own highlight and label formatter, so this branch uses
            // neither i nor n.
            showDailyGraph();
        } else {
            int i = 0;
            int n = 0;
            if (v == this.monthButton) {
                // Exactly one of the four buttons gets the hovorgraphitems background and the
                // other three are reset, whichever one was selected before.
                dailyButton.setBackgroundResource(R.drawable.unselectgraphitems);
                yearButton.setBackgroundResource(R.drawable.unselectgraphitems);
                allButton.setBackgroundResource(R.drawable.unselectgraphitems);
                monthButton.setBackgroundResource(R.drawable.hovorgraphitems);
                // The "dd" pattern labels the x-axis ticks by day of the month.
                SimpleDateFormat dateForRow = new SimpleDateFormat("dd");
                graph.getGridLabelRenderer().setLabelFormatter(new DiagramDayLabelFormatter(this, dateForRow));
                // The arrays are sized to all readings; the readings in the period fill slots 0 to
                // n - 1 together, so the three series stay aligned point by point.
                DataPoint[] SystolicDataPoints = new DataPoint[userModels.size()];
                DataPoint[] DiastolicDataPoints = new DataPoint[userModels.size()];
                DataPoint[] PluseDataPoints = new DataPoint[userModels.size()];
                while (i < userModels.size()) {
                    UserModel myHealthModel = userModels.get(i);
                    Calendar calendarToDay = Calendar.getInstance();
                    Calendar calendarFromDB2 = Calendar.getInstance();
                    // getDate is read by Date as milliseconds since the epoch; the same value
                    // serves as the point's x value.
                    calendarFromDB2.setTime(new Date(myHealthModel.getDate()));
                    // A reading outside the period is skipped
                    if (calendarFromDB2.get(Calendar.MONTH) == calendarToDay.get(Calendar.MONTH) && calendarFromDB2.get(Calendar.YEAR) == calendarToDay.get(Calendar.YEAR) && SystolicDataPoints.length != 0) {
                        // Both month and year must match today's, so the same month of an earlier
                        // year is left out; e.g. with 10 readings of which 3 fall in the current
                        // month, slots 0 to 2 are filled and n ends at 3.
                        SystolicDataPoints[n] = new DataPoint(myHealthModel.getDate(), Integer.parseInt(myHealthModel.getBPHIGH()));
                        DiastolicDataPoints[n] = new DataPoint(myHealthModel.getDate(), Integer.parseInt(myHealthModel.getBGLOW()));
                        // n advances only here, after all three slots are set; Integer.parseInt
                        // needs whole-number strings, so a value such as "120.5" throws
                        // NumberFormatException, which onClick does not catch.
                        PluseDataPoints[n++] = new DataPoint(myHealthModel.getDate(), Integer.parseInt(myHealthModel.getPulse()));
                    }
                    i++;
                }
                // Arrays.copyOf keeps the first n slots and drops the null tail; in the example
                // above each series gets 3 points.
                drawSeries(Arrays.copyOf(SystolicDataPoints, n), Arrays.copyOf(DiastolicDataPoints, n), Arrays.copyOf(PluseDataPoints, n));
            } else if (v == this.yearButton) {
                dailyButton.setBackgroundResource(R.drawable.unselectgraphitems);
                yearButton.setBackgroundResource(R.drawable.hovorgraphitems);
                allButton.setBackgroundResource(R.drawable.unselectgraphitems);
                monthButton.setBackgroundResource(R.drawable.unselectgraphitems);
                // The "MM" pattern labels the ticks by month number.
                SimpleDateFormat dateForRow = new SimpleDateFormat("MM");
                graph.getGridLabelRenderer().setLabelFormatter(new DiagramMonthLabelFormatter(this, dateForRow));
                DataPoint[] SystolicDataPoints = new DataPoint[userModels.size()];
                DataPoint[] DiastolicDataPoints = new DataPoint[userModels.size()];
                DataPoint[] PluseDataPoints = new DataPoint[userModels.size()];
                while (i < userModels.size()) {
                    UserModel myHealthModel = userModels.get(i);
                    Calendar calendarToDay = Calendar.getInstance();
                    Calendar calendarFromDB2 = Calendar.getInstance();
                    calendarFromDB2.setTime(new Date(myHealthModel.getDate()));
                    // Same rule as the month branch, filtered on the calendar year only.
                    if (calendarFromDB2.get(Calendar.YEAR) == calendarToDay.get(Calendar.YEAR) && SystolicDataPoints.length != 0) {
                        SystolicDataPoints[n] = new DataPoint(myHealthModel.getDate(), Integer.parseInt(myHealthModel.getBPHIGH()));
                        DiastolicDataPoints[n] = new DataPoint(myHealthModel.getDate(), Integer.parseInt(myHealthModel.getBGLOW()));
                        PluseDataPoints[n++] = new DataPoint(myHealthModel.getDate(), Integer.parseInt(myHealthModel.getPulse()));
                    }
                    i++;
                }
                // E.g. 10 readings with 6 in the current year give three 6-point series.
                drawSeries(Arrays.copyOf(SystolicDataPoints, n), Arrays.copyOf(DiastolicDataPoints, n), Arrays.copyOf(PluseDataPoints, n));
            } else if (v == this.allButton) {
                dailyButton.setBackgroundResource(R.drawable.unselectgraphitems);
                yearButton.setBackgroundResource(R.drawable.unselectgraphitems);
                allButton.setBackgroundResource(R.drawable.hovorgraphitems);
                monthButton.setBackgroundResource(R.drawable.unselectgraphitems);
                // The "yyyy" pattern labels the ticks by year.
                SimpleDateFormat dateForRow = new SimpleDateFormat("yyyy");
                graph.getGridLabelRenderer().setLabelFormatter(new DiagramYearLabelFormatter(this, dateForRow));
                DataPoint[] SystolicDataPoints = new DataPoint[userModels.size()];
                DataPoint[] DiastolicDataPoints = new DataPoint[userModels.size()];
                DataPoint[] PluseDataPoints = new DataPoint[userModels.size()];
                while (i < userModels.size()) {
                    UserModel myHealthModel = userModels.get(i);
                    // Unlike the year button, this branch has no date filter: every reading is
                    // added.
                    if (SystolicDataPoints.length != 0) {
                        // Slot i is the list index, so every slot is filled and the arrays go to
                        // drawSeries without trimming.
                        SystolicDataPoints[i] = new DataPoint(myHealthModel.getDate(), Integer.parseInt(myHealthModel.getBPHIGH()));
                        DiastolicDataPoints[i] = new DataPoint(myHealthModel.getDate(), Integer.parseInt(myHealthModel.getBGLOW()));
                        PluseDataPoints[i] = new DataPoint(myHealthModel.getDate(), Integer.parseInt(myHealthModel.getPulse()));
                    } else {
                        SystolicDataPoints = new DataPoint[0];
                        DiastolicDataPoints = new DataPoint[0];
                        PluseDataPoints = new DataPoint[0];
                    }
                    i++;
                }
                drawSeries(SystolicDataPoints, DiastolicDataPoints, PluseDataPoints);
            }
        }
    }

    /**
     * Applies the same highlight, filter and trim steps as the month branch, keeping only today's
     * readings.
     */
    public void showDailyGraph() {
        dailyButton.setBackgroundResource(R.drawable.hovorgraphitems);
        yearButton.setBackgroundResource(R.drawable.unselectgraphitems);
        allButton.setBackgroundResource(R.drawable.unselectgraphitems);
        monthButton.setBackgroundResource(R.drawable.unselectgraphitems);
        // The "h:mm a" pattern gives 12-hour times such as 9:05 PM, because all points fall on one
        // day.
        SimpleDateFormat sdf = new SimpleDateFormat("h:mm a");
        graph.getGridLabelRenderer().setLabelFormatter(new DiagramTimeLabelFormatter(this, sdf));
        DataPoint[] SystolicDataPoints = new DataPoint[userModels.size()];
        DataPoint[] DiastolicDataPoints = new DataPoint[userModels.size()];
        DataPoint[] PluseDataPoints = new DataPoint[userModels.size()];
        int n = 0;
        for (int j = 0; j < userModels.size(); j++) {
            UserModel myHealthModel = userModels.get(j);
            Calendar calendarToDay = Calendar.getInstance();
            Calendar calendarFromDB2 = Calendar.getInstance();
            calendarFromDB2.setTime(new Date(myHealthModel.getDate()));
            // DAY_OF_YEAR starts from 1 each year, so the YEAR check keeps, for example, day 45 of
            // last year out of the graph when today is day 45.
            if (calendarFromDB2.get(Calendar.DAY_OF_YEAR) == calendarToDay.get(Calendar.DAY_OF_YEAR) && calendarFromDB2.get(Calendar.YEAR) == calendarToDay.get(Calendar.YEAR) && SystolicDataPoints.length != 0) {
                // These values are parsed with Double.parseDouble, so "120.5" is accepted here,
                // unlike in the month and year branches.
                SystolicDataPoints[n] = new DataPoint(myHealthModel.getDate(), Double.parseDouble(myHealthModel.getBPHIGH()));
                DiastolicDataPoints[n] = new DataPoint(myHealthModel.getDate(), Double.parseDouble(myHealthModel.getBGLOW()));
                PluseDataPoints[n++] = new DataPoint(myHealthModel.getDate(), Double.parseDouble(myHealthModel.getPulse()));
            }
        }
        drawSeries(Arrays.copyOf(SystolicDataPoints, n), Arrays.copyOf(DiastolicDataPoints, n), Arrays.copyOf(PluseDataPoints, n));
    }

    /**
     * The three arrays always have the same length because they are filled and cut together, so
     * checking only the systolic array is enough.
     */
    public final void drawSeries(DataPoint[] SystolicDataPoints, DataPoint[] DiastolicDataPoints, DataPoint[] PluseDataPoints) {
        // Turns off the library's rounding of axis labels to round numbers.
        this.graph.getGridLabelRenderer().setHumanRounding(false);
        // Zoom and scroll are both off, so the user cannot move the viewport.
        this.graph.getViewport().setScalable(false);
        this.graph.getViewport().setScrollable(false);
        // The series of the default graph and of earlier taps give way to the new ones.
        this.graph.removeAllSeries();
        // Any exception is logged. Series added before it was thrown stay on the graph.
        try {
            if (SystolicDataPoints.length > 0) {
                // Added first; in this method it keeps the series' default thickness and point
                // radius, while the other two get thickness 4 and a 5 dp radius.
                LineGraphSeries<DataPoint> SystolicSeries = new LineGraphSeries<>(SystolicDataPoints);
                SystolicSeries.setTitle(getResources().getString(R.string.systolicBig));
                SystolicSeries.setColor(getResources().getColor(R.color.colorSys));
                SystolicSeries.setDrawDataPoints(true);
                this.graph.addSeries(SystolicSeries);
                LineGraphSeries<DataPoint> DiastolicSeries = new LineGraphSeries<>(DiastolicDataPoints);
                LineGraphSeries<DataPoint> PluseSeries = new LineGraphSeries<>(PluseDataPoints);
                DiastolicSeries.setThickness(4);
                DiastolicSeries.setTitle(getResources().getString(R.string.diastolicBig));
                DiastolicSeries.setColor(getResources().getColor(R.color.colorDia));
                DiastolicSeries.setDrawDataPoints(true);
                // The radius is 5 dp, e.g. 15 px on a screen with
                // density 3.0.
                DiastolicSeries.setDataPointsRadius(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5.0f, getResources().getDisplayMetrics()));
                this.graph.addSeries(DiastolicSeries);
                PluseSeries.setThickness(4);
                PluseSeries.setTitle(getResources().getString(R.string.pulseBig));
                PluseSeries.setColor(getResources().getColor(R.color.colorPulse));
                PluseSeries.setDrawDataPoints(true);
                PluseSeries.setDataPointsRadius(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5.0f, getResources().getDisplayMetrics()));
                this.graph.addSeries(PluseSeries);
            }
        } catch (Exception e) {
            Log.d(this.TAG, "drawSeries: " + e);
        }
    }

    /**
     * Called from onCreate only when userModels is non-empty, which get(0) and get(size - 1) below
     * rely on; unlike drawSeries it does not remove earlier series.
     */
    public void showDefaultGraph() {
        // The "HH:mm" pattern gives 24-hour time labels.
        SimpleDateFormat GraphDate = new SimpleDateFormat("HH:mm");
        this.graph.getGridLabelRenderer().setLabelFormatter(new DiagramDateLabelFormatter(this, GraphDate));
        DataPoint[] SystolicDataPoints = new DataPoint[userModels.size()];
        DataPoint[] DiastolicDataPoints = new DataPoint[userModels.size()];
        DataPoint[] PluseDataPoints = new DataPoint[userModels.size()];
        // Every reading is added in list order with j as its slot, so the arrays need no trimming.
        for (int j = 0; j < userModels.size(); j++) {
            UserModel myHealthModel = userModels.get(j);
            SystolicDataPoints[j] = new DataPoint(myHealthModel.getDate(), Double.parseDouble(myHealthModel.getBPHIGH()));
            DiastolicDataPoints[j] = new DataPoint(myHealthModel.getDate(), Double.parseDouble(myHealthModel.getBGLOW()));
            PluseDataPoints[j] = new DataPoint(myHealthModel.getDate(), Double.parseDouble(myHealthModel.getPulse()));
        }
        this.graph.getGridLabelRenderer().setHumanRounding(false);
        // Five horizontal labels are spread over the manual x range set below.
        this.graph.getGridLabelRenderer().setNumHorizontalLabels(5);
        // Manual bounds stop the viewport from fitting the data on its own; nothing else in this
        // class sets them, so this range also frames the series that the period buttons draw
        // later.
        this.graph.getViewport().setXAxisBoundsManual(true);
        // The range runs from the first record's getTime to the last record's, in list order; with
        // one reading both ends are equal.
        long minXAxis = userModels.get(0).getTime();
        long maxXAxis = userModels.get(userModels.size() - 1).getTime();
        this.graph.getViewport().setMinX(minXAxis);
        this.graph.getViewport().setMaxX(maxXAxis);
        try {
            // The parsing in the loop above lies outside this try, so a non-numeric value there is
            // thrown out of onCreate rather than logged.
            if (SystolicDataPoints.length > 0) {
                LineGraphSeries<DataPoint> SystolicSeries = new LineGraphSeries<>(SystolicDataPoints);
                SystolicSeries.setThickness(4);
                SystolicSeries.setTitle(getResources().getString(R.string.systolicBig));
                SystolicSeries.setColor(getResources().getColor(R.color.colorSys));
                SystolicSeries.setDrawDataPoints(true);
                SystolicSeries.setDataPointsRadius(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5.0f, getResources().getDisplayMetrics()));
                this.graph.addSeries(SystolicSeries);
                LineGraphSeries<DataPoint> DiastolicSeries = new LineGraphSeries<>(DiastolicDataPoints);
                DiastolicSeries.setThickness(4);
                DiastolicSeries.setTitle(getResources().getString(R.string.diastolicBig));
                DiastolicSeries.setColor(getResources().getColor(R.color.colorDia));
                DiastolicSeries.setDrawDataPoints(true);
                DiastolicSeries.setDataPointsRadius(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5.0f, getResources().getDisplayMetrics()));
                this.graph.addSeries(DiastolicSeries);
                LineGraphSeries<DataPoint> PluseSeries = new LineGraphSeries<>(PluseDataPoints);
                PluseSeries.setThickness(4);
                PluseSeries.setTitle(getResources().getString(R.string.pulseBig));
                PluseSeries.setColor(getResources().getColor(R.color.colorPulse));
                PluseSeries.setDrawDataPoints(true);
                PluseSeries.setDataPointsRadius(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5.0f, getResources().getDisplayMetrics()));
                this.graph.addSeries(PluseSeries);
            }
        } catch (Exception e) {
            Log.d(this.TAG, "displayGraph: " + e);
        }
    }
}
