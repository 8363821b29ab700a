package com.android.zhhr.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.qml.water.aoeig.R;

import config.AppConstants;

/**
 * Image loads with the Referer header the image hosts expect.
 */
public class GlideImageLoader {

    /** The request for url with the Referer header; null for no url, which shows the error image. */
    public static GlideUrl glideUrl(String url) {
        return url == null || url.isEmpty() ? null
                : new GlideUrl(url, new LazyHeaders.Builder().addHeader("Referer", AppConstants.REFERER).build());
    }

    /** Loads an avatar (shown round by its CircleImageView), the app logo until it arrives. */
    public static void loadRoundImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(glideUrl(url)).placeholder(R.mipmap.icon_logo_full)
                .error(R.mipmap.icon_logo_full).centerCrop().dontAnimate().into(imageView);
    }
}
