/*
 * Builds a rank screen: a ViewPager of four RankFragment pages, each created with its own key
 * string, under a row of four tabs. Tab taps, page swipes and the fragment being shown again all
 * go through getType. getType clears every tab with clearSelect, highlights one, and moves the
 * pager. Page index and tab are tied by a fixed map (0 rl_update, 1 rl_sellgood, 2 rl_hot, 3
 * rl_mouth), which must stay the same in getType, onPageSelected and onHiddenChanged.
 */
package com.android.zhhr.ui.fragment;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import app.presenter.DetailPresenter;
import app.view.BareView;
import com.android.zhhr.ui.adapter.RankHomeFragmentAdapter;
import com.android.zhhr.ui.fragment.base.BaseFragment;
import com.android.zhhr.ui.fragment.home.RankFragment;
import com.qml.water.aoeig.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class RankHomeFragment extends BaseFragment<DetailPresenter> implements BareView {

    @BindView(R.id.vp_bookshelf)
    public ViewPager mViewpager;
    @BindView(R.id.tv_hot)
    public TextView tvHot;
    @BindView(R.id.tv_mouth)
    public TextView tvMouth;
    @BindView(R.id.tv_sellgood)
    public TextView tvSellgood;
    @BindView(R.id.tv_update)
    public TextView tvUpdate;
    @BindView(R.id.rl_hot)
    public RelativeLayout rlHot;
    @BindView(R.id.rl_mouth)
    public RelativeLayout rlMouth;
    @BindView(R.id.rl_sellgood)
    public RelativeLayout rlSellgood;
    @BindView(R.id.rl_update)
    public RelativeLayout rlUpdate;

    public RankHomeFragmentAdapter mAdapter;
    public FragmentManager fragmentManager;
    public List<Fragment> fragments;
    /**
     * One RankFragment per page. They are created in initView and are null before it runs.
     */
    private RankFragment rankFragment1, rankFragment2, rankFragment3, rankFragment4;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_rank_home;
    }

    @Override
    public void initPresenter() {
        mPresenter = new DetailPresenter(mActivity, this);
    }

    @Override
    public void ShowToast(String msg) {
        showToast(msg);
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        fragments = new ArrayList<>();
        // The string passed to each page is what tells them apart. Page order follows the order of
        // the adds below.
        rankFragment1 = new RankFragment("hits");
        rankFragment2 = new RankFragment("rhits");
        rankFragment3 = new RankFragment("zhits");
        rankFragment4 = new RankFragment("yhits");
        fragments.add(rankFragment1);
        fragments.add(rankFragment2);
        fragments.add(rankFragment3);
        fragments.add(rankFragment4);
        fragmentManager = getActivity().getSupportFragmentManager();
        // The pages live inside this fragment, which is itself a page of NewHomeFragment, so the
        // child manager is used.
        mAdapter = new RankHomeFragmentAdapter(getChildFragmentManager(), fragments);
        mViewpager.setAdapter(mAdapter);
        // A limit of 4 covers all four pages, so none is torn down while swiping.
        mViewpager.setOffscreenPageLimit(4);
        mViewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Maps the page index back to its tab view so swipes reuse the click path. For
                // example, swiping to page 1 finds rl_sellgood, and getType highlights it and
                // calls setCurrentItem(1) on the page already shown. requireNonNull throws if the
                // fragment has no view.
                switch (i) {
                    case 0:
                        getType(Objects.requireNonNull(getView()).findViewById(R.id.rl_update));
                        break;
                    case 1:
                        getType(Objects.requireNonNull(getView()).findViewById(R.id.rl_sellgood));
                        break;
                    case 2:
                        getType(Objects.requireNonNull(getView()).findViewById(R.id.rl_hot));
                        break;
                    case 3:
                        getType(Objects.requireNonNull(getView()).findViewById(R.id.rl_mouth));
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @OnClick({R.id.rl_update, R.id.rl_sellgood, R.id.rl_hot, R.id.rl_mouth})
    public void getType(View v) {
        // Must come first: it removes the highlight from every tab, so the case below ends up with
        // exactly one highlighted tab.
        clearSelect();
        switch (v.getId()) {
            case R.id.rl_update:
                rlUpdate.setBackgroundResource(R.drawable.shape_white_rad_30dp);
                tvUpdate.setTextAppearance(R.style.colorTextPrimary);
                tvUpdate.setTypeface(null, Typeface.BOLD);
                mViewpager.setCurrentItem(0);
                break;
            case R.id.rl_sellgood:
                rlSellgood.setBackgroundResource(R.drawable.shape_white_rad_30dp);
                tvSellgood.setTextAppearance(R.style.colorTextPrimary);
                tvSellgood.setTypeface(null, Typeface.BOLD);
                mViewpager.setCurrentItem(1);

                break;
            case R.id.rl_hot:
                rlHot.setBackgroundResource(R.drawable.shape_white_rad_30dp);
                tvHot.setTextAppearance(R.style.colorTextPrimary);
                tvHot.setTypeface(null, Typeface.BOLD);
                mViewpager.setCurrentItem(2);

                break;
            case R.id.rl_mouth:
                rlMouth.setBackgroundResource(R.drawable.shape_white_rad_30dp);
                tvMouth.setTextAppearance(R.style.colorTextPrimary);
                tvMouth.setTypeface(null, Typeface.BOLD);
                mViewpager.setCurrentItem(3);

                break;
        }
    }

    private void clearSelect() {
        // Unselected look for all four tabs: colorTextWhite80 text in normal weight.
        tvSellgood.setTextAppearance(R.style.colorTextWhite80);
        tvUpdate.setTextAppearance(R.style.colorTextWhite80);
        tvHot.setTextAppearance(R.style.colorTextWhite80);
        tvMouth.setTextAppearance(R.style.colorTextWhite80);
        tvSellgood.setTypeface(null, Typeface.NORMAL);
        tvUpdate.setTypeface(null, Typeface.NORMAL);
        tvHot.setTypeface(null, Typeface.NORMAL);
        tvMouth.setTypeface(null, Typeface.NORMAL);
        // Resource 0 removes the background, so only the tab getType selects keeps
        // shape_white_rad_30dp.
        rlSellgood.setBackgroundResource(0);
        rlUpdate.setBackgroundResource(0);
        rlHot.setBackgroundResource(0);
        rlMouth.setBackgroundResource(0);
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // When the fragment is shown again, this re-runs getType for the current page so the tab
        // row matches the pager.
        if (!hidden) {
            switch (mViewpager.getCurrentItem()) {
                case 0:
                    getType(Objects.requireNonNull(getView()).findViewById(R.id.rl_update));
                    break;
                case 1:
                    getType(Objects.requireNonNull(getView()).findViewById(R.id.rl_sellgood));
                    break;
                case 2:
                    getType(Objects.requireNonNull(getView()).findViewById(R.id.rl_hot));
                    break;
                case 3:
                    getType(Objects.requireNonNull(getView()).findViewById(R.id.rl_mouth));
                    break;
            }

        }
    }
}
