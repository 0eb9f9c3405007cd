/*
 * Discards a track's format and sample metadata, and consumes sample bytes without copying them.
 */
package extractor;

import player.Format;

import util.ParsableByteArray;

/**
 * A TrackOutput that drops all it receives.
 */
public final class DummyTrackOutput implements TrackOutput {
    @Override
    public final void d(Format format) {
    }

    @Override
    public final void e(int length, ParsableByteArray data) {
        // Moving the position past the bytes counts them as taken.
        data.I(length);
    }

    @Override
    public final void b(long timeUs, int flags, int size, int offset, Object cryptoData) {
    }
}
