/*
 * Dispatches on kind: 0 calls j4_2.A, 1 calls i() on a timepicker d_2, and any other value passes
 * the target to jj.a. The target must match the type its kind expects.
 */
package app.tasks;

import com.chartboost.sdk.impl.j4_2;
import com.inmobi.media.jj;

public final class ChartboostCloseTask
   implements Runnable {
  public final int kind;
  
  public final Object target;
  
  public ChartboostCloseTask(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }
  
  public final void run() {
    switch (this.kind) {
      default: 
        jj.a((jj)this.target);
        return;
      case 1: 
        ((com.google.android.material.timepicker.d_2)this.target).i();
        return;
      case 0:
        j4_2.A((j4_2)this.target);
      }
    
  }
}
