/*
 * Shows ShudanListBean.ListBean items with the same two row kinds as ShudanAdapter:
 * LoadingShudanItem elements become the loading footer, and every other element becomes a full
 * row. Full rows carry only the title, cover, text line and author, next to a tv_download_info
 * view whose taps go to ItemChildClickListener. There is no avatar, badge or type line here.
 */
package com.android.zhhr.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.LayoutRes;

import com.android.zhhr.data.entity.LoadingShudanItem;
import com.android.zhhr.data.entity.ShudanListBean;
import com.android.zhhr.ui.adapter.base.BaseRecyclerHolder;
import com.android.zhhr.ui.adapter.base.BookShelfAdapter;
import com.qml.water.aoeig.R;

public class ShudanDetailListAdapter extends BookShelfAdapter<ShudanListBean.ListBean> {
    public static final int ITEM_TITLE = 0;
    public static final int ITEM_FULL = 1;
    public static final int ITEM_LOADING = 2;

    private int itemTitleLayoutId;
    private int itemLoadingLayoutId;
    private int selectType;

    /**
     * Reached only through the public constructor, which passes the context and normal item layout
     * to BookShelfAdapter first.
     */
    private ShudanDetailListAdapter(Context context, @LayoutRes int itemLayoutId) {
        super(context, itemLayoutId);
    }

    /**
     * A LoadingShudanItem yields ITEM_LOADING and any other element yields ITEM_FULL.
     */
    public int getItemViewType(int position) {
        if ((ShudanListBean.ListBean) list.get(position) instanceof LoadingShudanItem) {
            return ITEM_LOADING;
        } else {
            return ITEM_FULL;
        }
    }

    /**
     * Receives the tv_download_info view taken from the holder, the clicked view, and the position
     * captured when the row was bound.
     */
    public interface ItemChildClickListener {
        void onChildItemClick(View childView, View parentView, int position);
    }

    private ItemChildClickListener childListener;

    /**
     * Has to be set before the first tap on tv_download_info, because the click handler calls it
     * directly.
     */
    public void setOnItemChildClickListener(ItemChildClickListener childListener) {
        this.childListener = childListener;
    }



    /**
     * The title and loading layout ids feed onCreateViewHolder, and a selectType of 2 hides
     * tv_download_info on full rows.
     */
    public ShudanDetailListAdapter(Context context, @LayoutRes int itemLayoutId, @LayoutRes int itemTitleLayoutId, @LayoutRes int itemLoadingLayoutId, int selectType) {
        this(context, itemLayoutId);
        this.itemTitleLayoutId = itemTitleLayoutId;
        this.itemLoadingLayoutId = itemLoadingLayoutId;
        this.selectType = selectType;
    }

    @Override
    public void convert(BaseRecyclerHolder holder, ShudanListBean.ListBean listBean, int position) {
        // Null elements are skipped, leaving the holder's previous content in place.
        if (listBean == null) {
            return;
        }
        int type = getItemViewType(position);
        switch (type) {
            case ITEM_FULL:
                if (selectType == 2) {
                    holder.setVisibility(R.id.tv_download_info, View.GONE);
                } else {
                    holder.setVisibility(R.id.tv_download_info, View.VISIBLE);
                }
                // Each bind replaces the click listener, so a recycled row reports the position of
                // its current item.
                holder.getView(R.id.tv_download_info).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        childListener.onChildItemClick((TextView) holder.getView(R.id.tv_download_info), view, position);
                    }
                });
                holder.setText(R.id.tv_title, listBean.getName());
                // A null or empty cover URL shows pic_default_vertical instead of loading a URL.
                if(listBean.getPic() != null && !listBean.getPic().isEmpty()) {
                    holder.setVerticalCenterCropByUrl(R.id.iv_cover, listBean.getPic());
                } else {
                    holder.setImageResource(R.id.iv_cover,R.mipmap.pic_default_vertical);
                }
                holder.setText(R.id.tv_chapters, listBean.getText());
                // The author is written when present, so an empty author clears
                // tv_chapters_current.
                if(listBean.getAuthor() != null && !listBean.getAuthor().isEmpty()) {
                    holder.setText(R.id.tv_chapters_current, listBean.getAuthor());
                } else {
                    holder.setText(R.id.tv_chapters_current, "");
                }
                break;
            case ITEM_LOADING:
                LoadingShudanItem item = (LoadingShudanItem) listBean;
                // The loading footer animates with "正在加载" and keeps v_padding. Once finished, it
                // shows loading_finish with "已全部加载完毕" and hides v_padding.
                if (item.isLoading()) {
                    holder.startAnimation(R.id.iv_loading);
                    holder.setText(R.id.tv_loading, "正在加载");
                    holder.setVisibility(R.id.v_padding, View.VISIBLE);
                } else {
                    holder.setImageResource(R.id.iv_loading, R.mipmap.loading_finish);
                    holder.setText(R.id.tv_loading, "已全部加载完毕");
                    holder.setVisibility(R.id.v_padding, View.GONE);
                }
                break;
        }
    }

    @Override
    public BaseRecyclerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // ITEM_TITLE and ITEM_LOADING map to their own layouts, and any other view type uses the
        // normal item layout.
        switch (viewType) {
            case ITEM_TITLE:
                view = inflater.inflate(itemTitleLayoutId, parent, false);
                break;
            case ITEM_LOADING:
                view = inflater.inflate(itemLoadingLayoutId, parent, false);
                break;
            default:
                view = inflater.inflate(itemLayoutId, parent, false);
        }
        return BaseRecyclerHolder.getRecyclerHolder(context, view);
    }
}
