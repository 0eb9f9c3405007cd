package analytics;

/**
 * Hears analytics events; z0() is the event that ChoiceActivityReviewCallback sends.
 */
public interface AnalyticsListener {
   void z0();
}
