/*
 * Shows category results three to a grid row, with a loading footer as the last row. Rows are
 * plain Objects told apart by class: a LoadingCateGroyItem is the footer, and anything else must
 * be a CategroyListBean.ListBean. Binding a footer that is still loading runs onLoadMore, so
 * paging is driven by binding rather than by a scroll listener.
 */
package com.android.zhhr.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.zhhr.data.entity.CategroyListBean;
import com.android.zhhr.data.entity.LoadingCateGroyItem;
import com.android.zhhr.ui.adapter.base.BaseRecyclerAdapter;
import com.android.zhhr.ui.adapter.base.BaseRecyclerHolder;
import com.qml.water.aoeig.R;

/**
 * The comics a category filter finds (CategoryPresenter.fillData), three to a row, with the
 * LoadingCateGroyItem footer across the row; a footer still loading asks for the next page.
 */
public class CategoryListAdapter extends BaseRecyclerAdapter<Object> {
    /**
     * Inflated for view type 1, the footer; every other row uses itemLayoutId.
     */
    private final int loadingLayoutId;
    /**
     * Left null, a loading footer only spins and no further page is requested.
     */
    public Runnable onLoadMore;

    public CategoryListAdapter(Context context, int itemLayoutId, int loadingLayoutId) {
        super(context, itemLayoutId);
        this.loadingLayoutId = loadingLayoutId;
    }

    @Override
    public int getItemViewType(int position) {
        return list.get(position) instanceof LoadingCateGroyItem ? 1 : 0;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // The cast requires a GridLayoutManager to be set before the adapter is attached; any
        // other manager throws ClassCastException here.
        GridLayoutManager manager = (GridLayoutManager) recyclerView.getLayoutManager();
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // The footer takes every column; on a 3-column grid it spans 3 while each comic
                // spans 1.
                return getItemViewType(position) == 1 ? manager.getSpanCount() : 1;
            }
        });
    }

    @Override
    public BaseRecyclerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return BaseRecyclerHolder.getRecyclerHolder(context, inflater.inflate(viewType == 1 ? loadingLayoutId : itemLayoutId, parent, false));
    }

    @Override
    public void convert(BaseRecyclerHolder holder, Object o, int position) {
        if (o instanceof LoadingCateGroyItem) {
            if (((LoadingCateGroyItem) o).isLoading()) {
                holder.startAnimation(R.id.iv_loading);
                holder.setText(R.id.tv_loading, "正在加载");
                // Runs on every bind of a loading footer: when it scrolls into view, and again on
                // each rebind such as after notifyDataSetChanged.
                if (onLoadMore != null) onLoadMore.run();
            } else {
                // A footer that is no longer loading shows a fixed finish image instead of the
                // animation.
                holder.setImageResource(R.id.iv_loading, R.mipmap.loading_finish);
                holder.setText(R.id.tv_loading, "已全部加载完毕");
            }
            return;
        }
        // Any row that is not the footer must be a CategroyListBean.ListBean, or this cast throws.
        CategroyListBean.ListBean item = (CategroyListBean.ListBean) o;
        holder.setText(R.id.tv_title, item.getName());
        holder.setText(R.id.tv_describe, item.getAuthor());
        holder.setVerticalCenterCropByUrl(R.id.iv_image, item.getPic());
    }
}
