package qr.matrix;

/**
 * Data bytes of a single block together with their error correction bytes.
 */
public final class BlockPair {

    /**
     * The constructor stores both arrays as given without copying, so later writes by the caller
     * show through this pair.
     */
    public final byte[] dataBytes;
    public final byte[] errorCorrection;

    public BlockPair(byte[] dataBytes, byte[] errorCorrection) {
        this.dataBytes = dataBytes;
        this.errorCorrection = errorCorrection;
    }

}
