/*
 * Shows a ranked list of items in a single-column RecyclerView inside an ElasticScrollView, and
 * lets the user re-sort it with four header tabs. The presenter and adapter are created in
 * initPresenter. initView then starts the first load with the key "hits", attaches the adapter and
 * wires item clicks to the detail screen. Results arrive through fillData, and getDataFinish
 * redraws the list. Each tab click goes through getType, which resets every tab with clearSelect,
 * highlights the chosen one and passes its sort key to the presenter. RankActivity_ViewBinding
 * assigns the bound view fields and routes the clicks.
 */
package com.android.zhhr.ui.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.zhhr.data.entity.PayMsgBean;
import com.android.zhhr.data.entity.PayRecordBean;
import com.android.zhhr.data.entity.RankListBean;
import com.android.zhhr.ui.activity.base.BaseActivity;
import com.android.zhhr.ui.adapter.RankAdapter;
import com.android.zhhr.ui.adapter.base.BaseRecyclerAdapter;
import com.android.zhhr.ui.custom.ElasticScrollView;
import com.android.zhhr.ui.custom.NoScrollGridLayoutManager;
import com.qml.water.aoeig.R;

import java.util.List;

import app.util.Navigator;
import app.presenter.RankListPresenter2;
import app.view.PayRecordView;

public class RankActivity extends BaseActivity<RankListPresenter2> implements PayRecordView<List<RankListBean.ListBean>> {

    @BindView(R.id.rv_bookshelf)
    public RecyclerView mRecycleView;
    @BindView(R.id.ev_scrollview)
    public ElasticScrollView mScrollView;
    @BindView(R.id.ll_actionbar)
    public LinearLayout mTab;
    @BindView(R.id.rl_mouth)
    public RelativeLayout rlMouth;
    @BindView(R.id.tv_mouth)
    public TextView tvMouth;
    @BindView(R.id.tv_sellgood)
    public TextView tvSellgood;
    @BindView(R.id.rl_sellgood)
    public RelativeLayout rlSellgood;
    @BindView(R.id.tv_update)
    public TextView tvUpdate;
    @BindView(R.id.rl_update)
    public RelativeLayout rlUpdate;
    @BindView(R.id.iv_top_image)
    public ImageView ivTopImage;

    /**
     * Not view-bound: it is created in initPresenter and used by initView, so initPresenter must
     * run before initView or the adapter calls hit a null field.
     */
    public RankAdapter mAdapter;
    @BindView(R.id.iv_update_icon)
    public ImageView iv_update_icon;
    @BindView(R.id.iv_sellgood_icon)
    public ImageView iv_sellgood_icon;
    @BindView(R.id.iv_hot_icon)
    public ImageView iv_hot_icon;
    @BindView(R.id.iv_mouth_icon)
    public ImageView iv_mouth_icon;
    @BindView(R.id.tv_hot)
    public TextView tvHot;
    @BindView(R.id.rl_hot)
    public RelativeLayout rlHot;


    @Override
    public int getLayout() {
        return R.layout.activity_rank;
    }

    @Override
    public void initPresenter(Intent intent) {
        mPresenter = new RankListPresenter2(this, this);
        // The adapter gets two layouts: item_rank for the rows and item_loading as a second
        // layout.
        mAdapter = new RankAdapter(this, R.layout.item_rank, R.layout.item_loading);
    }

    @Override
    public void initView() {
        initStatusBar(false);
        // "hits" is the same key the rl_update tab sends, so the first load uses that tab's
        // ordering before any tab is tapped.
        mPresenter.loadRankList("hits");
        NoScrollGridLayoutManager gridLayoutManager = new NoScrollGridLayoutManager(this, 1);
        // The grid has one column and its own scrolling is turned off, so the enclosing
        // ElasticScrollView does all scrolling; getType resets that view, not the RecyclerView.
        gridLayoutManager.setScrollEnabled(false);
        mRecycleView.setLayoutManager(gridLayoutManager);
        mRecycleView.setAdapter(mAdapter);
        mScrollView.setListener(new ElasticScrollView.ScrollListener() {
            @Override
            public void onScroll() {
            }
        });

        mAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                // A click whose position equals getItemCount() is ignored, so getItems is only
                // called for positions below the count.
                if (position != mAdapter.getItemCount()) {
                    RankListBean.ListBean bean = mAdapter.getItems(position);
                    // The numeric id becomes a string by concatenation, e.g. id 42 is passed as
                    // "42" together with the item name.
                    Navigator.startComicDetailWithTitle(RankActivity.this, bean.getId()+"", bean.getName());
                }
            }
        });
    }

    /*加载完成*/
    @Override
    public void getDataFinish() {
        // Requests a full redraw after loading; fillData hands over the data and this method
        // refreshes the view.
        mAdapter.notifyDataSetChanged();
    }

    public void setType(int type) {

    }

    @Override
    public void showErrorView(String msg) {

    }

    @Override
    public void fillData(List<RankListBean.ListBean> datas) {
        // Passes the whole received list to the adapter's updateWithClear; the separate
        // notifyDataSetChanged call happens in getDataFinish.
        mAdapter.updateWithClear(datas);
    }

    @Override
    public void fillVipRecordData(PayRecordBean payRecordBean) {
    }

    public void fillVipPayData(PayMsgBean payMsgBean) {
    }

    @Override
    public void ShowToast(String msg) {
        // Forwards the presenter's message to BaseActivity's showToast, which differs from this
        // method only in capitalisation.
        showToast(msg);
    }

    /**
     * All four header blocks land here and v.getId() picks the branch. The scroll goes back to the
     * top first. clearSelect then resets every tab before one is highlighted, so exactly one tab
     * looks selected. Example: tapping rl_sellgood sends "rhits", gives that block the
     * rank_title_bg background, bold colorTextColorBg text and a visible icon, and leaves the
     * other three plain.
     */
    @OnClick({R.id.rl_sellgood, R.id.rl_update, R.id.rl_mouth, R.id.rl_hot})
    public void getType(View v) {
        mScrollView.setScrollY(0);
        clearSelect();
        switch (v.getId()) {
            case R.id.rl_update:
                mPresenter.changeSortKey("hits");
                rlUpdate.setBackgroundResource(R.drawable.rank_title_bg);
                tvUpdate.setTextAppearance(R.style.colorTextColorBg);
                tvUpdate.setTypeface(null, Typeface.BOLD);
                iv_update_icon.setVisibility(View.VISIBLE);
                break;
            case R.id.rl_sellgood:
                mPresenter.changeSortKey("rhits");
                rlSellgood.setBackgroundResource(R.drawable.rank_title_bg);
                tvSellgood.setTextAppearance(R.style.colorTextColorBg);
                tvSellgood.setTypeface(null, Typeface.BOLD);
                iv_sellgood_icon.setVisibility(View.VISIBLE);
                break;
            case R.id.rl_hot:
                mPresenter.changeSortKey("zhits");
                rlHot.setBackgroundResource(R.drawable.rank_title_bg);
                tvHot.setTextAppearance(R.style.colorTextColorBg);
                tvHot.setTypeface(null, Typeface.BOLD);
                iv_hot_icon.setVisibility(View.VISIBLE);
                break;
            case R.id.rl_mouth:
                mPresenter.changeSortKey("yhits");
                rlMouth.setBackgroundResource(R.drawable.rank_title_bg);
                tvMouth.setTextAppearance(R.style.colorTextColorBg);
                tvMouth.setTypeface(null, Typeface.BOLD);

                iv_mouth_icon.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Puts all four tabs into the unselected look: colorText3333 text at normal weight, background
     * resource 0 (which removes the background) and icons set to GONE so they take no space.
     */
    private void clearSelect(){
        tvSellgood.setTextAppearance(R.style.colorText3333);
        tvUpdate.setTextAppearance(R.style.colorText3333);
        tvHot.setTextAppearance(R.style.colorText3333);
        tvMouth.setTextAppearance(R.style.colorText3333);
        tvSellgood.setTypeface(null, Typeface.NORMAL);
        tvUpdate.setTypeface(null, Typeface.NORMAL);
        tvHot.setTypeface(null, Typeface.NORMAL);
        tvMouth.setTypeface(null, Typeface.NORMAL);

        rlSellgood.setBackgroundResource(0);
        rlUpdate.setBackgroundResource(0);
        rlHot.setBackgroundResource(0);
        rlMouth.setBackgroundResource(0);
        iv_update_icon.setVisibility(View.GONE);
        iv_sellgood_icon.setVisibility(View.GONE);
        iv_hot_icon.setVisibility(View.GONE);
        iv_mouth_icon.setVisibility(View.GONE);
    }



    @OnClick(R.id.iv_back_color)
    public void finish(View v) {
        super.finish();
    }

    @OnClick(R.id.iv_search)
    public void ToSearch(View v) {
        // Opens the search screen from the search icon.
        Navigator.startSearch(RankActivity.this);
    }
}
