/*
 * Checks where MainActivity sends the user on launch, and that SplashScreen moves on to
 * HistoryPage. For the online cases, launchWithConfig writes a blood.json into a temporary folder
 * and starts ConfigServer on a free port. That server maps each request path onto the folder and
 * points the JVM's http.proxyHost and http.proxyPort at itself, so the activity's request is
 * answered from that file. The response arrives off the main thread, so those tests wait through
 * Screens.next instead of reading the next intent at once. The static MainActivity.adsEnabled and
 * the server outlive a test, so stopServer resets and stops them after each one.
 */
package bloodpressure.logdiary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import adconfig.ConfigServer;

import bloodpressure.logdiary.activity.CrossApiResponseActivity;
import bloodpressure.logdiary.activity.HistoryPage;
import bloodpressure.logdiary.activity.MainActivity;
import bloodpressure.logdiary.activity.SplashScreen;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The launch, offline and online, and the splash. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    /**
     * A fresh folder for each test, so one test's blood.json is never served in another.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private HttpServer server;

    @After
    public void stopServer() {
        // adsEnabled is static, so a value set by one launch would otherwise carry into the next
        // test.
        MainActivity.adsEnabled = false;
        // Tests that never start a server leave this null; stop(0) closes the server without
        // waiting for open exchanges.
        if (server != null) {
            server.stop(0);
        }
    }

    private MainActivity launchWithConfig(String json) throws Exception {
        // The server resolves a request path against the folder root, so this file is served at
        // /files/tools/blood.json.
        File tools = new File(folder.getRoot(), "files/tools");
        tools.mkdirs();
        Files.write(new File(tools, "blood.json").toPath(), json.getBytes("UTF-8"));
        // Port 0 takes a free port, and start repoints the proxy properties at it, replacing any
        // earlier server's port.
        server = ConfigServer.start(folder.getRoot(), 0);
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void offlineLaunchOpensSplash() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network info the activity takes its offline path, which starts
        // SplashScreen during setup, so no polling is needed.
        shadowOf(cm).setActiveNetworkInfo(null);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(SplashScreen.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(main.isFinishing());
    }

    @Test
    public void onlineLaunchWithPromotionOpensIt() throws Exception {
        // A config that names a package and an image and sets activeAds leads to
        // CrossApiResponseActivity, carrying both values as the packgeName and packgeImage extras.
        MainActivity main = launchWithConfig("{\"crossPackage\":\"example.app\",\"crossImage\":\"http://adconfig.example/p.png\",\"activeAds\":true}");
        Intent next = Screens.next(main);
        assertEquals(CrossApiResponseActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("example.app", next.getStringExtra("packgeName"));
        assertEquals("http://adconfig.example/p.png", next.getStringExtra("packgeImage"));
        assertTrue(MainActivity.adsEnabled);
        assertTrue(main.isFinishing());
    }

    @Test
    public void onlineLaunchWithoutImageOpensSplash() throws Exception {
        // Set first, so the assertion below proves that activeAds false clears the flag.
        MainActivity.adsEnabled = true;
        MainActivity main = launchWithConfig("{\"crossPackage\":\"example.app\",\"crossImage\":\"\",\"activeAds\":false}");
        assertEquals(SplashScreen.class.getName(), Screens.nextName(main));
        assertFalse(MainActivity.adsEnabled);
    }

    @Test
    public void failedOrPartialConfigStillGoesOn() throws Exception {
        // The server is up but has no blood.json, so the request gets a 404.
        server = ConfigServer.start(folder.getRoot(), 0);
        assertEquals(SplashScreen.class.getName(), Screens.nextName(Robolectric.buildActivity(MainActivity.class).setup().get()));
        // Nothing listens any more on the port the proxy properties still name, so the request
        // fails to connect.
        server.stop(0);
        assertEquals(SplashScreen.class.getName(), Screens.nextName(Robolectric.buildActivity(MainActivity.class).setup().get()));
        // activeAds alone, with no promotion fields, still ends at the splash but turns adsEnabled
        // on.
        assertEquals(SplashScreen.class.getName(), Screens.nextName(launchWithConfig("{\"activeAds\":true}")));
        assertTrue(MainActivity.adsEnabled);
        server.stop(0);
        // A promotion without activeAds still opens, and adsEnabled goes from true back to false.
        MainActivity main = launchWithConfig("{\"crossPackage\":\"example.app\",\"crossImage\":\"http://adconfig.example/p.png\"}");
        assertEquals(CrossApiResponseActivity.class.getName(), Screens.nextName(main));
        assertFalse(MainActivity.adsEnabled);
    }

    @Test
    public void splashOpensHistoryAfterTwoSeconds() {
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        // Only looper time passes: at 1900 ms nothing has started, and 100 ms more reaches 2000,
        // by which point HistoryPage must have started.
        Screens.idle(1900);
        assertNull(shadowOf(splash).getNextStartedActivity());
        Screens.idle(100);
        assertEquals(HistoryPage.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
