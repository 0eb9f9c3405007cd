/*
 * Robolectric tests of the app's ads and channel cards: an app-open ad shown each time the process
 * comes back to the foreground, AdMob first with AppLovin taking over when AdMob does not fill, a
 * full-screen ad before a channel card opens the player with its configured URL, the five banner
 * slots, and the companion-app cards. The fill flags on MobileAds and AppLovinSdk,
 * AppOpenManager.isAdShowing, the config system property and ProcessLifecycleOwner are static and
 * outlive each test, so setUp and tearDown put them back every time and startProcess rebuilds the
 * process start. The static helpers open the channel screen, click a card through its ad, and
 * check the intent that reaches the player.
 */
package com.jalleren.ugtv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.startup.AppInitializer;
import androidx.startup.InitializationProvider;

import app.ui.InterstitialDismissListener;
import app.ui.PendingIntentAdCallback;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.sdk.AppLovinSdk;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.MobileAds;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

/**
 * Robolectric gives each test a new Application, but static fields and ProcessLifecycleOwner stay
 * in the JVM, which is why setUp, tearDown and startProcess reset them.
 */
@RunWith(RobolectricTestRunner.class)
public class AdsAndChannelsTest {
    /**
     * Each key becomes a "channel_" + key entry in the written config; the card test requires one
     * distinct URL per key, so this list must match the channel cards one for one.
     */
    static final String[] KEYS = {"afrobeats", "aljazeera", "ark", "baba", "bbs", "bloom", "bm", "buk_1",
            "buk_2", "ch44", "delta", "divine", "dream", "east", "fashionbox", "fightbox", "filmbox",
            "filmboxarthouse", "flash", "fort", "freedomx", "galaxy", "glorioustimes", "gugude", "kbs", "ks",
            "ktv", "luo", "magic", "moon", "nbs", "nbslive", "nbssport", "ntv", "nxt", "nyce", "persiana",
            "redbull", "rest", "rtv", "salamtv", "salt", "sanyuka", "spirit", "star", "top", "tunebox", "u24",
            "ubc", "urban", "west", "wsport"};

    /**
     * The application of this test; startProcess keeps only the AppOpenManager observers whose
     * application is this one.
     */
    final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        // Both flags default to filling here; a test that needs AdMob (or AppLovin) to fail turns
        // its flag off before any screen is built.
        MobileAds.fills = true;
        AppLovinSdk.fills = true;
        // Cleared so a dialog left open by an earlier test cannot block this test's app-open ad.
        AppOpenManager.isAdShowing = false;
        // The base must match the prefix that assertPlayer and the card test expect.
        writeConfig("http://tv.test/");
    }

    /** Writes the remote config source: each channel key names its own URL under base. */
    static void writeConfig(String base) throws Exception {
        JSONObject config = new JSONObject();
        for (String key : KEYS) {
            config.put("channel_" + key, base + key + ".m3u8");
        }
        // A fresh temp file per call, removed when the JVM exits, so tests never share one config
        // file.
        File file = File.createTempFile("config", ".json");
        file.deleteOnExit();
        Files.write(file.toPath(), config.toString().getBytes("UTF-8"));
        // The property names the file the app's remote config fetch reads; without it that fetch
        // fails, as ChoiceActivityTest's try-again test shows.
        System.setProperty("ugtv.remote.config", file.getPath());
    }

    @After
    public void tearDown() {
        // Cleared so a later test cannot read this test's config file by accident.
        System.clearProperty("ugtv.remote.config");
        // Leaves the process in the background for the next test's application.
        ((LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle()).setCurrentState(Lifecycle.State.CREATED);
    }

    /**
     * What Android does when the process starts: androidx.startup attaches ProcessLifecycleOwner to
     * this application. The owner, its counters and the AppInitializer outlive a test, and so do the
     * managers of earlier tests' applications that observe it: all start afresh here.
     */
    void startProcess() {
        // The registry is shared by every application created in this JVM, so it still holds
        // managers from earlier tests.
        LifecycleRegistry registry = (LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle();
        // Observers are copied into a list first so the registry's map is not changed while it is
        // being iterated.
        List<LifecycleObserver> observers = new ArrayList<>();
        for (Map.Entry<LifecycleObserver, ?> entry : ReflectionHelpers.<Iterable<Map.Entry<LifecycleObserver, ?>>>getField(registry, "mObserverMap")) {
            observers.add(entry.getKey());
        }
        for (LifecycleObserver observer : observers) {
            // Only this application's app-open manager may stay; any other would also react to the
            // foreground change and could show its own dialog.
            if (!(observer instanceof AppOpenManager) || ((AppOpenManager) observer).application != app) {
                registry.removeObserver(observer);
            }
        }
        Object owner = ProcessLifecycleOwner.get();
        // Zero counters with pause and stop marked as sent make the owner treat the process as
        // never started, so the first activity start dispatches ON_START again.
        ReflectionHelpers.setField(owner, "mStartedCounter", 0);
        ReflectionHelpers.setField(owner, "mResumedCounter", 0);
        ReflectionHelpers.setField(owner, "mPauseSent", true);
        ReflectionHelpers.setField(owner, "mStopSent", true);
        // Clearing the singleton makes the provider run its initializers for this application
        // instead of reusing the earlier one.
        ReflectionHelpers.setStaticField(AppInitializer.class, "sInstance", null);
        Robolectric.setupContentProvider(InitializationProvider.class);
    }

    /** Sends the app to the background and brings it back; gives the full-screen ad then showing. */
    static AlertDialog awayAndBack(ActivityController<?> screen) {
        // Pausing and stopping the only activity sends the process to the background; the
        // one-second idle lets the owner's delayed background dispatch run before the return.
        screen.pause().stop();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // Restarting and resuming brings the process back to the foreground; the idle lets the
        // app-open ad load and show.
        screen.restart().resume();
        ShadowLooper.idleMainLooper();
        // Fails with a null pointer if no dialog was ever shown.
        AlertDialog ad = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(ad.isShowing());
        return ad;
    }

    @Test
    public void appOpenAdShowsEachTimeTheAppReturnsToTheForeground() {
        // Must run before the activity is built so the manager sees the process start from the
        // first activity on.
        startProcess();
        ActivityController<?> screen = Robolectric.buildActivity(StartActivity.class).setup();
        // Lets the first app-open ad finish loading before the trip away.
        ShadowLooper.idleMainLooper();
        AlertDialog ad = awayAndBack(screen);
        assertEquals("AdMob app open ad", shadowOf(ad).getMessage().toString());
        // Closing it releases the ad and loads the next one.
        ad.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Lets the replacement ad load before the second trip.
        ShadowLooper.idleMainLooper();
        AlertDialog next = awayAndBack(screen);
        // A new dialog, not the dismissed one shown again, so each foreground shows a freshly
        // loaded ad.
        assertNotSame(ad, next);
        assertEquals("AdMob app open ad", shadowOf(next).getMessage().toString());
    }

    @Test
    public void appLovinAppOpenAdStandsInWhenAdMobDoesNotFill() {
        // With AdMob unfilled every app-open request falls back to AppLovin.
        MobileAds.fills = false;
        startProcess();
        ActivityController<?> screen = Robolectric.buildActivity(ChoiceActivity.class).setup();
        ShadowLooper.idleMainLooper();
        AlertDialog ad = awayAndBack(screen);
        assertEquals("AppLovin app open ad", shadowOf(ad).getMessage().toString());
        ad.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("AppLovin app open ad", shadowOf(awayAndBack(screen)).getMessage().toString());
        // Each foreground's failed AdMob load falls back to the one AppLovin manager.
        int managers = 0;
        // Reads the registry's observer map by reflection, as startProcess does, to count AppLovin
        // managers after two foreground trips.
        for (Map.Entry<LifecycleObserver, ?> entry : ReflectionHelpers.<Iterable<Map.Entry<LifecycleObserver, ?>>>getField(
                ProcessLifecycleOwner.get().getLifecycle(), "mObserverMap")) {
            managers += entry.getKey() instanceof AppLovinOpenManager ? 1 : 0;
        }
        assertEquals(1, managers);
    }

    /**
     * Builds and resumes the channel screen and idles so its ads load.
     */
    static ChoiceActivity openChoice() {
        ChoiceActivity choice = Robolectric.buildActivity(ChoiceActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        // Drains every activity started so far, so later reads of the started-activity queue see
        // only what a click starts.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
        }
        return choice;
    }

    /** Clicks the card; closes the full-screen ad if one shows; gives the screen it started. */
    static Intent click(ChoiceActivity choice, int card, String ad) {
        Application app = RuntimeEnvironment.getApplication();
        // Kept so the no-ad case can check that the latest dialog is still the same instance.
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        choice.findViewById(card).performClick();
        ShadowLooper.idleMainLooper();
        AlertDialog shown = ShadowAlertDialog.getLatestAlertDialog();
        if (ad == null) {
            assertTrue(shown == before);
        } else {
            assertEquals(ad, shadowOf(shown).getMessage().toString());
            // While the ad is showing, the channel has not been started yet.
            assertNull(shadowOf(app).getNextStartedActivity());
            shown.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            ShadowLooper.idleMainLooper();
        }
        // Pops the next started activity from the application's queue.
        return shadowOf(app).getNextStartedActivity();
    }

    static void assertPlayer(Intent started, String key) {
        assertEquals(PlayerActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("http://tv.test/" + key + ".m3u8", started.getStringExtra("intent_extra"));
    }

    @Test
    public void cardOpensPlayerWithItsUrlAfterAnAdMobAdThenEveryCardGoesStraight() {
        ChoiceActivity choice = openChoice();
        assertPlayer(click(choice, R.id.cardBuk1, "AdMob ad"), "buk_1");
        // The ad has been shown: the next clicks go straight, each card with its own channel.
        assertPlayer(click(choice, R.id.cardDream, null), "dream");
        // Every channel card (NTV's opens TYPlayer) reads a key of its own.
        Set<String> urls = new HashSet<>();
        // The parent of one card holds every card, so iterating its children reaches them all.
        ViewGroup cards = (ViewGroup) choice.findViewById(R.id.cardBuk1).getParent();
        for (int i = 0; i < cards.getChildCount(); i++) {
            int card = cards.getChildAt(i).getId();
            // Non-card children and the two companion cards are skipped; the companion cards
            // launch other apps and are tested on their own.
            if (cards.getChildAt(i) instanceof CardView && card != R.id.cardMovies && card != R.id.cardSS) {
                String url = click(choice, card, null).getStringExtra("intent_extra");
                // Set.add returns false for a URL seen before, so two cards sharing a channel fail
                // here with that URL as the message.
                assertTrue(url, url.startsWith("http://tv.test/") && urls.add(url));
            }
        }
        // Equal counts mean every configured key has exactly one card.
        assertEquals(KEYS.length, urls.size());
    }

    @Test
    public void cardOpensPlayerWithItsUrlAfterAnAppLovinAdWhenAdMobDoesNotFill() {
        MobileAds.fills = false;
        ChoiceActivity choice = openChoice();
        assertPlayer(click(choice, R.id.cardTvWest, "AppLovin ad"), "west");
        // Nothing reloads the shown ad until the screen resumes: the next card opens at once.
        assertPlayer(click(choice, R.id.cardKtv, null), "ktv");
    }

    @Test
    public void bannersFillAllFiveContainersFromAdMobElseAppLovin() {
        // Until an ad fills it, each container stays hidden.
        ChoiceActivity unfilled = Robolectric.buildActivity(ChoiceActivity.class).create().get();
        assertEquals(View.GONE, unfilled.findViewById(R.id.adContainer4).getVisibility());
        // First pass with AdMob filling, second with AdMob unfilled so AppLovin fills.
        for (boolean admob : new boolean[] {true, false}) {
            MobileAds.fills = admob;
            ChoiceActivity choice = openChoice();
            // A shown banner refreshes itself.
            ShadowLooper.idleMainLooper(31, TimeUnit.SECONDS);
            for (int id : new int[] {R.id.adContainer, R.id.adContainer1, R.id.adContainer2, R.id.adContainer3,
                    R.id.adContainer4}) {
                ViewGroup container = choice.findViewById(id);
                assertEquals(View.VISIBLE, container.getVisibility());
                Set<String> texts = new HashSet<>();
                for (int i = 0; i < container.getChildCount(); i++) {
                    texts.add(((TextView) container.getChildAt(i)).getText().toString());
                }
                // Empty texts are dropped, leaving only ad texts to compare.
                texts.remove("");
                // Exactly one distinct ad text per slot, from the network expected for this pass.
                assertEquals(Set.of(admob ? "AdMob ad" : "AppLovin ad"), texts);
            }
        }
    }

    @Test
    public void failedAppLovinBannerAsksAgainAfterAPauseWithANewView() {
        MobileAds.fills = false;
        AppLovinSdk.fills = false;
        ChoiceActivity choice = Robolectric.buildActivity(ChoiceActivity.class).create().get();
        // An idle in bounded steps: banners that asked again at once would never let it end.
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        int steps = 0;
        // At most 1000 tasks are run, so the loop ends even if work keeps being queued.
        while (!looper.isIdle() && steps++ < 1000) {
            looper.runOneTask();
        }
        // Reaching idle shows the failed banners did not queue a new request straight away.
        assertTrue(looper.isIdle());
        // Now AppLovin fills, and the 31-second idle lets the delayed retry run.
        AppLovinSdk.fills = true;
        ShadowLooper.idleMainLooper(31, TimeUnit.SECONDS);
        ViewGroup container = choice.findViewById(R.id.adContainer4);
        assertEquals(View.VISIBLE, container.getVisibility());
        // The failed views are gone for good: only the new one fills the slot.
        assertEquals(1, container.getChildCount());
    }

    @Test
    public void interstitialThatFailsToShowStillOpensTheChannel() {
        ChoiceActivity choice = openChoice();
        Intent channel = new Intent(choice, PlayerActivity.class);
        // The pending intent is the channel the ad helper should open once the ad ends.
        choice.adHelperMain.pendingIntent = channel;
        // Calls the AdMob failure callback directly; the channel must still start even though no
        // ad was shown.
        new PendingIntentAdCallback(choice.adHelperMain).onAdFailedToShowFullScreenContent(new AdError("Ad already shown."));
        assertEquals(channel.getComponent(), shadowOf(app).getNextStartedActivity().getComponent());
        // The same check for the AppLovin interstitial's display-failure listener.
        new InterstitialDismissListener(choice.interstitialAds, channel).onAdDisplayFailed(new MaxAd(), new MaxError());
        assertEquals(channel.getComponent(), shadowOf(app).getNextStartedActivity().getComponent());
    }

    @Test
    public void companionCardsLaunchTheirAppOrOfferItsInstall() {
        ChoiceActivity choice = openChoice();
        // The first call expects the install page on the store; the second expects the page's web
        // address.
        companion(choice, R.id.cardMovies, "com.euginetechug.epmoviedownloader", ".SMainActivity",
                "market://details?id=com.euginetechug.epmoviedownloader");
        companion(choice, R.id.cardSS, "com.euginetechug.chatpamik", ".MainActivity", "https://www.tvapp.example/");
    }

    void companion(ChoiceActivity choice, int card, String pkg, String cls, String page) {
        // Android refuses to start an activity that is not installed.
        shadowOf(app).checkActivities(true);
        choice.findViewById(card).performClick();
        androidx.appcompat.app.AlertDialog offer = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(offer.isShowing());
        // Checking is turned off again so the offer's store or web intent can be recorded when its
        // button is pressed.
        shadowOf(app).checkActivities(false);
        offer.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // Only the start of the data is compared, so query text added after the page still passes.
        assertTrue(shadowOf(app).getNextStartedActivity().getDataString().startsWith(page));
        // Registers the companion activity with a MAIN/DEFAULT filter so the package manager can
        // resolve it as installed.
        ComponentName installed = new ComponentName(pkg, pkg + cls);
        IntentFilter main = new IntentFilter(Intent.ACTION_MAIN);
        main.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(installed);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(installed, main);
        // With the app now present, the second click launches it directly instead of offering the
        // install.
        shadowOf(app).checkActivities(true);
        choice.findViewById(card).performClick();
        assertEquals(installed, shadowOf(app).getNextStartedActivity().getComponent());
    }
}
