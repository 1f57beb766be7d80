// Stand-in for ExoPlayer's ParsableByteArray (scrambled x4.t_2): a byte array read from a position up to a limit.
package x4;

public final class t_2 {
    public byte[] a = new byte[0];
    public int b;
    public int c;

    /** Bytes left between position and limit. */
    public int a() {
        return c - b;
    }

    /** Peeks the unsigned byte at the position. */
    public int c() {
        return a[b] & 0xFF;
    }

    /** Makes the array at least limit long and empties it up to that limit. */
    public void B(int limit) {
        D(a.length < limit ? new byte[limit] : a, limit);
    }

    public void D(byte[] data, int limit) {
        a = data;
        c = limit;
        b = 0;
    }

    public void F(int position) {
        // No range check here, while ExoPlayer's setPosition, which skipBytes also uses, throws
        // IllegalArgumentException outside zero to the limit.
        b = position;
    }

    public void G(int count) {
        b += count;
    }

    public void e(byte[] dest, int offset, int length) {
        System.arraycopy(a, b, dest, offset, length);
        b += length;
    }

    public int u() {
        return a[b++] & 0xFF;
    }

    public int z() {
        return u() << 8 | u();
    }

    public int w() {
        return u() << 16 | z();
    }
}
