/*
 * Renders category chips in a RecyclerView and highlights each chip whose value is the one
 * currently selected for its type. The selection map goes from type to chosen value. Replacing it
 * through setSelectMap redraws every row with the new highlight.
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

public class CategoryAdapter extends BaseRecyclerAdapter<Type> {
    private Map<String, String> mSelectMap = new HashMap<>();

    public CategoryAdapter(Context context, int itemLayoutId) {
        super(context, itemLayoutId);
    }

    public void setSelectMap(Map<String, String> itemMap) {
        this.mSelectMap = itemMap;
        notifyDataSetChanged();
    }

    @Override
    public void convert(BaseRecyclerHolder holder, Type o, int position) {
        TextView tvTitle = holder.getView(R.id.tv_title);
        // A type missing from the map yields null, which never equals the value, so that chip
        // renders unselected; getValue() must not be null or equals throws.
        if (o.getValue().equals(mSelectMap.get(o.getType()))) {
            holder.setTextViewAppearanceColor(R.id.tv_title, R.style.colorTextPrimary);
            tvTitle.setBackgroundResource(R.drawable.shape_ffe3fffa_rad_30dp);
        } else {
            holder.setTextViewAppearanceColor(R.id.tv_title, R.style.colorTextBlack);
            // Resource 0 clears the background so a recycled row does not keep an earlier
            // highlight.
            tvTitle.setBackgroundResource(0);
        }
        holder.setText(R.id.tv_title, o.getTitle());
    }
}
