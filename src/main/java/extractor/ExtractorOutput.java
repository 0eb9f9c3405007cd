package extractor;

/**
 * Receives an extractor's tracks and seek map.
 */
public interface ExtractorOutput {
    /** Returns the output for the track with this id, of a type (1 audio, 2 video). */
    TrackOutput r(int id, int type);

    /** Called when every track has been made. */
    void n();

    /** Receives the seek map. */
    void a(SeekMap seekMap);
}
