package review;

/**
 * Hears a finished review or update request; r8.a_2 is the same listener under its shrunk name.
 */
public interface ReviewCallback {
   void onReviewRequested(ReviewTask reviewTask);
}
