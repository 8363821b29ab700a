/*
 * Wraps one RecyclerView row so an adapter can fill its child views by id. getView looks each view
 * up once and caches it in a SparseArray, and every setter goes through it, so rebinding a
 * recycled row skips findViewById. The Context given at creation is kept only for Glide image
 * loads. Instances come from the static factory, as the constructor is private.
 */
package com.android.zhhr.ui.adapter.base;

import android.content.Context;
import android.text.Html;
import android.util.SparseArray;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.TextViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.android.zhhr.utils.GlideImageLoader;
import com.bumptech.glide.Glide;
import com.qml.water.aoeig.R;

/**
 * Row holder that finds each child view once and sets text, images and visibility by id.
 */
public class BaseRecyclerHolder extends RecyclerView.ViewHolder {
    /**
     * Maps id to child view for the life of the holder, which stays tied to one itemView, so
     * cached entries never go stale. An id that finds nothing is stored as null and is looked up
     * again on the next call.
     */
    private final SparseArray<View> views = new SparseArray<>();
    private final Context context;

    private BaseRecyclerHolder(Context context, View itemView) {
        super(itemView);
        this.context = context;
    }

    public static BaseRecyclerHolder getRecyclerHolder(Context context, View itemView) {
        return new BaseRecyclerHolder(context, itemView);
    }

    /**
     * The cast is unchecked: the caller's type argument decides T, and a wrong type fails with
     * ClassCastException where the result is used, not here.
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int id) {
        View view = views.get(id);
        if (view == null) {
            view = itemView.findViewById(id);
            views.put(id, view);
        }
        return (T) view;
    }

    public void setText(int id, CharSequence text) {
        this.<TextView>getView(id).setText(text);
    }

    public void setHtmlText(int id, String html) {
        // The string is parsed as HTML markup, so tags become styled spans instead of showing as
        // literal text.
        this.<TextView>getView(id).setText(Html.fromHtml(html));
    }

    public void setImageResource(int id, int resId) {
        this.<ImageView>getView(id).setImageResource(resId);
    }

    public void setVisibility(int id, int visibility) {
        getView(id).setVisibility(visibility);
    }

    /** Spins the view (the "loading" icon) until the row is rebound. */
    public void startAnimation(int id) {
        // Rotates about the view's own centre (0.5 of its width and height), one full turn per
        // 1000 ms, repeating without end at constant speed.
        RotateAnimation rotate = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(1000);
        rotate.setRepeatCount(Animation.INFINITE);
        rotate.setInterpolator(new LinearInterpolator());
        getView(id).startAnimation(rotate);
    }

    /**
     * Applies a whole text style resource through TextViewCompat, which picks the call that suits
     * the running platform level.
     */
    public void setTextViewAppearanceColor(int id, int styleRes) {
        TextViewCompat.setTextAppearance(this.<TextView>getView(id), styleRes);
    }

    public void setTextViewColor(int id, int color) {
        this.<TextView>getView(id).setTextColor(color);
    }

    /** Loads a cover into the ImageView, centre-cropped, with the default cover until it arrives. */
    public void setVerticalCenterCropByUrl(int id, String url) {
        // The url passes through GlideImageLoader.glideUrl before loading. The same default
        // vertical cover is shown while loading and on failure, so a bad url still leaves a cover
        // in the cell.
        Glide.with(context).load(GlideImageLoader.glideUrl(url)).placeholder(R.mipmap.pic_default_vertical)
                .error(R.mipmap.pic_default_vertical).centerCrop().into(this.<ImageView>getView(id));
    }
}
