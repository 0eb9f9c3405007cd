package extractor;

/**
 * What a stream knows about seeking: whether it can and how long it lasts.
 * -9223372036854775807L is an unknown duration.
 */
public interface SeekMap {
    boolean isSeekable();

    long getDurationUs();

    /** A stream that can only be read from its start. */
    final class UnseekableSeekMap implements SeekMap {
        public final long durationUs;

        public UnseekableSeekMap(long durationUs) {
            this.durationUs = durationUs;
        }

        @Override
        public final boolean isSeekable() {
            return false;
        }

        @Override
        public final long getDurationUs() {
            return this.durationUs;
        }
    }
}
