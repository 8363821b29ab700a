package com.android.zhhr.ui.adapter.base;

import android.content.Context;

import java.util.HashMap;

/**
 * A list whose rows can be selected in edit mode: mMap holds 1 (selected) or 0 per position.
 */
public abstract class BookShelfAdapter<T> extends BaseRecyclerAdapter<T> {
    public boolean isEditing;
    public HashMap<Integer, Integer> mMap = new HashMap<>();

    public BookShelfAdapter(Context context, int itemLayoutId) {
        super(context, itemLayoutId);
    }

    public boolean isEditing() {
        return isEditing;
    }

    public void setEditing(boolean editing) {
        isEditing = editing;
        notifyDataSetChanged();
    }

    public HashMap<Integer, Integer> getmMap() {
        return mMap;
    }

    public void setmMap(HashMap<Integer, Integer> map) {
        mMap = map;
    }
}
