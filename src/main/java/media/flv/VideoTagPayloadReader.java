/*
 * Turns FLV video tag payloads into H.264 samples. parseHeader accepts only AVC and records the
 * frame type. parsePayload then either reads the decoder configuration once, passing a video/avc
 * Format to trackOutput.d, or rewrites a frame's length-prefixed NAL units with start codes and
 * writes them as one sample. Frames are dropped until both the configuration and a keyframe have
 * arrived.
 */
package media.flv;

import extractor.TrackOutput;

import player.Format;
import player.ParserException;

import util.NalUnitUtil;
import util.ParsableByteArray;

import video.AvcConfig;

public final class VideoTagPayloadReader extends TagPayloadReader {
    /**
     * Frame type from the last parseHeader call, which parsePayload reads to mark keyframes.
     */
    public int frameType;
    public boolean hasDecoderConfig;
    public boolean hasWrittenFrame;
    /**
     * Byte width of each NAL unit length prefix, taken from the decoder configuration.
     */
    public int nalLengthSize;
    public final ParsableByteArray nalLengthScratch = new ParsableByteArray(4);
    public final ParsableByteArray nalStartCode = new ParsableByteArray(NalUnitUtil.a);

    public VideoTagPayloadReader(TrackOutput trackOutput) {
        super(trackOutput);
    }

    public final boolean parseHeader(ParsableByteArray parsableByteArray) throws TagPayloadReader.UnsupportedTagException {
        // The high nibble is the frame type and the low nibble the codec id: 0x17 gives frame type
        // 1 and codec 7.
        int header = parsableByteArray.w();
        int frameType = (header >> 4) & 15;
        int codecId = header & 15;
        // Only codec id 7 (AVC) is supported
        if (codecId == 7) {
            this.frameType = frameType;
            // Frame type 5 returns false, so FlvExtractor does not call parsePayload for that tag.
            if (frameType != 5) {
                return true;
            }
            return false;
        }
        throw new TagPayloadReader.UnsupportedTagException("Video format not supported: " + codecId);
    }

    public final boolean parsePayload(long timeUs, ParsableByteArray parsableByteArray) throws ParserException {
        int packetType = parsableByteArray.w();
        byte[] bytes = parsableByteArray.a;
        int first = parsableByteArray.b;
        int second = first + 1;
        int third = second + 1;
        // Signed 24-bit composition time offset in milliseconds
        int compositionTimeMs = ((((bytes[first] & 255) << 24) >> 8) | ((bytes[second] & 255) << 8)) + ((bytes[third] & 255) | 0);
        // E.g. bytes FF FF FE sign-extend to -2 ms; with timeUs 1,000,000 the sample time is
        // 998,000 us.
        parsableByteArray.b = third + 1;
        long sampleTimeUs = (((long) compositionTimeMs) * 1000) + timeUs;
        // Only the first packet of type 0 is used; later ones, and frames that arrive before it,
        // fall into the false branch below.
        if (packetType == 0 && !this.hasDecoderConfig) {
            ParsableByteArray config = new ParsableByteArray(new byte[(parsableByteArray.c - parsableByteArray.b)]);
            parsableByteArray.e(config.a, 0, parsableByteArray.c - parsableByteArray.b);
            AvcConfig avcConfig = AvcConfig.a(config);
            this.nalLengthSize = avcConfig.b;
            Format.Builder builder = new Format.Builder();
            builder.k = "video/avc";
            builder.h = avcConfig.f;
            builder.p = avcConfig.c;
            builder.q = avcConfig.d;
            builder.t = avcConfig.e;
            builder.m = avcConfig.a;
            this.trackOutput.d(new Format(builder));
            this.hasDecoderConfig = true;
            return false;
        } else if (packetType != 1 || !this.hasDecoderConfig) {
            return false;
        } else {
            // Frame type 1 is a keyframe and gets flag 1.
            int flags = this.frameType == 1 ? 1 : 0;
            // Wait for a keyframe before writing the first sample
            if (!this.hasWrittenFrame && flags == 0) {
                return false;
            }
            byte[] lengthBytes = this.nalLengthScratch.a;
            lengthBytes[0] = 0;
            lengthBytes[1] = 0;
            lengthBytes[2] = 0;
            // Places the prefix in the low bytes of the zeroed 4-byte scratch, so a 2-byte prefix
            // lands at offset 2 and the value read back spans all four bytes with leading zeros.
            int lengthOffset = 4 - this.nalLengthSize;
            int bytesWritten = 0;
            // Replace each NAL unit length prefix with a start code
            while (parsableByteArray.c - parsableByteArray.b > 0) {
                parsableByteArray.e(this.nalLengthScratch.a, lengthOffset, this.nalLengthSize);
                this.nalLengthScratch.H(0);
                int nalUnitLength = this.nalLengthScratch.z();
                this.nalStartCode.H(0);
                this.trackOutput.e(4, this.nalStartCode);
                this.trackOutput.e(nalUnitLength, parsableByteArray);
                // Each unit adds 4 start-code bytes: units of 100 and 20 bytes give 128.
                bytesWritten += nalUnitLength + 4;
            }
            this.trackOutput.b(sampleTimeUs, flags, bytesWritten, 0, null);
            this.hasWrittenFrame = true;
            // A true result lets FlvExtractor set hasSeenKeyframe and fix its timestamp offset.
            return true;
        }
    }
}
