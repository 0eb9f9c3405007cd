/*
 * Runs one of three actions chosen by kind: 0 and 1 pass the target to static j4_2 methods, and
 * any other value treats the target as a ComponentActivity and asks it to rebuild its options
 * menu.
 */
package app.tasks;

import androidx.activity.ComponentActivity;

import com.chartboost.sdk.impl.j4_2;

public final class ActivityMenuTask implements Runnable {
   public final int kind;
   public final Object target;

   public ActivityMenuTask(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   public final void run() {
      switch(this.kind) {
      case 0:
         j4_2.c((j4_2)this.target);
         break;
      case 1:
         j4_2.u((j4_2)this.target);
         break;
      default:
         ((ComponentActivity)this.target).invalidateOptionsMenu();
      }

   }
}
