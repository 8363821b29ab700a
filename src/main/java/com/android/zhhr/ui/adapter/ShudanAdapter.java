/*
 * Drives a feed of ShudanListBean.ListBean items on top of BookShelfAdapter. getItemViewType marks
 * LoadingShudanItem elements as ITEM_LOADING and everything else as ITEM_FULL, onCreateViewHolder
 * inflates the layout for that type, and convert fills it. Full rows show a cover, the user's
 * avatar and name, a tv_simi badge, counters and a joined type line, and they report taps on
 * tv_download_info through ItemChildClickListener. The loading row switches between an animated
 * loader and an all-loaded footer.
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
import com.android.zhhr.utils.CircleImageView;
import com.android.zhhr.utils.GlideImageLoader;
import com.qml.water.aoeig.R;

public class ShudanAdapter extends BookShelfAdapter<ShudanListBean.ListBean> {
    public static final int ITEM_TITLE = 0;
    public static final int ITEM_FULL = 1;
    public static final int ITEM_LOADING = 2;

    private int itemTitleLayoutId;
    private int itemLoadingLayoutId;
    private int selectType;

    /**
     * Reached only through the public constructor. It chains here so the base class gets the
     * context and the normal item layout before the extra layout ids are stored.
     */
    private ShudanAdapter(Context context, @LayoutRes int itemLayoutId) {
        super(context, itemLayoutId);
    }

    /**
     * Decides the row kind purely by the element's class: a LoadingShudanItem yields ITEM_LOADING
     * and anything else yields ITEM_FULL.
     */
    public int getItemViewType(int position) {
        if ((ShudanListBean.ListBean) list.get(position) instanceof LoadingShudanItem) {
            return ITEM_LOADING;
        } else {
            return ITEM_FULL;
        }
    }

    /**
     * Callback for taps on a row's tv_download_info view. It receives that view again from the
     * holder, the view that got the click, and the position the row was bound at.
     */
    public interface ItemChildClickListener {
        void onChildItemClick(View childView, View parentView, int position);
    }

    private ItemChildClickListener childListener;

    /**
     * Must be set before any tv_download_info tap, because the click handler calls the listener
     * without checking it.
     */
    public void setOnItemChildClickListener(ItemChildClickListener childListener) {
        this.childListener = childListener;
    }



    /**
     * A selectType of 2 hides tv_download_info on full rows, and any other value shows it. The
     * other two ids pick the title and loading layouts in onCreateViewHolder.
     */
    public ShudanAdapter(Context context, @LayoutRes int itemLayoutId, @LayoutRes int itemTitleLayoutId, @LayoutRes int itemLoadingLayoutId, int selectType) {
        this(context, itemLayoutId);
        this.itemTitleLayoutId = itemTitleLayoutId;
        this.itemLoadingLayoutId = itemLoadingLayoutId;
        this.selectType = selectType;
    }

    @Override
    public void convert(BaseRecyclerHolder holder, ShudanListBean.ListBean listBean, int position) {
        // A null element is left unbound, so the holder keeps whatever it showed before.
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
                // A new listener is attached on every bind, replacing the one from the row's
                // previous item, and it captures this bind's position.
                holder.getView(R.id.tv_download_info).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        childListener.onChildItemClick((TextView) holder.getView(R.id.tv_download_info), view, position);
                    }
                });
                holder.setText(R.id.tv_title, listBean.getName());
                // A null or empty cover URL falls back to the pic_default_vertical image.
                if(listBean.getPic() != null && !listBean.getPic().isEmpty()) {
                    holder.setVerticalCenterCropByUrl(R.id.iv_cover, listBean.getPic());
                } else {
                    holder.setImageResource(R.id.iv_cover,R.mipmap.pic_default_vertical);
                }
                // An avatar URL of "0" is treated like a missing one, so the row shows
                // icon_logo_full instead of loading through GlideImageLoader.
                if(listBean.getUser_info() != null && listBean.getUser_info().getPic() != null && !listBean.getUser_info().getPic().equals("0")){
                    CircleImageView iv = holder.getView(R.id.iv_header);
                    GlideImageLoader.loadRoundImage(context, listBean.getUser_info().getPic(), iv);
                }else{
                    holder.setImageResource(R.id.iv_header,R.mipmap.icon_logo_full);
                }
                // tv_simi is shown only when the status equals "1"; null and every other value
                // hide it.
                if(listBean.getStatus() != null) {
                    if (listBean.getStatus().equals("1")) {
                        holder.setVisibility(R.id.tv_simi, View.VISIBLE);
                    } else {
                        holder.setVisibility(R.id.tv_simi, View.GONE);
                    }
                } else {
                    holder.setVisibility(R.id.tv_simi, View.GONE);
                }

                // Without user info or a user name, the fallback "神秘漫友" is shown.
                holder.setText(R.id.tv_history_page,listBean.getUser_info() != null && listBean.getUser_info().getU_name() != null ? listBean.getUser_info().getU_name() : "神秘漫友");
                holder.setText(R.id.tv_chapters, listBean.getText());
                holder.setText(R.id.tv_comment_more, listBean.getShits());
                holder.setText(R.id.tv_zan, listBean.getZhits());
                StringBuilder stringBuilder = new StringBuilder();
                // Type names are joined with "·" and no trailing separator, so types A, B and C
                // give "A·B·C". A null or empty list leaves the builder empty.
                if (listBean.getType() != null && !listBean.getType().isEmpty()) {
                    for (int typeIndex = 0; typeIndex < listBean.getType().size(); typeIndex++) {
                        stringBuilder.append(listBean.getType().get(typeIndex).getType_name());
                        if(typeIndex != listBean.getType().size() - 1) {
                            stringBuilder.append("·");
                        }
                    }
                }
                // With nums 5 and the types above, this reads "共5本  A·B·C". With no types, it ends
                // in the two spaces.
                holder.setText(R.id.tv_chapters_current, "共" + listBean.getNums() + "本" + "  " + stringBuilder.toString());
                break;
            case ITEM_LOADING:
                LoadingShudanItem item = (LoadingShudanItem) listBean;
                // While loading, the animation runs, the text reads "正在加载" and v_padding is shown.
                // When finished, the loading_finish icon and "已全部加载完毕" appear and v_padding is
                // hidden.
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
        // ITEM_TITLE and ITEM_LOADING each get their own layout, and any other type uses the
        // normal item layout from the base class.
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
