/*
 * Kind 0 passes the callback and banner to a1_2.d. Any other kind completes a deferred session
 * acquisition: it skips a pending session that is already released or whose manager has no active
 * users, and otherwise acquires a session on the manager's looper for the given Format and
 * registers the pending entry.
 */
package app.tasks;

import android.os.Looper;

import com.chartboost.sdk.ads.Banner;
import com.chartboost.sdk.callbacks.BannerCallback;
import com.chartboost.sdk.impl.a1_2;

import player.Format;

import session.SessionManager;

public final class BannerCallbackTask implements Runnable {
   public final int kind;
   public final Object callback;
   public final Object banner;

   public BannerCallbackTask(int kind, Object callback, Object banner) {
      this.kind = kind;
      this.callback = callback;
      this.banner = banner;
   }

   public final void run() {
      switch(this.kind) {
      case 0:
         a1_2.d((BannerCallback)this.callback, (Banner)this.banner);
         break;
      default:
         SessionManager.PendingSession pending = (SessionManager.PendingSession)this.callback;
         // A pending session released before this task ran is left untouched.
         if (!pending.released) {
            SessionManager manager = pending.outer;
            // With an activeCount of 0, no session is acquired and the pending entry is not
            // registered.
            if (manager.activeCount != 0) {
               Format format = (Format)this.banner;
               Looper looper = manager.looper;
               // getClass() acts as a null check, so a null looper throws NullPointerException
               // before acquireSession runs.
               looper.getClass();
               pending.session = pending.outer.acquireSession(looper, pending.eventDispatcher, format, false);
               // Registering the entry lets SmoothStreamingTask kind 1 later find it and remove it
               // again.
               pending.outer.pendingSessions.add(pending);
            }
         }
      }

   }
}
