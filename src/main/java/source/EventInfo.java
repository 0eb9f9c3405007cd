package source;

/**
 * What a source event is about.
 */
public final class EventInfo {
}
