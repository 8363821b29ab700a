package com.android.zhhr.ui.fragment;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.zhhr.ui.activity.MainActivity;
import com.android.zhhr.ui.adapter.BookShelfFragmentAdapter;
import com.android.zhhr.ui.fragment.base.BaseBookShelfFragment;
import com.android.zhhr.ui.fragment.base.BaseFragment;
import com.android.zhhr.ui.fragment.bookshelf.CollectionFragment;
import com.android.zhhr.ui.fragment.bookshelf.ShudanFragment;
import com.qml.water.aoeig.R;

import java.util.ArrayList;
import java.util.List;

import app.presenter.CommonPresenter;
import app.util.Navigator;
import app.view.BookShelfView;

/**
 * 书架
 */
public class BookShelfFragment extends BaseFragment<CommonPresenter> implements BookShelfView {

    @BindView(R.id.vp_bookshelf)
    public ViewPager mViewpager;
    @BindView(R.id.tv_download)
    public TextView mDownload;
    @BindView(R.id.tv_shudan)
    public TextView mShuda;
    @BindView(R.id.tv_history)
    public TextView mHistory;
    @BindView(R.id.iv_edit)
    public ImageView mEdit;
    @BindView(R.id.tv_collect)
    public TextView mCollect;
    @BindView(R.id.tv_create)
    public TextView mCreateShudan;

    @BindView(R.id.iv_bottom_collect)
    public ImageView mBottomCollect;
    @BindView(R.id.iv_bottom_history)
    public ImageView mBottomHistory;
    @BindView(R.id.iv_bottom_download)
    public ImageView mBottomDownload;
    @BindView(R.id.iv_bottom_shudan)
    public ImageView mBottomShudan;
    @BindView(R.id.rl_collect)
    public RelativeLayout rlCollect;
    @BindView(R.id.rl_shudan)
    public RelativeLayout rlShudan;
    @BindView(R.id.rl_history)
    public RelativeLayout rlHistory;
    public BookShelfFragmentAdapter mAdapter;
    /**
     * The index in this list matches the pager position: 0 is collectionFragment and 1 is
     * shudanFragment. OnClickSelect, OnClickDelete, toEdit and quitEdit use it this way to reach
     * the visible page.
     */
    public List<BaseBookShelfFragment> fragments;
    public FragmentManager fragmentManager;


    @BindView(R.id.banner_container)
    public FrameLayout mBannerContainer;

    private CollectionFragment collectionFragment;
    private ShudanFragment shudanFragment;

    private MainActivity mainActivity;
    /**
     * True while the visible page is in edit mode and MainActivity shows its edit bar; toEdit
     * flips it, and quitEdit and any pager scroll force it back to false.
     */
    private boolean isEditing;

    private boolean isShowBanner = false;
    private void loadBanner() {
        mBannerContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_bookshelf;
    }

    private void showEditModel(BaseBookShelfFragment fragment, boolean isEdit) {
        fragment.OnEditList(isEdit);
    }


    /**
     * 书架页面编辑-全选
     */
    public void OnClickSelect() {
        // Acts only on the page now shown, looked up by pager position, so initView must already
        // have built fragments.
        fragments.get(mViewpager.getCurrentItem()).OnSelect();
    }

    /**
     * 书架页面编辑-移除
     */
    public void OnClickDelete() {
        fragments.get(mViewpager.getCurrentItem()).OnDelete();
    }

    @Override
    public void ShowToast(String msg) {
        showToast(msg);
    }

    @Override
    public void initPresenter() {
        mPresenter = new CommonPresenter(mActivity, this);
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        fragments = new ArrayList<>();
        // The host must be MainActivity, because edit mode toggles its bottom bar; any other host
        // makes this cast throw a ClassCastException.
        mainActivity = (MainActivity) getActivity();
        collectionFragment = new CollectionFragment();
        shudanFragment = new ShudanFragment();
        fragments.add(collectionFragment);
        fragments.add(shudanFragment);
        fragmentManager = getActivity().getSupportFragmentManager();
        // Pages go through the child fragment manager, so they live inside this fragment; the
        // activity's fragmentManager above plays no part in the pager.
        mAdapter = new BookShelfFragmentAdapter(getChildFragmentManager(), fragments);
        mViewpager.setAdapter(mAdapter);
        mViewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
                // Any scroll, including one started by setCurrentItem after a tab click, leaves
                // edit mode: the icon reverts, the bar hides, and every page, not only the edited
                // one, is told to stop editing.
                if (isEditing) {
                    mEdit.setImageResource(R.mipmap.edit);
                    mainActivity.setEditBottomVisible(View.GONE);
                    for (int j = 0; j < fragments.size(); j++) {
                        fragments.get(j).OnEditList(false);

                    }
                    isEditing = false;
                }

            }

            @Override
            public void onPageSelected(int i) {
                // Keeps the header in step with swipes. Position 0 bolds the collect tab and shows
                // the edit icon; position 1 bolds the shudan tab and shows the create button in
                // place of the edit icon.
                switch (i) {
                    case 0:
                        ToCollect();
                        mEdit.setVisibility(View.VISIBLE);
                        mCreateShudan.setVisibility(View.GONE);
                        break;
                    case 1:
                        ToDownload();
                        mEdit.setVisibility(View.GONE);
                        mCreateShudan.setVisibility(View.VISIBLE);
                        break;
                    case 2:
                        ToHistory();
                        mEdit.setVisibility(View.GONE);
                        mCreateShudan.setVisibility(View.GONE);

                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

    }


    /**
     * The pager has no history page: the reading history opens on its own screen.
     */
    @OnClick(R.id.rl_history)
    public void ToHistory() {
        Navigator.startHistory(mActivity);
    }

    @OnClick(R.id.rl_collect)
    public void ToCollect() {
        ResetTitle();
        mCollect.setTypeface(null, Typeface.BOLD);
        mCollect.setTextAppearance(R.style.colorText3333);
        mViewpager.setCurrentItem(0);
        mBottomCollect.setVisibility(View.VISIBLE);
        collectionFragment.onHiddenChanged(false);
    }

    /**
     * 重置顶部
     */
    public void ResetTitle() {
        // Returns all three tabs to the unselected look: no background, the colorText3333 style,
        // normal typeface and a hidden bottom indicator. Callers then mark one tab as selected.
        rlCollect.setBackgroundResource(0);
        rlShudan.setBackgroundResource(0);
        rlHistory.setBackgroundResource(0);
        mShuda.setTextAppearance(R.style.colorText3333);
        mCollect.setTextAppearance(R.style.colorText3333);
        mHistory.setTextAppearance(R.style.colorText3333);

        mBottomCollect.setVisibility(View.GONE);
        mBottomShudan.setVisibility(View.GONE);
        mBottomHistory.setVisibility(View.GONE);
        mShuda.setTypeface(null, Typeface.NORMAL);
        mCollect.setTypeface(null, Typeface.NORMAL);
        mHistory.setTypeface(null, Typeface.NORMAL);
    }

    @OnClick(R.id.rl_shudan)
    public void ToDownload() {
        ResetTitle();
        mShuda.setTypeface(null, Typeface.BOLD);
        mShuda.setTextAppearance(R.style.colorText3333);
        mViewpager.setCurrentItem(1);
        mBottomShudan.setVisibility(View.VISIBLE);


    }

    @OnClick(R.id.iv_edit)
    public void toEdit() {
        // Example: with isEditing false on page 0, the icon becomes closed, MainActivity shows its
        // edit bar, collectionFragment enters edit mode, and isEditing turns true. A second click
        // reverses each step.
        if (!isEditing) {
            mEdit.setImageResource(R.mipmap.closed);
            mainActivity.setEditBottomVisible(View.VISIBLE);
            showEditModel(fragments.get ( mViewpager.getCurrentItem () ), true);
        } else {
            mEdit.setImageResource(R.mipmap.edit);
            mainActivity.setEditBottomVisible(View.GONE);
            showEditModel(fragments.get ( mViewpager.getCurrentItem () ), false);
        }
        isEditing = !isEditing;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // When this fragment is shown again and its collection page is not hidden, the collect
            // tab is reselected and the edit icon restored.
            if (!collectionFragment.isHidden()) {
                ToCollect();
                mEdit.setVisibility(View.VISIBLE);
            }
        }
    }

    public void quitEdit() {
        // Same steps as the second branch of toEdit, except MainActivity's bottom bar is not
        // changed here.
        mEdit.setImageResource(R.mipmap.edit);
        showEditModel(fragments.get ( mViewpager.getCurrentItem () ), false);
        isEditing = false;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @OnClick(R.id.tv_create)
    public void toCreateShudan() {
        shudanFragment.ivAddShudan();
    }

    @OnClick(R.id.tv_delete)
    public void toDeleteHistory() {
    }

}
