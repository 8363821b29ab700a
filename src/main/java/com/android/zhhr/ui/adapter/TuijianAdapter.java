/*
 * Binds recommended comics into grid items with the name, intro and cover.
 * ThreeComicGridMoreAdapter reuses this binding.
 */
package com.android.zhhr.ui.adapter;

import android.content.Context;

import com.android.zhhr.data.entity.RankListBean;
import com.android.zhhr.ui.adapter.base.BaseRecyclerAdapter;
import com.android.zhhr.ui.adapter.base.BaseRecyclerHolder;
import com.qml.water.aoeig.R;

/**
 * Recommended comics under the comic detail: cover, name and intro in a three-column grid.
 */
public class TuijianAdapter extends BaseRecyclerAdapter<RankListBean.ListBean> {

    public TuijianAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    @Override
    public void convert(BaseRecyclerHolder holder, RankListBean.ListBean item, int position) {
        holder.setText(R.id.tv_title, item.getName());
        // The description line shows the comic's text field, not its author.
        holder.setText(R.id.tv_describe, item.getText());
        holder.setVerticalCenterCropByUrl(R.id.iv_image, item.getPic());
    }
}
