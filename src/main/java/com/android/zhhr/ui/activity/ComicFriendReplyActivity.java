/*
 * Shows one comment and its replies, identified by the "comicId" and "replyId" extras, and lets
 * the user like the comment or a reply and post a reply. Each page comes from
 * CircleFriendPresenter.loadCircleSearch and arrives in fillData with both the header row and a
 * reply list. isPinglunIn and sid together choose the reply target: true, or sid still null, means
 * the main comment, while tapping a reply stores its id in sid and clears the flag. A successful
 * submit resets the target to the main comment and reloads page 1.
 */
package com.android.zhhr.ui.activity;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.zhhr.data.entity.CircleFriendListBean;
import com.android.zhhr.data.entity.CircleFriendTitleBean;
import com.android.zhhr.ui.activity.base.BaseActivity;
import com.android.zhhr.ui.adapter.CircleFriendAdapter;
import com.android.zhhr.ui.adapter.base.BaseRecyclerAdapter;
import com.qml.water.aoeig.R;

import app.presenter.CircleFriendPresenter;
import app.util.Navigator;
import app.util.PrefsStore;
import app.view.CircleView;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public class ComicFriendReplyActivity extends BaseActivity<CircleFriendPresenter> implements CircleView<CircleFriendListBean>, BaseRecyclerAdapter.OnItemClickListener {

    @BindView(R.id.rv_guangchang)
    public RecyclerView mRecycle;


    @BindView(R.id.rl_empty_view)
    public RelativeLayout mRlEmpty;
    @BindView(R.id.refreshLayout)
    public RefreshLayout mRefreshLayout;

    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.tv_comment_more)
    public TextView tv_comment_more;
    @BindView(R.id.tv_zan)
    public TextView tv_zan;

    @BindView(R.id.iv_zan)
    public ImageView iv_zan;

    @BindView(R.id.tv_time)
    public TextView tv_time;

    @BindView(R.id.et_pinglun)
    public TextView et_pinglun;

    @BindView(R.id.tv_add)
    public TextView tv_add;

    private CircleFriendAdapter mineAdapter;

    @BindView(R.id.btn_submit)
    public Button btn_submit;

    /**
     * Id of the reply chosen as the target. It starts as the "sid" extra, which may be null, and
     * btnSubmit sets it to "0" when the main comment is the target.
     */
    private String sid = null;
    /**
     * Id of the main comment. initView overwrites it from the extra, and it is sent with every
     * load, like and submit.
     */
    private String replyId = "0";
    private String comicId = "";
    private boolean isPinglunIn = false;//true 时回复主评论，false 时回复列表中选中的回复

    /**
     * The latest fillData result. tvZan and btnSubmit need its row, and while it is null they show
     * the error toast and send nothing.
     */
    private CircleFriendListBean mNowData;
    private int pageIndex = 1;


    @Override
    public int getLayout() {
        return R.layout.activity_circlefriend_reply_layout;
    }

    @Override
    public void initPresenter(Intent intent) {
        mPresenter = new CircleFriendPresenter(this, this);
    }

    @Override
    public void initView() {

        initStatusBar(false);

        comicId = getIntent().getStringExtra("comicId");
        replyId = getIntent().getStringExtra("replyId");
        sid = getIntent().getStringExtra("sid");
        isPinglunIn = getIntent().getBooleanExtra("isPinglunIn", false);


        mineAdapter = new CircleFriendAdapter(this, R.layout.item_circle_friend, 6);

        final LinearLayoutManager manager = new LinearLayoutManager(this);
        mRecycle.setLayoutManager(manager);
        mRecycle.setAdapter(mineAdapter);
        mineAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                // Tapping a reply makes it the target: its id goes to sid, isPinglunIn turns
                // false, the hint names its author and the keyboard opens on tv_add.
                CircleFriendListBean.ListBean roomPresence = mineAdapter.getDatas().get(position);
                sid = roomPresence.getId();
                isPinglunIn = false;
                tv_add.setHint(roomPresence.getUnichen() != null ? "回复：" + roomPresence.getUnichen() : "");
                showKeyboard(tv_add);
            }
        });
        mineAdapter.setOnItemChildClickListener(new CircleFriendAdapter.ChildClickListener() {
            @Override
            public void onSongListClick(View view, View parent, int position) {
            }

            @Override
            public void onReplyClick(View view, View parent, int commentPosition, int replyPosition) {
            }

            @Override
            public void onZanClick(View view, View parent, int commentPosition) {
                //点赞
                if (PrefsStore.getToken() == null) {
                    showToast("请先登录哦~");
                    return;
                }

                // This local sid shadows the field. A reply like uses type 1 with the main
                // comment's replyId and this reply's id. The row then flips locally: zan 3 with
                // is_zan 0 becomes zan 4 with is_zan 1.
                String sid = ((CircleFriendListBean.ListBean) mineAdapter.getItems(commentPosition)).getId();
                mPresenter.updateCircleSubmitState(comicId, replyId, sid, 1, false);
                if (((CircleFriendListBean.ListBean) mineAdapter.getItems(commentPosition)).getIs_zan() == 1) {
                    ((CircleFriendListBean.ListBean) mineAdapter.getItems(commentPosition)).setZan(((CircleFriendListBean.ListBean) mineAdapter.getItems(commentPosition)).getZan() - 1);
                    ((CircleFriendListBean.ListBean) mineAdapter.getItems(commentPosition)).setIs_zan(0);
                } else {
                    ((CircleFriendListBean.ListBean) mineAdapter.getItems(commentPosition)).setZan(((CircleFriendListBean.ListBean) mineAdapter.getItems(commentPosition)).getZan() + 1);
                    ((CircleFriendListBean.ListBean) mineAdapter.getItems(commentPosition)).setIs_zan(1);
                }
                mineAdapter.notifyItemChanged(commentPosition);
            }

        });
        List<CircleFriendListBean.ListBean> stateReportBeans = new ArrayList<>();
        mineAdapter.updateWithClear(stateReportBeans);

        initRefresh();

    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads page 1 of the replies together with the header row.
        pageIndex = 1;
        mPresenter.loadCircleSearch(comicId, replyId, pageIndex);
    }

    private void initRefresh() {
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh resets to page 1. Load-more raises pageIndex before the request, so
                // fillData appends instead of clearing.
                pageIndex = 1;
                mPresenter.loadCircleSearch(comicId, replyId, pageIndex);
            }
        });
        mRefreshLayout.setEnableAutoLoadMore(true);
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                pageIndex++;
                mPresenter.loadCircleSearch(comicId, replyId, pageIndex);
            }
        });
    }

    @Override
    public void ShowToast(String str) {
    }

    @OnClick(R.id.tv_add)
    public void addComic(View view) {
        // Only users without a token are sent to login; with a token this handler does nothing
        // more.
        if (PrefsStore.getToken() == null) {
            Navigator.startLogin(this);
        }
    }

    public void fillComicListData(List<CircleFriendListBean.ListBean> listBeans) {

    }

    @Override
    public void fillCircleTypeTitle(List<CircleFriendListBean.ListBean> listBeans) {

    }

    public void fillListTitle(List<CircleFriendTitleBean.ListBean> list) {

    }

    //加载回复数据
    @Override
    public void fillData(CircleFriendListBean circleFriendListBean) {
        // The indicators stop before anything else, even when the result is null.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        mNowData = circleFriendListBean;
        // Page 1 clears the old replies so a reload replaces them.
        if (pageIndex == 1) {
            mineAdapter.clear();
            mineAdapter.notifyDataSetChanged();
        }
        if (circleFriendListBean != null) {

            // A null or empty reply list appends nothing, but the header is still refreshed from
            // row.
            if (circleFriendListBean.getList() != null && !circleFriendListBean.getList().isEmpty()) {
                mineAdapter.setNotifyItemRangeDatas(circleFriendListBean.getList());
            }

            if (circleFriendListBean.getRow() != null) {
                CircleFriendListBean.UpRowBean rowBean = circleFriendListBean.getRow();
                // Null fields fall back to the labels "评论" and "点赞" and to "". is_zan 1 picks the
                // selected like icon, and any other value picks the normal one.
                tv_comment_more.setText(rowBean.getReply_num() != null ? rowBean.getReply_num() : "评论");
                tv_zan.setText(rowBean.getZan() != null ? rowBean.getZan() : "点赞");
                if (rowBean.getIs_zan() == 1) {
                    iv_zan.setImageResource(R.mipmap.icon_circle_zan_s);
                } else {
                    iv_zan.setImageResource(R.mipmap.icon_circle_zan_n);
                }
                tv_time.setText(rowBean.getAddtime() != null ? rowBean.getAddtime() : "");
                et_pinglun.setText(rowBean.getText() != null ? rowBean.getText() : "");
                tvTitle.setText(rowBean.getUnichen() != null ? rowBean.getUnichen() + " 的评论" : "评论");
                // The hint is reset to the main comment's author only while the main comment is
                // the target, so a hint set by tapping a reply survives later loads.
                if (isPinglunIn || sid == null) {
                    tv_add.setHint(rowBean.getUnichen() != null ? "回复：" + rowBean.getUnichen() : "");
                }
            }

            // Any non-null result hides the empty view, even one with no replies. A null result
            // shows it only on page 1.
            mRlEmpty.setVisibility(View.GONE);
        } else {
            if (pageIndex == 1) {
                mRlEmpty.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void fillCircleZan(boolean isZan, String sid) {
    }

    @Override
    public void fillCircleSubmitCircleData(boolean isSeccuss, String message) {
        //提交回复
        if (message != null && !message.isEmpty()) {
            // The server's message is preferred over the default text, and a toast is shown for
            // both success and failure.
            showToast(message);
        } else {
            showToast("发布成功");
        }

        // On success the input is cleared, the target goes back to the main comment and page 1
        // reloads. On failure the typed text stays.
        if (isSeccuss) {
            btn_submit.setAlpha(1.0f);
            btn_submit.setEnabled(true);
            hideKeyboard(btn_submit);
            tv_add.setText("");
            pageIndex = 1;
            isPinglunIn = true;
            mPresenter.loadCircleSearch(comicId, replyId, pageIndex);
        }
    }

    @Override
    public void fillCircleListDetailData(CircleFriendListBean.InfoBean infoBean) {
    }

    @Override
    public void getDataFinish() {
    }

    public void showEmptyView() {
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();

        mRlEmpty.setVisibility(View.VISIBLE);
    }

    @Override
    public void showErrorView(String errorMsg) {
        // A failed load-more steps pageIndex back as in the list screen. The submit button is also
        // restored and the keyboard hidden, because this callback handles failed submissions too.
        if (pageIndex > 1 && mRefreshLayout.isLoading()) {
            pageIndex--;
        }
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        btn_submit.setAlpha(1.0f);
        btn_submit.setEnabled(true);
        hideKeyboard(btn_submit);
    }

    @OnClick({R.id.tv_zan, 2131296935})
    public void tvZan(View view) {
        // With the main comment as target, this sends type 0 and sid "0". Otherwise it sends type
        // 1 and the header row's id. No local count change is made here.
        if (mNowData != null && mNowData.getRow() != null) {

            int type = 1;
            String sid = mNowData.getRow().getId();
            if (isPinglunIn) {
                type = 0;
                sid = "0";
            }
            mPresenter.updateCircleSubmitState(comicId, replyId, sid, type, true);
        } else {
            showToast("评论错误，请稍后重试哦~");
        }
    }

    @OnClick(R.id.btn_submit)
    public void btnSubmit(View view) {
        if (PrefsStore.getToken() == null) {
            Navigator.startLogin(this);
        } else {
            // Checks run in order: login, non-empty trimmed text, loaded row, then the target. "
            // hi " sends "hi", while "   " shows "请输入内容".
            String commentContent = tv_add.getText().toString().trim();
            if (commentContent.isEmpty()) {
                showToast("请输入内容");
                return;
            }
            if (mNowData == null || mNowData.getRow() == null) {
                showToast("评论错误，请稍后重试哦~");
                return;
            }
            // The main-comment target is sent as sid "0". Otherwise sid is the id of the tapped
            // reply.
            if (isPinglunIn) {
                sid = "0";
            }
            mPresenter.submitCircleEditReply(comicId, replyId, sid, commentContent);
        }
    }

    @OnClick(2131296806)
    public void back(View view) {
        finish();
    }


    @Override
    public void onItemClick(RecyclerView parent, View view, int position) {
    }

    /**
     * 隐藏键盘
     */
    private void hideKeyboard(View view) {
        // The keyboard is hidden through the view's window token; if the service is unavailable
        // nothing happens.
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * 显示键盘并聚焦到输入框
     *
     * @param view 输入框
     */
    private void showKeyboard(View view) {
        // Focus is requested first because showSoftInput acts on the focused view; flags 0 add no
        // extra behavior.
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(view, 0);
        }
    }

}
