package decoder;

/**
 * A decoder's counters.
 */
public final class DecoderStats {
}
