/*
 * Runs j4_2.v on the target for kind 0 and cx.b for every other kind, casting the target to match,
 * so a target of the wrong type throws ClassCastException.
 */
package app.tasks;

import com.chartboost.sdk.impl.j4_2;
import com.inmobi.media.cx;

public final class ChartboostViewTask implements Runnable {
   public final int kind;
   public final Object target;

   public ChartboostViewTask(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   public final void run() {
      switch(this.kind) {
      case 0:
         j4_2.v((j4_2)this.target);
         break;
      default:
         cx.b((cx)this.target);
      }

   }
}
