/*
 * Binds update entries into a three-column grid showing the name, the newest chapter and the
 * cover. Its own listener type is adapted onto the base row click.
 */
package com.android.zhhr.ui.adapter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.android.zhhr.data.entity.RankListBean;
import com.android.zhhr.ui.adapter.base.BaseRecyclerAdapter;
import com.android.zhhr.ui.adapter.base.BaseRecyclerHolder;
import com.qml.water.aoeig.R;

/**
 * Latest updates in a three-column grid: cover, name and the newest chapter.
 */
public class ThreeComicGridUpdateAdapter extends BaseRecyclerAdapter<RankListBean.ListBean> {

    public ThreeComicGridUpdateAdapter(Context context, int itemLayoutId) {
        super(context, itemLayoutId);
    }

    public void setOnItemClickListener(OnThreeUpdateItemClickListener listener) {
        // Adapted through a bound method reference, so a null listener throws NullPointerException
        // here.
        super.setOnItemClickListener(listener::onThreeItemClick);
    }

    @Override
    public void convert(BaseRecyclerHolder holder, RankListBean.ListBean item, int position) {
        holder.setText(R.id.tv_title, item.getName());
        // The newest chapter name follows the fixed prefix 更新至, so a newsName X shows 更新至X.
        holder.setText(R.id.tv_update, "更新至" + item.getNewsName());
        holder.setVerticalCenterCropByUrl(R.id.iv_image, item.getPic());
    }

    public interface OnThreeUpdateItemClickListener {
        void onThreeItemClick(RecyclerView parent, View view, int position);
    }
}
