/*
 * Runs one of four actions by kind: 0 calls j4_2.h, 1 releases a pending session, 2 finishes
 * preparing a SourcePeriod, and any other value calls y() on an SsMediaSource.
 */
package app.tasks;

import com.chartboost.sdk.impl.j4_2;
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource;

import session.Session;
import session.SessionManager;

import source.SourcePeriod;

public final class SmoothStreamingTask implements Runnable {
   public final int kind;
   public final Object target;

   public SmoothStreamingTask(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   public final void run() {
      switch(this.kind) {
      case 0:
         j4_2.h((j4_2)this.target);
         break;
      case 1:
         SessionManager.PendingSession pending = (SessionManager.PendingSession)this.target;
         // The released flag means the release happens at most once; a second run does nothing.
         if (!pending.released) {
            Session session = pending.session;
            // A pending entry may never have acquired a session; in that case the release call is
            // skipped, but the entry is still removed from the manager's list.
            if (session != null) {
               session.release(pending.eventDispatcher);
            }

            pending.outer.pendingSessions.remove(pending);
            pending.released = true;
         }
         break;
      case 2:
         ((SourcePeriod)this.target).maybeFinishPrepare();
         break;
      default:
         ((SsMediaSource)this.target).y();
      }

   }
}
