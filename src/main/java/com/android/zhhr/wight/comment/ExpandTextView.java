/*
 * setOriginalText stores the text, folds it and calls show. show lays the text out with
 * StaticLayout at the given width, and if it runs past maxLines it builds either the cut text plus
 * the OPEN link or the full text plus the CLOSE link. Clicking a link calls toggle, which flips
 * expanded and reruns show. With animation on, toggle then measures the new height, animates the
 * layout height from the old value to it and restores WRAP_CONTENT at the end.
 */
package com.android.zhhr.wight.comment;

import android.animation.AnimatorListenerAdapter;
import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.text.Layout;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Comment text folded to maxLines with an "...展开" link; when unfolded it ends with "收起". The
 * links are ClickableSpans, so the host sets a link movement method. initWidth gives the width the
 * text is laid out at, since the view may not be measured yet when it is bound.
 */
public class ExpandTextView extends AppCompatTextView {
    private static final String OPEN = "...展开", CLOSE = " 收起";
    private CharSequence original = "";
    /**
     * width stays 0 until initWidth is called, and show never folds while it is 0 or less.
     */
    private int width, maxLines = Integer.MAX_VALUE, openColor, closeColor;
    private boolean animate, expanded;

    public ExpandTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void initWidth(int width) {
        this.width = width;
    }

    /** The folded line count; the view itself never limits its lines. */
    @Override
    public void setMaxLines(int maxLines) {
        this.maxLines = maxLines;
    }

    public void setHasAnimation(boolean animate) {
        this.animate = animate;
    }

    public void setOpenSuffixColor(int color) {
        openColor = color;
    }

    public void setCloseSuffixColor(int color) {
        closeColor = color;
    }

    public void setOriginalText(CharSequence text) {
        original = text;
        expanded = false;
        show();
    }

    private void show() {
        // Math.max keeps the layout width positive; when width is 0 or less, this layout's line
        // count is not used.
        StaticLayout layout = new StaticLayout(original, getPaint(), Math.max(width, 1), Layout.Alignment.ALIGN_NORMAL, 1f, 0f, false);
        if (width <= 0 || layout.getLineCount() <= maxLines) {
            setText(original);
            return;
        }
        SpannableStringBuilder b = new SpannableStringBuilder();
        if (expanded) {
            b.append(original).append(link(CLOSE, closeColor));
        } else {
            // Cuts at the end of the last visible line, less the length of OPEN plus one more
            // character, so the link fits on that line: a line end of 60 with OPEN's 5 characters
            // keeps 54. The result is clamped at 0.
            int end = Math.max(0, layout.getLineEnd(maxLines - 1) - OPEN.length() - 1);
            b.append(original.subSequence(0, end)).append(link(OPEN, openColor));
        }
        setText(b);
    }

    private SpannableString link(String text, int color) {
        SpannableString s = new SpannableString(text);
        s.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                toggle();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Links use the colour set for them and no underline.
                ds.setColor(color);
                ds.setUnderlineText(false);
            }
        }, 0, text.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        return s;
    }

    private void toggle() {
        // The current height is read before show changes the text, so it can serve as the start of
        // the animation.
        int from = getHeight();
        expanded = !expanded;
        show();
        ViewGroup.LayoutParams lp = getLayoutParams();
        // The animation is skipped when it is switched off, when the view has not been laid out
        // yet (height 0), or when it has no layout params.
        if (!animate || from == 0 || lp == null) {
            return;
        }
        // Measures at the current width with unbounded height to get the target height for the new
        // text.
        measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        ValueAnimator a = ValueAnimator.ofInt(from, getMeasuredHeight()).setDuration(200);
        a.addUpdateListener(v -> {
            lp.height = (int) v.getAnimatedValue();
            setLayoutParams(lp);
        });
        a.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Restores WRAP_CONTENT so later text changes can resize the view freely.
                lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                setLayoutParams(lp);
            }
        });
        a.start();
    }
}
