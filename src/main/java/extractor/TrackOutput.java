package extractor;

import player.Format;

import util.ParsableByteArray;

/**
 * Receives one track's format and samples. A sample's data comes first, its metadata after it.
 */
public interface TrackOutput {
    /** Receives the track's format. */
    void d(Format format);

    /** Takes length bytes of sample data from data, moving its position past them. */
    void e(int length, ParsableByteArray data);

    /**
     * Ends a sample: its time, flags (1 is a key frame), size, and offset, the number of bytes
     * written after it. cryptoData is null, as the samples are not encrypted.
     */
    void b(long timeUs, int flags, int size, int offset, Object cryptoData);
}
