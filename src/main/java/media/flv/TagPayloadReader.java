/*
 * Base for the FLV tag readers, holding their TrackOutput; VideoTagPayloadReader.parseHeader
 * throws UnsupportedTagException for codecs it cannot handle.
 */
package media.flv;

import extractor.TrackOutput;

import player.ParserException;

public abstract class TagPayloadReader {
    public final TrackOutput trackOutput;

    public static final class UnsupportedTagException extends ParserException {
        public UnsupportedTagException(String message) {
            super(message, null, false, 1);
        }
    }

    public TagPayloadReader(TrackOutput trackOutput) {
        this.trackOutput = trackOutput;
    }
}
