/*
 * Drives the ad flows of SplashScreen, HistoryPage and the banner screens under Robolectric. Each
 * test either lets the main looper run so the app's own load attempts fail in turn, or calls the
 * app's listener classes directly to simulate an ad event. It then reads the next started activity
 * or a view's visibility. MainActivity.adsEnabled is a static flag shared with every other test
 * class, so it is set before each test and cleared after it.
 */
package bloodpressure.logdiary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import app.ui.HistoryAdDisplayListener;
import app.ui.HistoryAdEventListener;
import app.ui.HistoryInterstitialAdListener;
import app.ui.HistoryPageCallback;
import app.ui.SplashAdCallback;
import app.ui.SplashAdDisplayListener;
import app.ui.SplashAdEventListener;
import app.ui.SplashInterstitialAdListener;
import bloodpressure.logdiary.activity.DiagramHistory;
import bloodpressure.logdiary.activity.HistoryPage;
import bloodpressure.logdiary.activity.MainActivity;
import bloodpressure.logdiary.activity.SplashScreen;
import bloodpressure.logdiary.activity.simulatorActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The ad chains of the splash, the navigation and the banners, online with ads enabled; the ad
 * stand-ins never fill.
 */
@RunWith(RobolectricTestRunner.class)
public class AdChainTest {

    @Before
    public void enableAds() {
        // The flag must be set before any activity is built, because the screens consult it as
        // they start their ad loads.
        MainActivity.adsEnabled = true;
    }

    @After
    public void disableAds() {
        MainActivity.adsEnabled = false;
    }

    /**
     * Each call consumes one started intent from the shadow's queue, so repeated calls check
     * successive starts. A call made when nothing was started throws NullPointerException.
     */
    private static String next(Activity screen) {
        return shadowOf(screen).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void splashChainFallsThroughToHistory() {
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        // After two seconds of looper time, both interstitials have been created and neither
        // filled, so the splash must already have moved on to HistoryPage and finished.
        Screens.idle(2000);
        assertNotNull(splash.fbInterstitial);
        assertNotNull(splash.admobInterstitial);
        assertEquals(HistoryPage.class.getName(), next(splash));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void splashAdEndsOnHistoryWhenClosed() {
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        splash.loadFbInterstitial();
        splash.loadAdmobInterstitial();
        // Both interstitials are reported as loaded by calling the app's listeners directly. With
        // an ad loaded, the splash waits for it to close, so no activity has been started yet.
        new SplashInterstitialAdListener(splash).onAdLoaded(null);
        new SplashAdCallback(splash).onAdLoaded();
        assertNull(shadowOf(splash).getNextStartedActivity());
        // Every dismissal, close, hidden and not-displayed callback below must start HistoryPage
        // again. next() consumes one start per callback, so any callback that started nothing
        // would fail on a null intent.
        new SplashInterstitialAdListener(splash).onInterstitialDismissed(null);
        assertEquals(HistoryPage.class.getName(), next(splash));
        new SplashAdCallback(splash).onAdClosed();
        assertEquals(HistoryPage.class.getName(), next(splash));
        new SplashAdDisplayListener(new SplashAdEventListener(splash, null)).adHidden(null);
        assertEquals(HistoryPage.class.getName(), next(splash));
        new SplashAdDisplayListener(new SplashAdEventListener(splash, null)).adNotDisplayed(null);
        assertEquals(HistoryPage.class.getName(), next(splash));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void historyNavigationRunsTheChainToItsTarget() {
        HistoryPage page = Robolectric.buildActivity(HistoryPage.class).setup().get();
        int[] views = {R.id.toolbardiagram, R.id.historyGraph, R.id.simulatorBp, R.id.fabscan};
        Class<?>[] targets = {DiagramHistory.class, DiagramHistory.class, simulatorActivity.class, simulatorActivity.class};
        // views and targets are paired by index, for example R.id.simulatorBp with
        // simulatorActivity. Each click must defer navigation, since nothing is started at once,
        // and the target starts only after the looper has run.
        for (int i = 0; i < views.length; i++) {
            page.findViewById(views[i]).performClick();
            assertNull(shadowOf(page).getNextStartedActivity());
            Screens.idle(0);
            assertEquals(targets[i].getName(), next(page));
        }
    }

    @Test
    public void historyAdEndsOnTargetWhenClosed() {
        HistoryPage page = Robolectric.buildActivity(HistoryPage.class).setup().get();
        // pendingAdTarget tells HistoryPage where to go once an ad closes. Setting it to
        // TARGET_SIMULATOR means every close callback below must start simulatorActivity.
        page.pendingAdTarget = HistoryPage.TARGET_SIMULATOR;
        new HistoryInterstitialAdListener(page).onInterstitialDismissed(null);
        assertEquals(simulatorActivity.class.getName(), next(page));
        new HistoryPageCallback(page).onAdClosed();
        assertEquals(simulatorActivity.class.getName(), next(page));
        new HistoryAdDisplayListener(new HistoryAdEventListener(page, null)).adHidden(null);
        assertEquals(simulatorActivity.class.getName(), next(page));
        new HistoryAdDisplayListener(new HistoryAdEventListener(page, null)).adNotDisplayed(null);
        assertEquals(simulatorActivity.class.getName(), next(page));
    }

    /**
     * Checks one screen's banner flow. There is one view in banner_container, the AdMob view
     * becomes visible while tasks run one at a time, and it is GONE once the looper idles after
     * the AdMob load fails too.
     */
    private static void assertBannerChain(Activity screen) {
        assertEquals(1, ((ViewGroup) screen.findViewById(R.id.banner_container)).getChildCount());
        View admob = screen.findViewById(R.id.adView);
        // Stepping at most 20 single tasks lets the test catch the brief moment the AdMob view is
        // visible, before a full idle runs its failure and hides it.
        for (int i = 0; i < 20 && admob.getVisibility() != View.VISIBLE; i++) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        assertEquals(View.VISIBLE, admob.getVisibility());
        Screens.idle(0);
        assertEquals(View.GONE, admob.getVisibility());
    }

    @Test
    public void bannersFallBackToAdmobThenHide() {
        assertBannerChain(Robolectric.buildActivity(HistoryPage.class).create().get());
        // This drains tasks still queued by HistoryPage, so they cannot run during
        // DiagramHistory's step-by-step runOneTask check.
        Screens.idle(0);
        assertBannerChain(Robolectric.buildActivity(DiagramHistory.class).create().get());
        assertBannerChain(Robolectric.buildActivity(simulatorActivity.class).create().get());
    }
}
