/*
 * Binds one book per row for picking a book: the name, the author, a popularity label built from
 * the hit count, and a rounded cover. The cover is fetched by Glide with a Referer header from
 * AppConstants, center-cropped and rounded with radius 6, and the vertical default image shows
 * while loading or on failure.
 */
package com.android.zhhr.ui.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.android.zhhr.data.entity.CircleFriendListBean;
import com.android.zhhr.utils.GlideRoundTransform;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qml.water.aoeig.R;

import config.AppConstants;

public class CircleSelectBookAdapter extends BaseQuickAdapter<CircleFriendListBean.ListBean.ListsBean, BaseViewHolder> {

    public CircleSelectBookAdapter() {
        super(R.layout.item_circle_select_bool);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, @NonNull CircleFriendListBean.ListBean.ListsBean bean) {
        helper.setText(R.id.tv_name_item,bean.getName());
        helper.setText(R.id.tv_auth,bean.getAuthor());
        // The label is the popularity prefix plus hits, e.g. hits 37 gives "人气值37".
        helper.setText(R.id.tv_type,"人气值"+bean.getHits());
        ImageView fragment_pay_vip_avatar = helper.getView(R.id.iv_avatar_item);
        // No request is made when the cover URL is null or empty.
        if (bean.getPic() != null && !bean.getPic().isEmpty()) {
            Glide.with(getContext()).load(
                            new GlideUrl(bean.getPic(),
                                    new LazyHeaders.Builder()
                                            .addHeader("Referer", AppConstants.REFERER)
                                            .build()))
                    .asBitmap()
                    .placeholder(R.mipmap.pic_default_vertical).error(R.mipmap.pic_default_vertical)
                    .transform(new CenterCrop(getContext()), new GlideRoundTransform(getContext(), 6))
                    .into(fragment_pay_vip_avatar);

        }
    }

}
