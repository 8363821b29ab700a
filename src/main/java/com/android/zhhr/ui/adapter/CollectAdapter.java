/*
 * Binds collected-book entries to shelf rows and shows a selection mark only while editing.
 * convert reads isEditing and mMap from BookShelfAdapter and fills in the date, title, cover and
 * latest chapter name.
 */
package com.android.zhhr.ui.adapter;

import android.content.Context;
import android.view.View;

import com.android.zhhr.data.entity.HistoryBean;
import com.android.zhhr.ui.adapter.base.BaseRecyclerHolder;
import com.android.zhhr.ui.adapter.base.BookShelfAdapter;
import com.qml.water.aoeig.R;

import app.util.DateUtil;

public class CollectAdapter extends BookShelfAdapter<HistoryBean.ListBean> {

    public CollectAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    @Override
    public void convert(BaseRecyclerHolder holder, HistoryBean.ListBean entity, int position) {
        // A null entry leaves the row unchanged.
        if (entity != null) {
            if (!isEditing)
                holder.setVisibility(R.id.iv_image_select, View.GONE);
            else {
                // While editing, a position shows as selected when mMap holds 1 for it; an empty
                // map shows every row as unselected.
                if (mMap.size()!=0&&mMap.get(position) == 1)
                    holder.setImageResource(R.id.iv_image_select, R.mipmap.item_selected);
                else holder.setImageResource(R.id.iv_image_select, R.mipmap.item_select);
                holder.setVisibility(R.id.iv_image_select, View.VISIBLE);
            }
            // addtime is converted to milliseconds and then formatted by DateUtil.
            holder.setText(R.id.tv_describe, DateUtil.formatDate(DateUtil.toMillis(entity.getAddtime())));
            holder.setText(R.id.tv_title, entity.getName());
            holder.setVerticalCenterCropByUrl(R.id.iv_image,entity.getPic());
            holder.setText(R.id.tv_index_reader, "更新到" + entity.getNewsName());
        }
    }
}
