/*
 * Holds a requested ad width and height, where 0 in either one means any size.
 */
package ad;

/**
 * Requested ad size; 0 means any.
 */
public class AdSize {
    public int width;
    public int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
