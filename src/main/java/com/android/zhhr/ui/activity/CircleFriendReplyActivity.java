/*
 * Shows one comment with its replies, lets the user like the comment or a reply, and sends new
 * replies. Pages of data come from CircleFriendPresenter.loadCircleData into fillData, which fills
 * the header from the row and appends the list to the adapter. Pull-to-refresh, load-more and
 * every resume all drive pageIndex. The reply target is shared between handlers: when isPinglunIn
 * is true, the next send or like goes to the header with sid "0"; tapping a list item sets sid to
 * that reply and clears the flag. Sending and liking the header both need mNowData with a row, so
 * both show an error toast until a load succeeds.
 */
package com.android.zhhr.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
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

import java.util.ArrayList;
import java.util.List;

import app.presenter.CircleFriendPresenter;
import app.util.Navigator;
import app.util.PrefsStore;
import app.view.CircleView;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public class CircleFriendReplyActivity extends BaseActivity<CircleFriendPresenter> implements CircleView<CircleFriendListBean>, BaseRecyclerAdapter.OnItemClickListener {


    @BindView(R.id.rv_guangchang)
    public RecyclerView mRecycle;

    @BindView(R.id.refreshLayout)
    public RefreshLayout mRefreshLayout;

    @BindView(R.id.cons_reply)
    public ConstraintLayout cons_reply;

    @BindView(R.id.rl_empty_view)
    public RelativeLayout mRlEmpty;

    @BindView(R.id.iv_zan)
    public ImageView iv_zan;

    @BindView(R.id.tv_title)
    public TextView tvTitle;

    @BindView(R.id.et_pinglun)
    public TextView et_pinglun;

    @BindView(R.id.tv_time)
    public TextView tv_time;

    @BindView(R.id.tv_comment_more)
    public TextView tv_comment_more;

    @BindView(R.id.tv_zan)
    public TextView tv_zan;

    @BindView(R.id.tv_add)
    public TextView tv_add;

    @BindView(R.id.btn_submit)
    public Button btn_submit;


    private CircleFriendAdapter mineAdapter;

    private String cid = "";
    /**
     * Stays null until a reply is picked or passed in the intent. fillData resets the hint only
     * while it is null or isPinglunIn is set.
     */
    private String sid = null;
    /**
     * initView overwrites this with the replyId extra, which leaves it null when the extra is
     * absent.
     */
    private String replyId = "0";
    private String pid = "";

    /**
     * When true, btnSubmit and tvZan aim at the header comment and send "0" in place of a reply
     * id.
     */
    private boolean isPinglunIn = false;
    /**
     * Holds the last result given to fillData, which may be null. btnSubmit and tvZan refuse to
     * act until it holds a row.
     */
    private CircleFriendListBean mNowData;

    /**
     * The page asked for by the latest load: page 1 rebuilds the list, and any higher value
     * appends to it.
     */
    private int pageIndex = 1;

    @OnClick(R.id.btn_submit)
    public void btnSubmit(View i){
        // A null token means no signed-in user, so the tap opens login instead of sending.
        if(PrefsStore.getToken() != null){
            // The text is trimmed first, so input made only of spaces counts as empty.
            String content = tv_add.getText().toString().trim();

            if(content.isEmpty()){
                showToast("请输入内容");
                return;
            }
            if(mNowData==null || mNowData.getRow() == null){
                showToast("评论错误，请稍后重试哦~");
                return;
            }

            // This writes the field, not a local, so the "0" target stays until a list item is
            // tapped.
            if(isPinglunIn){
                sid = "0";
            }
            // The page reloads only after fillCircleSubmitCircleData reports success.
            mPresenter.submitCircleVariant(pid, replyId, sid, content);
        }else{
            Navigator.startLogin(this);
        }
    }

    /**
     * 隐藏键盘
     */
    private void hideKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // getSystemService can return null, in which case the call is skipped.
        if (imm != null) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    /**
     * 显示键盘
     */
    private void showKeyboard(View v) {
        // Focus is requested first because the input method shows the keyboard for the view that
        // has focus.
        v.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(v, 0);
        }
    }

    @Override
    public void initPresenter(Intent intent) {
        mPresenter = new CircleFriendPresenter(this, this);
    }

    @Override
    public void initView() {
        initStatusBar(false);

        // The post id arrives under the extra key comicId and is sent as pid in every request.
        pid = getIntent().getStringExtra("comicId");

        replyId = getIntent().getStringExtra("replyId");
        sid = getIntent().getStringExtra("sid");
        isPinglunIn = getIntent().getBooleanExtra("isPinglunIn", false);

        mineAdapter = new CircleFriendAdapter(this, R.layout.item_circle_friend, 3);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecycle.setLayoutManager(layoutManager);
        mRecycle.setAdapter(mineAdapter);

        // Tapping a reply makes it the target: sid takes its id and isPinglunIn is cleared, so the
        // next send goes to that reply, and the hint names its author.
        mineAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView recyclerView, View view, int position) {
                CircleFriendListBean.ListBean friendInfo = mineAdapter.getDatas().get(position);

                sid = friendInfo.getId();
                isPinglunIn = false;

                tv_add.setHint(friendInfo.getUnichen() != null ? "回复：" + friendInfo.getUnichen(): "");

                showKeyboard(tv_add);

            }
        });
        mineAdapter.setOnItemChildClickListener(new CircleFriendAdapter.ChildClickListener() {
            @Override
            public void onZanClick(View parentView, View childView, int position) {
                String zid = mineAdapter.getItems(position).getId();
                // The like request goes out and the row changes at once, without waiting for the
                // result. For example, a row with zan 5 and is_zan 1 becomes zan 4 with is_zan 0,
                // and an unliked row with zan 5 becomes zan 6 with is_zan 1.
                mPresenter.setCircleZan(pid, replyId, zid, 1, false);
                if(mineAdapter.getItems(position).getIs_zan() == 1){
                    mineAdapter.getItems(position).setZan(mineAdapter.getItems(position).getZan() - 1);
                    mineAdapter.getItems(position).setIs_zan(0);
                }else{
                    mineAdapter.getItems(position).setZan(mineAdapter.getItems(position).getZan() + 1);
                    mineAdapter.getItems(position).setIs_zan(1);
                }
                mineAdapter.notifyItemChanged(position);


            }

            @Override
            public void onSongListClick(View parentView, View childView, int position) {

            }

            @Override
            public void onReplyClick(View parentView, View childView, int position, int type) {

            }
        });
        // The list starts empty; real rows come from the page-1 load in onResume.
        List<CircleFriendListBean.ListBean> fList = new ArrayList<CircleFriendListBean.ListBean>();
        mineAdapter.updateWithClear(fList);

        initRefresh();

    }

    /*
     * 初始化刷新事件
     */
    private void initRefresh(){
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A pull goes back to page 1, so fillData clears the list before filling it.
                pageIndex = 1;
                mPresenter.loadCircleData(pid, replyId, pageIndex);
            }
        });

        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The page number is raised before the request. showErrorView lowers it again if
                // that load fails, so the next pull asks for the same page.
                pageIndex ++;
                mPresenter.loadCircleData(pid, replyId, pageIndex);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads from page 1 and replaces whatever list is shown.
        pageIndex = 1;
        mPresenter.loadCircleData(pid, replyId, pageIndex);
    }

    @Override
    public void onItemClick(RecyclerView recyclerView, View view, int position) {

    }

    @OnClick({R.id.tv_zan, R.id.iv_zan})
    public void tvZan(View view){
        if(mNowData == null || mNowData.getRow() == null){
            showToast("评论错误，请稍后重试哦~");
            return;
        }
        // This local sid hides the field, so liking never changes the reply target.
        String sid = mNowData.getRow().getId();
        int type = 1;
        // The request form depends on isPinglunIn: type 0 with sid "0" when it is set, otherwise
        // type 1 with the row id, the same type that list likes use.
        if(isPinglunIn){
            type = 0;
            sid = "0";
        }
        // No local toggle happens here, unlike onZanClick; the header's like count and icon change
        // only when a later load refills them.
        mPresenter.setCircleZan(pid, replyId, sid, type, true);
    }

    @OnClick(R.id.tv_add)
    public void addComic(View view){
        // When a token is present, the tap does nothing more here and tv_add simply takes the
        // typed text.
        if(PrefsStore.getToken() == null){
            Navigator.startLogin(this);
        }

    }

    @Override
    public void getDataFinish() {

    }

    public void fillComicListData(List<CircleFriendListBean.ListBean> list) {

    }

    public void fillListTitle(List<CircleFriendTitleBean.ListBean> list) {

    }

    @Override
    public void fillData(CircleFriendListBean data) {
        // Both indicators are closed on every result, since either a refresh or a load-more may
        // have started the request.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();

        // The result is stored even when it is null, which sends btnSubmit and tvZan back to their
        // error toast.
        mNowData = data;

        // Page 1 empties the adapter so that the new rows fill it from the top, and it turns
        // load-more back on.
        if(pageIndex == 1) {
            mineAdapter.clear();
            mineAdapter.notifyDataSetChanged();
            mRefreshLayout.setEnableLoadMore(true);
        }else{
            // A later page with fewer than 12 rows, or none, counts as the end. For example, 7
            // rows on page 2 turns load-more off until the next page-1 load.
            if(data == null || data.getList() == null || data.getList().isEmpty() || data.getList().size() < 12){
                // 数据较少或没有，不触发加载更多
                mRefreshLayout.setEnableLoadMore(false);
            }
        }

        if(data != null){
            if(data.getList() != null && !data.getList().isEmpty()){
                // Rows are appended here; the adapter is cleared only in the page-1 branch above.
                mineAdapter.setNotifyItemRangeDatas(data.getList());
            }
            if(data.getRow() != null){
                CircleFriendListBean.UpRowBean upRowBean = data.getRow();
                // Each header text falls back to a fixed label, or to empty text, when the server
                // value is null.
                tv_comment_more.setText(upRowBean.getReply_num() == null? "评论" : upRowBean.getReply_num());
                tv_zan.setText(upRowBean.getZan() == null? "点赞" : upRowBean.getZan());
                // An is_zan of 1 picks the _s icon; any other value picks the _n icon.
                if(upRowBean.getIs_zan() == 1){ // 点赞状态
                    iv_zan.setImageResource(R.mipmap.icon_circle_zan_s);
                }else{
                    iv_zan.setImageResource(R.mipmap.icon_circle_zan_n);
                }
                tv_time.setText(upRowBean.getAddtime() == null? "" : upRowBean.getAddtime());
                et_pinglun.setText(upRowBean.getText() == null? "" : upRowBean.getText());
                tvTitle.setText(upRowBean.getUnichen() == null? "评论" : upRowBean.getUnichen()+" 的评论");

                // A load resets the hint to the post author unless a reply chosen earlier is the
                // target in sid.
                if (isPinglunIn || sid == null) {
                    tv_add.setHint(upRowBean.getUnichen() != null ? "回复：" + upRowBean.getUnichen(): "");
                }
            }
            // Any non-null result hides the empty view, even one whose list is empty.
            mRlEmpty.setVisibility(View.GONE);
        }else{
            // A null result on a later page changes nothing visible and keeps the rows already
            // shown.
            if(pageIndex == 1) {
                // 第一页为空，empty
                mRlEmpty.setVisibility(View.VISIBLE);
            }
        }

    }

    @Override
    public int getLayout() {
        return R.layout.activity_circlefriend_reply_layout;
    }

    @OnClick(R.id.iv_back_color)
    public void back(View view){
        finish();
    }

    @Override
    public void ShowToast(String toast) {

    }

    @Override
    public void fillCircleListDetailData(CircleFriendListBean.InfoBean info) {

    }

    @Override
    public void fillCircleZan(boolean success, String message) {

    }

    @Override
    public void fillCircleTypeTitle(List<CircleFriendListBean.ListBean> list) {

    }

    @Override
    public void fillCircleSubmitCircleData(boolean success, String message) {
        // A server message takes the place of the fixed success text and is also shown when the
        // send fails.
        if(message != null && !message.isEmpty()){
            showToast(message);
        }else{
            showToast("发布成功");
        }
        if(success){
            btn_submit.setAlpha(1);
            btn_submit.setEnabled(true);

            // After a successful send, the input is cleared, the target returns to the header
            // comment, and page 1 reloads to show the new reply.
            hideKeyboard(btn_submit);
            tv_add.setText("");
            pageIndex = 1;
            isPinglunIn = true;
            mPresenter.loadCircleData(pid, replyId, pageIndex);
        }
    }

    @Override
    public void showErrorView(String message) {
        // Only a failed load-more steps the page back, so the next pull repeats it. A failed
        // refresh keeps page 1, so the page never drops to 0.
        if(pageIndex > 1 && mRefreshLayout.isLoading()){
            pageIndex --;
        }
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        // The send controls are reset for any error, whichever request failed.
        btn_submit.setAlpha(1);
        btn_submit.setEnabled(true);
        hideKeyboard(btn_submit);
    }

    /**
     * This shows the empty view whatever pageIndex is, whereas fillData does so only for page 1.
     */
    public void showEmptyView(){
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        mRlEmpty.setVisibility(View.VISIBLE);
    }

}
