package com.android.zhhr.ui.custom;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * One chapter row of the index: its name, selected when it is the chapter being read; a tap tells
 * the listener the row's position.
 */
public class IndexItemView extends AppCompatTextView {
    public interface OnIndexItemListener {
        void onItemClick(View view, int position);
    }

    public IndexItemView(Context context) {
        super(context);
        int p = (int) (14 * getResources().getDisplayMetrics().density);
        setPadding(p, p, p, p);
        setGravity(Gravity.CENTER_VERTICAL);
        setSingleLine(true);
    }

    public void bind(String name, final int position, boolean current, final OnIndexItemListener listener) {
        setText(name);
        setSelected(current);
        setTextColor(current ? 0xFFFF6D6D : 0xFF333333);
        setOnClickListener(v -> {
            if (listener != null) listener.onItemClick(v, position);
        });
    }
}
