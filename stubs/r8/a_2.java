// Stand-in for the Play Core task's complete listener; the same listener as review.ReviewCallback.
package r8;

import review.ReviewCallback;
import review.ReviewTask;

public interface a_2 extends ReviewCallback {
   void a(o task);

   @Override
   default void onReviewRequested(ReviewTask reviewTask) {
      a((o) reviewTask);
   }
}
