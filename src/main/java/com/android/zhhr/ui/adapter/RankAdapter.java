/*
 * Feeds a ranking list from BaseRecyclerAdapter with two row kinds: normal entries and a loading
 * marker. getItemViewType picks the kind by checking whether the element is a LoadingRankItem,
 * onCreateViewHolder inflates the matching layout, and convert fills it. The marker row shows
 * either a running loader or an all-loaded message, depending on isLoading.
 */
package com.android.zhhr.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;

import com.android.zhhr.data.entity.LoadingRankItem;
import com.android.zhhr.data.entity.RankListBean;
import com.android.zhhr.ui.adapter.base.BaseRecyclerAdapter;
import com.android.zhhr.ui.adapter.base.BaseRecyclerHolder;
import com.qml.water.aoeig.R;

public class RankAdapter extends BaseRecyclerAdapter<RankListBean.ListBean> {
    public static final int ITEM_FULL = 1;
    public static final int ITEM_LOADING = 2;
    private int itemLoadingLayoutId;

    /**
     * Any LoadingRankItem in the list becomes ITEM_LOADING and every other element becomes
     * ITEM_FULL, so the row kind depends only on the element's class.
     */
    public int getItemViewType(int position) {
        if ((RankListBean.ListBean) list.get(position) instanceof LoadingRankItem) {
            return ITEM_LOADING;
        } else {
            return ITEM_FULL;
        }
    }

    public RankAdapter(Context context, @LayoutRes int layoutId, @LayoutRes int itemloadingLayoutId) {
        super(context, layoutId);
        this.itemLoadingLayoutId = itemloadingLayoutId;
    }

    @Override
    public void convert(BaseRecyclerHolder holder, RankListBean.ListBean listBean, int position) {
        int type = getItemViewType(position);
        switch (type) {
            case ITEM_LOADING:
                LoadingRankItem item = (LoadingRankItem) listBean;
                // While loading, the iv_loading animation runs with "正在加载" (loading). Once
                // finished, the icon is swapped for loading_finish and the text says everything
                // has been loaded.
                if (item.isLoading()) {
                    holder.startAnimation(R.id.iv_loading);
                    holder.setText(R.id.tv_loading, "正在加载");
                } else {
                    holder.setImageResource(R.id.iv_loading, R.mipmap.loading_finish);
                    holder.setText(R.id.tv_loading, "已全部加载完毕");
                }
                break;
            case ITEM_FULL:
                holder.setText(R.id.tv_title, listBean.getName());
                holder.setText(R.id.tv_tag, null);
                holder.setText(R.id.tv_update, "更新到" + listBean.getNewsName());
                holder.setText(R.id.tv_describe, listBean.getText());
                holder.setVerticalCenterCropByUrl(R.id.iv_image, listBean.getPic());
                // Rank labels start at 4: position 0 shows "TOP·4" and position 6 shows "TOP·10".
                holder.setText(R.id.tv_num, "TOP·" + (position + 4));
                break;
        }
    }

    @Override
    public BaseRecyclerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        switch (viewType) {
            case ITEM_LOADING:
                view = inflater.inflate(itemLoadingLayoutId, parent, false);
                break;
            // Any view type other than ITEM_LOADING falls back to the normal item layout id held
            // by the base class.
            default:
                view = inflater.inflate(itemLayoutId, parent, false);
        }
        return BaseRecyclerHolder.getRecyclerHolder(context, view);
    }

}
