package extractor;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

/**
 * Reads an extractor's input from a stream. Peeked bytes are kept until they are read, so an
 * extractor can look ahead and then read the same bytes. allowEndOfInput lets a call return false
 * when the input ends before its first byte; an end anywhere else throws EOFException.
 */
public final class DefaultExtractorInput implements ExtractorInput {
    public final InputStream source;
    /** Bytes peeked past the read position; peekLength of them are held. */
    public byte[] peekBuffer = new byte[64];
    public int peekLength;
    /** The peek position, counted from the read position. 0 puts it back at the read position. */
    public int f;

    public DefaultExtractorInput(InputStream source) {
        this.source = source;
    }

    /** Reads length bytes into target at offset. */
    public final boolean b(byte[] target, int offset, int length, boolean allowEndOfInput) throws IOException {
        int fromPeek = Math.min(this.peekLength, length);
        System.arraycopy(this.peekBuffer, 0, target, offset, fromPeek);
        if (!fill(target, offset + fromPeek, length - fromPeek, allowEndOfInput && fromPeek == 0)) {
            return false;
        }
        this.peekLength -= fromPeek;
        System.arraycopy(this.peekBuffer, fromPeek, this.peekBuffer, 0, this.peekLength);
        this.f = Math.max(0, this.f - fromPeek);
        return true;
    }

    /** Skips length bytes. */
    public final void m(int length) throws IOException {
        byte[] scratch = new byte[Math.min(length, 4096)];
        for (int left = length; left > 0; left -= scratch.length) {
            b(scratch, 0, Math.min(left, scratch.length), false);
        }
    }

    /** Copies length bytes from the peek position into target at offset, and moves past them. */
    public final boolean f(byte[] target, int offset, int length, boolean allowEndOfInput) throws IOException {
        if (!e(length, allowEndOfInput)) {
            return false;
        }
        System.arraycopy(this.peekBuffer, this.f - length, target, offset, length);
        return true;
    }

    /** Moves the peek position on by length bytes. */
    public final boolean e(int length, boolean allowEndOfInput) throws IOException {
        int end = this.f + length;
        if (end > this.peekLength) {
            if (end > this.peekBuffer.length) {
                this.peekBuffer = Arrays.copyOf(this.peekBuffer, Math.max(end, this.peekBuffer.length * 2));
            }
            if (!fill(this.peekBuffer, this.peekLength, end - this.peekLength, allowEndOfInput && this.f == this.peekLength)) {
                return false;
            }
            this.peekLength = end;
        }
        this.f = end;
        return true;
    }

    private boolean fill(byte[] target, int offset, int length, boolean allowEndOfInput) throws IOException {
        for (int done = 0; done < length; ) {
            int read = this.source.read(target, offset + done, length - done);
            if (read == -1) {
                if (done == 0 && allowEndOfInput) {
                    return false;
                }
                throw new EOFException();
            }
            done += read;
        }
        return true;
    }
}
