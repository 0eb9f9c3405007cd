package source;

/**
 * The media data a source event carries.
 */
public final class EventData {
}
