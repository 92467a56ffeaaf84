/*
 * Shared helpers for the Robolectric screen tests: idle advances the paused main looper's clock,
 * next and nextName poll for the activity a screen started, and storeReading writes a history row
 * straight into the database.
 */
package bloodpressure.logdiary;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.os.Looper;

import app.history.db.HistoryDbHelper;

import java.time.Duration;

import org.robolectric.RuntimeEnvironment;

/** Helpers shared by the screen tests. */
final class Screens {

    static void idle(long millis) {
        // Runs every main-looper task that falls due within that much fake time; no real time
        // passes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The next activity that the screen started, waiting up to five seconds for network callbacks. */
    static Intent next(Activity screen) throws InterruptedException {
        // Each of the 100 rounds lets 10 ms of looper time pass, so posted callbacks run, and
        // sleeps 50 ms of real time, so the request on another thread can finish.
        for (int i = 0; i < 100; i++) {
            Intent next = shadowOf(screen).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            idle(10);
            Thread.sleep(50);
        }
        // No activity started in time; nextName hands this on as null, so an assertEquals fails
        // instead of throwing.
        return null;
    }

    static String nextName(Activity screen) throws InterruptedException {
        Intent next = next(screen);
        return next == null ? null : next.getComponent().getClassName();
    }

    /** Stores a reading as the add dialog does: systolic as BpHigh, diastolic as BpLow. */
    static void storeReading(long millis, String systolic, String diastolic, String pulse) {
        ContentValues values = new ContentValues();
        values.put(HistoryDbHelper.columnUserDate, millis);
        values.put(HistoryDbHelper.columnUserTime, millis);
        values.put(HistoryDbHelper.columnUserBpHigh, systolic);
        values.put(HistoryDbHelper.columnUserBpLow, diastolic);
        values.put(HistoryDbHelper.columnUserPulse, pulse);
        new HistoryDbHelper(RuntimeEnvironment.getApplication(), "Blood_Pressure", null, 1)
                .getWritableDatabase().insert(HistoryDbHelper.tableName, null, values);
    }
}
