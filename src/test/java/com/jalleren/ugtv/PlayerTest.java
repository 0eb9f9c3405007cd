/*
 * Robolectric tests that play a live HLS playlist in PlayerActivity and TYPlayer from a local HTTP
 * server, and check playback state, the loading indicator, lifecycle handling and a timed
 * interstitial. setUp starts the server and records every requested path in requests. open builds
 * each activity and keeps it in screens so tearDown can release every player. The server answers
 * the segment with headers but no body, so the player fetches the playlist, asks for one segment
 * and then stays buffering, which gives each test a stable state.
 */
package com.jalleren.ugtv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import com.applovin.sdk.AppLovinSdk;
import com.google.android.exoplayer2.Player;
import com.google.android.gms.ads.MobileAds;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class PlayerTest {
    /**
     * One ten-second segment and no end tag, so the player treats the stream as live and loads
     * seg0.ts first.
     */
    static final byte[] PLAYLIST = ("#EXTM3U\n#EXT-X-TARGETDURATION:10\n#EXT-X-MEDIA-SEQUENCE:0\n"
            + "#EXTINF:10.0,\nseg0.ts\n").getBytes(StandardCharsets.UTF_8);

    /**
     * The handler runs on the server's threads while the test reads on the main thread, so the
     * list must be safe for concurrent access; paths are kept in arrival order.
     */
    final List<String> requests = new CopyOnWriteArrayList<>();
    /**
     * Each activity opened through open, including both screens of the interstitial loop, whose
     * players tearDown releases.
     */
    final List<PlayerActivity> screens = new ArrayList<>();
    HttpServer server;
    String base;

    @Before
    public void setUp() throws Exception {
        // Both flags start true in every test; the interstitial test turns MobileAds.fills off to
        // reach the AppLovin path.
        MobileAds.fills = true;
        AppLovinSdk.fills = true;
        // A live playlist whose segment never arrives, so the player stays buffering.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Port 0 above lets the system pick a free port, which base reads back after start.
        server.createContext("/", exchange -> {
            requests.add(exchange.getRequestURI().getPath());
            boolean playlist = exchange.getRequestURI().getPath().endsWith(".m3u8");
            // Playlists get their exact length; any other path is promised 100000 bytes that are
            // never written or closed, which holds the player in buffering.
            exchange.sendResponseHeaders(200, playlist ? PLAYLIST.length : 100000);
            if (playlist) {
                exchange.getResponseBody().write(PLAYLIST);
                exchange.close();
            }
        });
        server.start();
        // Playlist URLs are built from this, so the player only talks to the local server.
        base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    @After
    public void tearDown() {
        // Released before the server stops so no player keeps loading.
        for (PlayerActivity screen : screens) {
            screen.player.release();
        }
        server.stop(0);
        // Cleared so a value left in this property by one test does not reach the next.
        System.clearProperty("ugtv.remote.config");
    }

    /**
     * Runs the activity through setup (create, start, resume) and records it for release in
     * tearDown.
     */
    ActivityController<? extends PlayerActivity> open(Class<? extends PlayerActivity> type, Intent intent) {
        ActivityController<? extends PlayerActivity> screen = Robolectric.buildActivity(type, intent).setup();
        screens.add(screen.get());
        return screen;
    }

    /** Idles the main looper in short steps until the player asks for the playlist's first segment. */
    void awaitSegment() throws InterruptedException {
        // Bounded at 1000 rounds; if the segment is never asked for, the loop ends and the
        // caller's assertion on requests fails.
        for (int i = 0; i < 1000 && !requests.contains("/seg0.ts"); i++) {
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
            // The real sleep lets the server and the player's loading threads move in wall time
            // while the looper advances in simulated time.
            Thread.sleep(10);
        }
    }

    @Test
    public void playsTheChannelAsHlsAndReleasesOnBack() throws Exception {
        ActivityController<? extends PlayerActivity> screen = open(PlayerActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PlayerActivity.class).putExtra("intent_extra", base + "live.m3u8"));
        PlayerActivity activity = screen.get();
        awaitSegment();
        // Exactly these two paths: the playlist, then its only segment, and nothing else.
        assertEquals(List.of("/live.m3u8", "/seg0.ts"), requests);
        assertEquals(Player.STATE_BUFFERING, activity.player.getPlaybackState());
        assertEquals(View.VISIBLE, activity.progressBar.getVisibility());
        // Pausing must clear playWhenReady and resuming must set it again, without the player
        // being recreated.
        screen.pause();
        assertFalse(activity.player.getPlayWhenReady());
        screen.resume();
        assertTrue(activity.player.getPlayWhenReady());
        // Back must both stop the player, leaving it idle, and finish the screen.
        activity.onBackPressed();
        assertEquals(Player.STATE_IDLE, activity.player.getPlaybackState());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void interstitialShowsAfterFourMinutesFromAdMobElseAppLovin() {
        // Same screen twice: first with AdMob filling, then with AdMob empty so AppLovin must
        // supply the ad.
        for (boolean admob : new boolean[] {true, false}) {
            MobileAds.fills = admob;
            open(PlayerActivity.class, new Intent(RuntimeEnvironment.getApplication(), PlayerActivity.class)
                    .putExtra("intent_extra", base + "live.m3u8"));
            // Kept because in the second round the first round's dialog is still the latest one.
            AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
            // At 239 s no new dialog; one more second reaches 240 s, four minutes, and the ad must
            // appear.
            ShadowLooper.idleMainLooper(239, TimeUnit.SECONDS);
            assertEquals(before, ShadowAlertDialog.getLatestAlertDialog());
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            AlertDialog ad = ShadowAlertDialog.getLatestAlertDialog();
            assertNotSame(before, ad);
            assertEquals(admob ? "AdMob ad" : "AppLovin ad", shadowOf(ad).getMessage().toString());
        }
    }

    @Test
    public void screenEndedWithoutBackReleasesThePlayer() {
        ActivityController<? extends PlayerActivity> screen = open(PlayerActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PlayerActivity.class).putExtra("intent_extra", base + "live.m3u8"));
        // Ending the screen through its lifecycle alone, with no back press, must still leave the
        // player idle.
        screen.pause().stop().destroy();
        assertEquals(Player.STATE_IDLE, screen.get().player.getPlaybackState());
    }

    @Test
    public void ntvCardOpensTYPlayerOnTheNtvChannel() throws Exception {
        // AdsAndChannelsTest helpers write a config pointing at base, open the choice screen and
        // click the NTV card, expecting the AdMob ad message and returning the started intent.
        AdsAndChannelsTest.writeConfig(base);
        ChoiceActivity choice = AdsAndChannelsTest.openChoice();
        Intent ntv = AdsAndChannelsTest.click(choice, R.id.cardNtv, "AdMob ad");
        // The intent from the click opens TYPlayer; the request paths then show it loaded ntv.m3u8
        // from the local server.
        PlayerActivity tv = open(TYPlayer.class, ntv).get();
        awaitSegment();
        assertEquals(List.of("/ntv.m3u8", "/seg0.ts"), requests);
        assertEquals(Player.STATE_BUFFERING, tv.player.getPlaybackState());
    }
}
