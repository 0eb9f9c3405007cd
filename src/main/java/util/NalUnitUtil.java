package util;

/**
 * H.264 NAL unit constants.
 */
public final class NalUnitUtil {
    /** The 4-byte start code written before each NAL unit in an Annex B stream. */
    public static final byte[] a = {0, 0, 0, 1};
}
