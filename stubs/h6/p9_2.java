// Stand-in for the Play Core main-thread executor: runs each task on the main looper.
package h6;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class p9_2 implements Executor {
   @Override
   public final void execute(Runnable task) {
      new Handler(Looper.getMainLooper()).post(task);
   }
}
