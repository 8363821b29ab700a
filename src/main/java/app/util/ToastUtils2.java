package app.util;

import android.app.Activity;
import android.widget.Toast;

/**
 * A toast that knows whether one it made is still on screen, for "press back again to exit".
 */
public class ToastUtils2 {
    private static long shownUntil;
    private final Toast toast;
    private final long duration;

    private ToastUtils2(Toast toast, long duration) {
        this.toast = toast;
        this.duration = duration;
    }

    /** duration in milliseconds: how long the text counts as showing. */
    public static ToastUtils2 makeText(Activity activity, String text, long duration) {
        return new ToastUtils2(Toast.makeText(activity, text, duration > 2000 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT), duration);
    }

    public static boolean isShowing() {
        return System.currentTimeMillis() < shownUntil;
    }

    public void show() {
        toast.show();
        shownUntil = System.currentTimeMillis() + duration;
    }
}
