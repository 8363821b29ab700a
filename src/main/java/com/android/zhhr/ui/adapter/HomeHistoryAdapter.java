/*
 * Binds each history entry's name, cover and last read chapter into a strip item, with no click
 * logic of its own.
 */
package com.android.zhhr.ui.adapter;

import android.content.Context;

import com.android.zhhr.data.entity.HistoryBean;
import com.android.zhhr.ui.adapter.base.BaseRecyclerAdapter;
import com.android.zhhr.ui.adapter.base.BaseRecyclerHolder;
import com.qml.water.aoeig.R;

/**
 * Recently read comics as a horizontal strip: cover, name and the chapter read last.
 */
public class HomeHistoryAdapter extends BaseRecyclerAdapter<HistoryBean.ListBean> {

    public HomeHistoryAdapter(Context context, int itemLayoutId) {
        super(context, itemLayoutId);
    }

    @Override
    public void convert(BaseRecyclerHolder holder, HistoryBean.ListBean item, int position) {
        holder.setText(R.id.tv_title, item.getName());
        // readName is wrapped as "看到第" + name + "话"; a readName of 12 shows 看到第12话.
        holder.setText(R.id.tv_describe, "看到第" + item.getReadName() + "话");
        holder.setVerticalCenterCropByUrl(R.id.iv_image, item.getPic());
    }
}
