// Stands in for the SJM SDK's relocated xUtils (sjm.xuitls.x): the image loader; it loads nothing.
package sjm.xuitls;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import callback.CommonCallback;

public class x {
    private static final ImageManager image = new ImageManager();

    public static ImageManager image() { return image; }

    public static class ImageManager {
        public void bind(ImageView view, String url) {}
        public void bind(ImageView view, String url, CommonCallback<Drawable> callback) {}
    }
}
