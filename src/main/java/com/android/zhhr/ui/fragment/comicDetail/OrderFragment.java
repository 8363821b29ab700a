/*
 * Shows a comic's chapter list in a single-column RecyclerView and lets the user switch between
 * ascending and descending chapter order. The fragment does not own its presenter: it borrows the
 * presenter from the hosting ComicDetaiActivity, so the reverse-order flag and the chapter list
 * are shared with that activity. Chapter data arrives through fillChapterList. The ascending and
 * descending labels and the order icon flip the presenter's flag and then ask the presenter to
 * reorder the adapter's list. Tapping a chapter opens it only when a login token is stored;
 * otherwise a login prompt is shown. The RankView callbacks that have nothing to do with chapters
 * are left empty.
 */
package com.android.zhhr.ui.fragment.comicDetail;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.zhhr.data.entity.AppAdsBean;
import com.android.zhhr.data.entity.ChapterListBean;
import com.android.zhhr.data.entity.CircleFriendListBean;
import com.android.zhhr.data.entity.HistoryBean;
import com.android.zhhr.data.entity.LoginBean;
import com.android.zhhr.data.entity.RankListBean;
import com.android.zhhr.ui.activity.ComicDetaiActivity;
import com.android.zhhr.ui.activity.LoginActivity;
import com.android.zhhr.ui.adapter.ComiciOrderAdapter;
import com.android.zhhr.ui.adapter.base.BaseRecyclerAdapter;
import com.android.zhhr.ui.custom.CustomDialog;
import com.android.zhhr.ui.custom.IndexItemView;
import com.android.zhhr.ui.custom.NoScrollGridLayoutManager;
import com.android.zhhr.ui.fragment.base.BaseDetailFragment;
import com.qml.water.aoeig.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.presenter.ComicDetailPresenter;

import app.view.RankView;

import app.util.Navigator;
import app.util.PrefsStore;

public class OrderFragment extends BaseDetailFragment<ComicDetailPresenter>
        implements RankView<List<HistoryBean.ListBean>> , IndexItemView.OnIndexItemListener {

    /**
     * 升序 降序所绑定的代码
     */
    @BindView(R.id.iv_oreder2)
    public ImageView mOrder2;

    @BindView(R.id.rc_view)
    public RecyclerView mRecycleView;

    /**
     * This adapter is created in initView, so fillChapterList and the order handlers need initView
     * to have run first.
     */
    private ComiciOrderAdapter mAdapter;

    @BindView(R.id.tv_title)
    public TextView mTvTitle;
    @BindView(R.id.iv_close)
    public ImageView ivClose;
    @BindView(R.id.tv_shengxu)
    public TextView mShengxu;
    @BindView(R.id.tv_jiangxu)
    public TextView mJiangxu;

    /**
     * Holds the same list instance that was last passed to fillChapterList, and it is handed to
     * the presenter on every reorder. It starts empty, so a reorder that happens before any data
     * arrives works on an empty list.
     */
    private List<ChapterListBean.ListBean> mListBeanList = new ArrayList<>();

    /**
     * Both buttons dismiss the dialog only while it is showing. Confirm then opens LoginActivity,
     * and cancel just closes the prompt.
     */
    private void showLoginDialog() {
        CustomDialog dialog = new CustomDialog(getActivity(), "提示", "您还没登录呢，请先登录哦~", "取消", "登录");
        dialog.setListener(new CustomDialog.CustomDialogListener() {
            @Override
            public void onConfirm() {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                Intent intent = new Intent(getActivity(), LoginActivity.class);
                startActivity(intent);
            }

            @Override
            public void onCancel() {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
        dialog.show();
    }

    @Override
    public void ShowToast(String message) {
        showToast(message);
    }

    @Override
    public void OrderData(int drawable) {
        mOrder2.setImageResource(drawable);
    }

    @Override
    public void fillChapterList(ChapterListBean mBean) {
        if (mBean.getList() != null) {
            mTvTitle.setText("已更新至" + mBean.getList().size() + "话");
            mAdapter.updateWithClear(mBean.getList());
            mListBeanList = mBean.getList();
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void getDataFinish() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_order;
    }

    @Override
    public void initPresenter() {
        // The cast requires the host to be a ComicDetaiActivity and its detailPresenter to be set
        // before this runs; otherwise the fragment has no presenter to use.
        mPresenter = ((ComicDetaiActivity)getActivity()).detailPresenter;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        // A span count of 1 lays the grid out as a single vertical column.
        NoScrollGridLayoutManager layoutManager = new NoScrollGridLayoutManager(getActivity(), 1);
        mRecycleView.setLayoutManager(layoutManager);

        mAdapter = new ComiciOrderAdapter(getActivity(), R.layout.item_detail);
        mRecycleView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener(){
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                // A null token means no login, so the dialog is shown instead of opening the
                // chapter.
                if(PrefsStore.getToken()!=null) {
                    int position2 = position;
                    // in reverse order the displayed position counts from the last chapter
                    if (mPresenter.isReverseOrder()) {
                        // Maps the displayed row to an index counted from the end. With 10
                        // chapters, tapping row 0 in reverse order gives 10 - 0 - 1 = 9.
                        position2 = mPresenter.getChapters().size() - position - 1;
                        Log.d("ComicDetailActivity", "position=" + position);
                    }
                    // The mapped index is passed on, but the chapter id and name are read from the
                    // presenter's list at the displayed position. parseInt throws if the id is not
                    // numeric.
                    Navigator.startComicChapter(getActivity(), position2, mPresenter.getComic(),Integer.parseInt(mPresenter.getChapters().get(position).getId()),mPresenter.getChapters().get(position).getName());
                }else{
                    showLoginDialog();
                }
            }
        });


        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clicking the ascending label resets the order to ascending before returning to
                // the detail view. If the order is already ascending, setmShengxu returns early
                // and nothing is reordered.
                mShengxu.performClick();
                ((ComicDetaiActivity)Objects.requireNonNull(getActivity())).toDetail();
            }
        });
    }

    @Override
    public void onHiddenChanged(boolean hidden){
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @OnClick({R.id.tv_shengxu})
    public void setmShengxu(){
        // The early return stops a repeat tap from calling reverseChapters again, which would flip
        // the list back into the wrong order.
        if(!mPresenter.isReverseOrder())return;
        mPresenter.setReverseOrder(false);
        if (!mPresenter.isReverseOrder()){
            // The colorFAD308 resource marks the active order label and color999999 marks the
            // inactive one.
            mShengxu.setTextColor(getResources().getColor(R.color.colorFAD308));
            mJiangxu.setTextColor(getResources().getColor(R.color.color999999));
        }else{
            mShengxu.setTextColor(getResources().getColor(R.color.color999999));
            mJiangxu.setTextColor(getResources().getColor(R.color.colorFAD308));
        }
        mPresenter.reverseChapters(mAdapter,mListBeanList);
    }
    @OnClick({R.id.tv_jiangxu})
    public void setmJiangxu(){
        // This mirrors setmShengxu: the handler acts only when switching from ascending to
        // descending.
        if(mPresenter.isReverseOrder())return;
        mPresenter.setReverseOrder(true);
        if (!mPresenter.isReverseOrder()){
            mShengxu.setTextColor(getResources().getColor(R.color.colorFAD308));
            mJiangxu.setTextColor(getResources().getColor(R.color.color999999));
        }else{
            mShengxu.setTextColor(getResources().getColor(R.color.color999999));
            mJiangxu.setTextColor(getResources().getColor(R.color.colorFAD308));
        }
        mPresenter.reverseChapters(mAdapter,mListBeanList);
    }
    /**
     * 升序降序实现排序操作
     */
    @OnClick(R.id.iv_oreder2)
    public void OrderList(ImageView imageView) {
        // Unlike the two labels, the icon has no guard, so each tap flips the order. The zhengxu
        // image shows ascending and daoxu shows descending.
        mPresenter.setReverseOrder(!mPresenter.isReverseOrder());
        if (!mPresenter.isReverseOrder()) {
            mOrder2.setImageResource(R.mipmap.zhengxu);
        } else {
            mOrder2.setImageResource(R.mipmap.daoxu);
        }
        mPresenter.reverseChapters(mAdapter,mListBeanList);
    }

    /**
     * This callback and the remaining RankView callbacks below do nothing in this fragment.
     */
    @Override
    public void fillData(List<HistoryBean.ListBean> mData) {

    }

    @Override
    public void showErrorView(String msg) {

    }

    @Override
    public void fillRankListData(List<RankListBean.ListBean> mData) {

    }

    @Override
    public void fillisCollect(LoginBean loginBean, boolean isCollect) {


    }

    @Override
    public void fillAppAds(AppAdsBean.MsgBean msgBean) {

    }

    @Override
    public void fillComicPinglunListData(CircleFriendListBean circleListBean) {

    }

    /**
     * Has no effect here.
     */
    public void setCollect(boolean isCollect) {

    }


    /**
     * Has no effect, so index item clicks are ignored by this fragment.
     */
    public void onItemClick(View view, int position) {

    }

    /**
     * Has no effect here.
     */
    public void setCurrent(int position, boolean isPng, int id) {

    }
}
