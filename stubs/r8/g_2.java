// Stand-in for the Play Core task's complete-listener entry: tells the listener on its executor.
package r8;

import java.util.concurrent.Executor;

import review.ReviewCallback;

public final class g_2 implements a_2 {
   private final Executor executor;
   private final ReviewCallback listener;

   public g_2(Executor executor, ReviewCallback listener) {
      this.executor = executor;
      this.listener = listener;
   }

   @Override
   public final void a(o task) {
      executor.execute(() -> listener.onReviewRequested(task));
   }
}
