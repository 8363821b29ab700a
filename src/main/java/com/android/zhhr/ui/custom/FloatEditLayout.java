package com.android.zhhr.ui.custom;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * MainActivity's edit bar over the tabs while a bookshelf page is in edit mode: "全选" (which
 * reads "取消全选" once everything is selected) and "删除".
 */
public class FloatEditLayout extends LinearLayout {
    public final TextView mSelect;
    public final TextView mDelete;

    public FloatEditLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.WHITE);
        setClickable(true);
        mSelect = addButton("全选");
        mDelete = addButton("删除");
    }

    private TextView addButton(String text) {
        TextView button = new TextView(getContext());
        button.setText(text);
        button.setGravity(Gravity.CENTER);
        addView(button, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        return button;
    }

    public void setAllSelected() {
        mSelect.setText("取消全选");
    }

    public void setAllUnselected() {
        mSelect.setText("全选");
    }
}
