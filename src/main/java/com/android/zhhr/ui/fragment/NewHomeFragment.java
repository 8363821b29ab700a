/*
 * Builds a four-page home screen: a ViewPager holds home, update, rank and category child
 * fragments, with a tab header, a search box and a collect icon above it. Header taps, page
 * swipes, a sticky MoreRankEvent and the fragment being shown again all lead to the four To*
 * methods or to setCurrentItem. Each To* method first resets the whole header through ResetTitle
 * and then highlights one tab. Pages 0 and 2 use a light header style and pages 1 and 3 a dark
 * one. The view fields are filled in by NewHomeFragment_ViewBinding.
 */
package com.android.zhhr.ui.fragment;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import app.util.Navigator;
import app.view.BareView;
import app.presenter.DetailPresenter;
import com.android.zhhr.ui.activity.MainActivity;
import com.android.zhhr.ui.adapter.NewHomeFragmentAdapter;
import com.android.zhhr.ui.fragment.base.BaseFragment;
import com.android.zhhr.ui.fragment.home.CategoryFragment;
import com.android.zhhr.ui.fragment.home.HomeFragment;
import com.android.zhhr.ui.fragment.home.UpdateFragment;
import com.qml.water.aoeig.R;

import event.MoreRankEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewHomeFragment extends BaseFragment<DetailPresenter> implements BareView {

    @BindView(R.id.vp_bookshelf)
    public ViewPager mViewpager;
    @BindView(R.id.tv_update)
    public TextView mUpdate;
    @BindView(R.id.tv_home_update)
    public TextView mHome;
    @BindView(R.id.tv_rank)
    public TextView mRank;
    @BindView(R.id.tv_category)
    public TextView mCategory;
    @BindView(R.id.rl_home_update)
    public RelativeLayout rl_home_update;
    @BindView(R.id.rl_update)
    public RelativeLayout rl_update;
    @BindView(R.id.iv_home_update)
    public ImageView iv_home_update;
    @BindView(R.id.iv_update)
    public ImageView iv_update;
    @BindView(R.id.iv_rank)
    public ImageView iv_rank;
    @BindView(R.id.iv_category)
    public ImageView iv_category;
    @BindView(R.id.iv_collect)
    public ImageView iv_collect;
    @BindView(R.id.cons_search)
    public ConstraintLayout cons_search;
    @BindView(R.id.iv_search)
    public ImageView iv_search;
    @BindView(R.id.tv_search)
    public TextView tv_search;
    @BindView(R.id.cons_parent)
    public ConstraintLayout cons_parent;

    /**
     * Pager adapter built in initView over the fragments list. The list's order sets the page
     * indexes 0 to 3 that the switches below rely on.
     */
    public NewHomeFragmentAdapter mAdapter;
    public FragmentManager fragmentManager;
    public List<Fragment> fragments;
    /**
     * The child pages are kept so each To* method can call onHiddenChanged(false) on the page it
     * brings forward. All four are null until initView runs.
     */
    private HomeFragment homeFragment;
    private UpdateFragment updateFragment;
    private RankHomeFragment rankFragment;
    private CategoryFragment categoryFragment;
    private MainActivity mainActivity;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_new_home;
    }


    @Override
    public void initPresenter() {
        mPresenter = new DetailPresenter(mActivity, this);
    }

    @Override
    public void ShowToast(String msg) {
        showToast(msg);
    }


    /**
     * Runs on the main thread. Because it is sticky, an event posted before registration is still
     * delivered as soon as initView registers. Any index outside 0 to 3 is ignored. This only
     * moves the pager; when the page actually changes, the page listener then restyles the header.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true, priority = 1)
    public void ReceiveMessage(MoreRankEvent event) {
        if (event != null) {
            switch (event.index) {
                case 0:
                    mViewpager.setCurrentItem(0);
                    break;
                case 1:
                    mViewpager.setCurrentItem(1);
                    break;
                case 2:
                    mViewpager.setCurrentItem(2);
                    break;

                case 3:
                    mViewpager.setCurrentItem(3);
                    break;
            }
        }
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        // The guard stops a second initView on the same instance from registering twice, which
        // EventBus would reject with an exception. onDestroy undoes the registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // The order of the adds below is the page order: home 0, update 1, rank 2, category 3.
        fragments = new ArrayList<>();
        // Throws ClassCastException if the host activity is not a MainActivity.
        mainActivity = (MainActivity) getActivity();
        homeFragment = new HomeFragment();
        updateFragment = new UpdateFragment();
        rankFragment = new RankHomeFragment();
        categoryFragment = new CategoryFragment();
        fragments.add(homeFragment);
        fragments.add(updateFragment);
        fragments.add(rankFragment);
        fragments.add(categoryFragment);
        fragmentManager = getActivity().getSupportFragmentManager();
        // The pages live inside this fragment, so the adapter is given the child manager, not the
        // activity-level fragmentManager.
        mAdapter = new NewHomeFragmentAdapter(getChildFragmentManager(), fragments);
        mViewpager.setAdapter(mAdapter);
        // With four pages, a limit of 4 keeps every page within range, so the pager never tears
        // one down while swiping.
        mViewpager.setOffscreenPageLimit(4);
        mViewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                switch (i) {
                    case 0:
                        ToHome();
                        break;
                    case 1:
                        ToUpdate();
                        break;
                    case 2:
                        ToRank();
                        break;
                    case 3:
                        ToCategory();
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }


    @Override
    public void onDestroy() {
        // Pairs with the register in initView. Without it, EventBus would keep this destroyed
        // fragment and go on delivering events to it.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Returns every tab to its unselected look: a text style chosen by index, normal weight for
     * all tab text, and all indicator images hidden. Callers highlight one tab afterwards, so this
     * must run first.
     */
    public void ResetTitle(int index) {

        // Pages 0 and 2 get the colorTextColorBg set with the white search and collect icons.
        // Pages 1 and 3 get colorText1A1A with search_color and the black collect icon.
        if ((index == 0 || index == 2)) {
            mUpdate.setTextAppearance(R.style.colorTextColorBg);
            mHome.setTextAppearance(R.style.colorTextColorBg);
            mRank.setTextAppearance(R.style.colorTextColorBg);
            mCategory.setTextAppearance(R.style.colorTextColorBg);
            cons_search.setBackground(getResources().getDrawable(R.drawable.shape_4dffffff_rad_30dp));
            iv_search.setImageResource(R.mipmap.search_white);
            tv_search.setTextAppearance(R.style.colorTextColorBg);
            iv_collect.setBackgroundResource(R.mipmap.icon_home_collect_white);
        } else {
            mUpdate.setTextAppearance(R.style.colorText1A1A);
            mHome.setTextAppearance(R.style.colorText1A1A);
            mRank.setTextAppearance(R.style.colorText1A1A);
            mCategory.setTextAppearance(R.style.colorText1A1A);
            cons_search.setBackground(getResources().getDrawable(R.drawable.shape_fff3f3f3_rad_30dp));
            iv_search.setImageResource(R.mipmap.search_color);
            tv_search.setTextAppearance(R.style.colorText1A1A);
            iv_collect.setBackgroundResource(R.mipmap.icon_home_collect_black);

        }
        mHome.setTypeface(null, Typeface.NORMAL);
        iv_update.setVisibility(View.GONE);
        mUpdate.setTypeface(null, Typeface.NORMAL);
        iv_home_update.setVisibility(View.GONE);
        mRank.setTypeface(null, Typeface.NORMAL);
        iv_rank.setVisibility(View.GONE);
        mCategory.setTypeface(null, Typeface.NORMAL);
        iv_category.setVisibility(View.GONE);
    }


    /**
     * Selects page 0. Unlike the other three To* methods, it does not call setParentBg, so
     * whatever background cons_parent already has stays on the home page.
     */
    @OnClick({R.id.rl_home_update})
    public void ToHome() {
        ResetTitle(0);
        mHome.setTextAppearance(R.style.colorTextColorBg);
        mHome.setTypeface(null, Typeface.BOLD);
        iv_home_update.setVisibility(View.VISIBLE);
        iv_home_update.setBackgroundColor(getResources().getColor(com.kwad.sdk.R.color.white));
        mViewpager.setCurrentItem(0);
        // Lets the home page react as if it had just been shown; the other To* methods do the same
        // for their own page.
        homeFragment.onHiddenChanged(false);
    }

    @OnClick(R.id.rl_update)
    public void ToUpdate() {
        ResetTitle(1);
        // Resets cons_parent to transparent before highlighting the update tab.
        setParentBg(false);
        // On the dark-header pages (1 and 3), the selected tab uses colorText3333 with a
        // colorPrimary indicator. ToHome and ToRank use colorTextColorBg with a white indicator.
        mUpdate.setTextAppearance(R.style.colorText3333);
        mUpdate.setTypeface(null, Typeface.BOLD);
        iv_update.setVisibility(View.VISIBLE);
        iv_update.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        mViewpager.setCurrentItem(1);
        updateFragment.onHiddenChanged(false);
    }

    @OnClick(R.id.rl_rank)
    public void ToRank() {
        ResetTitle(2);
        setParentBg(false);
        mRank.setTextAppearance(R.style.colorTextColorBg);
        mRank.setTypeface(null, Typeface.BOLD);
        iv_rank.setVisibility(View.VISIBLE);
        iv_rank.setBackgroundColor(getResources().getColor(com.kwad.sdk.R.color.white));
        mViewpager.setCurrentItem(2);
        rankFragment.onHiddenChanged(false);
    }

    @OnClick(R.id.rl_category)
    public void ToCategory() {
        ResetTitle(3);
        setParentBg(false);
        mCategory.setTextAppearance(R.style.colorText3333);
        mCategory.setTypeface(null, Typeface.BOLD);
        iv_category.setVisibility(View.VISIBLE);
        iv_category.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        mViewpager.setCurrentItem(3);
        categoryFragment.onHiddenChanged(false);
    }


    @OnClick({R.id.cons_search})
    public void ToSearch(View view) {
        Navigator.startSearch(getActivity());
    }

    /**
     * Despite its name, this switches the host MainActivity to fragment 1; it does not move this
     * pager to the category page.
     */
    @OnClick(R.id.iv_collect)
    public void toCategory(View view) {
        FragmentActivity activity = getActivity();
        // Throws NullPointerException if the fragment is detached, before the cast is reached. The
        // cast then assumes the host is a MainActivity.
        Objects.requireNonNull(activity);
        ((MainActivity) activity).changeFragment(1);
    }

    /**
     * Passing true sets cons_parent to color8e000000 and passing false sets it to transparent.
     * ToUpdate, ToRank and ToCategory each pass false.
     */
    public void setParentBg(boolean isShow) {
        if (isShow) {
            cons_parent.setBackgroundColor(getResources().getColor(R.color.color8e000000));
        } else {
            cons_parent.setBackgroundColor(getResources().getColor(R.color.transparent));
        }

    }

    /**
     * When the fragment is shown again, this re-runs the To* method for the current page. That
     * restores the header styling and forwards onHiddenChanged(false) to that page.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            switch (mViewpager.getCurrentItem()) {
                case 0:
                    ToHome();
                    break;
                case 1:
                    ToUpdate();
                    break;
                case 2:
                    ToRank();
                    break;
                case 3:
                    ToCategory();
                    break;
            }

        }
    }


}
