/*
 * Robolectric tests of the splash screen (MainActivity) and the no-internet screen (NoInternet).
 * network sets the shadow ConnectivityManager's mobile and Wi-Fi entries, and next pops the
 * activity last started by the application. The tests check the two-second timer to StartActivity,
 * the immediate switch to NoInternet when offline, the app-label check and the retry button.
 */
package com.jalleren.ugtv;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

/** The splash screen and the no-internet screen. */
@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Each call replaces both entries, so a later call can turn the device from offline to online
     * mid-test.
     */
    private void network(boolean mobile, boolean wifi) {
        ConnectivityManager manager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, info(ConnectivityManager.TYPE_MOBILE, mobile));
        shadowOf(manager).setNetworkInfo(ConnectivityManager.TYPE_WIFI, info(ConnectivityManager.TYPE_WIFI, wifi));
    }

    private static NetworkInfo info(int type, boolean connected) {
        // Connected and disconnected are set in both the detailed and the plain state so either
        // check sees the same answer.
        return ShadowNetworkInfo.newInstance(connected ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
                type, 0, true, connected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED);
    }

    private Intent next() {
        // Returns null when no activity was started since the last call, which the negative checks
        // rely on.
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void onlineSplashShowsVersionAndOpensStartAfterTwoSeconds() {
        network(true, false);
        MainActivity splash = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("App Version: 2.2.1", ((TextView) splash.findViewById(R.id.textView)).getText().toString());

        // 1900 ms starts nothing; the extra 100 ms reaches 2000 ms, when StartActivity must open
        // and the splash finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertNull(next());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(StartActivity.class.getName(), next().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void offlineSplashOpensOnlyNoInternet() {
        network(false, false);
        MainActivity splash = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(NoInternet.class.getName(), next().getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // The splash's timer must not open the start screen over the no-internet screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNull(next());
    }

    @Test
    public void identityCheckComparesTheLabelLowerCased() {
        // An upper-case label passes setup, so the comparison ignores case; a different label,
        // with the extra "2", makes setup throw.
        app.getApplicationInfo().nonLocalizedLabel = "EP LIVE TV";
        Robolectric.buildActivity(MainActivity.class).setup();

        app.getApplicationInfo().nonLocalizedLabel = "EP Live TV 2";
        assertThrows(RuntimeException.class, () -> Robolectric.buildActivity(MainActivity.class).setup());
    }

    @Test
    public void retryOpensSplashOnlyWhenOnline() {
        // Fully offline, retry shows a toast, starts nothing and keeps the screen open.
        network(false, false);
        NoInternet screen = Robolectric.buildActivity(NoInternet.class, new Intent(app, NoInternet.class)).setup().get();
        screen.findViewById(R.id.btnNetworkRetry).performClick();
        assertEquals("Please Connect To The Internet And Try Again", ShadowToast.getTextOfLatestToast());
        assertNull(next());
        assertFalse(screen.isFinishing());

        // Wi-Fi alone counts as online: retry reopens the splash and finishes this screen.
        network(false, true);
        screen.findViewById(R.id.btnNetworkRetry).performClick();
        assertEquals(MainActivity.class.getName(), next().getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }
}
