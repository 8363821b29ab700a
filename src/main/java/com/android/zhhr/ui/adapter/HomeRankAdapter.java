/*
 * Binds rank entries into a strip whose first item is second place; it shows the place, the name
 * and the cover.
 */
package com.android.zhhr.ui.adapter;

import android.content.Context;

import com.android.zhhr.data.entity.RankListBean;
import com.android.zhhr.ui.adapter.base.BaseRecyclerAdapter;
import com.android.zhhr.ui.adapter.base.BaseRecyclerHolder;
import com.qml.water.aoeig.R;

/**
 * The home page's horizontal rank strip: places 2 to 10 (place 1 has its own card).
 */
public class HomeRankAdapter extends BaseRecyclerAdapter<RankListBean.ListBean> {

    public HomeRankAdapter(Context context, int itemLayoutId) {
        super(context, itemLayoutId);
    }

    @Override
    public void convert(BaseRecyclerHolder holder, RankListBean.ListBean item, int position) {
        // The place is the position plus 2, so position 0 reads TOP2 and position 8 reads TOP10.
        holder.setText(R.id.tv_num, "TOP" + (position + 2));
        holder.setText(R.id.tv_title, item.getName());
        holder.setVerticalCenterCropByUrl(R.id.iv_image, item.getPic());
    }
}
