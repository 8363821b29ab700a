/*
 * Renders the top row of category chips, highlighting each chip whose value matches the selection
 * stored for its type in a map of type to chosen value. setSelectMap swaps that map and redraws
 * all rows.
 */
package com.android.zhhr.ui.adapter;

import android.content.Context;
import android.widget.TextView;

import com.android.zhhr.data.entity.Type;
import com.android.zhhr.ui.adapter.base.BaseRecyclerAdapter;
import com.android.zhhr.ui.adapter.base.BaseRecyclerHolder;
import com.qml.water.aoeig.R;

import java.util.HashMap;
import java.util.Map;

public class CategoryTopAdapter extends BaseRecyclerAdapter<Type> {
    private Map<String, String> mSelectMap = new HashMap<>();

    public CategoryTopAdapter(Context context, int itemLayoutId) {
        super(context, itemLayoutId);
    }

    public void setSelectMap(Map<String, String> itemMap) {
        this.mSelectMap = itemMap;
        notifyDataSetChanged();
    }

    @Override
    public void convert(BaseRecyclerHolder holder, Type o, int position) {
        TextView tvTitle = holder.getView(R.id.tv_title);
        // Lookup by the item's type; an absent type gives null and an unselected chip, and a null
        // getValue() would throw here.
        if (o.getValue().equals(mSelectMap.get(o.getType()))) {
            holder.setTextViewAppearanceColor(R.id.tv_title, R.style.colorTextPrimary);
            tvTitle.setBackgroundResource(R.drawable.shape_ffe3fffa_rad_30dp);
        } else {
            holder.setTextViewAppearanceColor(R.id.tv_title, R.style.colorTextBlack);
            // Passing 0 removes any highlight background left on a recycled view.
            tvTitle.setBackgroundResource(0);
        }
        holder.setText(R.id.tv_title, o.getTitle());
    }
}
