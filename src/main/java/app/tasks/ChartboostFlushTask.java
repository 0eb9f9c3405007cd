/*
 * Calls j4_2.y on the target for kind 0 and j4_2.w for any other kind. The target is already typed
 * as j4_2, so no cast is needed.
 */
package app.tasks;

import com.chartboost.sdk.impl.j4_2;

public final class ChartboostFlushTask implements Runnable {
   public final int kind;
   public final j4_2 target;

   public ChartboostFlushTask(j4_2 target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   public final void run() {
      switch(this.kind) {
      case 0:
         j4_2.y(this.target);
         break;
      default:
         j4_2.w(this.target);
      }

   }
}
