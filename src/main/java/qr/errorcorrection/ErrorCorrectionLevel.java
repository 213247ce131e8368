package qr.errorcorrection;

/**
 * Error correction levels with their format bits.
 */
public enum ErrorCorrectionLevel {

    /**
     * The bits are the two-bit level field of the format information. They do not follow
     * declaration order, so use bits and never ordinal() when encoding.
     */
    L(0b01),
    M(0b00),
    Q(0b11),
    H(0b10);

    /**
     * Two-bit field value: only 0 to 3 occur, and each level has a distinct value.
     */
    public final int bits;

    ErrorCorrectionLevel(int bits) {
        this.bits = bits;
    }
    
}
