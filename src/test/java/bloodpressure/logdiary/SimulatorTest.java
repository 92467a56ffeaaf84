/*
 * Drives simulatorActivity through touches on the scanfingure view and clicks on its buttons. A
 * press shows the scan line and swaps in the green image, and it vibrates when sound is on. The
 * reading appears only once the main looper runs; that step also advances the counter, kept as the
 * string "number" in the page's preferences, and brings back the white image. A release hides the
 * scan line again. The tests reach the page's prefs, prefsEditor and soundOn fields directly to
 * set up and check state.
 */
package bloodpressure.logdiary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.SystemClock;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import bloodpressure.logdiary.activity.simulatorActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The finger-scan simulator. */
@RunWith(RobolectricTestRunner.class)
public class SimulatorTest {

    private static simulatorActivity open() {
        return Robolectric.buildActivity(simulatorActivity.class).setup().get();
    }

    private static void touch(simulatorActivity page, int action) {
        long now = SystemClock.uptimeMillis();
        // A single event at (10, 10) with no meta state, sent through dispatchTouchEvent so that
        // it reaches the view's touch handling as a real press or release would.
        page.findViewById(R.id.scanfingure).dispatchTouchEvent(MotionEvent.obtain(now, now, action, 10, 10, 0));
    }

    private static String shown(simulatorActivity page) {
        // Joins the simsys, simdia and simpul texts with slashes, e.g. "126/79/71".
        return ((TextView) page.findViewById(R.id.simsys)).getText() + "/" + ((TextView) page.findViewById(R.id.simdia)).getText()
                + "/" + ((TextView) page.findViewById(R.id.simpul)).getText();
    }

    private static int image(simulatorActivity page, int id) {
        // The resource id that the ImageView's drawable was created from, as Robolectric's
        // drawable shadow records it, so it can be compared with R.drawable ids.
        return shadowOf(((ImageView) page.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private static Vibrator vibrator() {
        return (Vibrator) RuntimeEnvironment.getApplication().getSystemService(Context.VIBRATOR_SERVICE);
    }

    @Test
    public void holdingScansAndShowsTheNextReading() {
        simulatorActivity page = open();
        touch(page, MotionEvent.ACTION_DOWN);
        assertEquals(View.VISIBLE, page.findViewById(R.id.scanlinelayout).getVisibility());
        assertEquals(R.drawable.greenscning, image(page, R.id.scanfingure));
        assertTrue(shadowOf(vibrator()).isVibrating());
        // idle(0) runs only tasks that are already due, so the reading comes from work posted
        // without delay, not from the press itself.
        Screens.idle(0);
        // A fresh page shows this reading and stores "1" as the counter.
        assertEquals("126/79/71", shown(page));
        assertEquals("1", page.prefs.getString("number", ""));
        assertEquals(R.drawable.whitescning, image(page, R.id.scanfingure));
        touch(page, MotionEvent.ACTION_UP);
        assertEquals(View.GONE, page.findViewById(R.id.scanline).getVisibility());
    }

    @Test
    public void afterTheLastReadingTheFirstComesBack() {
        simulatorActivity page = open();
        // With the counter at 16 the page shows 135/69/73 and wraps the counter to "0"; the next
        // scan then shows the same reading as a fresh page.
        page.prefsEditor.putString("number", "16").commit();
        touch(page, MotionEvent.ACTION_DOWN);
        Screens.idle(0);
        assertEquals("135/69/73", shown(page));
        assertEquals("0", page.prefs.getString("number", ""));
        touch(page, MotionEvent.ACTION_UP);
        Screens.idle(100);
        touch(page, MotionEvent.ACTION_DOWN);
        Screens.idle(0);
        assertEquals("126/79/71", shown(page));
    }

    @Test
    public void volumeTogglesSoundIconAndVibration() {
        simulatorActivity page = open();
        page.findViewById(R.id.volume).performClick();
        // Muting flips soundOn and the icon; the press below then leaves the vibrator still.
        assertFalse(page.soundOn);
        assertEquals(R.drawable.mute, image(page, R.id.volume));
        touch(page, MotionEvent.ACTION_DOWN);
        assertFalse(shadowOf(vibrator()).isVibrating());
        touch(page, MotionEvent.ACTION_UP);
        // Even when muted, a release resets the image and hides the scan layout.
        assertEquals(R.drawable.whitescning, image(page, R.id.scanfingure));
        assertEquals(View.GONE, page.findViewById(R.id.scanlinelayout).getVisibility());
        page.findViewById(R.id.volume).performClick();
        assertTrue(page.soundOn);
        assertEquals(R.drawable.volum, image(page, R.id.volume));
    }

    @Test
    public void likeOpensStoreListingAndDislikeThanks() {
        simulatorActivity page = open();
        // Makes startActivity throw ActivityNotFoundException for an intent that no activity
        // resolves, so only the links registered below can open.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        String web = "http://play.google.com/store/apps/details?id=bloodpressure.logdiary";
        shadowOf(page.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(web)), new ResolveInfo());
        // Only the web link resolves at this point, so the click ends on it; once the market link
        // resolves as well, the same click opens the market link instead.
        page.findViewById(R.id.imglike).performClick();
        assertEquals(web, shadowOf(page).getNextStartedActivity().getDataString());
        String market = "market://details?id=bloodpressure.logdiary";
        shadowOf(page.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(market)), new ResolveInfo());
        page.findViewById(R.id.imglike).performClick();
        assertEquals(market, shadowOf(page).getNextStartedActivity().getDataString());
        page.findViewById(R.id.imgdislime).performClick();
        assertEquals("Thanks for your feedback.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void upFinishes() {
        simulatorActivity page = open();
        shadowOf(page).clickMenuItem(android.R.id.home);
        assertTrue(page.isFinishing());
    }
}
