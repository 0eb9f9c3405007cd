/*
 * Defers one call, j4_2.o, on its target, which must be a j4_2.
 */
package app.tasks;

import com.chartboost.sdk.impl.j4_2;

public final class ChartboostSignalTask
   implements Runnable {
  public final Object target;
  
  public ChartboostSignalTask(Object target) {
    this.target = target;
  }
  
  public final void run() {
    j4_2.o((j4_2)this.target);
  }
}
