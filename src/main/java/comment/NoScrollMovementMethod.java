/*
 * Link movement that swallows drag events while the shared scrollEnabled flag is false, so the
 * text does not scroll while links still get other touches. One lazily created instance is shared
 * through getInstance.
 */
package comment;

import android.text.NoCopySpan;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.method.MovementMethod;
import android.view.MotionEvent;
import android.widget.TextView;

public class NoScrollMovementMethod extends LinkMovementMethod {
    static {
        new NoCopySpan.Concrete();
    }

    public static NoScrollMovementMethod instance;

    /**
     * Static, so it switches drag handling for every TextView using this class at once.
     */
    public static boolean scrollEnabled = false;

    public static MovementMethod getInstance() {
        if (instance == null) {
            instance = new NoScrollMovementMethod();
        }
        return instance;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            if (!scrollEnabled){
                return true;
            }
        }
        return super.onTouchEvent(widget, buffer, event);
    }
}
