/*
 * Image loader contract: createImageView builds a view of type T, and displayImage loads a path of
 * any object type into such a view; the interface extends Serializable.
 */
package com.android.zhhr.utils.imageLoader;

import android.content.Context;
import android.view.View;

import java.io.Serializable;

/**
 * 图片加载器接口
 *
 */
public interface ImageLoaderInterface<T extends View> extends Serializable {

    void displayImage(Context context, Object path, T imageView);

    T createImageView(Context context);
}
