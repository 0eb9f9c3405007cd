/*
 * Defers a single call, j4_2.n, on the stored target cast to j4_2.
 */
package app.tasks;

import com.chartboost.sdk.impl.j4_2;

public final class ChartboostReleaseTask
   implements Runnable {
  public final Object target;
  
  public ChartboostReleaseTask(Object target) {
    this.target = target;
  }
  
  public final void run() {
    j4_2.n((j4_2)this.target);
  }
}
