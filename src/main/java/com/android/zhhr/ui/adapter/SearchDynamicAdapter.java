/*
 * Lists comic titles as search suggestions. Each title passes, together with the stored key,
 * through KeywordHighlighter, and the result goes into the holder's HTML text setter.
 */
package com.android.zhhr.ui.adapter;

import android.content.Context;

import androidx.annotation.LayoutRes;

import com.android.zhhr.data.entity.Comic;
import com.android.zhhr.ui.adapter.base.BaseRecyclerAdapter;
import com.android.zhhr.ui.adapter.base.BaseRecyclerHolder;
import com.qml.water.aoeig.R;

import app.util.KeywordHighlighter;

public class SearchDynamicAdapter extends BaseRecyclerAdapter<Comic> {

    private String key;

    public SearchDynamicAdapter(Context context, @LayoutRes int itemLayoutId) {
        super(context, itemLayoutId);
    }
    /**
     * Only stores the key and does not refresh anything; rows already on screen keep their old
     * highlighting until they are bound again.
     */
    public void setKey(String key) {
        this.key = key;
    }

    @Override
    public void convert(BaseRecyclerHolder holder, Comic comic, int position) {
        holder.setHtmlText(R.id.tv_dynamic_search, KeywordHighlighter.highlight(key, comic.getTitle()));
    }
}
