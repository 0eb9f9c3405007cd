/*
 * Chooses by kind among three static calls on the target: j4_2.a for 0, w5_2.a for 1, and er.f for
 * any other value. The target is cast to the matching type.
 */
package app.tasks;

import com.chartboost.sdk.impl.j4_2;
import com.chartboost.sdk.impl.w5_2;
import com.inmobi.media.er;

public final class ChartboostWindowTask implements Runnable {
   public final int kind;
   public final Object target;

   public ChartboostWindowTask(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   public final void run() {
      switch(this.kind) {
      case 0:
         j4_2.a((j4_2)this.target);
         break;
      case 1:
         w5_2.a((w5_2)this.target);
         break;
      default:
         er.f((er)this.target);
      }

   }
}
