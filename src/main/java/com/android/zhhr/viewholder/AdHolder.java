/*
 * RecyclerView row holder for an ad slot that looks up the FrameLayout with id banner once, when
 * the holder is built, so binding code can reuse it without repeated searches.
 */
package com.android.zhhr.viewholder;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.qml.water.aoeig.R;

public class AdHolder extends RecyclerView.ViewHolder {
    public FrameLayout banner;
    public AdHolder(@NonNull View itemView) {
        super(itemView);
        banner = itemView.findViewById(R.id.banner);
    }
}
