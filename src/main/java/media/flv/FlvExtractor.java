/*
 * Demultiplexes an FLV stream. read runs a four-state loop (file header, skip, tag header, tag
 * data) and sends each tag's payload to the matching reader: audio to AudioTagPayloadReader, video
 * to VideoTagPayloadReader, script data to ScriptTagPayloadReader. The header's flags decide which
 * media readers exist. The script reader's duration and keyframe tables decide whether the output
 * gets a KeyframeSeekMap or an UnseekableSeekMap. init must supply output before read runs. read
 * returns 0 after each handled tag and -1 when a header cannot be read.
 */
package media.flv;

import extractor.DefaultExtractorInput;
import extractor.Extractor;
import extractor.ExtractorInput;
import extractor.ExtractorOutput;
import extractor.KeyframeSeekMap;
import extractor.PositionHolder;
import extractor.SeekMap;

import util.Assertions;
import util.ParsableByteArray;

import java.io.IOException;

public final class FlvExtractor implements Extractor {
    public ExtractorOutput output;
    public boolean hasSeenKeyframe;
    /**
     * Added to tag timestamps once a sample has been output. It is minus the first output tag's
     * timestamp when no duration is known, and 0 otherwise.
     */
    public long firstTimestampUs;
    /**
     * Bytes that state 2 skips before reading the next tag header.
     */
    public int nextTagSize;
    public int tagType;
    public int tagDataSize;
    public long tagTimestampUs;
    /**
     * Set once any seek map has gone to the output; after that, script tags are skipped unparsed.
     */
    public boolean outputSeekMapSent;
    public AudioTagPayloadReader audioReader;
    public VideoTagPayloadReader videoReader;
    public final ParsableByteArray scratch = new ParsableByteArray(4);
    /**
     * Sized for the 9-byte FLV file header; tagBuffer holds the 11-byte tag header, and scratch
     * holds the peeks of up to 4 bytes in sniff.
     */
    public final ParsableByteArray headerBuffer = new ParsableByteArray(9);
    public final ParsableByteArray tagBuffer = new ParsableByteArray(11);
    public final ParsableByteArray scratchPayload = new ParsableByteArray();
    public final ScriptTagPayloadReader metadataReader = new ScriptTagPayloadReader();
    // 1: file header, 2: skip to tag header, 3: tag header, 4: tag data
    public int parseState = 1;

    @Override
    public final void seek(long position, long timeUs) {
        // Position 0 restarts at the file header and clears hasSeenKeyframe, so the timestamp
        // offset is worked out again. Any other position is assumed to be the start of a tag
        // header.
        if (position == 0) {
            this.parseState = 1;
            this.hasSeenKeyframe = false;
        } else {
            this.parseState = 3;
        }
        // Cleared so a skip left pending from before the seek is not applied at the new position.
        this.nextTagSize = 0;
    }

    @Override
    public final int read(ExtractorInput input, PositionHolder positionHolder) throws IOException {
        Assertions.f(this.output);
        DefaultExtractorInput defaultInput = (DefaultExtractorInput) input;
        while (true) {
            int state = this.parseState;
            if (state == 1) {
                boolean headerRead = false;
                // If the 9 header bytes cannot be read, the branch below returns -1 and parsing
                // ends.
                if (defaultInput.b(this.headerBuffer.a, 0, 9, true)) {
                    this.headerBuffer.H(0);
                    this.headerBuffer.I(4);
                    int flags = this.headerBuffer.w();
                    // In the FLV flags byte, bit 2 marks audio and bit 0 marks video; e.g. 5
                    // enables both readers.
                    boolean hasAudio = (flags & 4) != 0;
                    boolean hasVideo = (flags & 1) != 0;
                    if (hasAudio && this.audioReader == null) {
                        // The first argument to output.r equals the tag type the reader serves (8
                        // here, 9 for video). Readers are kept once built, even across seeks to 0.
                        this.audioReader = new AudioTagPayloadReader(this.output.r(8, 1));
                    }
                    if (hasVideo && this.videoReader == null) {
                        this.videoReader = new VideoTagPayloadReader(this.output.r(9, 2));
                    }
                    this.output.n();
                    // Data offset minus header size, plus the first previous-tag-size field
                    this.nextTagSize = this.headerBuffer.g() - 9 + 4;
                    // With the usual data offset of 9 this gives 4, so state 2 skips just the
                    // first previous-tag-size field.
                    this.parseState = 2;
                    headerRead = true;
                }
                if (!headerRead) {
                    return -1;
                }
            } else if (state == 2) {
                defaultInput.m(this.nextTagSize);
                this.nextTagSize = 0;
                this.parseState = 3;
            } else if (state == 3) {
                boolean tagHeaderRead = false;
                if (defaultInput.b(this.tagBuffer.a, 0, 11, true)) {
                    this.tagBuffer.H(0);
                    // Tag header layout: a type byte, a 24-bit data size, a 24-bit timestamp, and
                    // an extension byte that becomes the top 8 timestamp bits, followed by a
                    // 3-byte stream id.
                    this.tagType = this.tagBuffer.w();
                    this.tagDataSize = this.tagBuffer.y();
                    this.tagTimestampUs = this.tagBuffer.y();
                    // Milliseconds become microseconds: a low part of 1500 with extension 0 gives
                    // 1,500,000 us.
                    this.tagTimestampUs = (this.tagBuffer.w() << 24 | this.tagTimestampUs) * 1000L;
                    // Skips the stream id that closes the 11-byte tag header.
                    this.tagBuffer.I(3);
                    this.parseState = 4;
                    tagHeaderRead = true;
                }
                if (!tagHeaderRead) {
                    return -1;
                }
            } else if (state == 4) {
                long timestampUs;
                // Before the first sample, tags get 0 if metadata gave no duration, and their own
                // timestamp otherwise; after it, firstTimestampUs is added. E.g. with no duration
                // and a first sample at 5,000,000 us, the offset is -5,000,000, so a tag at
                // 5,040,000 us gets 40,000 us.
                if (this.hasSeenKeyframe) {
                    timestampUs = this.firstTimestampUs + this.tagTimestampUs;
                } else if (this.metadataReader.durationUs == -9223372036854775807L) {
                    timestampUs = 0L;
                } else {
                    timestampUs = this.tagTimestampUs;
                }
                boolean sampleOutput;
                boolean consumed;
                if (this.tagType == 8 && this.audioReader != null) {
                    // A media tag that arrives before any usable metadata fixes the stream as
                    // unseekable with an unset duration.
                    if (!this.outputSeekMapSent) {
                        this.output.a(new SeekMap.UnseekableSeekMap(-9223372036854775807L));
                        this.outputSeekMapSent = true;
                    }
                    AudioTagPayloadReader audioTagPayloadReader = this.audioReader;
                    ParsableByteArray payload = readPayload(defaultInput);
                    audioTagPayloadReader.parseHeader(payload);
                    sampleOutput = audioTagPayloadReader.parsePayload(timestampUs, payload);
                    consumed = true;
                } else if (this.tagType == 9 && this.videoReader != null) {
                    if (!this.outputSeekMapSent) {
                        this.output.a(new SeekMap.UnseekableSeekMap(-9223372036854775807L));
                        this.outputSeekMapSent = true;
                    }
                    VideoTagPayloadReader videoTagPayloadReader = this.videoReader;
                    ParsableByteArray payload = readPayload(defaultInput);
                    // Because of &&, a frame-type-5 header gives false and parsePayload is not
                    // called, so nothing is written for that tag.
                    sampleOutput = videoTagPayloadReader.parseHeader(payload) && videoTagPayloadReader.parsePayload(timestampUs, payload);
                    consumed = true;
                } else if (this.tagType == 18 && !this.outputSeekMapSent) {
                    ScriptTagPayloadReader scriptTagPayloadReader = this.metadataReader;
                    scriptTagPayloadReader.parseOnMetaData(timestampUs, readPayload(defaultInput));
                    long durationUs = scriptTagPayloadReader.durationUs;
                    if (durationUs != -9223372036854775807L) {
                        this.output.a(new KeyframeSeekMap(scriptTagPayloadReader.keyframePositions, scriptTagPayloadReader.keyframeTimesUs, durationUs));
                        this.outputSeekMapSent = true;
                    }
                    sampleOutput = false;
                    consumed = true;
                } else {
                    // Other tag types, and media tags without a matching reader, are skipped.
                    // consumed stays false, so the loop moves to the next tag without returning.
                    defaultInput.m(this.tagDataSize);
                    sampleOutput = false;
                    consumed = false;
                }
                // The first tag whose reader reports an output sample fixes firstTimestampUs, as
                // in the example above.
                if (!this.hasSeenKeyframe && sampleOutput) {
                    this.hasSeenKeyframe = true;
                    this.firstTimestampUs = this.metadataReader.durationUs == -9223372036854775807L ? -this.tagTimestampUs : 0L;
                }
                // Skip the previous-tag-size field that follows every tag
                this.nextTagSize = 4;
                this.parseState = 2;
                // Returning 0 after each consumed tag hands control back to the caller between
                // tags.
                if (consumed) {
                    return 0;
                }
            } else {
                throw new IllegalStateException();
            }
        }
    }

    /**
     * Loads the current tag's tagDataSize bytes into scratchPayload and returns it. The same
     * object serves every tag, so its contents are only valid until the next call.
     */
    public final ParsableByteArray readPayload(DefaultExtractorInput defaultExtractorInput) throws IOException {
        int size = this.tagDataSize;
        ParsableByteArray parsableByteArray = this.scratchPayload;
        byte[] data = parsableByteArray.a;
        // Grows to the larger of twice the capacity and the needed size: with capacity 100, a
        // 150-byte tag gives 200 and a 500-byte tag gives 500.
        if (size > data.length) {
            parsableByteArray.F(0, new byte[Math.max(data.length * 2, size)]);
        } else {
            parsableByteArray.H(0);
        }
        this.scratchPayload.G(this.tagDataSize);
        defaultExtractorInput.b(this.scratchPayload.a, 0, this.tagDataSize, false);
        return this.scratchPayload;
    }

    @Override
    public final boolean sniff(ExtractorInput extractorInput) throws IOException {
        DefaultExtractorInput defaultInput = (DefaultExtractorInput) extractorInput;
        defaultInput.f(this.scratch.a, 0, 3, false);
        this.scratch.H(0);
        // "FLV" signature
        if (this.scratch.y() != 4607062) {
            return false;
        }
        defaultInput.f(this.scratch.a, 0, 2, false);
        this.scratch.H(0);
        // 250 is binary 11111010, which keeps every bit of the low byte except bits 0 and 2, the
        // video and audio flags, so any other set bit rejects the input.
        if ((this.scratch.B() & 250) != 0) {
            return false;
        }
        defaultInput.f(this.scratch.a, 0, 4, false);
        this.scratch.H(0);
        int dataOffset = this.scratch.g();
        defaultInput.f = 0;
        defaultInput.e(dataOffset, false);
        defaultInput.f(this.scratch.a, 0, 4, false);
        this.scratch.H(0);
        // Accepts only when the last four bytes peeked read as zero, as the first
        // previous-tag-size field of a valid file does.
        return this.scratch.g() == 0;
    }

    @Override
    public final void init(ExtractorOutput extractorOutput) {
        this.output = extractorOutput;
    }

    @Override
    public final void release() {
    }
}
