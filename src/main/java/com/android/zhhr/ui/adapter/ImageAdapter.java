/*
 * Creates a holder for each banner page, while an abstract subclass fills in each page's content.
 */
package com.android.zhhr.ui.adapter;

import android.view.ViewGroup;

import com.android.zhhr.data.entity.BannerBean;
import com.android.zhhr.viewholder.ImageHolder;
import com.qml.water.aoeig.R;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.util.BannerUtils;

import java.util.List;

/**
 * Home banner pages, one banner_image page per BannerBean.ListBean; the user binds each page.
 */
public abstract class ImageAdapter extends BannerAdapter<BannerBean.ListBean, ImageHolder> {

    public ImageAdapter(List<BannerBean.ListBean> datas) {
        super(datas);
    }

    @Override
    public ImageHolder onCreateHolder(ViewGroup parent, int viewType) {
        // Each page's view is inflated from banner_image and wrapped in an ImageHolder.
        return new ImageHolder(BannerUtils.getView(parent, R.layout.banner_image));
    }
}
