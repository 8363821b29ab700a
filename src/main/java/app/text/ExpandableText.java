package app.text;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

/**
 * Folds a TextView to maxLines (ending in "…"); a tap on the text unfolds it, another folds it
 * again.
 */
public class ExpandableText implements View.OnClickListener {
    private final TextView view;
    private final int maxLines;
    private boolean collapsed;

    public ExpandableText(TextView view, int maxLines) {
        this.view = view;
        this.maxLines = maxLines;
        view.setOnClickListener(this);
    }

    public void collapse() {
        collapsed = true;
        view.setEllipsize(TextUtils.TruncateAt.END);
        view.setMaxLines(maxLines);
    }

    @Override
    public void onClick(View v) {
        if (collapsed) {
            collapsed = false;
            view.setEllipsize(null);
            view.setMaxLines(Integer.MAX_VALUE);
        } else {
            collapse();
        }
    }
}
