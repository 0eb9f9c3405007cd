package media.flv;

import extractor.TrackOutput;

import player.Format;
import player.ParserException;

import util.ParsableByteArray;

import java.util.Collections;

/**
 * Parses FLV audio tags carrying AAC. The AudioSpecificConfig (ISO/IEC 14496-3) gives the format,
 * and each raw AAC frame becomes one sample.
 */
public final class AudioTagPayloadReader extends TagPayloadReader {
    /** Sampling frequencies by index; index 15 means the rate follows in 24 bits. */
    public static final int[] SAMPLE_RATES = {96000, 88200, 64000, 48000, 44100, 32000, 24000, 22050, 16000, 12000, 11025, 8000, 7350};
    /** Channel counts by channel configuration; -1 is reserved. */
    public static final int[] CHANNEL_COUNTS = {0, 1, 2, 3, 4, 5, 6, 8, -1, -1, -1, 7, 8, -1, 8, -1};
    public boolean hasOutputFormat;
    public byte[] config;
    public int configBitPosition;

    public AudioTagPayloadReader(TrackOutput trackOutput) {
        super(trackOutput);
    }

    /**
     * The header byte holds the sound format in its high nibble; only 10 (AAC) is supported. Its
     * rate, size and channel bits are fixed for AAC, which carries them in its config.
     */
    public final void parseHeader(ParsableByteArray parsableByteArray) throws TagPayloadReader.UnsupportedTagException {
        int soundFormat = (parsableByteArray.w() >> 4) & 15;
        if (soundFormat != 10) {
            throw new TagPayloadReader.UnsupportedTagException("Audio format not supported: " + soundFormat);
        }
    }

    /**
     * Packet type 0 is the config; only the first one is used. Type 1 is a frame, written once the
     * format is out. Returns whether a sample was written.
     */
    public final boolean parsePayload(long timeUs, ParsableByteArray parsableByteArray) throws ParserException {
        int packetType = parsableByteArray.w();
        int size = parsableByteArray.c - parsableByteArray.b;
        if (packetType == 0 && !this.hasOutputFormat) {
            this.config = new byte[size];
            parsableByteArray.e(this.config, 0, size);
            this.configBitPosition = 0;
            int channelCount;
            int sampleRate;
            int objectType;
            try {
                objectType = readObjectType();
                sampleRate = readSampleRate();
                channelCount = CHANNEL_COUNTS[readBits(4)];
                // SBR and PS (HE-AAC) name the output rate and the core object type after it.
                if (objectType == 5 || objectType == 29) {
                    sampleRate = readSampleRate();
                    objectType = readObjectType();
                }
            } catch (IndexOutOfBoundsException e) {
                throw new ParserException("Error parsing AAC config", e, true, 1);
            }
            if (channelCount == -1) {
                throw new ParserException("Unsupported AAC channel configuration", null, true, 1);
            }
            Format.Builder builder = new Format.Builder();
            builder.k = "audio/mp4a-latm";
            builder.h = "mp4a.40." + objectType;
            builder.channelCount = channelCount;
            builder.sampleRate = sampleRate;
            builder.m = Collections.singletonList(this.config);
            this.trackOutput.d(new Format(builder));
            this.hasOutputFormat = true;
            return false;
        } else if (packetType != 1 || !this.hasOutputFormat) {
            return false;
        }
        // Every AAC frame is a key frame.
        this.trackOutput.e(size, parsableByteArray);
        this.trackOutput.b(timeUs, 1, size, 0, null);
        return true;
    }

    private int readObjectType() {
        int objectType = readBits(5);
        return objectType == 31 ? 32 + readBits(6) : objectType;
    }

    private int readSampleRate() {
        int index = readBits(4);
        return index == 15 ? readBits(24) : SAMPLE_RATES[index];
    }

    private int readBits(int count) {
        int value = 0;
        for (; count > 0; count--, this.configBitPosition++) {
            value = value << 1 | (this.config[this.configBitPosition >> 3] >> (7 - (this.configBitPosition & 7)) & 1);
        }
        return value;
    }
}
