/*
 * Binds full search results. The title and author go through KeywordHighlighter with the stored
 * key and are set as HTML text, while the update info, tags and cover are shown as they come.
 */
package com.android.zhhr.ui.adapter;

import android.content.Context;

import androidx.annotation.LayoutRes;

import com.android.zhhr.data.entity.Comic;
import com.android.zhhr.ui.adapter.base.BaseRecyclerAdapter;
import com.android.zhhr.ui.adapter.base.BaseRecyclerHolder;
import com.qml.water.aoeig.R;

import app.util.KeywordHighlighter;

public class SearchResultAdapter extends BaseRecyclerAdapter<Comic> {

    private String key;

    public SearchResultAdapter(Context context, @LayoutRes int itemLayoutId) {
        super(context, itemLayoutId);
    }
    /**
     * The key is read in every convert call, so it should be set before the results are bound;
     * changing it later does not redraw rows by itself.
     */
    public void setKey(String key) {
        this.key = key;
    }

    @Override
    public void convert(BaseRecyclerHolder holder, Comic searchComic, int position) {
        holder.setHtmlText(R.id.tv_title, KeywordHighlighter.highlight(key, searchComic.getTitle()));
        holder.setHtmlText(R.id.tv_author, KeywordHighlighter.highlight(key, searchComic.getAuthor()));
        holder.setText(R.id.tv_update, searchComic.getUpdates());
        // The tags appear as whatever their toString returns.
        holder.setText(R.id.tv_tag, searchComic.getTags().toString());
        holder.setVerticalCenterCropByUrl(R.id.iv_cover, searchComic.getCover());
    }
}
