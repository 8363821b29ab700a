/*
 * Search screen. ButterKnife binds the views, and initView builds four adapters and asks for hot
 * words and history. Suggestions and results are RecyclerViews. History and hot words are tag
 * layouts that showTags rebuilds from an adapter's list after every change. Visibility follows the
 * data: typing shows mNormal and hides the result, a result hides mNormal and the suggestions, and
 * an error shows mError. The presenter reads the keyword through getSearchText and writes it
 * through setSearchText.
 */
package com.android.zhhr.ui.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import app.presenter.SearchPresenter;
import app.util.Navigator;
import app.view.SearchView;

import com.android.zhhr.data.entity.Comic;
import com.android.zhhr.ui.activity.base.BaseActivity;
import com.android.zhhr.ui.adapter.SearchDynamicAdapter;
import com.android.zhhr.ui.adapter.SearchHistoryAdapter;
import com.android.zhhr.ui.adapter.SearchResultAdapter;
import com.android.zhhr.ui.adapter.SearchTopAdapter;
import com.android.zhhr.ui.adapter.base.BaseRecyclerAdapter;
import com.android.zhhr.ui.adapter.base.BaseRecyclerHolder;
import com.qml.water.aoeig.R;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

/**
 * Search: history and hot words as tags (a tap searches the word), suggestions while typing, and
 * the result of a keyword; a suggestion or result opens the comic.
 */
public class SearchActivity extends BaseActivity<SearchPresenter> implements SearchView<List<Comic>> {

    @BindView(R.id.et_search)
    public EditText mSearchText;
    @BindView(R.id.iv_dynamic_recycle)
    public RecyclerView mDynamicRecycle;
    @BindView(R.id.iv_clear)
    public ImageView mClearText;
    @BindView(R.id.iv_result_recycle)
    public RecyclerView mResultRecycle;
    @BindView(R.id.iv_top_search_recycle)
    public RecyclerView mTopRecycle;
    @BindView(R.id.iv_history_recycle)
    public RecyclerView mHistoryRecycle;
    @BindView(R.id.rl_normal)
    public RelativeLayout mNormal;
    @BindView(R.id.tv_error)
    public TextView mError;
    @BindView(R.id.id_flowlayout)
    public TagFlowLayout mFlowLayout;
    @BindView(R.id.id_top_flowlayout)
    public TagFlowLayout mFlowTopLayout;

    /**
     * These adapters hold the data; the tag layouts only read their lists when showTags runs.
     */
    private SearchDynamicAdapter mDynamicAdapter;
    private SearchResultAdapter mResultAdapter;
    private SearchTopAdapter mTopAdapter;
    private SearchHistoryAdapter mHistoryAdapter;

    @Override
    public int getLayout() {
        return R.layout.activity_search;
    }

    @Override
    public void initPresenter(Intent intent) {
        mPresenter = new SearchPresenter(this, this);
    }

    @Override
    public void initView() {
        initStatusBar(false);
        mTopAdapter = new SearchTopAdapter(this, R.layout.item_search_top);
        // History tags reuse the hot-word item layout, so both tag groups look the same.
        mHistoryAdapter = new SearchHistoryAdapter(this, R.layout.item_search_top);
        mDynamicAdapter = new SearchDynamicAdapter(this, R.layout.item_search_dynamic);
        mResultAdapter = new SearchResultAdapter(this, R.layout.item_search_result);
        initList(mDynamicRecycle, mDynamicAdapter);
        initList(mResultRecycle, mResultAdapter);
        // Any editor action, not only the search key, starts a search; returning true consumes it.
        mSearchText.setOnEditorActionListener((v, actionId, event) -> {
            mPresenter.search();
            return true;
        });
        mSearchText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Typing leaves the result; the hot words light up the key while suggestions load.
                String key = getSearchText();
                mTopAdapter.setKey(key);
                // The tags are rebuilt so the new key reaches every hot-word tag view.
                showTags(mFlowTopLayout, mTopAdapter);
                mResultRecycle.setVisibility(View.GONE);
                mError.setVisibility(View.GONE);
                mNormal.setVisibility(View.VISIBLE);
                mDynamicRecycle.setVisibility(View.GONE);
                // A blank key, such as "  " after trimming, asks for no suggestions and leaves
                // history and hot words showing.
                if (!key.isEmpty()) {
                    mPresenter.loadDynamic(key);
                }
            }
        });
        mPresenter.loadTopSearch();
        mPresenter.loadHistory();
    }

    /** A tapped suggestion or result opens that comic's detail. */
    private void initList(RecyclerView recycler, BaseRecyclerAdapter<Comic> adapter) {
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.setAdapter(adapter);
        adapter.setOnItemClickListener((parent, view, position) -> {
            Comic comic = adapter.getItems(position);
            // The comic id is passed as a string along with the title.
            Navigator.startComicDetailWithTitle(this, comic.getId() + "", comic.getTitle());
        });
    }

    /** Shows the adapter's rows as tags; a tap searches the tag's word. */
    private void showTags(TagFlowLayout flow, BaseRecyclerAdapter<Comic> adapter) {
        // The TagAdapter reads the adapter's list as it stands now, so each list update must be
        // followed by another showTags call.
        flow.setAdapter(new TagAdapter<Comic>(adapter.getDatas()) {
            @Override
            public View getView(FlowLayout parent, int position, Comic comic) {
                // Each tag is inflated from the adapter's item layout and filled by its convert,
                // so a tag looks like that adapter's row.
                BaseRecyclerHolder holder = BaseRecyclerHolder.getRecyclerHolder(SearchActivity.this,
                        getLayoutInflater().inflate(adapter.itemLayoutId, parent, false));
                adapter.convert(holder, comic, position);
                return holder.itemView;
            }
        });
        flow.setOnTagClickListener((view, position, parent) -> {
            // setSearchText fires afterTextChanged first, which hides any result and requests
            // suggestions before search runs; fillDynamicResult then drops suggestions that arrive
            // after the result.
            setSearchText(adapter.getItems(position).getTitle());
            mPresenter.search();
            return true;
        });
    }

    public void clearText() {
        // The empty text runs afterTextChanged with an empty key: the result is hidden, history is
        // shown, and no suggestions are requested.
        mSearchText.setText("");
    }

    public void Cancel(View view) {
        finish();
    }

    public void clearHistory(View view) {
        // The local tags empty right away, before the presenter clears the stored history.
        mHistoryAdapter.onClear();
        showTags(mFlowLayout, mHistoryAdapter);
        mPresenter.clearHistory();
    }

    @Override
    public void fillData(List<Comic> history) {
        mHistoryAdapter.updateWithClear(history);
        showTags(mFlowLayout, mHistoryAdapter);
    }

    @Override
    public void fillTopSearch(List<Comic> hotWords) {
        mTopAdapter.updateWithClear(hotWords);
        showTags(mFlowTopLayout, mTopAdapter);
    }

    @Override
    public void fillDynamicResult(List<Comic> comics) {
        // A suggestion answer arriving after the result of the same key is not shown over it.
        if (mResultRecycle.getVisibility() != View.VISIBLE) {
            mDynamicAdapter.setKey(getSearchText());
            mDynamicAdapter.updateWithClear(comics);
            mDynamicRecycle.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void fillResult(List<Comic> comics) {
        // The key is the trimmed field text at the moment the answer arrives.
        mResultAdapter.setKey(getSearchText());
        mResultAdapter.updateWithClear(comics);
        mResultRecycle.setVisibility(View.VISIBLE);
        mDynamicRecycle.setVisibility(View.GONE);
        mNormal.setVisibility(View.GONE);
    }

    @Override
    public void showErrorView(String msg) {
        // The error replaces the suggestions but leaves mNormal's visibility unchanged.
        mError.setText(msg);
        mError.setVisibility(View.VISIBLE);
        mDynamicRecycle.setVisibility(View.GONE);
    }

    @Override
    public void getDataFinish() {
    }

    @Override
    public String getSearchText() {
        // Trimmed so surrounding spaces neither change the keyword nor count as one.
        return mSearchText.getText().toString().trim();
    }

    @Override
    public void setSearchText(String text) {
        mSearchText.setText(text);
        // Puts the caret after the inserted word, at its full length.
        mSearchText.setSelection(text.length());
    }

    @Override
    public void ShowToast(String message) {
        showToast(message);
    }
}
