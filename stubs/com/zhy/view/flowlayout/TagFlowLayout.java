/*
 * Stand-in for hongyang's flowlayout-lib com.zhy.view.flowlayout.TagFlowLayout (served by no registry here): shows the
 * adapter's tags in rows; a tap toggles the tag's selection (checked state, so state_checked selectors apply), reports
 * the selected positions to the OnSelectListener, then calls the OnTagClickListener. The layout attribute
 * app:max_select limits the selection (-1, the default: any number; 1: a new tap replaces the selected tag).
 */
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;
import android.widget.FrameLayout;

import java.util.HashSet;
import java.util.Set;

public class TagFlowLayout extends FlowLayout {
    private final Set<Integer> mSelected = new HashSet<>();
    private final int mMaxSelect;
    private OnTagClickListener mOnTagClickListener;
    private OnSelectListener mOnSelectListener;

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mMaxSelect = attrs == null ? -1 : attrs.getAttributeIntValue("http://schemas.android.com/apk/res-auto", "max_select", -1);
    }

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    public interface OnSelectListener {
        void onSelected(Set<Integer> selectPosSet);
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        mOnTagClickListener = listener;
    }

    public void setOnSelectListener(OnSelectListener listener) {
        mOnSelectListener = listener;
    }

    public Set<Integer> getSelectedList() {
        return new HashSet<>(mSelected);
    }

    public void setAdapter(TagAdapter adapter) {
        removeAllViews();
        // The selection always restarts empty here; the library's TagFlowLayout instead checks the
        // positions given to the adapter through setSelectedList, which this stub's TagAdapter
        // lacks.
        mSelected.clear();
        for (int i = 0; i < adapter.getCount(); i++) {
            final View tagView = adapter.getView(this, i, adapter.getItem(i));
            final TagView container = new TagView(getContext());
            container.setLayoutParams(tagView.getLayoutParams() != null ? tagView.getLayoutParams() : generateDefaultLayoutParams());
            tagView.setDuplicateParentStateEnabled(true);
            container.addView(tagView, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            final int position = i;
            container.setOnClickListener(v -> {
                select(container, position);
                if (mOnTagClickListener != null) mOnTagClickListener.onTagClick(tagView, position, this);
            });
            addView(container);
        }
    }

    /**
     * The library also calls the adapter's onSelected and unSelected hooks with the tag's view;
     * this stub's adapter has no such hooks, so only the OnSelectListener hears of the change.
     */
    private void select(TagView tag, int position) {
        if (tag.isChecked()) {
            tag.setChecked(false);
            mSelected.remove(position);
        } else if (mMaxSelect == 1 && mSelected.size() == 1) {
            ((TagView) getChildAt(mSelected.iterator().next())).setChecked(false);
            mSelected.clear();
            tag.setChecked(true);
            mSelected.add(position);
        } else if (mMaxSelect > 0 && mSelected.size() >= mMaxSelect) {
            return;
        } else {
            tag.setChecked(true);
            mSelected.add(position);
        }
        if (mOnSelectListener != null) mOnSelectListener.onSelected(new HashSet<>(mSelected));
    }

    /** Holds one tag view and carries its checked state. */
    static class TagView extends FrameLayout implements Checkable {
        private boolean mChecked;

        TagView(Context context) {
            super(context);
        }

        @Override
        public void setChecked(boolean checked) {
            if (mChecked != checked) {
                mChecked = checked;
                refreshDrawableState();
            }
        }

        @Override
        public boolean isChecked() {
            return mChecked;
        }

        @Override
        public void toggle() {
            setChecked(!mChecked);
        }

        @Override
        protected int[] onCreateDrawableState(int extraSpace) {
            int[] state = super.onCreateDrawableState(extraSpace + 1);
            return mChecked ? mergeDrawableStates(state, new int[]{android.R.attr.state_checked}) : state;
        }
    }
}
