/*
 * Opens CrossApiResponseActivity with a package name and image URL in its extras, while a
 * ConfigServer instance serves files from stubs/adconfig. It then checks the image load and the
 * three taps. Store links are tested by making a single URI resolvable through the shadow package
 * manager and reading which intent the screen started. checkActivities(true) makes a start with
 * nothing to resolve it throw ActivityNotFoundException, which drives the screen onto its fallback
 * path.
 */
package bloodpressure.logdiary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.ImageView;

import adconfig.ConfigServer;

import bloodpressure.logdiary.activity.CrossApiResponseActivity;
import bloodpressure.logdiary.activity.SplashScreen;

import com.sun.net.httpserver.HttpServer;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The cross-promotion screen. */
@RunWith(RobolectricTestRunner.class)
public class CrossPromotionTest {
    private static final String MARKET = "market://details?id=example.app";
    private static final String WEB = "http://play.google.com/store/apps/details?id=example.app";
    private HttpServer server;
    private ActivityController<CrossApiResponseActivity> controller;
    private CrossApiResponseActivity screen;

    @Before
    public void open() throws Exception {
        server = ConfigServer.start(new File("stubs/adconfig"), 0);
        // The intent is explicit and carries the promoted package and image URL. MARKET and WEB
        // are built from the same package, example.app, so a started intent can be compared as a
        // plain string.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CrossApiResponseActivity.class)
                .putExtra("packgeName", "example.app")
                .putExtra("packgeImage", "http://adconfig.example/files/tools/promo.png");
        controller = Robolectric.buildActivity(CrossApiResponseActivity.class, intent).setup();
        screen = controller.get();
        // This is turned on only after setup, so launching the screen itself is unaffected. From
        // here on, starting an intent that nothing resolves throws ActivityNotFoundException.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
    }

    @After
    public void close() {
        // The image loader cancels a load that is still running, as when Android destroys the screen.
        controller.destroy();
        server.stop(0);
    }

    /**
     * Registers an empty ResolveInfo for a VIEW intent on the URI, which is all the shadow package
     * manager needs to count that intent as resolvable.
     */
    private static void resolvable(String uri) {
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)), new ResolveInfo());
    }

    @Test
    public void promotedImageShows() throws Exception {
        ImageView image = screen.findViewById(R.id.crossimg);
        // Polls up to 100 times, each round running 10 ms of looper time and sleeping 50 ms of
        // real time, about 5 s in all. This gives a background download time to finish and post
        // its drawable.
        for (int i = 0; i < 100 && image.getDrawable() == null; i++) {
            Screens.idle(10);
            Thread.sleep(50);
        }
        assertNotNull(image.getDrawable());
    }

    @Test
    public void imageOpensStoreApp() {
        // Only the market URI resolves, so the screen's first choice succeeds and is the intent
        // recorded.
        resolvable(MARKET);
        screen.findViewById(R.id.crossimg).performClick();
        assertEquals(MARKET, shadowOf(screen).getNextStartedActivity().getDataString());
    }

    @Test
    public void downloadFallsBackToStoreWebPage() {
        // Only the web URI resolves. The market attempt throws under checkActivities, so the
        // started intent that is seen must be the web fallback.
        resolvable(WEB);
        screen.findViewById(R.id.download).performClick();
        assertEquals(WEB, shadowOf(screen).getNextStartedActivity().getDataString());
    }

    @Test
    public void closeIconOpensSplash() {
        // Closing the promotion must lead back to SplashScreen and finish this screen in the same
        // click.
        screen.findViewById(R.id.crossicon).performClick();
        assertEquals(SplashScreen.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }
}
