/*
 * Unit tests of FlvExtractor that build FLV files in memory and run them through sniff, init and
 * read into recording outputs. flv writes the header and tags, extract drives the extractor until
 * read stops returning 0, and Output and Track record tracks, formats, sample bytes, sample times,
 * flags and sizes and the seek map. The cases cover metadata with a keyframe index, a video-only
 * file without metadata, and a rejected non-FLV input and audio codec.
 */
package media.flv;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import extractor.DefaultExtractorInput;
import extractor.ExtractorOutput;
import extractor.KeyframeSeekMap;
import extractor.PositionHolder;
import extractor.SeekMap;
import extractor.TrackOutput;

import player.Format;

import util.ParsableByteArray;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import org.junit.Test;

public class FlvExtractorTest {
    // SPS: baseline 1920x1088 cropped to 1080, 4:3 sample aspect; then a PPS.
    private static final byte[] AVC_CONFIG = bytes(0x17, 0, 0, 0, 0, 1, 0x42, 0xC0, 0x28, 0xFF, 0xE1, 0, 11, 0x67, 0x42, 0xC0, 0x28, 0xF4, 3, 0xC0,
            0x11, 0x3F, 0x2E, 0x1D, 1, 0, 4, 0x68, 0xCE, 0x38, 0x80);
    // Two NAL units of 3 and 2 bytes with 4-byte lengths, and a composition offset of 40 ms.
    private static final byte[] KEY_FRAME = bytes(0x17, 1, 0, 0, 40, 0, 0, 0, 3, 0x65, 0x88, 0x84, 0, 0, 0, 2, 0x41, 0x9A);
    private static final byte[] AAC_CONFIG = bytes(0xAF, 0, 0x12, 0x10); // AAC LC, 44.1 kHz, stereo

    @Test
    public void readsTracksSamplesAndKeyframeSeekMap() throws IOException {
        // An AMF0 onMetaData script body: a string name, then an ECMA array of two entries,
        // duration and a keyframes object.
        ByteArrayOutputStream meta = new ByteArrayOutputStream();
        DataOutputStream amf = new DataOutputStream(meta);
        // AMF type 2 is a string, 8 an ECMA array with a 4-byte count, 0 a big-endian double, 3 an
        // object and 10 a strict array; writeUTF's two-byte length prefix matches AMF key
        // encoding.
        amf.writeByte(2);
        amf.writeUTF("onMetaData");
        amf.writeByte(8);
        amf.writeInt(2);
        amf.writeUTF("duration");
        amf.writeByte(0);
        amf.writeDouble(2.5);
        amf.writeUTF("keyframes");
        amf.writeByte(3);
        amf.writeUTF("filepositions");
        amf.writeByte(10);
        amf.writeInt(2);
        amf.writeByte(0);
        amf.writeDouble(120);
        amf.writeByte(0);
        amf.writeDouble(900);
        amf.writeUTF("times");
        amf.writeByte(10);
        amf.writeInt(2);
        amf.writeByte(0);
        amf.writeDouble(0);
        amf.writeByte(0);
        amf.writeDouble(1.5);
        // An empty key followed by type 9 is the AMF object-end marker.
        amf.writeUTF("");
        amf.writeByte(9);
        // Header flags 5 announce audio and video; tags are script (18), video (9) and audio (8),
        // laid out as type, timestamp in ms and payload.
        Output output = extract(flv(5, 18, 0, meta.toByteArray(), 9, 0, AVC_CONFIG, 9, 0, KEY_FRAME, 8, 0, AAC_CONFIG,
                8, 23, bytes(0xAF, 1, 1, 2, 3, 4, 5)));

        assertTrue(output.ended);
        KeyframeSeekMap seekMap = (KeyframeSeekMap) output.seekMap;
        assertTrue(seekMap.isSeekable());
        // 2.5 s in the metadata gives 2500000 µs; keyframe times 0 and 1.5 s become 0 and 1500000
        // µs next to file positions 120 and 900.
        assertEquals(2500000L, seekMap.getDurationUs());
        assertArrayEquals(new long[] {120, 900}, seekMap.positions);
        assertArrayEquals(new long[] {0, 1500000}, seekMap.timesUs);

        Track video = output.tracks.get(9);
        assertEquals(2, video.type);
        assertEquals("video/avc", video.format.sampleMimeType);
        assertEquals("avc1.42C028", video.format.codecs);
        assertEquals(1920, video.format.width);
        assertEquals(1080, video.format.height);
        assertEquals(4f / 3, video.format.pixelWidthHeightRatio, 1e-6);
        assertEquals(2, video.format.initializationData.size());
        assertArrayEquals(bytes(0, 0, 0, 1, 0x68, 0xCE, 0x38, 0x80), video.format.initializationData.get(1));
        // Timestamp 0 plus the 40 ms composition offset gives 40000 µs, flag 1 for the key frame,
        // and 13 bytes: each NAL unit's 4-byte length turned into a 4-byte start code, 4+3+4+2.
        assertEquals("[40000, 1, 13]", video.samples.toString());
        assertArrayEquals(bytes(0, 0, 0, 1, 0x65, 0x88, 0x84, 0, 0, 0, 1, 0x41, 0x9A), video.data.toByteArray());

        Track audio = output.tracks.get(8);
        assertEquals(1, audio.type);
        assertEquals("audio/mp4a-latm", audio.format.sampleMimeType);
        assertEquals("mp4a.40.2", audio.format.codecs);
        assertEquals(2, audio.format.channelCount);
        assertEquals(44100, audio.format.sampleRate);
        // Tag time 23 ms gives 23000 µs; the size is the 7-byte payload minus its 2 header bytes.
        assertEquals("[23000, 1, 5]", audio.samples.toString());
    }

    @Test
    public void withoutMetadataIsUnseekableAndStartsAtZero() throws IOException {
        byte[] delta = KEY_FRAME.clone();
        // Changing only the first byte turns the key frame into a delta frame with the same
        // payload.
        delta[0] = 0x27;
        // Video only; a delta frame before the first key frame is dropped.
        Output output = extract(flv(1, 9, 0, AVC_CONFIG, 9, 4900, delta, 9, 5000, KEY_FRAME, 9, 5040, delta));

        assertEquals(1, output.tracks.size());
        SeekMap seekMap = output.seekMap;
        assertTrue(seekMap instanceof SeekMap.UnseekableSeekMap);
        assertFalse(seekMap.isSeekable());
        // Long.MIN_VALUE plus one, not a real duration, since no metadata gave one.
        assertEquals(-9223372036854775807L, seekMap.getDurationUs());
        // Times start at the first kept sample: 5000 + 40 - 5000 = 40 ms, then 5040 + 40 - 5000 =
        // 80 ms; the delta gets flag 0, and the one at 4900 is absent.
        assertEquals("[40000, 1, 13, 80000, 0, 13]", output.tracks.get(9).samples.toString());
    }

    @Test
    public void rejectsOtherFilesAndCodecs() throws IOException {
        byte[] notFlv = bytes('I', 'D', '3', 4, 0, 0, 0, 0, 0, 0, 0, 0, 0);
        assertFalse(new FlvExtractor().sniff(new DefaultExtractorInput(new ByteArrayInputStream(notFlv))));
        try {
            // Flags 4 mean audio only; the upper four bits of 0x2F give format 2, which the
            // message reports.
            extract(flv(4, 8, 0, bytes(0x2F, 0xFF, 0xFB))); // MP3
            fail();
        } catch (TagPayloadReader.UnsupportedTagException expected) {
            assertEquals("Audio format not supported: 2", expected.getMessage());
        }
    }

    private static Output extract(byte[] file) throws IOException {
        FlvExtractor extractor = new FlvExtractor();
        DefaultExtractorInput input = new DefaultExtractorInput(new ByteArrayInputStream(file));
        // Each file must pass sniff before init and reading start.
        assertTrue(extractor.sniff(input));
        Output output = new Output();
        extractor.init(output);
        // Any non-zero result from read ends the loop, so a file that parses fully leaves
        // output.ended set.
        while (extractor.read(input, new PositionHolder()) == 0) {
        }
        return output;
    }

    /** An FLV file with the given header flags, then tags as type, timestamp in ms, payload. */
    private static byte[] flv(int flags, Object... tags) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        // Signature, version 1, the flags, a 4-byte header size of 9, then a previous-tag size of
        // 0 before the first tag.
        out.write(bytes('F', 'L', 'V', 1, flags, 0, 0, 0, 9, 0, 0, 0, 0));
        for (int i = 0; i < tags.length; i += 3) {
            byte[] payload = (byte[]) tags[i + 2];
            int time = (Integer) tags[i + 1];
            // Tag type in the top byte, payload length in the low 24 bits.
            out.writeInt((Integer) tags[i] << 24 | payload.length);
            // Moves the low 24 bits of the time into the first three bytes and its top byte into
            // the fourth, as FLV stores it; times here stay under 2^24.
            out.writeInt(time << 8 | time >>> 24);
            out.write(bytes(0, 0, 0));
            out.write(payload);
            // Each tag is followed by its full size: 11 header bytes plus the payload.
            out.writeInt(11 + payload.length);
        }
        return bytes.toByteArray();
    }

    private static byte[] bytes(int... values) {
        byte[] bytes = new byte[values.length];
        for (int i = 0; i < values.length; i++) {
            bytes[i] = (byte) values[i];
        }
        return bytes;
    }

    /**
     * Records everything one track receives, so its assertions can compare formats, sample bytes
     * and the flat time, flags, size list.
     */
    private static final class Track implements TrackOutput {
        int type;
        Format format;
        final ByteArrayOutputStream data = new ByteArrayOutputStream();
        final List<Long> samples = new ArrayList<>();

        @Override
        public void d(Format format) {
            this.format = format;
        }

        @Override
        public void e(int length, ParsableByteArray bytes) {
            // Appends the sample bytes so the test can compare the whole written stream.
            data.write(bytes.a, bytes.b, length);
            bytes.I(length);
        }

        @Override
        public void b(long timeUs, int flags, int size, int offset, Object cryptoData) {
            // Three entries per sample, which gives the flat strings such as "[40000, 1, 13]".
            samples.add(timeUs);
            samples.add((long) flags);
            samples.add((long) size);
        }
    }

    private static final class Output implements ExtractorOutput {
        final TreeMap<Integer, Track> tracks = new TreeMap<>();
        SeekMap seekMap;
        boolean ended;

        /**
         * Keyed by the id the extractor passes; in these files those are the tag types 8 and 9,
         * which the tests use to look up tracks.
         */
        @Override
        public TrackOutput r(int id, int type) {
            Track track = new Track();
            track.type = type;
            tracks.put(id, track);
            return track;
        }

        /**
         * Marks that the extractor announced all its tracks.
         */
        @Override
        public void n() {
            ended = true;
        }

        @Override
        public void a(SeekMap seekMap) {
            this.seekMap = seekMap;
        }
    }
}
