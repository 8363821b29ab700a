/*
 * Shows the comment list for one comic, taken from the "comicId" and "comic" intent extras, under
 * a header built from the comic's cover, name, author and text. Pages are requested through
 * CircleFriendPresenter.loadCircleListByType and come back through the CircleView callbacks,
 * mainly fillData. pageIndex is shared between the code that requests pages (onResume,
 * pull-to-refresh, load-more, after a submit) and fillData, which reads it to decide whether to
 * clear the list. Likes are flipped locally right after the presenter call, and tapping a comment
 * or its reply link opens ComicFriendReplyActivity.
 */
package com.android.zhhr.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.zhhr.data.entity.CircleFriendListBean;
import com.android.zhhr.data.entity.CircleFriendTitleBean;
import com.android.zhhr.data.entity.ComicDetailBean;
import com.android.zhhr.ui.activity.base.BaseActivity;
import com.android.zhhr.ui.adapter.CircleFriendAdapter;
import com.android.zhhr.ui.adapter.base.BaseRecyclerAdapter;
import com.android.zhhr.utils.GlideRoundTransform;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.qml.water.aoeig.R;

import config.AppConstants;

import app.presenter.CircleFriendPresenter;
import app.util.Navigator;
import app.util.PrefsStore;
import app.view.CircleView;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public class ComicFriendListActivity extends BaseActivity<CircleFriendPresenter> implements CircleView<List<CircleFriendListBean.ListBean>> {


    /**
     * ComicFriendListActivity_ViewBinding assigns these fields directly as target.field, so they
     * cannot be private.
     */
    @BindView(R.id.rv_guangchang)
    public RecyclerView mRecycle;
    @BindView(R.id.iv_cover)
    public ImageView iv_cover;
    @BindView(R.id.tv_title)
    public TextView tv_title;
    @BindView(R.id.tv_auth)
    public TextView tv_auth;
    @BindView(R.id.tv_chapters)
    public TextView tv_chapters;

    @BindView(R.id.rl_empty_view)
    public RelativeLayout mRlEmpty;
    @BindView(R.id.refreshLayout)
    public RefreshLayout mRefreshLayout;

    private CircleFriendAdapter mineAdapter;

    /**
     * Sent with every list request, like and submit, and passed on to the reply screen; initView
     * replaces the default with the extra, which is null when the extra is absent.
     */
    private String comicId="";

    @BindView(R.id.iv_back_color)
    public ImageView iv_back_color;

    private ComicDetailBean.ComicBean comicBean;


    /**
     * One-based page number. It is reset to 1 for a fresh load, raised by load-more and stepped
     * back by showErrorView after a failed load-more.
     */
    public int pageIndex = 1;

    @Override
    public int getLayout() {
        return R.layout.fragment_comic_frien_list;
    }

    @Override
    public void initPresenter(Intent intent) {
        mPresenter = new CircleFriendPresenter(this, this);
    }

    @Override
    public void initView() {

        comicId=getIntent().getStringExtra("comicId");
        comicBean= (ComicDetailBean.ComicBean) getIntent().getSerializableExtra("comic");


        mineAdapter = new CircleFriendAdapter(this, R.layout.item_circle_friend, 4);

        final LinearLayoutManager manager = new LinearLayoutManager(this);
        mRecycle.setLayoutManager(manager);
        mRecycle.setAdapter(mineAdapter);
        mineAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                startReplyActivity(position);
            }
        });

        mineAdapter.setOnItemChildClickListener(new CircleFriendAdapter.ChildClickListener() {
            @Override
            public void onSongListClick(View view, View parent, int position) {
            }

            @Override
            public void onReplyClick(View view, View parent, int commentPosition, int replyPosition) {
                // The reply link passes replyPosition, not commentPosition, and startReplyActivity
                // uses it as an index into the adapter's data.
                startReplyActivity(replyPosition);
            }

            @Override
            public void onZanClick(View view, View parent, int commentPosition) {
                //点赞
                if (PrefsStore.getToken() == null) {
                    showToast("请先登录哦~");
                    return;
                }
                // Only reached with a token. The toggle is sent with sid "0" and type 0, and the
                // row is then flipped locally without waiting for the server: zan 5 with is_zan 1
                // becomes zan 4 with is_zan 0, and the other case adds one.
                CircleFriendListBean.ListBean listBean = (CircleFriendListBean.ListBean) mineAdapter.getItems(commentPosition);
                mPresenter.updateCircleSubmitState(comicId, listBean.getId(), "0", 0, false);
                if (((CircleFriendListBean.ListBean) mineAdapter.getItems(commentPosition)).getIs_zan() == 1) {
                    ((CircleFriendListBean.ListBean) mineAdapter.getItems(commentPosition)).setZan(((CircleFriendListBean.ListBean) mineAdapter.getItems(commentPosition)).getZan() - 1);
                    ((CircleFriendListBean.ListBean) mineAdapter.getItems(commentPosition)).setIs_zan(0);
                } else {
                    ((CircleFriendListBean.ListBean) mineAdapter.getItems(commentPosition)).setZan(((CircleFriendListBean.ListBean) mineAdapter.getItems(commentPosition)).getZan() + 1);
                    ((CircleFriendListBean.ListBean) mineAdapter.getItems(commentPosition)).setIs_zan(1);
                }
                // Redraws only the row that changed, not the whole list.
                mineAdapter.notifyItemChanged(commentPosition);

            }

        });
        List<CircleFriendListBean.ListBean> stateReportBeans = new ArrayList<>();
        // Starts the adapter on an empty list; the first real page is requested by onResume.
        mineAdapter.updateWithClear(stateReportBeans);

        initRefresh();

        iv_back_color.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // The header is filled only when the "comic" extra is present. The cover is loaded with a
        // Referer header of AppConstants.REFERER, shows the default vertical picture while loading
        // and on error, and is center-cropped and then rounded with radius 6.
        if(comicBean!=null){
            if(comicBean.getPic()!=null)
                Glide.with(this)
                        .load(new GlideUrl(comicBean.getPic(), new LazyHeaders.Builder()
                                .addHeader("Referer", AppConstants.REFERER)
                                .build())
                        ).asBitmap()
                        .placeholder(R.mipmap.pic_default_vertical)
                        .error(R.mipmap.pic_default_vertical)
                        .transform(new CenterCrop(this),
                                new GlideRoundTransform(this, 6))
                        .into(iv_cover);

            // A null or empty name, author or text is shown as "".
            tv_title.setText(comicBean.getName()!=null&&!comicBean.getName().isEmpty()?comicBean.getName():"");
            tv_auth.setText(comicBean.getAuthor()!=null&&!comicBean.getAuthor().isEmpty()?comicBean.getAuthor():"");
            tv_chapters.setText(comicBean.getText()!=null&&!comicBean.getText().isEmpty()?comicBean.getText():"");
        }

    }


    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads page 1, so the list is fresh after returning from the reply or add
        // screens. Load-more is turned back on because fillData may have turned it off after a
        // short page.
        pageIndex = 1;
        mRefreshLayout.setEnableLoadMore(true);
        mPresenter.loadCircleListByType(comicId, pageIndex, null);
    }

    /**
     * Pull-to-refresh does the same as onResume. Load-more raises pageIndex before the request, so
     * fillData sees a page above 1 and appends instead of clearing.
     */
    private void initRefresh() {
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageIndex = 1;
                mRefreshLayout.setEnableLoadMore(true);
                mPresenter.loadCircleListByType(comicId, pageIndex, null);
            }
        });
        mRefreshLayout.setEnableAutoLoadMore(true);
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                pageIndex++;
                mPresenter.loadCircleListByType(comicId, pageIndex, null);
            }
        });
    }

    @Override
    public void ShowToast(String str) {
        showToast(str);
    }


    @OnClick( R.id.tv_add)
    public void addComic(View view) {
        if (PrefsStore.getToken() == null) {
            // Users without a token go to login. Otherwise the add screen opens for this comic
            // with the "#漫画评论" tag and the arguments 0, 4, "" as they stand.
            Navigator.startLogin(this);
        } else {
            Navigator.startCircleFriendAdd(this, comicId, "#漫画评论", 0, 4, "");
        }
    }


    public void fillComicListData(List<CircleFriendListBean.ListBean> listBeans) {

    }

    @Override
    public void fillCircleTypeTitle(List<CircleFriendListBean.ListBean> listBeans) {

    }

    public void fillListTitle(List<CircleFriendTitleBean.ListBean> list) {

    }

    //加载评论列表数据
    @Override
    public void fillData(List<CircleFriendListBean.ListBean> listBeans) {
        // Page 1 clears the old rows first, so a refresh replaces the list instead of appending to
        // it.
        if (pageIndex == 1) {
            mineAdapter.clear();
            mineAdapter.notifyDataSetChanged();
        }

        // The empty view appears only when the first page is empty. An empty later page hides it
        // and hands the empty list to the adapter.
        if (listBeans.size() == 0 && pageIndex == 1) {
            mRlEmpty.setVisibility(View.VISIBLE);
        } else {
            mRlEmpty.setVisibility(View.GONE);
            mineAdapter.setNotifyItemRangeDatas(listBeans);
        }

        // 不足一页时没有更多数据
        if (listBeans.size() < 12) {
            // A page with fewer than 12 items is treated as the last one. A page of 12 keeps
            // load-more on, while a page of 7 turns it off until the next reset to page 1.
            mRefreshLayout.setEnableLoadMore(false);
        }
        // Both indicators are finished, so whichever of refresh or load-more started the request
        // stops.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();

    }

    @Override
    public void fillCircleZan(boolean isZan, String sid) {
    }

    @Override
    public void fillCircleSubmitCircleData(boolean isSeccuss, String sid) {
        // The list reloads from page 1 after every submit result, whether or not it succeeded.
        pageIndex = 1;
        mRefreshLayout.setEnableLoadMore(true);
        mPresenter.loadCircleListByType(comicId, pageIndex, null);
    }

    @Override
    public void fillCircleListDetailData(CircleFriendListBean.InfoBean infoBean) {
    }

    @Override
    public void getDataFinish() {
        mineAdapter.notifyDataSetChanged();
    }

    public void showEmptyView() {
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
    }

    @Override
    public void showErrorView(String errorMsg) {
        // Only a failed load-more (page above 1 while the layout is loading) steps back, so the
        // next load-more asks for the same page again. If page 3 fails, pageIndex returns to 2 and
        // the next pull requests 3.
        if (pageIndex > 1 && mRefreshLayout.isLoading()) {
            pageIndex--;
        }
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
    }

    private void startReplyActivity(int position) {
        // The reply screen gets this comment's id as "replyId" and isPinglunIn true, so its
        // replies go to the main comment.
        CircleFriendListBean.ListBean nowBean = mineAdapter.getDatas().get(position);
        Intent replyIntent = new Intent(this, ComicFriendReplyActivity.class);
        replyIntent.putExtra("comicId", comicId);
        replyIntent.putExtra("replyId", nowBean.getId());
        replyIntent.putExtra("isPinglunIn", true);
        startActivity(replyIntent);
    }


}
