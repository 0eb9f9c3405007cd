/*
 * Kind 0 passes the target to j4_2.t. Any other kind marks a PlaybackSession disposed and then
 * calls maybeRelease.
 */
package app.tasks;

import com.chartboost.sdk.impl.j4_2;

import playback.PlaybackSession;

public final class NetworkDisposeTask implements Runnable {
   public final int kind;
   public final Object target;

   public NetworkDisposeTask(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   public final void run() {
      switch(this.kind) {
      case 0:
         j4_2.t((j4_2)this.target);
         break;
      default:
         PlaybackSession session = (PlaybackSession)this.target;
         // The flag is set first so that maybeRelease already sees the session as disposed.
         session.disposed = true;
         session.maybeRelease();
      }

   }
}
