package player;

import java.util.Collections;
import java.util.List;

/**
 * A track's media format. -1 marks an unknown number.
 */
public final class Format {
    public final String sampleMimeType;
    public final String codecs;
    public final int width;
    public final int height;
    public final float pixelWidthHeightRatio;
    /** Codec setup data, such as AVC parameter sets or an AAC AudioSpecificConfig. */
    public final List<byte[]> initializationData;
    public final int channelCount;
    public final int sampleRate;

    public Format(Builder builder) {
        this.sampleMimeType = builder.k;
        this.codecs = builder.h;
        this.width = builder.p;
        this.height = builder.q;
        this.pixelWidthHeightRatio = builder.t;
        this.initializationData = builder.m;
        this.channelCount = builder.channelCount;
        this.sampleRate = builder.sampleRate;
    }

    public static final class Builder {
        /** Sample MIME type. */
        public String k;
        /** Codecs string. */
        public String h;
        /** Width. */
        public int p = -1;
        /** Height. */
        public int q = -1;
        /** Pixel width to height ratio. */
        public float t = 1.0f;
        /** Initialization data. */
        public List<byte[]> m = Collections.emptyList();
        public int channelCount = -1;
        public int sampleRate = -1;
    }
}
