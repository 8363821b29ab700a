/*
 * Binds one book per row in a post's horizontal book list: the name, the author, a popularity
 * label with the hit count, and the cover when a URL is present.
 */
package com.android.zhhr.ui.adapter;

import android.content.Context;

import com.android.zhhr.data.entity.CircleFriendListBean;
import com.android.zhhr.ui.adapter.base.BaseRecyclerAdapter;
import com.android.zhhr.ui.adapter.base.BaseRecyclerHolder;
import com.qml.water.aoeig.R;

public class CircleFriendItemAdapter extends BaseRecyclerAdapter<CircleFriendListBean.ListBean.ListsBean> {

    public CircleFriendItemAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    @Override
    public void convert(BaseRecyclerHolder holder, CircleFriendListBean.ListBean.ListsBean bean, int position) {
        holder.setText(R.id.tv_name_item,bean.getName());
        holder.setText(R.id.tv_auth,bean.getAuthor());
        // The label is the popularity prefix plus hits, e.g. hits 120 gives "人气值120".
        holder.setText(R.id.tv_type,"人气值"+bean.getHits());
        // The cover loads only when pic is non-null.
        if (bean.getPic() != null) {
            holder.setVerticalCenterCropByUrl(R.id.iv_avatar_item,bean.getPic());
        }
    }
}
