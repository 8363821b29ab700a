/*
 * Shows comic page images in a RecyclerView, growing the list at either end as more chapters
 * arrive, and loads each bitmap through Glide with a Referer header. Each row starts with a
 * placeholder showing the page index. On success the overlays are hidden; on failure a reload
 * panel appears, and tapping it retries the same load. The image view's tag holds the URL it is
 * bound to, so a delayed callback can tell whether the row still shows that page.
 */
package com.android.zhhr.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.zhhr.data.entity.ComicChaptersBean;
import com.android.zhhr.ui.adapter.base.BaseRecyclerAdapter;
import com.android.zhhr.ui.adapter.base.BaseRecyclerHolder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.qml.water.aoeig.R;

import config.AppConstants;

import java.util.List;

import app.util.ToastUtil;

/**
 * RecyclerView 动态加载数据
 */

public class ChapterRecycleAdapter extends BaseRecyclerAdapter<ComicChaptersBean> {

    public ChapterRecycleAdapter(Context context, int itemLayoutId) {
        super(context, itemLayoutId);
    }

    /**
     * Empties the shared list and redraws every row.
     */
    public void clearList() {
        list.clear();
        notifyDataSetChanged();
    }

    /**
     * Appends and notifies only the new range, for example 20 existing items plus 10 new ones
     * notifies positions 20 to 29, so existing rows keep their state.
     */
    public void setDatas(List<ComicChaptersBean> dataList) {
        int firstPosition = list.size();
        list.addAll(dataList);
        notifyItemRangeInserted(firstPosition, dataList.size());
    }

    /**
     * Prepends; notifying an insert at 0 lets RecyclerView shift the existing rows down by
     * dataList.size() instead of rebinding them all.
     */
    public void setPreDatas(List<ComicChaptersBean> dataList) {
        list.addAll(0, dataList);
        notifyItemRangeInserted(0, dataList.size());
    }

    @Override
    public void convert(final BaseRecyclerHolder holder, final ComicChaptersBean bean, final int position) {
        final ImageView ivComic = holder.getView(R.id.pv_comic);
        final RelativeLayout rlReload = holder.getView(R.id.rl_reload);
        final ProgressBar progressBar = holder.getView(R.id.progressBar);
        final TextView tvDefault = holder.getView(R.id.tv_default);
        final RelativeLayout rlDefault = holder.getView(R.id.rl_default);
        // Placeholder text is the page's position index, visible until the image arrives.
        tvDefault.setText(bean.getzPostionIndex() + "");
        tvDefault.setVisibility(View.VISIBLE);
        rlDefault.setVisibility(View.VISIBLE);
        // Retagged on every bind, since a recycled view may carry the URL of a different page.
        ivComic.setTag(R.id.image_tag, bean.getUrl());

        // The comparison is by reference against the tag; a null URL ends binding here and leaves
        // the placeholder showing.
        if (ivComic.getTag(R.id.image_tag) == null || bean.getUrl() != ivComic.getTag(R.id.image_tag)) {
            return;
        }
        if (bean.getUrl() != null && !bean.getUrl().isEmpty()) {
            // DiskCacheStrategy.ALL keeps both source and result on disk so a revisited page skips
            // the network; the default picture is shown on error.
            Glide.with(context)
                    .load(new GlideUrl(bean.getUrl(), new LazyHeaders.Builder().addHeader("Referer", AppConstants.REFERER).build()))
                    .asBitmap()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .error(R.mipmap.pic_default)
                    .listener(new RequestListener<GlideUrl, Bitmap>() {
                        @Override
                        public boolean onException(Exception e, GlideUrl model, Target<Bitmap> target, boolean isFirstResource) {
                            // The retry click handler is attached in a runnable queued on the
                            // reload panel, so it is installed after this failure callback
                            // returns.
                            holder.getView(R.id.rl_reload).post(new Runnable() {
                                @Override
                                public void run() {
                                    rlReload.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // By the time of the tap the row may be showing
                                            // another page; this tag check stops a stale retry
                                            // from loading this bean's URL into it.
                                            if (ivComic.getTag(R.id.image_tag) == null || bean.getUrl() != ivComic.getTag(R.id.image_tag)) {
                                                return;
                                            }
                                            // The progress bar shows during the retry and is
                                            // hidden after a delay either way: 1000 ms on failure,
                                            // 500 ms on success.
                                            progressBar.setVisibility(View.VISIBLE);
                                            Glide.with(context)
                                                    .load(new GlideUrl(bean.getUrl(), new LazyHeaders.Builder().addHeader("Referer", AppConstants.REFERER).build()))
                                                    .asBitmap()
                                                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                                                    .error(R.mipmap.pic_default)
                                                    .listener(new RequestListener<GlideUrl, Bitmap>() {
                                                        @Override
                                                        public boolean onException(Exception e, GlideUrl model, Target<Bitmap> target, boolean isFirstResource) {
                                                            // The retry failed, so the reload panel stays up for
                                                            // another tap and the index text is hidden.
                                                            rlReload.setVisibility(View.VISIBLE);
                                                            tvDefault.setVisibility(View.GONE);
                                                            progressBar.postDelayed(new Runnable() {
                                                                @Override
                                                                public void run() {
                                                                    progressBar.setVisibility(View.GONE);
                                                                }
                                                            }, 1000);
                                                            // Returning false lets Glide still apply the error
                                                            // drawable.
                                                            return false;
                                                        }

                                                        @Override
                                                        public boolean onResourceReady(Bitmap resource, GlideUrl model, Target<Bitmap> target, boolean isFirstResource, boolean isFromMemoryCache) {
                                                            // The retry succeeded, so both overlays are removed
                                                            // and only the image remains.
                                                            rlReload.setVisibility(View.GONE);
                                                            rlDefault.setVisibility(View.GONE);
                                                            progressBar.postDelayed(new Runnable() {
                                                                @Override
                                                                public void run() {
                                                                    progressBar.setVisibility(View.GONE);
                                                                }
                                                            }, 500);
                                                            return false;
                                                        }
                                                    }).into(ivComic);
                                        }
                                    });
                                }
                            });
                            // On the first failure the reload panel appears at once, while its
                            // click handler is attached by the queued runnable above.
                            rlReload.setVisibility(View.VISIBLE);
                            tvDefault.setVisibility(View.GONE);
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Bitmap resource, GlideUrl model, Target<Bitmap> target, boolean isFirstResource, boolean isFromMemoryCache) {
                            rlReload.setVisibility(View.GONE);
                            progressBar.setVisibility(View.GONE);
                            rlDefault.setVisibility(View.GONE);
                            // Returning false lets Glide put the bitmap into ivComic itself.
                            return false;
                        }
                    }).into(ivComic);
        }else {
            // An empty URL means there is nothing to load, so only this toast appears and the
            // placeholder stays.
            ToastUtil.show(context,"该章节可能出现问题，请反馈给管理员");
        }
    }
}
