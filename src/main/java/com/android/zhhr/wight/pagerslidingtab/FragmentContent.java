/*
 * Shows one circle's post list inside a pull-to-refresh layout, paged through
 * CircleFriendPresenter and sorted by add time or by hits. Refresh and load-more ask the presenter
 * for a page, and the page comes back through fillData, which clears or appends depending on
 * pageIndex. fillData also mixes in up to two ad rows: an app banner from MainActivity at the top
 * of page one, and the first SDK native ad from adBeanList at the end of the page. requestAd
 * refills adBeanList on resume and after each fill that isn't an empty first page. Row clicks,
 * like taps and long presses lead to the detail screen, a browser confirm dialog, a local like
 * toggle, or the delete/report dialogs.
 */
package com.android.zhhr.wight.pagerslidingtab;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.zhhr.data.entity.CircleFriendListBean;
import com.android.zhhr.data.entity.CircleFriendTitleBean;
import com.android.zhhr.ui.activity.CircleFriendDetailActivity;
import com.android.zhhr.ui.activity.MainActivity;
import com.android.zhhr.ui.adapter.CircleFriendAdapter;
import com.android.zhhr.ui.adapter.base.BaseRecyclerAdapter;
import com.android.zhhr.ui.custom.CustomDialog;
import com.android.zhhr.ui.fragment.base.BaseFragment;
import com.android.zhhr.wight.CommendReportDialog;
import com.android.zhhr.wight.comment.CommendDeleteDialog;
import com.qml.water.aoeig.R;

import app.presenter.CircleFriendPresenter;
import app.util.Navigator;
import app.util.PrefsStore;
import app.view.CircleView;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import ad.AdError;
import ad.AdSize;
import ad.SjmAdListener;
import ad.SjmAdLoader;
import ad.SjmNativeAd;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public class FragmentContent extends BaseFragment<CircleFriendPresenter> implements CircleView<List<CircleFriendListBean.ListBean>> {

    @BindView(R.id.rv_guangchang)
    public RecyclerView mRecycle;
    @BindView(R.id.refreshLayout)
    public RefreshLayout mRefreshLayout;
    @BindView(R.id.rl_empty_view)
    public RelativeLayout mRlEmpty;
    private CircleFriendAdapter mineAdapter;
    /**
     * Circle id and title come from the fragment arguments. A title containing "书单" switches the
     * list-type flag, sent as "1"/"0" to the presenter and as 1/0 to the publish and detail
     * screens.
     */
    private String cId = "";
    private String title = "";
    /**
     * Sort key sent with every page request: "addtime" by default, "hits" after the hot tab. A
     * change only takes effect through the refresh that the tab handler triggers.
     */
    private String sort = "addtime";
    @BindView(R.id.tv_time)
    public TextView tv_time ;
    @BindView(R.id.tv_hot)
    public TextView tv_hot;
    @BindView(R.id.tv_title)
    public TextView tvTitle;

    /**
     * Page last shown, starting at 1. Load-more requests pageIndex + 1, but only fillData advances
     * it, so a load-more that ends in showErrorView leaves it unchanged.
     */
    public int pageIndex = 1;

    private CommendDeleteDialog deleteDialog;
    /**
     * uid and id of the last long-pressed row, read when a report is submitted.
     */
    private String j_uid = "";
    private String mpid = "";
    /**
     * Passed unchanged as the status argument of reportCircle.
     */
    private int reportStatus = 2;
    /**
     * True between a load-more request and its fillData, telling fillData that the arriving page
     * is pageIndex + 1.
     */
    private boolean loadingMore = false;

    /**
     * Native ads from the latest ad load, wrapped as rows with adsType 2; fillData appends only
     * the first.
     */
    public List<CircleFriendListBean.ListBean> adBeanList = new ArrayList<>();

    /**
     * The bundle must carry the "title", "id" and "content" strings that initView reads through
     * getArguments() without a null check.
     */
    public static Fragment getInstance(Bundle bundle) {
        Fragment fragment = new FragmentContent();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void ShowToast(String msg) {
        showToast(msg);
    }

    /**
     * Shared by the publish icon and the add button. A stored token counts as logged in and opens
     * the publish screen for this circle, passing 1 for a "书单" title and 0 otherwise; without a
     * token, login opens instead.
     */
    @OnClick({R.id.iv_fabu, R.id.tv_add})
    public void addComic(View view) {
        if (PrefsStore.getToken() != null) {
            Navigator.startCircleFriendAdd(getActivity(), cId, title, title.contains("书单") ? 1 : 0, 1, "");
        } else {
            Navigator.startLogin(getActivity());
        }
    }

    /**
     * Switches to hit-count order and highlights the hot tab. autoRefresh runs onRefresh, which
     * resets to page 1, so the new order replaces the list rather than appending to it.
     */
    @OnClick(R.id.tv_hot)
    public void tv_hot(View view) {
        sort = "hits";
        tv_time.setTextColor(getResources().getColor(R.color.color999999));
        tv_hot.setTextColor(getResources().getColor(R.color.colorPrimary));
        mRefreshLayout.autoRefresh();
    }

    /**
     * Same as tv_hot, but for add-time order.
     */
    @OnClick(R.id.tv_time)
    public void tv_time(View view) {
        sort = "addtime";
        tv_time.setTextColor(getResources().getColor(R.color.colorPrimary));
        tv_hot.setTextColor(getResources().getColor(R.color.color999999));
        mRefreshLayout.autoRefresh();
    }

    @Override
    public void getDataFinish() {
        mineAdapter.notifyDataSetChanged();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragmnet_guangchang_layout;
    }


    @Override
    public void initPresenter() {
        mPresenter = new CircleFriendPresenter(getActivity(), this);
    }

    /**
     * pageIndex drives fillData: when it is 1, fillData clears the list instead of appending. So
     * refresh must reset it before loading, and load-more asks for the next page and bumps it
     * when that page arrives.
     */
    private void initRefresh() {
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // These are reset before the request so that fillData sees page 1 and clears the
                // list. Clearing loadingMore stops a pending load-more result from being counted
                // as the next page. Load-more is re-enabled in case a short page switched it off.
                pageIndex = 1;
                loadingMore = false;
                mRefreshLayout.setEnableLoadMore(true);
                mPresenter.loadCirclePage(cId, sort, title.contains("书单") ? "1" : "0", pageIndex);
            }
        });
        mRefreshLayout.setEnableAutoLoadMore(true);
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Set before the request so that fillData advances pageIndex when this page
                // arrives. For example, with pageIndex 1 this asks for page 2, and fillData then
                // sets pageIndex to 2.
                loadingMore = true;
                mPresenter.loadCircleFeed(cId, sort, title.contains("书单") ? "1" : "0", pageIndex + 1);
            }
        });
    }

    /**
     * Reads the arguments, wires the adapter and its listeners, starts with an empty list, and
     * only then installs the refresh listeners. autoRefresh must come after initRefresh, or the
     * first load would find no listener.
     */
    @Override
    public void initView(View view, Bundle savedInstanceState) {
        title = getArguments().getString("title");
        cId = getArguments().getString("id");
        String content = getArguments().getString("content");
        tvTitle.setText(content);
        mineAdapter = new CircleFriendAdapter(getActivity(), R.layout.item_circle_friend, 1);

        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(getActivity());
        mRecycle.setLayoutManager(mLinearLayoutManager);
        mRecycle.setAdapter(mineAdapter);

        mineAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View itemView, int position) {
                // adsType picks the action: 0 is a normal post opened in the detail screen, and 1
                // is an app banner whose URL opens in a browser after confirmation. Any other
                // type, such as the type-2 SDK ads from requestAd, does nothing here.
                CircleFriendListBean.ListBean bean = mineAdapter.getDatas().get(position);
                if (bean.getAdsType() == 0) {
                    Intent intent = new Intent(getActivity(), CircleFriendDetailActivity.class);
                    intent.putExtra("id", bean.getId());
                    intent.putExtra("type", 2);
                    intent.putExtra("anliType", title.contains("书单") ? 1 : 0);
                    startActivity(intent);
                } else if (bean.getAdsType() == 1 && bean.getAppAdsBean() != null && bean.getAppAdsBean().getUrl() != null) {
                    CustomDialog customDialog = new CustomDialog(getActivity(), "提示", "是否跳转到浏览器?", "取消", "确定");
                    customDialog.setListener(new CustomDialog.CustomDialogListener() {
                        @Override
                        public void onConfirm() {
                            if (customDialog.isShowing()) {
                                customDialog.dismiss();
                            }
                            // requireNonNull throws if the fragment has left its activity by the
                            // time the user confirms.
                            Navigator.openUrl(Objects.requireNonNull(getActivity()), bean.getAppAdsBean().getUrl());
                        }

                        @Override
                        public void onCancel() {
                            if (customDialog.isShowing()) {
                                customDialog.dismiss();
                            }
                        }
                    });
                    customDialog.show();
                }
            }
        });
        mineAdapter.setOnItemChildClickListener(new CircleFriendAdapter.ChildClickListener() {
            @Override
            public void onZanClick(View parent, View view, int position) {
                // Sends the like to the presenter, then toggles the row at once without waiting
                // for a reply. With zhits "5" and zan 1, the row becomes "4" and zan 0; the
                // reverse adds one. A null or empty zhits skips the local change and only redraws
                // the row.
                CircleFriendListBean.ListBean items = mineAdapter.getItems(position);
                mPresenter.zanCircle(items.getId(), position);
                if (mineAdapter.getItems(position).getZhits() != null && !mineAdapter.getItems(position).getZhits().isEmpty()) {
                    if (mineAdapter.getItems(position).getZan() == 1) {
                        int zhits = Integer.parseInt(mineAdapter.getItems(position).getZhits()) - 1;
                        mineAdapter.getItems(position).setZhits(zhits + "");
                        mineAdapter.getItems(position).setZan(0);
                    } else {
                        int zhits = Integer.parseInt(mineAdapter.getItems(position).getZhits()) + 1;
                        mineAdapter.getItems(position).setZhits(zhits + "");
                        mineAdapter.getItems(position).setZan(1);
                    }
                }


                mineAdapter.notifyItemChanged(position);
            }

            @Override
            public void onSongListClick(View parent, View view, int position) {
                // Opens the book-list detail using the id of the row's info object.
                Navigator.startShudanDetailList(getActivity(), mineAdapter.getItems(position).getInfo().getId(), 2);
            }

            @Override
            public void onReplyClick(View parent, View view, int position, int replyPosition) {
            }
        });


        mineAdapter.setOnItemLongClickListener(new BaseRecyclerAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(RecyclerView parent, View view, int position) {
                // Stores the row's uid and id for a later report before opening the delete/report
                // dialog.
                j_uid = mineAdapter.getItems(position).getUid();
                mpid = mineAdapter.getItems(position).getId();
                showDelete();
                return true;
            }
        });

        // An empty list leaves the adapter blank until the first refresh fills it.
        List<CircleFriendListBean.ListBean> list = new ArrayList<>();
        mineAdapter.updateWithClear(list);
        initRefresh();
        mRefreshLayout.autoRefresh();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Requests a fresh native ad each time the fragment resumes, so fillData has one ready for
        // the next page.
        requestAd();
    }

    @Override
    public void showErrorView(String errorMsg) {
        // Only stops both spinners; the list, pageIndex and loadingMore stay as they were.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
    }

    public void showEmptyView() {
        // Stops the spinners without touching mRlEmpty; fillData is what shows the empty layout.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
    }

    private void requestAd() {
        // Builds a new loader on each call, using the ad slot id from PrefsStore. A null or empty
        // result keeps the previous adBeanList, while a non-empty result replaces it, skipping
        // null entries.
        SjmAdLoader sjmAdLoader = new SjmAdLoader(getActivity(), PrefsStore.getAdXinXiLiuId(), new SjmAdListener() {
            @Override
            public void onSjmAdError(AdError adError) {
                // Errors are only logged; adBeanList keeps its previous ads.
                Log.d("ksFeedAderror", adError.getMessage());
            }

            @Override
            public void onAdLoaded(List<SjmNativeAd> list) {
                if (list == null || list.isEmpty()) {
                    return;
                }
                adBeanList = new ArrayList<>();
                for (SjmNativeAd sjmNativeAd : list) {
                    if (sjmNativeAd == null) {
                        continue;
                    }
                    CircleFriendListBean.ListBean bannerBean = new CircleFriendListBean.ListBean();
                    // Type 2 marks an SDK native ad row; the item click handler ignores it.
                    bannerBean.setAdsType(2);
                    bannerBean.setSjmNativeAd(sjmNativeAd);

                    adBeanList.add(bannerBean);
                }
            }
        });
        sjmAdLoader.setAutoLoad(true);
        sjmAdLoader.setAdSize(new AdSize(0, 0));
        sjmAdLoader.loadAd(1);
    }

    /**
     * This and the remaining CircleView callbacks are left empty here; page data reaches this
     * screen only through fillData.
     */
    @Override
    public void fillCircleTypeTitle(List<CircleFriendListBean.ListBean> list) {

    }

    @Override
    public void fillCircleSubmitCircleData(boolean isFinish, String msg) {

    }

    @Override
    public void fillCircleZan(boolean isFinish, String msg) {
    }

    public void fillComicListData(List<CircleFriendListBean.ListBean> list) {

    }

    public void fillListTitle(List<CircleFriendTitleBean.ListBean> list) {

    }

    @Override
    public void fillCircleListDetailData(CircleFriendListBean.InfoBean circleData) {

    }

    @Override
    public void fillData(List<CircleFriendListBean.ListBean> mListBean) {
        // pageIndex is advanced first so the checks below know which page arrived. After a
        // load-more from page 1 it becomes 2 and the list is not cleared; a refresh leaves it at 1
        // and the list is cleared.
        if (loadingMore) {
            pageIndex = pageIndex + 1;
            loadingMore = false;
        }
        // Counted before any ad rows are added, so the short-page test below counts only posts
        // from the presenter.
        int pageSize = mListBean.size();
        if (pageIndex == 1) {
            mineAdapter.clear();
            mineAdapter.notifyDataSetChanged();
        }
        // An empty first page shows the empty layout and adds no ads. An empty later page goes
        // through the else branch and can still append the SDK ad row.
        if (mListBean.size() == 0 && pageIndex == 1) {
            mRlEmpty.setVisibility(View.VISIBLE);
        } else {
            mRlEmpty.setVisibility(View.GONE);
            // Page one only. The host must be MainActivity, since it is cast without a check. Its
            // banner goes first as a row with adsType 1 when it has an image and type "1".
            if (pageIndex == 1 && ((MainActivity) getActivity()).mCircleAdsBean != null) {

                if (((MainActivity) getActivity()).mCircleAdsBean.getImg() != null) {
                    if (((MainActivity) getActivity()).mCircleAdsBean.getType() != null) {
                        if (((MainActivity) getActivity()).mCircleAdsBean.getType().equals("1")) {
                            CircleFriendListBean.ListBean bannerBean = new CircleFriendListBean.ListBean();
                            bannerBean.setAdsType(1);
                            bannerBean.setAppAdsBean(((MainActivity) getActivity()).mCircleAdsBean);
                            mListBean.add(0, bannerBean);
                        }
                    }
                }
            }

            // Only the first native ad is appended, once per page, at the page's end.
            if (adBeanList.size() > 0) {
                mListBean.add(adBeanList.get(0));
            }

            mineAdapter.setNotifyItemRangeDatas(mListBean);
            mineAdapter.notifyDataSetChanged();

            // Starts a new ad load for the next page; adBeanList keeps the current ads until that
            // load returns something.
            requestAd();
        }


        // A short page is the last one: load-more stays off until the next refresh.
        if (pageSize < 12) {
            mRefreshLayout.setEnableLoadMore(false);
        }

        // Both spinners are finished because this one method serves both refresh and load-more.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
    }

    private void showDelete() {
        // The dialog is created once and reused, but its listener is set again on every show. The
        // report path reads j_uid and mpid, which the long-press handler sets before calling here.
        if (deleteDialog == null) {
            deleteDialog = new CommendDeleteDialog(Objects.requireNonNull(getActivity()), R.style.dialog_center);
        }
        deleteDialog.show();


        deleteDialog.setOnDeleteListener(new CommendDeleteDialog.DeleteListener() {
            @Override
            public void onDelete() {
                deleteDialog.dismiss();


            }

            @Override
            public void onReport() {
                deleteDialog.dismiss();

                // A new report dialog is built each time. Submitting sends the stored uid, the
                // post id (passed twice), reportStatus and the entered text to the presenter.
                CommendReportDialog reportDialog = new CommendReportDialog(Objects.requireNonNull(getActivity()), R.style.dialog_center);
                reportDialog.show();
                reportDialog.setOnReportListener(new CommendReportDialog.ReportListener() {
                    @Override
                    public void onReportSubmitted(String text) {
                        mPresenter.reportCircle(j_uid, mpid, reportStatus, text, mpid);

                    }
                });
            }
        });
    }
}
