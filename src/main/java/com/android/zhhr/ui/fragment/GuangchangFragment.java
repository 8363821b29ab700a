/*
 * Shows a row of category tabs above a ViewPager, or an empty view when there are no categories.
 * initView asks CircleFriendPresenter to load the categories, and fillCircleTypeTitle turns a
 * received list into pages and binds the tab strip to them. The search bar opens the search screen
 * through Navigator. Besides ShowToast, only fillCircleTypeTitle and fillCircleSubmitCircleData
 * act on their input; the other callbacks have empty bodies.
 */
package com.android.zhhr.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.android.zhhr.data.entity.CircleFriendListBean;
import com.android.zhhr.data.entity.CircleFriendTitleBean;
import com.android.zhhr.data.entity.NoReadListBean;
import com.android.zhhr.ui.fragment.base.BaseFragment;
import com.android.zhhr.wight.pagerslidingtab.PagerSlidingTabStrip;
import com.android.zhhr.wight.pagerslidingtab.adapter.MyPagerAdapter;
import com.qml.water.aoeig.R;

import java.util.List;

import app.presenter.CircleFriendPresenter;

import app.view.CircleView;

import app.util.Navigator;

public class GuangchangFragment extends BaseFragment<CircleFriendPresenter> implements
        CircleView<NoReadListBean> {

    @BindView(R.id.pager)
    public ViewPager pager;
    @BindView(R.id.rl_empty_view)
    public RelativeLayout rlEmptyView;


    @BindView(R.id.tabs)
    public PagerSlidingTabStrip tabs;
    private boolean firstInFragment = true;
    @BindView(R.id.view_search)
    public ConstraintLayout view_search;


    @Override
    public void ShowToast(String msg) {
        showToast(msg);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_guangchang;
    }

    @Override
    public void initPresenter() {
        // The presenter reports back through this fragment's CircleView methods, and it must exist
        // before initView calls initPageView.
        mPresenter = new CircleFriendPresenter(getActivity(), this);
    }


    private void initPageView() {
        mPresenter.loadCircleTypes();
    }


    /**
     * 设置tabs
     */
    private void setTabsValue() {
        // Styles the strip after it has been bound to the pager. Tabs keep their own width instead
        // of stretching across the row, the divider, underline and indicator use white, and
        // selected and unselected tabs get separate text colours.
        tabs.setShouldExpand(false);
        tabs.setDividerColor(getResources().getColor(com.kwad.sdk.R.color.white));
        tabs.setDividerPaddingTopBottom(12);
        tabs.setUnderlineHeight(1);
        tabs.setUnderlineColor(getResources().getColor(com.kwad.sdk.R.color.white));
        tabs.setIndicatorHeight(4);
        tabs.setIndicatorColor(getResources().getColor(com.kwad.sdk.R.color.white));
        tabs.setTextSize(16);
        tabs.setSelectedTextColor(getResources().getColor(R.color.color1A1A1A));
        tabs.setTextColor(getResources().getColor(R.color.color999999));
        tabs.setFadeEnabled(true);
        tabs.setZoomMax(0.0f);
        tabs.setTabPaddingLeftRight(5);
    }


    @Override
    public void fillCircleTypeTitle(List<CircleFriendListBean.ListBean> list) {
        // For a non-empty list, the empty view hides, pages are built, the strip is bound, page 0
        // is selected and styling is applied. An empty list only reveals the empty view and leaves
        // any earlier adapter in place.
        if (!list.isEmpty()) {
            rlEmptyView.setVisibility(View.GONE);
            // The pages belong to this fragment, so they are hidden and restored with it.
            pager.setAdapter(new MyPagerAdapter (getChildFragmentManager(), list));
            tabs.setViewPager(pager);
            pager.setCurrentItem(0);
            setTabsValue();
        } else {
            rlEmptyView.setVisibility(View.VISIBLE);
        }

    }

    public void fillListTitle(List<CircleFriendTitleBean.ListBean> list) {

    }

    @Override
    public void getDataFinish() {

    }

    public void fillComicListData(List<CircleFriendListBean.ListBean> datas) {

    }

    @Override
    public void fillCircleListDetailData(CircleFriendListBean.InfoBean data) {

    }

    @Override
    public void fillCircleZan(boolean success, String message) {

    }

    @Override
    public void fillCircleSubmitCircleData(boolean flag, String msg) {
        // A null or empty message counts as success and shows the fixed success text; any other
        // message is shown as it is, whatever flag holds.
        if (msg == null || msg.isEmpty()) {
            showToast("发布成功");
        } else {
            showToast(msg);
        }
    }


    @Override
    public void initView(View view, Bundle savedInstanceState) {
        initPageView();
        view_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Navigator.startSearch(getActivity());
            }
        });

    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }


    @Override
    public void showErrorView(String msg) {

    }

    public void showEmptyView() {
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void fillData(NoReadListBean result) {

    }
}
