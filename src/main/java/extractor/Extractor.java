package extractor;

import java.io.IOException;

/**
 * Reads one container format into an ExtractorOutput.
 */
public interface Extractor {
    /** Whether the input starts like this format. It only peeks, so reading can start after it. */
    boolean sniff(ExtractorInput input) throws IOException;

    void init(ExtractorOutput output);

    /** Reads some of the input: 0 to go on, -1 at the end of input. */
    int read(ExtractorInput input, PositionHolder positionHolder) throws IOException;

    /** Makes the next read start at a byte position, which belongs to the given time. */
    void seek(long position, long timeUs);

    void release();
}
