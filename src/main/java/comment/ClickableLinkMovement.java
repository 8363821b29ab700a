/*
 * Turns taps on clickable spans into clicks only when the finger lifts less than 500 ms after it
 * went down. A down event over a span selects that span's text and stamps lastClickTime, and the
 * next up event checks the clock against that stamp. Touches outside any span clear the selection,
 * and other actions go to LinkMovementMethod.
 */
package comment;

import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.TextView;

public class ClickableLinkMovement extends LinkMovementMethod {
    /**
     * Time of the last ACTION_DOWN that hit a link, read by the following ACTION_UP.
     */
    public long lastClickTime;
    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
            int x = (int) event.getX();
            int y = (int) event.getY();
            // Subtracting padding and adding scroll turns view coordinates into layout
            // coordinates, so the right character offset is found on padded or scrolled text.
            x -= widget.getTotalPaddingLeft();
            y -= widget.getTotalPaddingTop();
            x += widget.getScrollX();
            y += widget.getScrollY();
            Layout layout = widget.getLayout();
            int line = layout.getLineForVertical(y);
            int off = layout.getOffsetForHorizontal(line, x);
            ClickableSpan[] links = buffer.getSpans(off, off, ClickableSpan.class);
            if (links.length != 0) {
                if (action == MotionEvent.ACTION_UP) {
                    // Down at 1000 ms and up at 1400 ms gives 400 < 500 and clicks; an up at 1600
                    // ms is consumed without a click.
                    if (System.currentTimeMillis() - lastClickTime < 500) {
                        links[0].onClick(widget);
                    }
                } else if (action == MotionEvent.ACTION_DOWN) {
                    Selection.setSelection(buffer, buffer.getSpanStart(links[0]), buffer.getSpanEnd(links[0]));
                    lastClickTime = System.currentTimeMillis();
                }
                return true;
            } else {
                Selection.removeSelection(buffer);
            }
        }
        return super.onTouchEvent(widget, buffer, event);
    }
}
