package app.util;

import android.graphics.Bitmap;

/**
 * A soft blur for backgrounds: the picture scaled down by 4 x radius and back up with filtering.
 */
public class BlurUtil {
    public static Bitmap blur(Bitmap source, int radius) {
        int w = source.getWidth(), h = source.getHeight(), f = Math.max(1, radius * 4);
        Bitmap small = Bitmap.createScaledBitmap(source, Math.max(1, w / f), Math.max(1, h / f), true);
        return Bitmap.createScaledBitmap(small, w, h, true);
    }
}
