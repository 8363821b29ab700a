/*
 * Binds youth-mode comics into a three-column grid, showing the name, author and cover. Its
 * listener type is adapted onto the base row click.
 */
package com.android.zhhr.ui.adapter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.android.zhhr.data.entity.ChildModeListBean;
import com.android.zhhr.ui.adapter.base.BaseRecyclerAdapter;
import com.android.zhhr.ui.adapter.base.BaseRecyclerHolder;
import com.qml.water.aoeig.R;

/**
 * Youth-mode comics in a three-column grid: cover, name and author.
 */
public class ThreeComicGridChildModeAdapter extends BaseRecyclerAdapter<ChildModeListBean.DataBean> {

    public ThreeComicGridChildModeAdapter(Context context, int itemLayoutId) {
        super(context, itemLayoutId);
    }

    public void setOnItemClickListener(OnThreeChildModeItemClickListener listener) {
        // The bound method reference throws NullPointerException on a null listener, so this
        // overload cannot clear the listener.
        super.setOnItemClickListener(listener::onThreeItemClick);
    }

    @Override
    public void convert(BaseRecyclerHolder holder, ChildModeListBean.DataBean item, int position) {
        holder.setText(R.id.tv_title, item.getName());
        holder.setText(R.id.tv_describe, item.getAuthor());
        holder.setVerticalCenterCropByUrl(R.id.iv_image, item.getPic());
    }

    public interface OnThreeChildModeItemClickListener {
        void onThreeItemClick(RecyclerView parent, View view, int position);
    }
}
