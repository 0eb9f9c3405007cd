/*
 * Robolectric tests of the channel home screen's startup work: reading the remote config from a
 * JSON file named by a system property, dismissing the loading dialog, showing the notification
 * banner or the update dialog, the join, share and rate prompts driven by counters in
 * SharedPreferences, the in-app update check, and the options menu. setUp writes an empty config
 * and resets the static values that earlier tests change, so each test starts the same way. open
 * builds a resumed screen after clearing recorded dialogs, prompts lists the showing prompts by
 * their positive button text, and click presses a chosen button on one of them.
 */
package com.jalleren.ugtv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.ui.ForceUpdateDialog;

import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;
import com.google.firebase.auth.FirebaseAuth;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The channel home's config fetch, prompts, update check, menu and update dialog. */
@RunWith(RobolectricTestRunner.class)
public class ChoiceActivityTest {

    /**
     * The same property AdsAndChannelsTest sets; clearing it makes the fetch fail.
     */
    private static final String PROPERTY = "ugtv.remote.config";

    @Before
    public void setUp() throws Exception {
        // An empty object, so the fetch succeeds but supplies no values.
        config("{}");
        // The remote config instance lives across tests: start with no activated values.
        x8.e_2.d().b(z9.l_2.class).c().g.c.c(null);
        com.google.android.gms.ads.MobileAds.fills = true;
        com.applovin.sdk.AppLovinSdk.fills = true;
        // Restores the update-check and review values that the tests below change: availability 1,
        // no started flows, and a review screen present.
        g8.b_2.availability = 1;
        g8.b_2.flowsStarted = 0;
        o8.h_2.noScreen = false;
    }

    @After
    public void tearDown() {
        // Cleared so the next test starts without a config file unless it writes one.
        System.clearProperty(PROPERTY);
    }

    private static void config(String json) throws Exception {
        // Each call writes its own temp file, removed when the JVM exits.
        File file = File.createTempFile("remote-config", ".json");
        file.deleteOnExit();
        Files.write(file.toPath(), json.getBytes("UTF-8"));
        System.setProperty(PROPERTY, file.getPath());
    }

    private static SharedPreferences prefs(String name) {
        return RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    private static ChoiceActivity open() {
        // Clears recorded dialogs so prompts and the latest dialog refer only to this opening.
        ShadowDialog.reset();
        ActivityController<ChoiceActivity> controller = Robolectric.buildActivity(ChoiceActivity.class).setup();
        // Idles so the fetch, the prompts and the update check finish before the asserts.
        ShadowLooper.idleMainLooper();
        return controller.get();
    }

    /** The positive button of each prompt now showing, by its text. */
    private static List<String> prompts() {
        // Texts come back in the order the dialogs were shown.
        List<String> texts = new ArrayList<>();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof AlertDialog && dialog.isShowing()) {
                texts.add(((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
            }
        }
        return texts;
    }

    /**
     * Finds the showing prompt whose positive button reads the given text and presses the given
     * button on it, positive or neutral; fails if there is none.
     */
    private static void click(String positive, int which) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof AlertDialog && dialog.isShowing()
                    && ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE).getText().toString().equals(positive)) {
                ((AlertDialog) dialog).getButton(which).performClick();
                ShadowLooper.idleMainLooper();
                return;
            }
        }
        throw new AssertionError("no prompt " + positive);
    }

    private static Intent next(ChoiceActivity activity) {
        // Pops the activity's next started intent, or null if none.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void fetchedConfigShowsBannerAndDismissesLoading() throws Exception {
        // Version 23 is not newer than the app, so no update dialog appears, as the following
        // asserts check.
        config("{\"eptv_version\": 23, \"eptv_notification_available\": true, \"eptv_notification_body\": \"News\","
                + " \"eptv_notif_btn_text\": \"Open\", \"eptv_notif_url\": \"https://example.com/news\"}");
        ChoiceActivity activity = open();

        assertFalse(activity.loadingDialog.isShowing());
        assertFalse(ShadowDialog.getLatestDialog() instanceof ForceUpdateDialog);
        assertEquals(View.VISIBLE, activity.notifLayout.getVisibility());
        assertEquals("News", activity.notifBody.getText().toString());
        assertEquals("Open", activity.notifButton.getText().toString());
        // The banner button opens the configured address.
        activity.notifButton.performClick();
        assertEquals("https://example.com/news", next(activity).getDataString());
    }

    @Test
    public void failedFetchOffersTryAgain() {
        // No config file, so the fetch fails.
        System.clearProperty(PROPERTY);
        ChoiceActivity activity = open();

        assertFalse(activity.loadingDialog.isShowing());
        assertEquals(View.GONE, activity.notifLayout.getVisibility());
        assertEquals(Arrays.asList("Try Again"), prompts());
        click("Try Again", AlertDialog.BUTTON_POSITIVE);
        // Try Again opens the channel screen again.
        assertEquals(ChoiceActivity.class.getName(), next(activity).getComponent().getClassName());
    }

    @Test
    public void newerVersionOpensForcedUpdateDialog() throws Exception {
        // Version 24 with the force flag opens the update dialog without a decline button.
        config("{\"eptv_version\": 24, \"eptv_is_force\": true, \"eptv_title\": \"Update\","
                + " \"eptv_what_new\": \"Fixes\", \"eptv_app_link\": \"https://example.com/app\"}");
        ChoiceActivity activity = open();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ForceUpdateDialog && dialog.isShowing());
        assertEquals("Update", ((TextView) dialog.findViewById(R.id.remoteDialogTitle)).getText().toString());
        assertEquals("Fixes", ((TextView) dialog.findViewById(R.id.remotemessageBody)).getText().toString());
        assertEquals(View.GONE, dialog.findViewById(R.id.remoteBtnNo).getVisibility());
        dialog.findViewById(R.id.remoteBtnYes).performClick();
        assertEquals("https://example.com/app", next(activity).getDataString());
        // Back on a forced update finishes the screen.
        dialog.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void unforcedUpdateDialogCanBeDeclined() throws Exception {
        config("{\"eptv_version\": 24, \"eptv_is_force\": false}");
        ChoiceActivity activity = open();

        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.onBackPressed();
        // Back does nothing when the update is not forced; only the decline button closes it.
        assertTrue(dialog.isShowing());
        assertFalse(activity.isFinishing());
        View no = dialog.findViewById(R.id.remoteBtnNo);
        assertEquals(View.VISIBLE, no.getVisibility());
        no.performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void countersPromptJoinShareAndRate() {
        // Stored counts of 10 opens and 5 of the other counter show all three prompts on one
        // opening.
        prefs("review").edit().putInt("openTimes", 10).putInt("opstimes", 5).commit();
        ChoiceActivity activity = open();

        assertEquals(Arrays.asList("Yes Please", "Share Now", "Rate Now!"), prompts());
        click("Yes Please", AlertDialog.BUTTON_POSITIVE);
        // Joining opens the channel link and records that the user joined.
        assertEquals("https://t.me/exampletvchannel", next(activity).getDataString());
        assertTrue(prefs("tgJoin").getBoolean("hasjoined", false));
        click("Share Now", AlertDialog.BUTTON_POSITIVE);
        Intent chooser = next(activity);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The share intent is wrapped in a chooser; its text holds the store link.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("https://play.google.com/store/apps/details?id="));
        assertTrue(prefs("review").getBoolean("usersharedapp", false));
    }

    @Test
    public void rateNowReviewsThroughThePlayScreenOrWithoutOne() {
        // Only the open count is set, so Rate Now is the only prompt this needs.
        prefs("review").edit().putInt("openTimes", 10).commit();
        ChoiceActivity activity = open();
        click("Rate Now!", AlertDialog.BUTTON_POSITIVE);
        Intent screen = next(activity);
        assertEquals(PlayCoreDialogWrapperActivity.class.getName(), screen.getComponent().getClassName());
        // The review screen gets a result receiver, and nothing is recorded until that screen
        // runs.
        assertTrue(screen.getParcelableExtra("result_receiver") instanceof o8.d_2);
        assertFalse(prefs("review").getBoolean("hasReviewed", false));
        Robolectric.buildActivity(PlayCoreDialogWrapperActivity.class, screen).setup();
        ShadowLooper.idleMainLooper();
        assertTrue(prefs("review").getBoolean("hasReviewed", false));
        assertEquals("Thanks For The Review", ShadowToast.getTextOfLatestToast());

        // With no review screen, Rate Now records the review at once and starts nothing.
        o8.h_2.noScreen = true;
        prefs("review").edit().putBoolean("hasReviewed", false).putInt("openTimes", 10).commit();
        activity = open();
        click("Rate Now!", AlertDialog.BUTTON_POSITIVE);
        assertNull(next(activity));
        assertTrue(prefs("review").getBoolean("hasReviewed", false));
        assertEquals("Thanks For The Review", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void promptsWaitForTheirCountsAndNeverStopsThem() {
        // Counts just below the thresholds: the first opening shows nothing, the second shows join
        // and share.
        prefs("review").edit().putInt("openTimes", 1).putInt("opstimes", 4).commit();
        open();
        assertEquals(Arrays.asList(), prompts());
        open();
        assertEquals(Arrays.asList("Yes Please", "Share Now"), prompts());
        // The neutral button on each prompt stops it coming back on later openings.
        click("Yes Please", AlertDialog.BUTTON_NEUTRAL);
        click("Share Now", AlertDialog.BUTTON_NEUTRAL);
        // Open count one short of the rate threshold: nothing on this opening, Rate Now on the
        // next.
        prefs("review").edit().putInt("openTimes", 9).commit();
        open();
        assertEquals(Arrays.asList(), prompts());
        open();
        assertEquals(Arrays.asList("Rate Now!"), prompts());
        click("Rate Now!", AlertDialog.BUTTON_NEUTRAL);
        open();
        assertEquals(Arrays.asList(), prompts());
    }

    @Test
    public void updateCheckStartsAnAvailableFlowOnOpenAndOneInProgressOnResume() {
        // Availability 2 starts one flow when the screen opens, and resuming does not start
        // another.
        g8.b_2.availability = 2;
        ActivityController<ChoiceActivity> controller = Robolectric.buildActivity(ChoiceActivity.class).setup();
        ShadowLooper.idleMainLooper();
        assertEquals(1, g8.b_2.flowsStarted);
        controller.pause().resume();
        ShadowLooper.idleMainLooper();
        assertEquals(1, g8.b_2.flowsStarted);
        // No activity is started by the update check.
        assertNull(next(controller.get()));

        // Availability 3 starts a flow on opening and another on each resume.
        g8.b_2.availability = 3;
        g8.b_2.flowsStarted = 0;
        controller = Robolectric.buildActivity(ChoiceActivity.class).setup();
        ShadowLooper.idleMainLooper();
        assertEquals(1, g8.b_2.flowsStarted);
        controller.pause().resume();
        ShadowLooper.idleMainLooper();
        assertEquals(2, g8.b_2.flowsStarted);
    }

    @Test
    public void menuOpensLinksShareAndLogout() {
        ChoiceActivity activity = open();
        ShadowActivity screen = shadowOf(activity);

        screen.clickMenuItem(R.id.menu_wacontact);
        assertEquals("https://wa.me/+15555550123", next(activity).getDataString());
        screen.clickMenuItem(R.id.menu_tgcontact);
        assertEquals("https://t.me/samplehelp", next(activity).getDataString());
        screen.clickMenuItem(R.id.menu_tgch);
        assertEquals("https://t.me/sampleapps", next(activity).getDataString());
        screen.clickMenuItem(R.id.share);
        assertEquals(Intent.ACTION_CHOOSER, next(activity).getAction());
        // A signed-in user is set so logout has one to clear.
        FirebaseAuth.getInstance().currentUser = "viewer@example.com";
        screen.clickMenuItem(R.id.menu_logout);
        // Logout returns to the start screen, finishes this one and clears the user.
        assertEquals(StartActivity.class.getName(), next(activity).getComponent().getClassName());
        assertTrue(activity.isFinishing());
        assertNull(FirebaseAuth.getInstance().currentUser);
    }
}
