/*
 * Runs one of four actions on the target, chosen by kind: 0 calls j4_2.s, 1 calls u7_2.a, 2 calls
 * A(false) on a DashMediaSource, and any other value quits a HandlerThread.
 */
package app.tasks;

import android.os.HandlerThread;

import com.chartboost.sdk.impl.j4_2;
import com.chartboost.sdk.impl.u7_2;
import com.google.android.exoplayer2.source.dash.DashMediaSource;

public final class MediaSourceTask implements Runnable {
   public final int kind;
   public final Object target;

   public MediaSourceTask(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   public final void run() {
      switch(this.kind) {
      case 0:
         j4_2.s((j4_2)this.target);
         break;
      case 1:
         u7_2.a((u7_2)this.target);
         break;
      case 2:
         ((DashMediaSource)this.target).A(false);
         break;
      default:
         ((HandlerThread)this.target).quit();
      }

   }
}
