/*
 * Reuses TuijianAdapter's binding of name, intro and cover, and only adds its own listener type.
 */
package com.android.zhhr.ui.adapter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The comics of one home section in a three-column grid (MoreActivity).
 */
public class ThreeComicGridMoreAdapter extends TuijianAdapter {

    public ThreeComicGridMoreAdapter(Context context, int itemLayoutId) {
        super(context, itemLayoutId);
    }

    public void setOnItemClickListener(OnThreeMoreItemClickListener listener) {
        // The listener is adapted through a method reference, so passing null throws
        // NullPointerException.
        super.setOnItemClickListener(listener::onThreeItemClick);
    }

    public interface OnThreeMoreItemClickListener {
        void onThreeItemClick(RecyclerView parent, View view, int position);
    }
}
