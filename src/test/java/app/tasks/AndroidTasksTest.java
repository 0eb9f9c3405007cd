/*
 * Tests tasks that each take a target and an integer kind, where run() calls the method that the
 * kind selects for that target's type. These tasks run under Robolectric because their targets
 * need Android classes: activities, Looper and Handler, SurfaceTexture and Surface, shared
 * preferences and package meta-data. Each test first runs the kinds that only forward a call,
 * checking the calls list the target exposes. It then builds real objects for the kinds with
 * logic, such as session acquisition, seek-map installation, surface swapping and release, thread
 * quitting and notification-delegation setup.
 */
package app.tasks;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.view.Surface;

import androidx.activity.ComponentActivity;

import com.chartboost.sdk.ads.Banner;
import com.chartboost.sdk.ads.Interstitial;
import com.chartboost.sdk.callbacks.BannerCallback;
import com.chartboost.sdk.callbacks.InterstitialCallback;
import com.chartboost.sdk.impl.a1_2;
import com.chartboost.sdk.impl.c4_2;
import com.chartboost.sdk.impl.j4_2;
import com.chartboost.sdk.impl.u7_2;
import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.source.rtsp.f_2;
import com.google.firebase.messaging.FirebaseMessaging;
import com.unity3d.ads.IUnityAdsTokenListener;
import com.unity3d.services.ads.UnityAdsImplementation;

import control.Controller;
import decoder.DecoderStats;
import deps.LazyValueSet;
import extractor.SeekMap;
import messaging.NotificationDelegationSetup;
import messaging.TaskHolder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import player.Format;
import player.RenderController;
import provider.ValueProvider;
import session.SessionEventListener;
import session.SessionManager;
import source.ProgressiveSource;
import source.SourcePeriod;
import video.VideoEventListener;
import view.SurfaceHost;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

/** The tasks whose jobs run on Android. */
@RunWith(RobolectricTestRunner.class)
public class AndroidTasksTest {
   /**
    * JUnit makes a new test-class instance for each test method, so every test gets its own j4_2
    * and its calls list is not shared between tests.
    */
   private final j4_2 chartboost = new j4_2();

   /**
    * The activity records that invalidateOptionsMenu was called and still calls super, so the
    * activity behaves as usual.
    */
   public static class MenuActivity extends ComponentActivity {
      boolean menuInvalidated;

      @Override
      public void invalidateOptionsMenu() {
         menuInvalidated = true;
         super.invalidateOptionsMenu();
      }
   }

   /** A texture that tells whether it was released. */
   static class Texture extends SurfaceTexture {
      /**
       * This flag is set by release() before the real release runs, so a test can see that a task
       * released the old texture.
       */
      boolean released;

      Texture() {
         super(0);
      }

      @Override
      public void release() {
         released = true;
         super.release();
      }
   }

   @Test
   public void activityMenuTaskRebuildsTheOptionsMenu() {
      new ActivityMenuTask(chartboost, 0).run();
      new ActivityMenuTask(chartboost, 1).run();
      // Kinds 0 and 1 on j4_2 are expected to record "c" and then "u", in the order they ran.
      assertEquals(asList("c", "u"), chartboost.calls);

      // setup() takes the activity through its creation and resume, so the task acts on a live
      // activity.
      MenuActivity activity = Robolectric.buildActivity(MenuActivity.class).setup().get();
      new ActivityMenuTask(activity, 2).run();
      assertTrue(activity.menuInvalidated);
   }

   @Test
   public void bannerCallbackTaskAcquiresAPendingSessionOnlyWhileWanted() {
      BannerCallback callback = new BannerCallback() {};
      Banner banner = new Banner();
      // a1_2.calls is static, so it is cleared first to keep earlier tests from leaking entries
      // into this assert.
      a1_2.calls.clear();
      new BannerCallbackTask(0, callback, banner).run();
      assertEquals(asList(asList("d", callback, banner)), a1_2.calls);

      SessionManager manager = new SessionManager(Looper.getMainLooper());
      SessionEventListener.EventDispatcher dispatcher = new SessionEventListener.EventDispatcher(0, null);
      Format format = new Format(new Format.Builder());
      SessionManager.PendingSession unwanted = new SessionManager.PendingSession(manager, dispatcher);
      // manager.activeCount is still 0 here, so no session is acquired for this pending entry.
      new BannerCallbackTask(1, unwanted, format).run();
      manager.activeCount = 1;
      SessionManager.PendingSession released = new SessionManager.PendingSession(manager, dispatcher);
      released.released = true;
      // activeCount is now 1, but this entry is already marked released, so it is skipped as well.
      // Both entries keep a null session, and nothing is added to pendingSessions.
      new BannerCallbackTask(1, released, format).run();
      assertNull(unwanted.session);
      assertNull(released.session);
      assertTrue(manager.pendingSessions.isEmpty());

      SessionManager.PendingSession pending = new SessionManager.PendingSession(manager, dispatcher);
      // With activeCount 1 and the entry not released, a session is made with the given format and
      // a reference count of 1. The pending entry is then added to the manager's set.
      new BannerCallbackTask(1, pending, format).run();
      assertSame(format, pending.session.format);
      assertEquals(1, pending.session.referenceCount);
      assertEquals(Collections.singleton(pending), manager.pendingSessions);
   }

   @Test
   public void bannerDispatchTaskInstallsSeekMapsAndForwardsDecoderStats() {
      BannerCallback callback = new BannerCallback() {};
      Banner banner = new Banner();
      a1_2.calls.clear();
      new BannerDispatchTask(0, callback, banner).run();
      assertEquals(asList(asList("a", callback, banner)), a1_2.calls);

      // The seekable map reports a duration of 5,000,000 microseconds, which is five seconds.
      SeekMap seekable = new SeekMap() {
         public boolean isSeekable() {
            return true;
         }

         public long getDurationUs() {
            return 5_000_000L;
         }
      };
      ProgressiveSource source = new ProgressiveSource();
      SourcePeriod period = new SourcePeriod(source, null);
      // Kind 1 stores the map in the period, copies its duration and seekability into the source,
      // marks the period prepared and sets dataType to 1.
      new BannerDispatchTask(1, period, seekable).run();
      assertSame(seekable, period.seekMap);
      assertEquals(1, period.dataType);
      assertEquals(5_000_000L, source.durationUs);
      assertTrue(source.seekable);
      assertFalse(source.live);
      assertTrue(period.prepared);

      // With headers the given map is replaced by an unseekable one; an unknown length and
      // duration make the period live.
      SourcePeriod live = new SourcePeriod(source, Collections.singletonMap("icy-name", "radio"));
      // The same source is shared with the first period, so its live flag and duration now follow
      // this second period.
      new BannerDispatchTask(1, live, new SeekMap.UnseekableSeekMap(-9223372036854775807L)).run();
      assertFalse(live.seekMap.isSeekable());
      assertTrue(live.isLive);
      assertEquals(7, live.dataType);
      assertTrue(source.live);
      assertEquals(-9223372036854775807L, source.durationUs);

      List<DecoderStats> heard = new ArrayList<>();
      DecoderStats stats = new DecoderStats();
      // Kind 2 passes the stats to the dispatcher's listener, and here that listener is
      // heard::add.
      new BannerDispatchTask(2, new VideoEventListener.EventDispatcher(heard::add), stats).run();
      assertEquals(asList(stats), heard);
   }

   @Test
   public void interstitialSurfaceTaskQueuesProvidersAndSwapsSurfaces() {
      InterstitialCallback callback = new InterstitialCallback() {};
      Interstitial interstitial = new Interstitial();
      // c4_2.calls is static, so it is cleared first for the same reason as a1_2.calls above.
      c4_2.calls.clear();
      new InterstitialSurfaceTask(0, callback, interstitial).run();
      assertEquals(asList(asList("b", callback, interstitial)), c4_2.calls);

      LazyValueSet set = new LazyValueSet();
      ValueProvider<String> provider = () -> "value";
      // Before set.values is given a set, the provider is queued in pendingProviders. After that,
      // a run adds the provider's value, "value", straight into the set.
      new InterstitialSurfaceTask(2, set, provider).run();
      assertEquals(asList(provider), set.pendingProviders);
      set.values = new HashSet<>();
      new InterstitialSurfaceTask(2, set, provider).run();
      assertEquals(Collections.singleton("value"), set.values);

      SurfaceHost host = new SurfaceHost();
      Texture oldTexture = new Texture();
      Surface oldSurface = new Surface(oldTexture);
      host.surfaceTexture = oldTexture;
      host.surface = oldSurface;
      List<Surface> changes = new ArrayList<>();
      host.listeners.add(new SurfaceHost.SurfaceListener() {
         public void onSurfaceChanged(Surface surface) {
            changes.add(surface);
         }

         public void onSurfaceDestroyed() {
         }
      });
      Texture texture = new Texture();
      // Kind 1 swaps in the new texture. The host keeps the texture and a new Surface, and that
      // surface is sent once to each listener. The old texture and the old surface are released.
      new InterstitialSurfaceTask(1, host, texture).run();
      assertSame(texture, host.surfaceTexture);
      assertEquals(asList(host.surface), changes);
      assertTrue(host.surface.isValid());
      assertTrue(oldTexture.released);
      assertFalse(oldSurface.isValid());
   }

   @Test
   public void surfaceReleaseTaskReleasesTheSurfaceOnce() {
      new SurfaceReleaseTask(chartboost, 0).run();
      assertEquals(asList("i"), chartboost.calls);

      SurfaceHost host = new SurfaceHost();
      Texture texture = new Texture();
      Surface surface = new Surface(texture);
      host.surfaceTexture = texture;
      host.surface = surface;
      int[] destroyed = {0};
      host.listeners.add(new SurfaceHost.SurfaceListener() {
         public void onSurfaceChanged(Surface surface) {
         }

         public void onSurfaceDestroyed() {
            destroyed[0]++;
         }
      });
      new SurfaceReleaseTask(host, 1).run();
      // The second run finds nothing left to release, so onSurfaceDestroyed fires only once.
      new SurfaceReleaseTask(host, 1).run();
      assertEquals(1, destroyed[0]);
      assertTrue(texture.released);
      assertFalse(surface.isValid());
      assertNull(host.surface);
      assertNull(host.surfaceTexture);
   }

   @Test
   public void mediaSourceTaskDispatchesEachKindAndQuitsThreads() throws InterruptedException {
      u7_2 media = new u7_2();
      DashMediaSource dash = new DashMediaSource();
      new MediaSourceTask(chartboost, 0).run();
      new MediaSourceTask(media, 1).run();
      new MediaSourceTask(dash, 2).run();
      assertEquals(asList("s"), chartboost.calls);
      assertEquals(asList("a"), media.calls);
      // Kinds 0, 1 and 2 each reach a different target type, and each target records its own
      // entry.
      assertEquals(asList("A false"), dash.calls);

      HandlerThread thread = new HandlerThread("loader");
      thread.start();
      // HandlerThread.getLooper blocks until the thread has prepared its looper, so kind 3 has a
      // looper to quit.
      thread.getLooper();
      new MediaSourceTask(thread, 3).run();
      // The join waits up to five seconds. A dead thread afterwards shows that kind 3 quit the
      // looper, which let the thread end.
      thread.join(5000);
      assertFalse(thread.isAlive());
   }

   @Test
   public void playerRenderTaskPostsToTheCallbackHandler() {
      new PlayerRenderTask(chartboost, 0).run();
      assertEquals(asList("f"), chartboost.calls);

      // The static ran list is cleared so that the size check below counts only this post.
      com.applovin.exoplayer2.e.b.c_2.ran.clear();
      RenderController controller = new RenderController(new Handler(Looper.getMainLooper()));
      new PlayerRenderTask(controller, 1).run();
      // Kind 1 posts its work to the controller's handler instead of running it at once, so
      // nothing has run until the main looper is idled.
      assertTrue(com.applovin.exoplayer2.e.b.c_2.ran.isEmpty());
      // Robolectric's main looper runs posted work only when idled, and this call runs everything
      // that is queued.
      shadowOf(Looper.getMainLooper()).idle();
      assertEquals(1, com.applovin.exoplayer2.e.b.c_2.ran.size());
      assertSame(controller, com.applovin.exoplayer2.e.b.c_2.ran.get(0).target);
      // The work that was posted targets the controller with kind 2.
      assertEquals(2, com.applovin.exoplayer2.e.b.c_2.ran.get(0).kind);

      com.google.android.exoplayer2.ui.c_2 ui = new com.google.android.exoplayer2.ui.c_2();
      new PlayerRenderTask(ui, 2).run();
      assertEquals(asList("c"), ui.calls);
   }

   @Test
   public void firebaseIntentTimeoutTaskCompletesTheWaitingTask() {
      new FirebaseIntentTimeoutTask(chartboost, 0).run();
      assertEquals(asList("p"), chartboost.calls);
      Controller controller = new Controller();
      new FirebaseIntentTimeoutTask(controller, 1).run();
      assertTrue(controller.active);

      TaskHolder.TaskCompletionHolder holder = new TaskHolder.TaskCompletionHolder(new Intent("com.example.PUSH"));
      // Kind 2 completes the holder's task with a null result and logs a message under the
      // FirebaseMessaging tag that contains the intent's action.
      new FirebaseIntentTimeoutTask(holder, 2).run();
      assertTrue(holder.completionSource.getTask().isComplete());
      assertNull(holder.completionSource.getTask().getResult());
      assertTrue(ShadowLog.getLogsForTag("FirebaseMessaging").get(0).msg.contains("com.example.PUSH"));
   }

   @Test
   public void proxyNotificationTaskSetsUpDelegationOnce() throws Exception {
      new ProxyNotificationTask(chartboost, 0).run();
      assertEquals(asList("e"), chartboost.calls);
      f_2 rtsp = new f_2();
      new ProxyNotificationTask(rtsp, 1).run();
      assertEquals(asList("a"), rtsp.calls);

      Context context = RuntimeEnvironment.getApplication();
      Bundle metaData = new Bundle();
      metaData.putBoolean("firebase_messaging_notification_delegation_enabled", false);
      // The meta-data is set on Robolectric's package info for this app, so the delegation flag is
      // read as false.
      shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName()).applicationInfo.metaData = metaData;
      FirebaseMessaging messaging = new FirebaseMessaging(null, context);
      // No "proxy_notification_initialized" flag is stored yet, so setup runs with the application
      // context and with delegation disabled.
      new ProxyNotificationTask(messaging, 2).run();
      assertSame(context, NotificationDelegationSetup.last.context);
      assertFalse(NotificationDelegationSetup.last.enabled);
      NotificationDelegationSetup.last = null;
      // commit() writes synchronously, so the next run already sees the flag as true and skips
      // setup, which leaves last null.
      context.getSharedPreferences("com.google.firebase.messaging", Context.MODE_PRIVATE).edit()
            .putBoolean("proxy_notification_initialized", true).commit();
      new ProxyNotificationTask(messaging, 2).run();
      assertNull(NotificationDelegationSetup.last);

      IUnityAdsTokenListener listener = new IUnityAdsTokenListener() {};
      // UnityAdsImplementation.calls is static, so it is cleared before kind 3 passes the listener
      // to it.
      UnityAdsImplementation.calls.clear();
      new ProxyNotificationTask(listener, 3).run();
      assertEquals(asList(listener), UnityAdsImplementation.calls);
   }
}
