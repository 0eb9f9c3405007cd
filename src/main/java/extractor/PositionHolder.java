package extractor;

/**
 * Passed to Extractor.read, where an extractor could ask to go on at another position. FLV reads
 * straight through and never does.
 */
public final class PositionHolder {
}
