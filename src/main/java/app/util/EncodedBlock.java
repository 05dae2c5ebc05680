/*
 * Pairs a byte array, kept by reference without copying, with a start offset and a compressed
 * flag.
 */
package app.util;

public final class EncodedBlock {

    public final boolean compressed;

    public final int offset;

    public final byte[] data;

    public EncodedBlock(final byte[] data, final int offset, final boolean compressed) {
        this.offset = offset;
        this.data = data;
        this.compressed = compressed;
    }
}
