/*
 * Declares a BaseQuickAdapter over circle post entries that inflates item_circle_friend_new for
 * every row.
 */
package com.android.zhhr.ui.adapter;

import androidx.annotation.NonNull;

import com.android.zhhr.data.entity.CircleFriendListBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qml.water.aoeig.R;

public class CircleListAdapter extends BaseQuickAdapter<CircleFriendListBean.ListBean, BaseViewHolder> {


    public CircleListAdapter() {
        // The base class uses this one layout id for all items.
        super(R.layout.item_circle_friend_new);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, @NonNull CircleFriendListBean.ListBean item) {
    }

}
