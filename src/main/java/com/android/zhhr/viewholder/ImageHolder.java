/*
 * RecyclerView row holder that caches three views, found once when the row is created: the main
 * image (banner_item), a second image (banner) and a native ad container.
 */
package com.android.zhhr.viewholder;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.qml.water.aoeig.R;
import com.sjm.sjmsdk.ad.natives.SjmNativeAdContainer;

public class ImageHolder  extends RecyclerView.ViewHolder {
    public ImageView imageView;
    public ImageView banner;
    public SjmNativeAdContainer nativeAdContainer;
    public ImageHolder(@NonNull View itemView) {
        super(itemView);
        // Each field is null if the inflated row layout has no view with that id, because
        // findViewById returns null on a miss.
        imageView = itemView.findViewById(R.id.banner_item);
        banner = itemView.findViewById(R.id.banner);
        nativeAdContainer = itemView.findViewById(R.id.nativeAdContainer);
    }
}
