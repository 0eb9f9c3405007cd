package extractor;

/**
 * Seeks by a keyframe index: the byte position and time of each keyframe. Seekable when the index
 * has entries.
 */
public final class KeyframeSeekMap implements SeekMap {
    public final long[] positions;
    public final long[] timesUs;
    public final long durationUs;

    public KeyframeSeekMap(long[] positions, long[] timesUs, long durationUs) {
        this.positions = positions;
        this.timesUs = timesUs;
        this.durationUs = durationUs;
    }

    @Override
    public final boolean isSeekable() {
        return this.timesUs.length > 0;
    }

    @Override
    public final long getDurationUs() {
        return this.durationUs;
    }
}
