package util;

/**
 * A byte array read big-endian from a position up to a limit. The shrunk member names are the
 * ones its callers use.
 */
public final class ParsableByteArray {
    /** The data. */
    public byte[] a;
    /** The read position. */
    public int b;
    /** The limit: bytes from b up to c are left to read. */
    public int c;

    public ParsableByteArray() {
        this(new byte[0]);
    }

    /** A zeroed array of the given size, all of it readable. */
    public ParsableByteArray(int size) {
        this(new byte[size]);
    }

    public ParsableByteArray(byte[] data) {
        this.a = data;
        this.c = data.length;
    }

    /** Replaces the data, readable up to limit from position 0. */
    public final void F(int limit, byte[] data) {
        this.a = data;
        this.c = limit;
        this.b = 0;
    }

    /** Sets the limit. */
    public final void G(int limit) {
        this.c = limit;
    }

    /** Sets the read position. */
    public final void H(int position) {
        this.b = position;
    }

    /** Skips bytes. */
    public final void I(int count) {
        this.b += count;
    }

    /** Copies length bytes to target at offset and moves past them. */
    public final void e(byte[] target, int offset, int length) {
        System.arraycopy(this.a, this.b, target, offset, length);
        this.b += length;
    }

    /** Reads an unsigned byte. */
    public final int w() {
        return this.a[this.b++] & 255;
    }

    /** Reads an unsigned 16-bit value. */
    public final int B() {
        return w() << 8 | w();
    }

    /** Reads an unsigned 24-bit value. */
    public final int y() {
        return w() << 16 | B();
    }

    /** Reads a signed 32-bit value. */
    public final int g() {
        return B() << 16 | B();
    }

    /** Reads an unsigned 32-bit value that must fit an int, as counts and lengths do. */
    public final int z() {
        int value = g();
        if (value < 0) {
            throw new IllegalStateException("Top bit not zero: " + value);
        }
        return value;
    }

    /** Reads a signed 64-bit value. */
    public final long p() {
        return (long) g() << 32 | (g() & 0xFFFFFFFFL);
    }
}
