package player;

import java.io.IOException;

/**
 * Media data that can't be parsed.
 */
public class ParserException extends IOException {
    /** Whether the data is broken, rather than valid but unsupported. */
    public final boolean contentIsMalformed;
    /** The kind of data being read; 1 is media. */
    public final int dataType;

    public ParserException(String message, Throwable cause, boolean contentIsMalformed, int dataType) {
        super(message, cause);
        this.contentIsMalformed = contentIsMalformed;
        this.dataType = dataType;
    }
}
