/*
 * Walks the app's launch sequence under Robolectric and prints the path it takes. A loop builds
 * each activity, reads from its shadow the intent it started, and builds that target next. The
 * promotion screen gets its image awaited and its close icon tapped first. The HTTP server
 * returned by ConfigServer, serving files from stubs/adconfig, stays up for the whole walk and is
 * stopped in the finally block.
 */
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;

import adconfig.ConfigServer;

import bloodpressure.logdiary.R;
import bloodpressure.logdiary.activity.CrossApiResponseActivity;
import bloodpressure.logdiary.activity.MainActivity;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app under Robolectric, its host here, as the launcher would: MainActivity, then each
 * screen that the one before opens, printing each screen's name, until one stays. The config server
 * stand-in serves stubs/adconfig; on the promotion screen the close icon is tapped.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        HttpServer server = ConfigServer.start(new File("stubs/adconfig"), 0);
        try {
            Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
            // setup() runs create, start, post-create and resume, so the screen has run its launch
            // logic before the loop looks for a started intent.
            Activity screen = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
            while (true) {
                System.out.println("screen: " + screen.getClass().getSimpleName());
                if (screen instanceof CrossApiResponseActivity) {
                    ImageView image = screen.findViewById(R.id.crossimg);
                    // Up to 50 rounds of 100 ms of main-looper time, about 5 s, are spent waiting
                    // for the promoted image. The tap happens even if no image arrived, and the
                    // printed line records which case occurred.
                    for (int i = 0; i < 50 && image.getDrawable() == null; i++) {
                        idle(100);
                    }
                    System.out.println("  promoted image shown: " + (image.getDrawable() != null));
                    System.out.println("  tap crossicon");
                    screen.findViewById(R.id.crossicon).performClick();
                }
                Intent next = null;
                // Up to 100 rounds of 100 ms, about 10 s of looper time, give the screen a chance
                // to start another activity. A screen that starts nothing in that span ends the
                // walk.
                for (int i = 0; i < 100 && next == null; i++) {
                    next = shadowOf(screen).getNextStartedActivity();
                    if (next == null) {
                        idle(100);
                    }
                }
                if (next == null) {
                    System.out.println("  " + screen.getClass().getSimpleName() + " stays");
                    return;
                }
                // Only intents naming an explicit component can be followed. The class is loaded
                // by that name, and the activity is built with the same intent so its extras reach
                // it.
                Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                screen = Robolectric.buildActivity(type, next).setup().get();
            }
        } finally {
            server.stop(0);
        }
    }

    /**
     * Advances the main looper's clock so that posted and delayed tasks run, then sleeps for real
     * time so background work such as a network load can post its result before the next round.
     */
    private static void idle(long millis) throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        Thread.sleep(20);
    }
}
