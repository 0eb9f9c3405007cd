package events;

/**
 * Hears the events of one ad.
 */
public interface AdEventCallback {
}
