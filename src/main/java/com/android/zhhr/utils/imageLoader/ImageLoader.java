/*
 * Abstract image loader base that always creates a plain ImageView as the target; subclasses
 * implement only displayImage.
 */
package com.android.zhhr.utils.imageLoader;

import android.content.Context;
import android.widget.ImageView;

/**
 * 图片加载器
 *
 */
public abstract class ImageLoader implements ImageLoaderInterface<ImageView> {
    @Override
    public ImageView createImageView(Context context) {
        return new ImageView(context);
    }
}
