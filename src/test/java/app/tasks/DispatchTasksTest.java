/*
 * Tests tasks that need no Android runtime. Each task wraps a target, sometimes with extra
 * arguments, and usually a kind number, and run() calls the method that the kind selects. The
 * tests compare each target's recorded calls, or a "heard" list filled by a lambda listener. Where
 * a kind has logic, the tests also check the resulting state: the counter reaching zero and
 * completing once, the session being released once, the period being prepared, and a token request
 * starting only when allowed.
 */
package app.tasks;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.chartboost.sdk.ads.Ad;
import com.chartboost.sdk.ads.Banner;
import com.chartboost.sdk.callbacks.AdCallback;
import com.chartboost.sdk.impl.a_2;
import com.chartboost.sdk.impl.b_2;
import com.chartboost.sdk.impl.j4_2;
import com.chartboost.sdk.impl.v1_2$a;
import com.chartboost.sdk.impl.w5_2;
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource;
import com.google.android.material.timepicker.d_2;
import com.google.firebase.messaging.FirebaseMessaging;
import com.inmobi.media.cx;
import com.inmobi.media.er;
import com.inmobi.media.jj;
import com.inmobi.sdk.InMobiSdk;
import com.inmobi.sdk.SdkInitializationListener;

import config.DataCollectionSettings;
import core.ClientIdentity;
import events.AdEventCallback;
import extractor.SeekMap;
import org.json.JSONObject;
import org.junit.Test;
import playback.PlaybackSession;
import session.Session;
import session.SessionEventListener;
import session.SessionManager;
import source.EventData;
import source.EventInfo;
import source.SourceEventListener;
import source.SourcePeriod;
import work.PendingCounter;

import java.util.ArrayList;
import java.util.List;

/** The tasks whose jobs need no Android runtime. */
public class DispatchTasksTest {
   /**
    * JUnit builds a new instance for each test method, so this j4_2 and its calls list start fresh
    * in every test.
    */
   private final j4_2 chartboost = new j4_2();

   @Test
   public void adCallbackTaskCallsTheBridgeOrTheSourceListener() {
      Ad ad = new Banner();
      a_2 bridge = new a_2();
      AdEventCallback callback = new AdEventCallback() {};
      // Kind 0 passes the ad, the location string and the callback to the bridge, which records
      // them under "a".
      new AdCallbackTask(ad, bridge, "home", callback, 0).run();
      assertEquals(asList(asList("a", ad, "home", callback)), bridge.calls);

      List<Object> heard = new ArrayList<>();
      SourceEventListener listener = (index, id, info, data) -> heard.addAll(asList(index, id, info, data));
      EventInfo info = new EventInfo();
      EventData data = new EventData();
      // Kind 1 passes the dispatcher's index 3 and id "period" to the listener ahead of the info
      // and the data.
      new AdCallbackTask(new SourceEventListener.EventDispatcher(3, "period"), listener, info, data, 1).run();
      assertEquals(asList(3, "period", info, data), heard);
   }

   @Test
   public void adErrorTaskReportsTheErrorStringOrTheSessionError() {
      AdCallback callback = new AdCallback() {};
      Ad ad = new Banner();
      // b_2.calls is static, so it is cleared before the assert on its contents.
      b_2.calls.clear();
      new AdErrorTask(callback, ad, "no fill", 0).run();
      assertEquals(asList(asList("a", callback, ad, "no fill")), b_2.calls);

      List<Object> heard = new ArrayList<>();
      SessionEventListener listener = (index, id, error) -> heard.addAll(asList(index, id, error));
      Exception error = new IllegalStateException("keys");
      // Kind 1 hands the exception object itself to the listener, after the dispatcher's index and
      // id.
      new AdErrorTask(new SessionEventListener.EventDispatcher(1, "period"), listener, error, 1).run();
      assertEquals(asList(1, "period", error), heard);
   }

   @Test
   public void chartboostCloseTaskDispatchesEachKind() {
      d_2 picker = new d_2();
      jj media = new jj();
      new ChartboostCloseTask(chartboost, 0).run();
      new ChartboostCloseTask(picker, 1).run();
      // Each kind, 0 to 2, reaches a different target type, and each target records its own single
      // entry.
      new ChartboostCloseTask(media, 2).run();
      assertEquals(asList("A"), chartboost.calls);
      assertEquals(asList("i"), picker.calls);
      assertEquals(asList("a"), media.calls);
   }

   @Test
   public void chartboostFlushTaskDispatchesEachKind() {
      new ChartboostFlushTask(chartboost, 0).run();
      new ChartboostFlushTask(chartboost, 1).run();
      assertEquals(asList("y", "w"), chartboost.calls);
   }

   @Test
   public void chartboostReleaseAndSignalTasksCallTheirMethods() {
      // These two tasks take no kind, and each always calls one method, so the order "n" then "o"
      // follows the order of the runs.
      new ChartboostReleaseTask(chartboost).run();
      new ChartboostSignalTask(chartboost).run();
      assertEquals(asList("n", "o"), chartboost.calls);
   }

   @Test
   public void chartboostViewTaskDispatchesEachKind() {
      cx media = new cx();
      new ChartboostViewTask(chartboost, 0).run();
      new ChartboostViewTask(media, 1).run();
      assertEquals(asList("v"), chartboost.calls);
      assertEquals(asList("b"), media.calls);
   }

   @Test
   public void chartboostWindowTaskDispatchesEachKind() {
      w5_2 window = new w5_2();
      er media = new er();
      new ChartboostWindowTask(chartboost, 0).run();
      new ChartboostWindowTask(window, 1).run();
      new ChartboostWindowTask(media, 2).run();
      assertEquals(asList("a"), chartboost.calls);
      assertEquals(asList("a"), window.calls);
      assertEquals(asList("f"), media.calls);
   }

   @Test
   public void sdkInitTaskStartsTheSdkItWasMadeFor() {
      v1_2$a chartboostStart = new v1_2$a();
      com.chartboost.sdk.internal.Model.a_2 data = new com.chartboost.sdk.internal.Model.a_2();
      // With a v1_2$a target, the null, the data and "app" are forwarded unchanged and in order.
      new SdkInitTask(chartboostStart, null, data, "app").run();
      assertEquals(asList(asList("a", null, data, "app")), chartboostStart.calls);

      SdkInitializationListener listener = new SdkInitializationListener() {};
      JSONObject consent = new JSONObject();
      InMobiSdk.calls.clear();
      // With an SdkInitializationListener, the listener, the account, the consent and the null are
      // recorded in that order on the static list, which is cleared first.
      new SdkInitTask(listener, "account", consent, null).run();
      assertEquals(asList(asList("c", listener, "account", consent, null)), InMobiSdk.calls);
   }

   @Test
   public void firebaseTokenTaskCountsDownAndStartsTokenWorkWhenEnabled() {
      new FirebaseTokenTask(chartboost, 0).run();
      assertEquals(asList("m"), chartboost.calls);

      int[] completions = {0};
      // The counter starts at 2. The first run drops it to 1 without completing, and the second
      // run drops it to 0 and completes.
      PendingCounter counter = new PendingCounter(2, () -> completions[0]++);
      new FirebaseTokenTask(counter, 1).run();
      assertEquals(0, completions[0]);
      new FirebaseTokenTask(counter, 1).run();
      // This third run finds the counter released, so it neither decrements nor completes again.
      new FirebaseTokenTask(counter, 1).run();
      // Completed once at zero; released, the third run changes nothing.
      assertEquals(1, completions[0]);
      assertEquals(0, counter.pendingCount);
      assertNull(counter.failure);
      // Starting at 0, a run would take the count below zero. The task stores an
      // IllegalStateException in failure instead, and completions stays at 1.
      PendingCounter overrun = new PendingCounter(0, () -> completions[0]++);
      new FirebaseTokenTask(overrun, 1).run();
      assertTrue(overrun.failure instanceof IllegalStateException);
      assertEquals(1, completions[0]);

      DataCollectionSettings settings = new DataCollectionSettings();
      settings.enabled = true;
      FirebaseMessaging messaging = new FirebaseMessaging(new ClientIdentity(() -> settings), null);
      // With g.c false, no token request starts, even though collection is enabled in the
      // settings.
      messaging.g.c = false;
      new FirebaseTokenTask(messaging, 2).run();
      assertEquals(0, messaging.tokenRequests);
      // With g.c null and the settings enabled, the run starts exactly one token request.
      messaging.g.c = null;
      new FirebaseTokenTask(messaging, 2).run();
      assertEquals(1, messaging.tokenRequests);
   }

   @Test
   public void networkDisposeTaskDisposesAndReleasesTheSession() {
      new NetworkDisposeTask(chartboost, 0).run();
      assertEquals(asList("t"), chartboost.calls);
      PlaybackSession session = new PlaybackSession();
      // Kind 1 does two things to the session: it disposes it and releases it.
      new NetworkDisposeTask(session, 1).run();
      assertTrue(session.disposed);
      assertTrue(session.released);
   }

   @Test
   public void smoothStreamingTaskReleasesPendingSessionsAndPreparesPeriods() {
      new SmoothStreamingTask(chartboost, 0).run();
      assertEquals(asList("h"), chartboost.calls);

      SessionManager manager = new SessionManager(null);
      SessionEventListener.EventDispatcher dispatcher = new SessionEventListener.EventDispatcher(0, null);
      SessionManager.PendingSession pending = new SessionManager.PendingSession(manager, dispatcher);
      // The acquired session holds one reference, which the release below is expected to drop to
      // 0.
      Session session = manager.acquireSession(null, dispatcher, null, false);
      pending.session = session;
      manager.pendingSessions.add(pending);
      new SmoothStreamingTask(pending, 1).run();
      // The second run finds the entry already released, so the reference count does not go below
      // 0.
      new SmoothStreamingTask(pending, 1).run();
      // Released once only: a second run finds it released.
      assertEquals(0, session.referenceCount);
      assertTrue(pending.released);
      assertFalse(manager.pendingSessions.contains(pending));

      SourcePeriod period = new SourcePeriod(null, null);
      // The period is given an unseekable map before kind 2 runs, and the run then marks the
      // period prepared.
      period.seekMap = new SeekMap.UnseekableSeekMap(0);
      new SmoothStreamingTask(period, 2).run();
      assertTrue(period.prepared);

      SsMediaSource source = new SsMediaSource();
      // Kind 3 calls through to the SsMediaSource, which records "y".
      new SmoothStreamingTask(source, 3).run();
      assertEquals(asList("y"), source.calls);
   }
}
