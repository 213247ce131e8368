/*
 * Holds a fixed-size grid of bytes stored row by row, read and written by (x, y), and prints it as
 * 0, 1 or blank cells.
 */
package qr.matrix;

/**
 * Class storing matrix of bytes. Basically it's just 2-dimensional array of bytes with
 * easy access to width and height.
 */
public final class ByteMatrix {

    /**
     * Indexed as bytes[y][x]: the first index is the row, the reverse of the argument order of get
     * and set.
     */
    public final byte[][] bytes;
    
    public final int width;
    public final int height;

    public ByteMatrix(int width, int height) {
        bytes = new byte[height][width];
        this.width = width;
        this.height = height;
    }

    public byte get(int x, int y) {
        return bytes[y][x];
    }

    /**
     * The cast keeps only the low 8 bits: 256 stores 0 and 255 stores -1.
     */
    public void set(int x, int y, int value) {
        bytes[y][x] = (byte) value;
    }

    public void set(int x, int y, boolean value) {
        bytes[y][x] = (byte) (value ? 1 : 0);
    }

    @Override
    public String toString() {
        StringBuilder result = new StringBuilder(2 * width * height + 2);
        for (int y = 0; y < height; y++) {
            byte[] bytesY = bytes[y];
            for (int x = 0; x < width; x++) {
                switch (bytesY[x]) {
                    case 0:
                        result.append(" 0");
                        break;
                    case 1:
                        result.append(" 1");
                        break;
                    // Any value other than 0 or 1, such as -1, prints as two spaces so columns
                    // stay aligned.
                    default:
                        result.append("  ");
                        break;
                }
            }
            result.append('\n');
        }
        return result.toString();
    }

}
