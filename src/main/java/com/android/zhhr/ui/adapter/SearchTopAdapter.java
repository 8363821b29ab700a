/*
 * Fills the top-search list with one comic title per row, with the part that matches the stored
 * key highlighted through KeywordHighlighter.
 */
package com.android.zhhr.ui.adapter;

import android.content.Context;

import androidx.annotation.LayoutRes;

import com.android.zhhr.data.entity.Comic;
import com.android.zhhr.ui.adapter.base.BaseRecyclerAdapter;
import com.android.zhhr.ui.adapter.base.BaseRecyclerHolder;
import com.qml.water.aoeig.R;

import app.util.KeywordHighlighter;

public class SearchTopAdapter extends BaseRecyclerAdapter<Comic> {
    private String key;

    public SearchTopAdapter(Context context, @LayoutRes int itemLayoutId) {
        super(context, itemLayoutId);
    }

    /**
     * Stored only; the new key takes effect for rows bound after this call.
     */
    public void setKey(String key) {
        this.key = key;
    }

    @Override
    public void convert(BaseRecyclerHolder holder, Comic comic, int position) {
        holder.setHtmlText(R.id.tv_top_search, KeywordHighlighter.highlight(key, comic.getTitle()));
    }
}
