/*
 * Robolectric tests that launch MainActivity against the logging stubs and check its behaviour
 * only through the messages those stubs write to ShadowLog, so the expected strings must match the
 * stubs exactly. Unity-facing calls go through unity(), which calls from another thread and then
 * drains the main looper before any assertion.
 */
package com.norvolio.games.aemotor3d.ninegame;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.norvolio.games.aemotor3d.ninegame.app.MyApp;

import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private static List<String> logs(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.toList());
    }

    /**
     * Prefix match, so "loadAd" counts every loadAd message whatever its arguments.
     */
    private static long count(String tag, String prefix) {
        return logs(tag).stream().filter(msg -> msg.startsWith(prefix)).count();
    }

    // As Unity calls: off the UI thread, then the UI thread runs what was posted.
    private static void unity(Runnable call) throws InterruptedException {
        Thread thread = new Thread(call);
        thread.start();
        thread.join();
        // Runs what the call posted to the main thread; without it the UI changes would not yet be
        // visible to the assertions.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static ActivityController<MainActivity> launch() {
        return Robolectric.buildActivity(MainActivity.class).setup();
    }

    private static View banner(MainActivity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        // Assumes the banner's container is the content frame's second child, holding the banner
        // first.
        return ((ViewGroup) content.getChildAt(1)).getChildAt(0);
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void launchStartsAdSdkFirstAndLaysHiddenBannerAtBottom() {
        View banner = banner(launch().get());

        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApp);
        // Equality with the whole log means launch makes no other AdSdk call, activityStart
        // included.
        assertEquals(asList("start(MyApp)", "setLocationQuantity(2)", "notWhetherStartSilentDownload()"),
                logs("AdSdk"));
        assertEquals(View.GONE, banner.getVisibility());
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) banner.getLayoutParams();
        assertEquals(RelativeLayout.TRUE, params.getRules()[RelativeLayout.ALIGN_PARENT_BOTTOM]);
        // xhdpi means density 2.0, so 100 px is a 50 dp banner.
        assertEquals(100, params.height);
    }

    @Test
    public void offlineStartNeitherPreloadsNorReloadsInterstitial() throws InterruptedException {
        NetworkInfo disconnected = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED);
        // A disconnected network and a null one must both count as offline.
        for (NetworkInfo network : asList(disconnected, null)) {
            ShadowLog.clear();
            ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);
            // Set before setup() so the activity is created already offline.
            shadowOf((ConnectivityManager) controller.get().getSystemService(Context.CONNECTIVITY_SERVICE))
                    .setActiveNetworkInfo(network);
            MainActivity activity = controller.setup().get();

            unity(activity::ShowInterstitialAd);
            // Showing with nothing loaded must neither show nor load.
            assertEquals(0, count("InterstitialAd", "show()") + count("InterstitialAd", "loadAd"));
            unity(activity::LoadInterstitialAd);
            unity(activity::ShowInterstitialAd);
            assertEquals(1, count("InterstitialAd", "show()"));
            // A single loadAd means closing the ad offline triggered no reload.
            assertEquals(1, count("InterstitialAd", "loadAd"));
            // Offline, no listener is registered, so no close callback from the stub reaches the
            // activity.
            assertEquals(0, count("InterstitialAd", "setAdListener"));
        }
    }

    @Test
    public void bannerLoadsOnlyWhenShownAfterBeingHidden() throws InterruptedException {
        MainActivity activity = launch().get();

        unity(activity::showAdmob);
        // A second show while visible must not request another ad.
        unity(activity::showAdmob);
        assertEquals(View.VISIBLE, banner(activity).getVisibility());
        assertEquals(asList("loadAd(ca-app-pub-XXXXXXXXXXXXXXXX/BANNER_AD_UNIT_ID, SMART_BANNER)"),
                logs("AdView").subList(3, 4));
        assertEquals(1, count("AdView", "loadAd"));

        unity(activity::hideAdmob);
        assertEquals(View.GONE, banner(activity).getVisibility());
        unity(activity::showAdmob);
        // Showing after a hide loads again.
        assertEquals(2, count("AdView", "loadAd"));
    }

    @Test
    public void interstitialShowsOnlyWhenLoadedAndReloadsWhenClosed() throws InterruptedException {
        MainActivity activity = launch().get();

        unity(activity::LoadInterstitialAd);
        assertEquals(1, count("InterstitialAd", "loadAd"));
        unity(activity::ShowInterstitialAd);
        assertEquals(1, count("InterstitialAd", "show()"));
        // Showing must leave a fresh load behind: the count rises to 2, and the stub has already
        // closed the ad.
        assertEquals(2, count("InterstitialAd", "loadAd"));
        unity(activity::LoadInterstitialAd);
        // Loading while an ad is still loaded must not request another.
        assertEquals(2, count("InterstitialAd", "loadAd"));
    }

    @Test
    public void analyticsReportsSessionAndEvent() throws InterruptedException {
        ActivityController<MainActivity> controller = launch();
        unity(() -> controller.get().UnlockEvent("level_2"));
        controller.pause();

        // onResume comes from launch and onPause from pause(), with the event between them.
        assertEquals(asList("onResume(MainActivity)", "onEvent(MainActivity, level_2)", "onPause(MainActivity)"),
                logs("MobclickAgent"));
    }

    @Test
    public void appWallStartsWithChestAnimationAndStopsOnHideAndOnStop() throws InterruptedException {
        ActivityController<MainActivity> controller = launch();
        // Drops launch-time messages so the list holds only the app-wall calls.
        ShadowLog.clear();

        unity(controller.get()::showADSDK);
        unity(controller.get()::HideADSDK);
        controller.pause().stop();

        assertEquals(asList("activityStart(MainActivity)", "setTimeChestAnimation(true)",
                "activityStop(MainActivity)", "activityStop(MainActivity)"), logs("AdSdk"));
    }

    @Test
    public void languageIsCodeWithoutCountry() {
        MainActivity activity = launch().get();
        // Set after launch, so the language is read at call time; "fr" for fr_CA means the country
        // is dropped.
        Locale.setDefault(Locale.CANADA_FRENCH);

        assertEquals("fr", activity.GetLanguage());
    }
}
