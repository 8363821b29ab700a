/*
 * Shows a horizontally scrolling row of text tabs, one per page of a ViewPager, and keeps them in
 * step with it. setViewPager builds the tabs and registers a page listener. While a swipe runs,
 * that listener stores the page and fraction in currentPosition and offset, scrolls the strip so
 * the moving point stays centred, and calls update. update restyles every tab from those fields
 * and the settings, then invalidates so onDraw paints the indicator, underline and dividers from
 * the same fields. Settings given before setViewPager take effect when it calls update.
 */
package com.android.zhhr.wight.pagerslidingtab;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

/**
 * Text tabs over a ViewPager, one per page title: a tap opens the page; an indicator line under
 * the current tab follows the swipe, over a bottom underline, with dividers between tabs. The
 * current tab's text takes the selected colour (blended while swiping when fade is on) and grows
 * by zoomMax. Sizes are set in dp, the text size in sp.
 */
public class PagerSlidingTabStrip extends HorizontalScrollView {
    /**
     * The only child of this scroll view, holding one TextView per page in page order, so a
     * child's index is its page index, which onPageScrolled and onDraw rely on.
     */
    private final LinearLayout tabsContainer;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ArgbEvaluator argb = new ArgbEvaluator();
    private ViewPager pager;
    /**
     * The page at the left of the swipe and the fraction toward the next one; halfway from page 2
     * to page 3 gives 2 and 0.5.
     */
    private int currentPosition;
    private float offset;
    private boolean shouldExpand, fadeEnabled;
    private int dividerColor = 0x1A000000, underlineColor = 0x1A000000, indicatorColor = 0xFF666666;
    private int textColor = 0xFF666666, selectedTextColor = 0xFF666666;
    /**
     * Sizes here are dp, converted by dp() where they are used; textSize is sp.
     */
    private int dividerPadding = 12, underlineHeight = 2, indicatorHeight = 8, tabPadding = 24, textSize = 12;
    /**
     * Extra scale for the selected tab: 0.2 draws it at 1.2 times.
     */
    private float zoomMax;

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Lets the container fill the width when the tabs are narrower, which the weights of
        // shouldExpand need.
        setFillViewport(true);
        // Without this the scroll view skips onDraw, and no lines would be drawn.
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        tabsContainer = new LinearLayout(context);
        addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setViewPager(ViewPager pager) {
        this.pager = pager;
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                currentPosition = position;
                offset = positionOffset;
                View tab = tabsContainer.getChildAt(position);
                if (tab != null) {
                    // The tab's left edge plus the swiped part of its width, shifted by half the
                    // width difference, centres that point: left 300, width 100, offset 0.5 and
                    // view width 400 give 300 + 50 - 150 = 200.
                    scrollTo(tab.getLeft() + (int) (positionOffset * tab.getWidth()) + (tab.getWidth() - getWidth()) / 2, 0);
                }
                update();
            }

            @Override
            public void onPageSelected(int position) {
                // Restyles on selection, which matters when fade is off and colours follow the
                // pager's current item.
                update();
            }
        });
        // A repeated call rebuilds the tabs instead of appending to them; the pager needs its
        // adapter before this call.
        tabsContainer.removeAllViews();
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            TextView tab = new TextView(getContext());
            tab.setText(pager.getAdapter().getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine();
            final int position = i;
            tab.setOnClickListener(v -> pager.setCurrentItem(position));
            tabsContainer.addView(tab);
        }
        // Puts the indicator under the current item before any scroll is reported.
        currentPosition = pager.getCurrentItem();
        update();
    }

    /** Applies the current look to every tab and redraws the lines. */
    private void update() {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            TextView tab = (TextView) tabsContainer.getChildAt(i);
            // With shouldExpand each tab gets width 0 and weight 1, so they share the width
            // equally.
            tab.setLayoutParams(shouldExpand ? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f)
                    : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
            tab.setPadding(dp(tabPadding), 0, dp(tabPadding), 0);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
            // Selection weight: with fade off, 1 for the pager's current item and 0 elsewhere;
            // with fade on, from page 1 at offset 0.3, tab 1 gets 0.7, tab 2 gets 0.3 and the
            // others 0.
            float selected = !fadeEnabled ? (i == pager.getCurrentItem() ? 1 : 0)
                    : i == currentPosition ? 1 - offset : i == currentPosition + 1 ? offset : 0;
            // 0 gives textColor, 1 gives selectedTextColor, and values between blend each channel.
            tab.setTextColor((Integer) argb.evaluate(selected, textColor, selectedTextColor));
            // zoomMax 0.2 at weight 0.7 gives scale 1.14.
            tab.setScaleX(1 + zoomMax * selected);
            tab.setScaleY(1 + zoomMax * selected);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = tabsContainer.getChildCount();
        if (count == 0) {
            return;
        }
        int height = getHeight();
        View tab = tabsContainer.getChildAt(currentPosition);
        float left = tab.getLeft(), right = tab.getRight();
        // Slides both edges toward the next tab: a tab spanning 0 to 100 with the next at 100 to
        // 250 and offset 0.4 gives 40 to 160. The last tab has no next tab, so it is skipped.
        if (offset > 0 && currentPosition < count - 1) {
            View next = tabsContainer.getChildAt(currentPosition + 1);
            left += offset * (next.getLeft() - left);
            right += offset * (next.getRight() - right);
        }
        paint.setColor(indicatorColor);
        // Child coordinates fit the canvas because drawing follows the scroll; the underline,
        // drawn next, covers the indicator's lowest part.
        canvas.drawRect(left, height - dp(indicatorHeight), right, height, paint);
        paint.setColor(underlineColor);
        canvas.drawRect(0, height - dp(underlineHeight), tabsContainer.getWidth(), height, paint);
        paint.setColor(dividerColor);
        // One divider at the right edge of every tab but the last, inset dividerPadding from top
        // and bottom.
        for (int i = 0; i < count - 1; i++) {
            float x = tabsContainer.getChildAt(i).getRight();
            canvas.drawLine(x, dp(dividerPadding), x, height - dp(dividerPadding), paint);
        }
    }

    private int dp(int value) {
        // Truncates: 8 dp at density 2.75 gives 22 px.
        return (int) (value * getResources().getDisplayMetrics().density);
    }

    public void setShouldExpand(boolean shouldExpand) {
        this.shouldExpand = shouldExpand;
        update();
    }

    /**
     * The line setters only invalidate, since onDraw reads them directly; the setters from
     * setTextSize on restyle the tabs through update.
     */
    public void setDividerColor(int color) {
        dividerColor = color;
        invalidate();
    }

    public void setDividerPaddingTopBottom(int dp) {
        dividerPadding = dp;
        invalidate();
    }

    public void setUnderlineHeight(int dp) {
        underlineHeight = dp;
        invalidate();
    }

    public void setUnderlineColor(int color) {
        underlineColor = color;
        invalidate();
    }

    public void setIndicatorHeight(int dp) {
        indicatorHeight = dp;
        invalidate();
    }

    public void setIndicatorColor(int color) {
        indicatorColor = color;
        invalidate();
    }

    public void setTextSize(int sp) {
        textSize = sp;
        update();
    }

    public void setSelectedTextColor(int color) {
        selectedTextColor = color;
        update();
    }

    public void setTextColor(int color) {
        textColor = color;
        update();
    }

    public void setFadeEnabled(boolean fadeEnabled) {
        this.fadeEnabled = fadeEnabled;
        update();
    }

    public void setZoomMax(float zoomMax) {
        this.zoomMax = zoomMax;
        update();
    }

    public void setTabPaddingLeftRight(int dp) {
        tabPadding = dp;
        update();
    }
}
