/*
 * Shows one circle post and its two-level comment tree, and lets the user comment, reply, like,
 * delete and report. onResume asks the presenter for the post; fillCircleListDetailData fills the
 * header, stores mDetailData and starts the comment page load, whose results arrive in fillData as
 * CommentNode rows, each with ReplyNode children and a trailing MoreRepliesNode. Row clicks open
 * the shared input dialog, toggle likes, or expand and collapse replies. Long presses open a
 * delete-or-report dialog. A send stores its arguments in the submit* fields, and
 * fillCircleSubmitCircleData replays them into commentVideo only on success, inserting the new
 * node locally. mDetailData must be set before fillData or reply expansion runs, because both read
 * its uid.
 */
package com.android.zhhr.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.android.zhhr.application.MyApplication;
import com.android.zhhr.data.entity.CircleFriendListBean;
import com.android.zhhr.data.entity.CircleFriendTitleBean;
import com.android.zhhr.data.entity.UserInfoBean;
import com.android.zhhr.ui.activity.base.BaseActivity;
import com.android.zhhr.ui.adapter.CircleFriendItemAdapter;
import com.android.zhhr.ui.adapter.CircleSelectBookAdapter;
import com.android.zhhr.ui.adapter.base.BaseRecyclerAdapter;
import com.android.zhhr.utils.GlideRoundTransform;
import com.android.zhhr.wight.CommendReportDialog;
import com.android.zhhr.wight.comment.CommendAdapter;
import com.android.zhhr.wight.comment.CommendDeleteDialog;
import com.android.zhhr.wight.comment.CommendInputDialog;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemChildLongClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.qml.water.aoeig.R;

import java.util.ArrayList;
import java.util.List;

import config.AppConstants;

import app.view.CircleView;

import app.presenter.CircleFriendPresenter;

import app.util.Navigator;
import app.util.PrefsStore;
import app.util.VipIconLoader;

import comment.ComicLoadMoreView;
import comment.CommentNode;
import comment.MoreRepliesNode;
import comment.ReplyNode;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

/**
 * The presenter calls back through the CircleView methods (fill*, getDataFinish, showErrorView) to
 * deliver post detail, comment pages, and submit and like results.
 */
public class CircleFriendDetailActivity extends BaseActivity<CircleFriendPresenter> implements CircleView<List<CircleFriendListBean.ListBean>>, BaseRecyclerAdapter.OnItemClickListener {


    /**
     * Holds the comment tree driven by mAdapter; setCommentType switches its visibility against
     * layoutNetError.
     */
    @BindView(R.id.rv_guangchang)
    public RecyclerView mRecyclerView;
    @BindView(R.id.cons_comment)
    public ConstraintLayout cons_comment;
    @BindView(R.id.cons_shudan)
    public ConstraintLayout cons_shudan;
    @BindView(R.id.et_pinglun)
    public TextView et_pinglun;
    @BindView(R.id.tv_nickname)
    public TextView tv_nickname;
    /**
     * Label written by setCommentCount as the count followed by "条评论". fillCircleListDetailData
     * first sets it to the raw nums text.
     */
    @BindView(R.id.tv_comment_more)
    public TextView tvCommentCount;
    @BindView(R.id.tv_time)
    public TextView tv_time;
    @BindView(R.id.tv_auth)
    public TextView tv_auth;
    @BindView(R.id.tv_name_item)
    public TextView tv_name_item;
    @BindView(R.id.iv_avatar_item)
    public ImageView iv_avatar_item;
    @BindView(R.id.tv_zan)
    public TextView tv_zan;
    @BindView(R.id.iv_user)
    public ImageView iv_user;
    @BindView(R.id.iv_vip)
    public ImageView iv_vip;
    @BindView(R.id.iv_zan)
    public ImageView iv_zan;
    @BindView(R.id.layout_netError)
    public RelativeLayout layoutNetError;
    /**
     * Bound from the layout; the shown methods never read it.
     */
    @BindView(R.id.rl_empty_view)
    public RelativeLayout mRlEmpty;
    @BindView(R.id.refreshLayout)
    public RefreshLayout mRefreshLayout;
    /**
     * Heading above rv_comment; initShareBookRc shows it only when the post carries comics.
     */
    @BindView(R.id.tv_comment)
    public TextView tv_comment;
    /**
     * These controls live inside the input dialog, not the activity layout. initSelectBookIDs
     * looks them up again on each showSoft, so they stay null until the dialog has been shown
     * once.
     */
    private ConstraintLayout cons_select_shudan;
    private LinearLayout ll_share;
    private TextView tv_select_name_item;
    private TextView tv_select_auth;
    private ImageView iv_select_avatar_item;
    private ImageView tv_select_shudan_delete;
    private CircleSelectBookAdapter selectBookAdapter;


    /**
     * Node adapter for the comment tree, created in initReplyRc. Every position used by the click,
     * like and delete handlers is a flat position in its data.
     */
    private CommendAdapter mAdapter;
    /**
     * Backing list for the first page: fillData clears it and setList refills it when pageNum is
     * 1. Later pages go straight to the adapter through setNextList.
     */
    private List<BaseNode> nodeDatas = new ArrayList<>();
    /**
     * Page sent with the next list request. Pull-to-refresh resets it to 1, load-more increments
     * it before asking, and fillData may also advance it.
     */
    private int pageNum = 1;
    /**
     * fillData compares this against pageNum. Nothing in this class assigns it after the initial
     * 1.
     */
    private int totalPage = 1;
    /**
     * Locally tracked comment total. Inserts add 1; a top-level delete subtracts the comment plus
     * its remainingCount; a reply delete subtracts 1.
     */
    private int commentCount = 30;
    private RecyclerView rcSelectBook;
    /**
     * Both dialogs are created lazily on first use and then reused; their listeners are replaced
     * on every show.
     */
    private CommendDeleteDialog deleteDialog;
    private CommendInputDialog inputDialog;
    private TextView tv_select_book;
    /**
     * Horizontal strip of comics attached to the post itself, filled by initShareBookRc; distinct
     * from rcSelectBook inside the input dialog.
     */
    @BindView(R.id.rv_comment)
    public RecyclerView rv_comment;
    /**
     * Comma-separated ids of the current share selection, for example "4,8,15". It is sent only
     * with top-level comments and emptied after a local insert or when the selection card is
     * removed.
     */
    private String ids = "";
    /**
     * Items returned by the picker activity; their order matches the rows in selectBookAdapter,
     * which the per-item delete relies on.
     */
    private List<CircleFriendListBean.ListBean.ListsBean> returnList = new ArrayList<>();
    /**
     * Post id from the "id" intent extra; every presenter call in this class carries it.
     */
    private String tieziID = "";
    /**
     * From the "anliType" extra. Value 1 selects the booklist picker and the single booklist card;
     * any other value selects the comic picker and the strip.
     */
    private int anliType = 0;
    /**
     * The submit* fields snapshot the last send. fillCircleSubmitCircleData reads them back, so a
     * second send before the first result overwrites the snapshot.
     */
    private String submitComment = "";
    private String submitPinglunId = "";
    private String submitHuifuId = "";
    private String submitBeReplyUserId = "";
    private String submitBeReplyNickName = "";
    private String submitBeReplyAvatar = "";
    private int submitParentPosition = 0;

    private CommentNode submitFirstNode = new CommentNode();
    private ReplyNode submitSecondNode = new ReplyNode();
    /**
     * Post detail, null until fillCircleListDetailData runs. tvReport and tvZan do nothing while
     * it is null.
     */
    private CircleFriendListBean.InfoBean mDetailData;
    /**
     * j_uid, mpid and reportStatus are set just before showDelete. The report dialog reads them
     * when the reason is submitted. reportStatus is 2 for the post, 3 for a comment and 4 for a
     * reply.
     */
    private String j_uid = "";
    private String mpid = "";
    private int reportStatus = 1;
    private String reportMsg = "";
    /**
     * From the "message_id" extra; passed to the adapter and to each list request. Together with
     * isPinglunType false, it makes the first page expand the first comment's replies.
     */
    private String message_id = null;
    private boolean isPinglunType = true;


    //回复点赞和取消点赞
    private void changeLike(int type, int parentPosition, int position, int commentId, String likedType) {
        // type 1 likes a top-level comment at position; type 2 likes a reply. likedType is "up" or
        // "down", chosen by the caller from the node's current liked flag.
        setLike(type, parentPosition, position, commentId, likedType);
    }

    //评论提交成功后在本地插入评论
    private void commentVideo(String commentContent, String pinglunId, String huifuId, String beReplyUserId, String beReplyNickName, String beReplyAvatar, final int parentPosition, CommentNode firstNode, ReplyNode secondNode) {
        // parentPosition -1 marks a top-level comment (from tvReply or addComic). Any other value
        // is the adapter position of the comment that receives the reply.
        String currentUserId = PrefsStore.getUserId();
        // 获取当前用户信息（从应用的MyApplication中获取）
        UserInfoBean.UserBean currentUser = MyApplication.currentUser;
        // Fallback shown when MyApplication.currentUser is null; the avatar then stays an empty
        // string.
        String currentUserName = "自己";
        String currentUserAvatar = "";
        if (currentUser != null) {
            currentUserName = currentUser.getU_name();
            if (currentUser.getPic() != null && !currentUser.getPic().isEmpty()) {
                currentUserAvatar = currentUser.getPic();
            }
        }
        // The new node's author id is the post owner's uid, or empty if the detail has not loaded.
        String authorId  = "";
        if (mDetailData != null && mDetailData.getUid() != null) {
            authorId = mDetailData.getUid();
        }
        if (parentPosition == -1) {
            // Top-level sends pass pinglunId "-1", so the locally inserted CommentNode gets id -1
            // until the list is reloaded. Integer.parseInt throws on non-numeric text.
            int tempCommentId = Integer.parseInt(pinglunId);
            setCommentOne(tempCommentId, currentUserId, currentUserName, currentUserAvatar, commentContent, authorId, "1");
        } else {
            // Replies aimed at a comment pass huifuId "-1". Replies aimed at a reply pass that
            // reply's index, which becomes the local node's id.
            int tempCommentId = Integer.parseInt(huifuId);
            setCommentTwo(tempCommentId, currentUserId, currentUserName, currentUserAvatar, commentContent, authorId, beReplyUserId, beReplyNickName, beReplyAvatar, parentPosition, "1");
        }
    }

    //删除评论
    private void deleteComment(int type, final int position, final int parentPosition, int commentId) {
        // Removes the node from the adapter and adjusts the count through setDelete; this path
        // sends nothing to the presenter.
        setDelete(type, position, parentPosition, commentId);
    }


    //加载二级评论
    private void getCommentSecondList(int commentId, int pid, final int parentPosition, List<CircleFriendListBean.ListBean.ReplyBean> resultReply) {
        // Builds ReplyNode children from reply beans already held by the CommentNode (no network),
        // then hands them to setSecondList for de-duplication and insertion above the "more" row.
        List<ReplyNode> list = new ArrayList<>();
        if (resultReply.size() > 0) {

            for (int i = 0; i < resultReply.size(); i++) {
                ReplyNode node = new ReplyNode();
                // The replied-to user's avatar is stored through resetText; an empty pic or the
                // text "0" counts as no picture.
                if (resultReply.get(i).getReply_user_info() != null && !resultReply.get(i).getReply_user_info().getPic().isEmpty() && !resultReply.get(i).getReply_user_info().getPic().equals("0")) {
                    node.resetText(resultReply.get(i).getReply_user_info().getPic());
                } else {
                    node.resetText("");
                }
                String replyToUserId;
                // A missing target uid becomes "-1"; a missing target vip grade below becomes "1".
                if (resultReply.get(i).getReply_user_info() != null && resultReply.get(i).getReply_user_info().getUid() != null && !resultReply.get(i).getReply_user_info().getUid().isEmpty()) {
                    replyToUserId = resultReply.get(i).getReply_user_info().getUid();
                } else {
                    replyToUserId = "-1";
                }
                node.setReplyToId(replyToUserId);
                String replyToNickname;
                if (resultReply.get(i).getReply_user_info() != null && resultReply.get(i).getReply_user_info().getU_name() != null && !resultReply.get(i).getReply_user_info().getU_name().isEmpty()) {
                    replyToNickname = resultReply.get(i).getReply_user_info().getU_name();
                } else {
                    replyToNickname = "";
                }
                node.setReplyToNickname(replyToNickname);
                String replyToVipIcon;
                if (resultReply.get(i).getReply_vip_info() != null && resultReply.get(i).getReply_vip_info().getVip_grade() != null && !resultReply.get(i).getReply_vip_info().getVip_grade().isEmpty()) {
                    replyToVipIcon = resultReply.get(i).getReply_vip_info().getVip_grade();
                } else {
                    replyToVipIcon = "1";
                }
                node.setReplyToVipIcon(replyToVipIcon);
                node.setContent(resultReply.get(i).getText());
                // id, cid and zan arrive as strings and must be numeric, or parseInt throws
                // NumberFormatException and aborts the whole expansion.
                node.setIndex(Integer.parseInt(resultReply.get(i).getId()));
                // cid is kept as sortOrder; setLike later sends it as the parent comment id when
                // liking this reply.
                node.setSortOrder(Integer.parseInt(resultReply.get(i).getCid()));
                node.setLikeCount(Integer.parseInt(resultReply.get(i).getZan()));
                // Needs mDetailData to be loaded.
                node.setAuthorId(mDetailData.getUid());
                node.setTime(resultReply.get(i).getAddtime());

                // The poster's own avatar gets the same empty-or-"0" fallback as the reply
                // target's.
                if (resultReply.get(i).getUser_info() != null && !resultReply.get(i).getUser_info().getPic().isEmpty() && !resultReply.get(i).getUser_info().getPic().equals("0")) {
                    node.setAvatarUrl(resultReply.get(i).getUser_info().getPic());
                } else {
                    node.setAvatarUrl("");
                }

                node.setUserId(resultReply.get(i).getUid());
                node.setNickname(resultReply.get(i).getUser_info() != null ? resultReply.get(i).getUser_info().getU_name() : "");
                node.setVipIcon(resultReply.get(i).getVip_info() != null ? resultReply.get(i).getVip_info().getVip_grade() : "1");
                node.setUserRole(resultReply.get(i).getUser_info() != null ? resultReply.get(i).getUser_info().getType() : 0);
                node.setReplyToVipIcon(replyToVipIcon);
                node.setReplyToUserRole(resultReply.get(i).getReply_user_info() != null ? resultReply.get(i).getReply_user_info().getType() : 0);

                list.add(node);
            }
        }
        // Called even with an empty list, so the parent's type counter and "more" row state are
        // still updated.
        setSecondList(parentPosition, list);
    }


    //重置页码
    private void getFirstList(boolean isFillData) {
        // Resets paging to page 1 when isFillData is true; otherwise does nothing.
        if (isFillData) {
            pageNum = 1;
        }

    }

    /**
     * Paging for the comment list is driven by the refresh layout, not by the adapter's load-more
     * module.
     */
    private void initRefresh() {
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A pull always restarts at page 1 and re-enables load-more, which fillData turns
                // off after a short page.
                pageNum = 1;
                mPresenter.loadCircleList(tieziID, pageNum, anliType, message_id);
                mRefreshLayout.setEnableLoadMore(true);

            }

        });
        mRefreshLayout.setEnableAutoLoadMore(true);
        mRefreshLayout.setOnLoadMoreListener(new com.scwang.smart.refresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page number is advanced before the request, so fillData sees the requested
                // page in pageNum.
                pageNum++;
                mPresenter.loadCircleList(tieziID, pageNum, anliType, message_id);
            }
        });
    }

    //初始化回复列表
    private void initReplyRc() {
        // Builds the comment adapter with message_id and isPinglunType, so initView must read
        // those extras first.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new CommendAdapter(message_id, isPinglunType);
        mRecyclerView.setAdapter(mAdapter);
        // The adapter's own load-more is disabled and its listener is empty; only its end and
        // complete states are set, from fillData.
        mAdapter.getLoadMoreModule().setEnableLoadMore(false);
        mAdapter.getLoadMoreModule().setLoadMoreView(new ComicLoadMoreView());
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
            }
        });

        mAdapter.setEmptyView(R.layout.view_comment_empty);

        // Only these child view ids reach onItemChildClick below.
        mAdapter.addChildClickViewIds(
                R.id.first_tvCommentContent,
                R.id.first_imgAvatar,
                R.id.first_tvCommentNickname,
                R.id.first_tvReply,
                R.id.first_rlLike,
                R.id.second_imgAvatar,
                R.id.second_tvCommentNickname,
                R.id.second_tvCommentNickname2,
                R.id.second_tvCommentContent,
                R.id.second_tvReply,
                R.id.second_rlLike,
                R.id.more_layoutOpen,
                R.id.more_layoutClose
        );
        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter baseQuickAdapter, @NonNull View view, int position) {
                BaseNodeAdapter adapter = (BaseNodeAdapter) baseQuickAdapter;
                // Flat position of the enclosing comment; used only by the reply and "more"
                // branches.
                int parentPosition = adapter.findParentNode(position);
                if (view.getId() == R.id.first_tvCommentContent) {
                    //点击某一评论回复评论
                    CommentNode firstNode = ((CommentNode) mAdapter.getData().get(position));
                    // isExpanded marks a comment inserted locally by setCommentOne and still
                    // pending on the server.
                    if (firstNode.isExpanded()) {
                        ToastUtils.showShort("您的评论正在审核中，暂时无法评论和回复");
                        return;
                    }

                    // huifuId "-1" means the reply targets the comment itself. The comment's own
                    // position goes in as parentPosition, so commentVideo attaches the result as
                    // its child.
                    showSoft(2, firstNode.getCommentId().toString(), "-1", firstNode.getUserId(), firstNode.getNickname(), firstNode.getAvatarUrl(), position, firstNode, null);


                } else if (view.getId() == R.id.first_imgAvatar) {
                    CommentNode firstNode = ((CommentNode) mAdapter.getData().get(position));
                    userClick(firstNode.getUserId());
                } else if (view.getId() == R.id.first_tvCommentNickname) {
                    CommentNode firstNode = ((CommentNode) mAdapter.getData().get(position));
                    userClick(firstNode.getUserId());
                } else if (view.getId() == R.id.first_tvReply) {
                    //点击某一评论回复评论
                    CommentNode firstNode = ((CommentNode) mAdapter.getData().get(position));

                    if (firstNode.isExpanded()) {
                        ToastUtils.showShort("您的评论正在审核中，暂时无法评论和回复");
                        return;
                    }

                    showSoft(2, firstNode.getCommentId().toString(), "-1", firstNode.getUserId(), firstNode.getNickname(), firstNode.getAvatarUrl(), position, firstNode, null);


                } else if (view.getId() == R.id.first_rlLike) {
                    //点赞
                    CommentNode firstNode = ((CommentNode) mAdapter.getData().get(position));
                    if (firstNode.isExpanded()) {
                        ToastUtils.showShort("您的评论正在审核中，暂时无法评论和回复");
                        return;
                    }
                    // For type 1, setLike ignores parentPosition and works from position alone.
                    changeLike(1, parentPosition, position, firstNode.getCommentId(), firstNode.getLiked() ? "down" : "up");
                } else if (view.getId() == R.id.second_imgAvatar) {
                    ReplyNode replyNode = (ReplyNode) adapter.getData().get(position);
                    userClick(replyNode.getUserId());
                } else if (view.getId() == R.id.second_tvCommentNickname) {
                    ReplyNode replyNode = (ReplyNode) adapter.getData().get(position);
                    userClick(replyNode.getUserId());
                } else if (view.getId() == R.id.second_tvCommentNickname2) {
                    ReplyNode replyNode = (ReplyNode) adapter.getData().get(position);
                    // The second nickname is the replied-to user, so this opens the target's id
                    // rather than the poster's.
                    userClick(replyNode.getReplyToId());
                } else if (view.getId() == R.id.second_tvCommentContent) {
                    //点击某一回复进行回复
                    CommentNode firstNode = ((CommentNode) mAdapter.getData().get(parentPosition));

                    ReplyNode replyNode = (ReplyNode) adapter.getData().get(position);

                    // On ReplyNode, isSelected is the pending-review marker set by setCommentTwo.
                    if (replyNode.isSelected()) {
                        ToastUtils.showShort("您的评论正在审核中，暂时无法评论和回复");
                        return;
                    }

                    showSoft(2, firstNode.getCommentId().toString(), replyNode.getIndex().toString(), replyNode.getUserId(), replyNode.getNickname(), replyNode.getAvatarUrl(), parentPosition, firstNode, replyNode);


                } else if (view.getId() == R.id.second_tvReply) {
                    //点击某一回复进行回复
                    CommentNode firstNode = ((CommentNode) mAdapter.getData().get(parentPosition));
                    ReplyNode replyNode = (ReplyNode) adapter.getData().get(position);

                    if (replyNode.isSelected()) {
                        ToastUtils.showShort("您的评论正在审核中，暂时无法评论和回复");
                        return;
                    }

                    showSoft(2, firstNode.getCommentId().toString(), replyNode.getIndex().toString(), replyNode.getUserId(), replyNode.getNickname(), replyNode.getAvatarUrl(), parentPosition, firstNode, replyNode);

                } else if (view.getId() == R.id.second_rlLike) {
                    //点赞
                    ReplyNode secondNode = (ReplyNode) adapter.getData().get(position);
                    if (secondNode.isSelected()) {
                        ToastUtils.showShort("您的评论正在审核中，暂时无法评论和回复");
                        return;
                    }
                    // The reply's index identifies it to setLike; the parent comment id comes from
                    // its sortOrder there.
                    changeLike(2, parentPosition, position, secondNode.getIndex(), secondNode.getLiked() ? "down" : "up");
                } else if (view.getId() == R.id.more_layoutOpen) {
                    //点击更多评论，展开二级评论
                    CommentNode commentNode = ((CommentNode) mAdapter.getData().get(parentPosition));
                    int type = commentNode.getType();
                    getCommentSecondList(commentNode.getCommentId(), type, parentPosition, commentNode.getReplyBeans());

                } else if (view.getId() == R.id.more_layoutClose) {
                    CommentNode commentNode = ((CommentNode) mAdapter.getData().get(parentPosition));
                    // Folds local changes back into the hidden count. For example, remaining 5
                    // with 2 locally added and 1 deleted (loaded 1) becomes 5 + 2 - 1 = 6, and
                    // both counters reset to 0.
                    if (commentNode.getTotalReplies() > 0) {
                        commentNode.setRemainingCount(commentNode.getRemainingCount() + commentNode.getTotalReplies() - commentNode.getLoadedCount());
                        commentNode.setTotalReplies(0);
                        commentNode.setLoadedCount(0);
                    }
                    // Resets the expansion counter so the next open starts fresh.
                    commentNode.setType(1);
                    List<BaseNode> list1 = new ArrayList<>();
                    MoreRepliesNode node = new MoreRepliesNode(commentNode.getRemainingCount());
                    list1.add(node);
                    // Replaces every child with a single "more" row carrying the remaining count,
                    // so expanded and local replies disappear from view.
                    mAdapter.nodeReplaceChildData(commentNode, list1);
                }
            }
        });
        // Any part of a row, including its root, opens the delete/report dialog on long press.
        mAdapter.addChildLongClickViewIds(
                R.id.first_root,
                R.id.first_tvCommentContent,
                R.id.first_imgAvatar,
                R.id.first_tvCommentNickname,
                R.id.first_tvReply,
                R.id.first_rlLike,

                R.id.second_root,
                R.id.second_imgAvatar,
                R.id.second_tvCommentNickname,
                R.id.second_tvCommentNickname2,
                R.id.second_tvCommentContent,
                R.id.second_tvReply,
                R.id.second_rlLike
        );
        mAdapter.setOnItemChildLongClickListener(new OnItemChildLongClickListener() {
            @Override
            public boolean onItemChildLongClick(@NonNull BaseQuickAdapter baseQuickAdapter, @NonNull View view, int position) {
                //长按弹窗，删除或者举报
                if (view.getId() == R.id.first_root
                        || view.getId() == R.id.first_tvCommentContent
                        || view.getId() == R.id.first_imgAvatar
                        || view.getId() == R.id.first_tvCommentNickname
                        || view.getId() == R.id.first_tvReply
                        || view.getId() == R.id.first_rlLike
                ) {
                    CommentNode firstNode;
                    firstNode = ((CommentNode) mAdapter.getData().get(position));
                    // Report targets for a comment: its id, its author and status 3.
                    mpid = firstNode.getCommentId().toString();
                    j_uid = firstNode.getUserId();
                    reportStatus = 3;
                    //删除一级评论
                    showDelete(1, position, -1, firstNode.getCommentId());

                } else if (view.getId() == R.id.second_root
                        || view.getId() == R.id.second_imgAvatar
                        || view.getId() == R.id.second_tvCommentNickname
                        || view.getId() == R.id.second_tvCommentNickname2
                        || view.getId() == R.id.second_tvCommentContent
                        || view.getId() == R.id.second_tvReply
                        || view.getId() == R.id.second_rlLike
                ) {
                    // Needed so setDelete can find the reply among its parent's children.
                    int parentPosition = ((BaseNodeAdapter) baseQuickAdapter).findParentNode(position);

                    // Report targets for a reply: its index, its author and status 4.
                    ReplyNode secondNode = ((ReplyNode) mAdapter.getData().get(position));
                    mpid = secondNode.getIndex().toString();
                    j_uid = secondNode.getUserId();
                    reportStatus = 4;
                    //删除二级评论
                    showDelete(2, position, parentPosition, secondNode.getIndex());
                }

                // Returning true consumes the long press so it does not also fire a click.
                return true;
            }
        });
    }

    /**
     * Marks the adapter's load-more as failed.
     */
    private void setLoadMoreFail() {
        mAdapter.getLoadMoreModule().loadMoreFail();
    }

    //显示删除弹出框
    private void showDelete(final int type, final int position, final int parentPosition, final int commentId) {
        // type 1 deletes a comment, type 2 a reply, type 3 is the post. The listener is set after
        // show and replaced each time, so it captures this call's arguments.
        if (deleteDialog == null) {
            deleteDialog = new CommendDeleteDialog(CircleFriendDetailActivity.this, R.style.dialog_center);
        }
        deleteDialog.show();
        deleteDialog.setOnDeleteListener(new CommendDeleteDialog.DeleteListener() {
            @Override
            public void onDelete() {//删除
                // The post itself (type 3, from tvReport) is not deleted here.
                if (type != 3) {
                    deleteComment(type, position, parentPosition, commentId);
                }
                deleteDialog.dismiss();
            }

            @Override
            public void onReport() {
                deleteDialog.dismiss();
                // The report dialog is built anew on every report.
                CommendReportDialog mCommendReportDialog = new CommendReportDialog(CircleFriendDetailActivity.this, R.style.dialog_center);
                mCommendReportDialog.show();
                mCommendReportDialog.setOnReportListener(new CommendReportDialog.ReportListener() {

                                                             @Override
                                                             public void onReportSubmitted(String reason) {
                                                                 // Reads j_uid, mpid and reportStatus when the reason
                                                                 // is submitted, so they hold the values from the
                                                                 // long press or tvReport that opened the dialog.
                                                                 mPresenter.reportCircle(j_uid, mpid, reportStatus, reason,tieziID);
                                                             }
                                                         }
                );
            }
        });
    }

    //弹出回复框
    private void showSoft(final int type, final String pinglunId, final String huifuId, final String beReplyUserId, final String beReplyNickName, final String beReplyAvatar, final int parentPosition, final CommentNode firstNode, final ReplyNode secondNode) {
        // type 1 is a top-level comment with the compliment hint; any other type is a reply
        // showing the target nickname. Input is capped at 80 characters, and any exception during
        // setup is only printed.
        try {
            if (inputDialog == null) {
                inputDialog = new CommendInputDialog(CircleFriendDetailActivity.this, R.style.dialog_center);
            }
            if (type == 1) {
                inputDialog.setHint("赞美的话，使人快乐~");
            } else {
                inputDialog.setHint("回复 " + beReplyNickName);
            }
            inputDialog.setMaxNumber(80);
            inputDialog.showKeyboard();
            inputDialog.show();
            inputDialog.setmOnTextSendListener(new CommendInputDialog.OnTextSendListener() {
                @Override
                public void onTextChanged(String commentText) {


                }

                @Override
                public void onTextSend(String commentText) {//发送
                    //删除空格
                    commentText = commentText.replace(" ", "");
                    if (TextUtils.isEmpty(commentText)) {
                        Toast.makeText(CircleFriendDetailActivity.this, "请输入聊天内容", Toast.LENGTH_SHORT).show();
                    } else {
                        // Top-level comments send the shared selection ids; replies send the
                        // comment id and the reply id ("-1" when aiming at the comment) instead.
                        if (type == 1) {
                            mPresenter.submitCircle(tieziID, commentText, ids);
                        } else {
                            mPresenter.submitCircleVariant(tieziID, pinglunId, huifuId, commentText);
                        }


                        // The snapshot is taken after the request is issued.
                        // fillCircleSubmitCircleData only replays it on success.
                        submitComment = commentText;
                        submitPinglunId = pinglunId;
                        submitHuifuId = huifuId;
                        submitBeReplyUserId = beReplyUserId;
                        submitBeReplyNickName = beReplyNickName;
                        submitBeReplyAvatar = beReplyAvatar;
                        submitParentPosition = parentPosition;
                        submitFirstNode = firstNode;
                        submitSecondNode = secondNode;
                    }

                }

            });

            //初始化分享漫画/书单的选择区域
            initSelectBookIDs(type);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Rewires the dialog's share area. The horizontal strip is rebuilt empty each time, while
     * returnList and ids keep whatever was selected earlier.
     */
    private void initSelectBookIDs(int types) {
        cons_select_shudan = inputDialog.findViewById(R.id.cons_select_shudan);
        rcSelectBook = inputDialog.findViewById(R.id.rc_select_book);
        tv_select_book = inputDialog.findViewById(R.id.tv_select_book);
        ll_share = inputDialog.findViewById(R.id.ll_share);


        tv_select_name_item = inputDialog.findViewById(R.id.tv_name_item);
        tv_select_auth = inputDialog.findViewById(R.id.tv_auth);
        iv_select_avatar_item = inputDialog.findViewById(R.id.iv_avatar_item);
        tv_select_shudan_delete = inputDialog.findViewById(R.id.iv_delete_shudan_item);
        tv_select_shudan_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dropping the selection card clears the list, the id string and the label
                // together, so the next top-level send carries no attachment.
                returnList.clear();
                cons_select_shudan.setVisibility(View.GONE);
                ids = "";
                tv_select_book.setText("选择漫画分享");
            }
        });

        // The share row is visible only for a top-level comment when anliType is not 1.
        if (anliType == 1 || types != 1) {
            ll_share.setVisibility(View.GONE);
        } else {
            ll_share.setVisibility(View.VISIBLE);
        }
        ll_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent it;
                // Request code 1; onActivityResult also requires result code 1 before using the
                // picker's "comic" extra.
                if (anliType == 1) {
                    it = new Intent(CircleFriendDetailActivity.this, ShudanSelectActivity.class);
                } else {
                    it = new Intent(CircleFriendDetailActivity.this, CircleFriendSelectComicActivity.class);
                    it.putExtra("type", 0);
                }
                startActivityForResult(it, 1);
            }
        });


        initSelectBookRc();
    }

    /**
     * The selection strip inside the dialog scrolls horizontally; each item's delete icon is the
     * only registered child click.
     */
    private void initSelectBookRc() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rcSelectBook.setLayoutManager(layoutManager);
        selectBookAdapter = new CircleSelectBookAdapter();
        rcSelectBook.setAdapter(selectBookAdapter);
        selectBookAdapter.addChildClickViewIds(R.id.iv_delete_item);
        selectBookAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter baseQuickAdapter, @NonNull View view, int position) {
                if (view.getId() == R.id.iv_delete_item) {
                    // Removes the same index from the adapter and from returnList, then rebuilds
                    // ids. For example, ids 3, 7 and 9 with 7 removed give "3,9".
                    selectBookAdapter.removeAt(position);
                    returnList.remove(position);
                    StringBuilder idsStrBuilder = new StringBuilder();
                    for (int i = 0; i < returnList.size(); i++) {//拼接所选漫画id，逗号分隔
                        idsStrBuilder.append(returnList.get(i).getId());
                        if (i != (returnList.size() - 1)) {
                            idsStrBuilder.append(",");
                        }
                    }
                    ids = idsStrBuilder.toString();

                    // The label returns to the default prompt once nothing is selected.
                    if (returnList.size() == 0) {
                        tv_select_book.setText("选择漫画分享");
                    } else {
                        tv_select_book.setText("已选" + returnList.size() + "部");
                    }

                }
            }
        });


        List<CircleFriendListBean.ListBean.ListsBean> list = new ArrayList<>();
        selectBookAdapter.setList(list);
    }

    @Override
    public void initPresenter(Intent intent) {
        // The presenter gets this activity as both context and view callback.
        mPresenter = new CircleFriendPresenter(this, this);
    }

    @Override
    public void onItemClick(RecyclerView parent, View view, int position) {

    }


    //圈子标题加载类型集合消息
    @Override
    public void fillCircleTypeTitle(List<CircleFriendListBean.ListBean> typeData) {

    }

    /**
     * Maps one page of comments to CommentNode rows, replaces or appends them, then sets paging
     * state and shows the list.
     */
    @Override
    public void fillData(List<CircleFriendListBean.ListBean> resultlist) {
        // Ends both spinners before any mapping, so they stop even when the page is empty.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();

        List<CommentNode> list = new ArrayList<>();
        if (resultlist.size() > 0) {

            for (int i = 0; i < resultlist.size(); i++) {
                CommentNode node = new CommentNode();
                node.setContent(resultlist.get(i).getText());
                node.setCommentId(Integer.parseInt(resultlist.get(i).getId()));
                // is_zan equal to 1 means the current user already liked it.
                node.setLiked(resultlist.get(i).getIs_zan() == 1);
                node.setLikeCount(resultlist.get(i).getZan());
                // Requires mDetailData; fillCircleListDetailData sets it before it starts the list
                // load.
                node.setAuthorId(mDetailData.getUid());
                // The "more" count starts at the number of replies delivered with the comment;
                // collapse and setSecondList compare loaded children against it.
                node.setRemainingCount(resultlist.get(i).getReply().size());
                node.setTime(resultlist.get(i).getAddtime());


                // A null pic or the text "0" means no avatar.
                if (resultlist.get(i).getUser_info() != null && resultlist.get(i).getUser_info().getPic() != null && !resultlist.get(i).getUser_info().getPic().equals("0")) {
                    node.setAvatarUrl(resultlist.get(i).getUser_info().getPic());
                } else {
                    node.setAvatarUrl("");
                }


                node.setUserId(resultlist.get(i).getUid());
                node.setNickname(resultlist.get(i).getUser_info() != null ? resultlist.get(i).getUser_info().getU_name() : "");
                node.setVipIcon(resultlist.get(i).getVip_info().getVip_grade());
                // The raw reply beans are kept so expansion can build children without another
                // request.
                node.setReplyBeans(resultlist.get(i).getReply());
                node.setReplies(resultlist.get(i).getLists());
                node.setUserRole(resultlist.get(i).getUser_info() != null ? resultlist.get(i).getUser_info().getType() : 0);
                list.add(node);
            }
            // After a non-empty page, one blank CommentNode is appended after the mapped rows.
            list.add(new CommentNode());
        }
        // Page 1 replaces the list; later pages are appended after it.
        if (pageNum == 1) {
            nodeDatas.clear();
            setList(list);
            // When opened from a message with isPinglunType false, the first comment's replies are
            // expanded at once if it has any.
            if (message_id != null && !isPinglunType) {
                //进入后，默认获取第一个一级评论的所有子评论
                if (resultlist.size() > 0) {
                    if (resultlist.get(0).getReply().size() > 0) {
                        CommentNode firstNode = ((CommentNode) mAdapter.getData().get(0));
                        int type = firstNode.getType();
                        getCommentSecondList(firstNode.getCommentId(), type, 0, firstNode.getReplyBeans());
                    }
                }
            }
        } else {
            setNextList(list);
        }
        // This sets an interim load-more state; the page-size check below runs afterwards and
        // decides the final state.
        if (totalPage > pageNum) {
            pageNum++;
            setLoadMoreComplete();
        } else {
            setLoadMoreEnd();
        }

        // A page with fewer than 12 comments is taken as the last. For example, 8 rows end paging
        // and disable the refresh layout's load-more, while 12 keep it on.
        if (resultlist.size() < 12) {
            setLoadMoreEnd();
            mRefreshLayout.setEnableLoadMore(false);
        } else {
            setLoadMoreComplete();
        }

        // Re-renders the label with the current local count.
        setCommentCount(commentCount);

        // 0 shows the list and hides the network error view.
        setCommentType(0);
    }


    /**
     * Appends the rows into nodeDatas and then gives nodeDatas to the adapter. Callers clear it
     * first for page 1. Exceptions are only printed.
     */
    private void setList(List<CommentNode> mNodeDatas) {
        try {
            if (nodeDatas != null && mNodeDatas != null) {
                nodeDatas.addAll(mNodeDatas);
            }
            if (mAdapter != null && nodeDatas != null) {
                mAdapter.setList(nodeDatas);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Appends a later page at the end of the adapter's data.
     */
    private void setNextList(List<CommentNode> mNodeDatas) {
        mAdapter.addData(mNodeDatas);
    }

    /**
     * These forward to the adapter's load-more module. fillData and setCommentOne set the end or
     * complete state.
     */
    private void setLoadMoreEnd() {
        mAdapter.getLoadMoreModule().loadMoreEnd();
    }

    private void setLoadMoreComplete() {
        mAdapter.getLoadMoreModule().loadMoreComplete();
    }


    /**
     * Keeps the field and the label in step; the label reads e.g. "31条评论".
     */
    private void setCommentCount(int count) {
        commentCount = count;
        tvCommentCount.setText(commentCount  + "条评论");
    }

    /**
     * 添加一级评论
     */
    public void setCommentOne(int commentId, String userId, String nickname, String avatarUrl, String content, String authorId, String vip_icon) {
        boolean isEmpty = false;
        // Checked before the insert, so the load-more end state is set only when this is the first
        // row.
        if (mAdapter.getData().size() == 0) {
            isEmpty = true;
        }
        CommentNode newNode = new CommentNode();
        newNode.setCommentId(commentId);
        newNode.setContent(content);
        newNode.setUserId(userId);
        newNode.setNickname(nickname);
        newNode.setAvatarUrl(avatarUrl);
        newNode.setLiked(false);
        newNode.setAuthorId(authorId);
        newNode.setRemainingCount(0);
        newNode.setLikeCount(0);
        newNode.setTime("刚刚");
        newNode.setVipIcon(vip_icon);
        // A locally inserted comment is flagged as expanded. The click handlers read that flag as
        // pending review and refuse replies to and likes on the comment with a toast.
        newNode.setExpanded(true);
        // Booklist selections (anliType 1) are not attached to the node; comic selections are.
        if (returnList.size() > 0 && anliType != 1) {
            for (int i = 0; i < returnList.size(); i++) {
                // Copies id into mid, the field the post's own comic strip uses to open comic
                // details in initShareBookRc.
                returnList.get(i).setMid(returnList.get(i).getId());
            }
            newNode.setReplies(returnList);
        }
        // A new list, not clear(), because the old list object was just attached to newNode and
        // clearing it would empty the node's comics.
        returnList = new ArrayList<>();
        ids = "";
        // The selection views exist only after the input dialog has been shown.
        if (tv_select_book != null && cons_select_shudan != null) {
            cons_select_shudan.setVisibility(View.GONE);
            tv_select_book.setText("选择漫画分享");
        }

        mAdapter.addData(0, newNode);
        // Scrolls to the top so the inserted comment is visible, then adds 1 to the count.
        mRecyclerView.scrollToPosition(0);
        setCommentCount(commentCount+1);
        if (isEmpty) {
            setLoadMoreEnd();
        }
    }

    /**
     * 添加二级评论
     */
    public void setCommentTwo(int commentId, String userId, String nickname, String avatarUrl, String content, String authorId, String replyToId, String replyToNickname, String replyToAvatar, int parentPosition, String vip_icon) {
        ReplyNode newNode = new ReplyNode();
        newNode.setIndex(commentId);
        newNode.setUserId(userId);
        newNode.setNickname(nickname);
        newNode.setAvatarUrl(avatarUrl);
        newNode.setContent(content);
        newNode.setAuthorId(authorId);
        newNode.setReplyToId(replyToId);
        newNode.setReplyToNickname(replyToNickname);
        // As in getCommentSecondList, resetText holds the replied-to user's avatar.
        newNode.resetText(replyToAvatar);
        newNode.setLiked(false);
        newNode.setLikeCount(0);
        newNode.setVipIcon(vip_icon);
        // The same pending-review marker for replies: the reply click handlers check isSelected
        // and refuse to answer or like a node carrying it.
        newNode.setSelected(true);
        // With no children the reply simply becomes the first child.
        if (mAdapter.getData().get(parentPosition).getChildNode().size() == 0) {//没有子评论

            mAdapter.nodeAddData(mAdapter.getData().get(parentPosition), newNode);

            CommentNode firstNode = ((CommentNode) mAdapter.getData().get(parentPosition));
            firstNode.incrementTotalReplies();
            // Re-setting the parent rebinds its row. The totalReplies bump also feeds the
            // remaining-count arithmetic in setSecondList and collapse.
            mAdapter.setData(parentPosition, firstNode);
        } else {
            //非空情况进行处理
            BaseNode baseNode = mAdapter.getData().get(parentPosition).getChildNode().get(mAdapter.getData().get(parentPosition).getChildNode().size() - 1);
            // For example, children [R1, R2, More] have size 3, so the new reply goes in at index
            // 2, giving [R1, R2, New, More].
            if (baseNode instanceof ReplyNode) {//如果是ReplyNode，直接添加在最下面

                mAdapter.nodeAddData(mAdapter.getData().get(parentPosition), mAdapter.getData().get(parentPosition).getChildNode().size(), newNode);
            } else if (baseNode instanceof MoreRepliesNode) {//在”显示更多“上面添加

                mAdapter.nodeAddData(mAdapter.getData().get(parentPosition), mAdapter.getData().get(parentPosition).getChildNode().size() - 1, newNode);
            }

            CommentNode firstNode = ((CommentNode) mAdapter.getData().get(parentPosition));
            firstNode.incrementTotalReplies();
            mAdapter.setData(parentPosition, firstNode);
        }
        setCommentCount(commentCount+1);
    }

    /**
     * 删除评论
     */
    private void setDelete(int type, final int position, final int parentPosition, int commentId) {
        if (type == 1) {
            CommentNode firstNode = ((CommentNode) mAdapter.getData().get(position));
            // The count drops by the comment plus its remaining replies; with remainingCount 4,
            // the count falls by 5.
            int deleteCount = firstNode.getRemainingCount();
            mAdapter.removeAt(position);
            setCommentCount(commentCount - deleteCount - 1);

        } else {

            CommentNode firstNode = ((CommentNode) mAdapter.getData().get(parentPosition));
            // A deleted reply bumps loadedCount, which is subtracted from the expected reply total
            // in setSecondList and collapse.
            firstNode.incrementLoadedCount();
            mAdapter.setData(parentPosition, firstNode);
            //查找要删除的二级评论下标
            int idx = -1;
            // Scans every child except the last, which is taken to be the "more" row. If the reply
            // is the last child, or is not found, the flat removeAt(position) below removes it
            // instead.
            if (mAdapter.getData().get(parentPosition).getChildNode().size() - 1 > 0) {
                for (int i = 0; i < mAdapter.getData().get(parentPosition).getChildNode().size() - 1; i++) {
                    ReplyNode secondNode = ((ReplyNode) mAdapter.getData().get(parentPosition).getChildNode().get(i));
                    if (secondNode.getIndex().equals(commentId)) {

                        idx = i;
                    }
                }
            }
            if (idx != -1) {
                mAdapter.nodeRemoveData(mAdapter.getData().get(parentPosition), idx);
            } else {
                mAdapter.removeAt(position);
            }
            setCommentCount(commentCount - 1);

        }
    }

    /**
     * 设置点赞数据
     */

    public void setLike(int type, int parentPosition, final int position, int commentId, String likedType) {
        if (type == 1) {
            CommentNode firstNode = ((CommentNode) mAdapter.getData().get(position));
            if (likedType.equals("up")) {
                firstNode.setLiked(true);
                firstNode.setLikeCount(firstNode.getLikeCount() + 1);
            } else {
                firstNode.setLiked(false);
                firstNode.setLikeCount(firstNode.getLikeCount() - 1);

            }

            mAdapter.setData(position, firstNode);

            // A top-level comment is liked by its id with reply id "0".
            mPresenter.setCircleZan(tieziID, String.valueOf(commentId), "0", 0, true);//根据当前一级评论ID，点赞一级评论
        } else if (type == 2) {

            ReplyNode secondNode = ((ReplyNode) mAdapter.getData().get(position));
            if (likedType.equals("up")) {
                secondNode.setLiked(true);
                secondNode.setLikeCount(secondNode.getLikeCount() + 1);
            } else {
                secondNode.setLiked(false);
                secondNode.setLikeCount(secondNode.getLikeCount() - 1);

            }


            mAdapter.setData(position, secondNode);
            String replyId = secondNode.getIndex().toString();
            // A reply is liked by its parent comment id (sortOrder, from cid) plus its own index.
            mPresenter.setCircleZan(tieziID, secondNode.getSortOrder().toString(), replyId, 1, false);//根据父级评论(一级评论)ID,回复ID,点赞二级评论
        }


    }

    /**
     * 加载二级评论
     */

    public void setSecondList(int parentPosition, List<ReplyNode> list) {
        //判断是否有重复的Node,有则去除list中的重复项
        for (int i = 0; i < mAdapter.getData().get(parentPosition).getChildNode().size() - 1; i++) {
            ReplyNode secondNode = ((ReplyNode) mAdapter.getData().get(parentPosition).getChildNode().get(i));
            for (int j = 0; j < list.size(); j++) {
                if (secondNode.getIndex().equals(list.get(j).getIndex())) {
                    list.remove(j);
                }
            }
        }
        mAdapter.nodeAddData(mAdapter.getData().get(parentPosition), mAdapter.getData().get(parentPosition).getChildNode().size() - 1, list);

        CommentNode firstNode = ((CommentNode) mAdapter.getData().get(parentPosition));
        // Counts how many times this comment has been expanded; collapse resets it to 1.
        firstNode.setType(firstNode.getType() + 1);
        mAdapter.setData(parentPosition, firstNode);
        //获取下标
        List<BaseNode> list1 = mAdapter.getData().get(parentPosition).getChildNode();
        // Nothing further when the comment has no children at all.
        if (list1.size() == 0) {
            return;
        }
        // Assumes the last child is the "more" row.
        MoreRepliesNode moreRepliesNode = (MoreRepliesNode) mAdapter.getData().get(parentPosition).getChildNode().get(mAdapter.getData().get(parentPosition).getChildNode().size() - 1);
        // Expected total = remainingCount + totalReplies - loadedCount. For example, with
        // remaining 5 and no local changes, 3 loaded replies keep the row open (3 < 5), and 5 mark
        // it finished.
        if (firstNode.getChildNode().size() - 1 > 0 && firstNode.getChildNode().size() - 1 < firstNode.getRemainingCount() + firstNode.getTotalReplies() - firstNode.getLoadedCount()) {
            //二级评论还没加载完
            moreRepliesNode.setState(MoreRepliesNode.STATE_OPEN);
            mAdapter.nodeSetData(mAdapter.getData().get(parentPosition), mAdapter.getData().get(parentPosition).getChildNode().size() - 1, moreRepliesNode);

        } else if (firstNode.getChildNode().size() - 1 >= firstNode.getRemainingCount() + firstNode.getTotalReplies() - firstNode.getLoadedCount()) {
            //二级评论加载完毕

            moreRepliesNode.setState(2);
            mAdapter.nodeSetData(mAdapter.getData().get(parentPosition), mAdapter.getData().get(parentPosition).getChildNode().size() - 1, moreRepliesNode);
        }


    }

    //填充帖子详情
    @Override
    public void fillCircleListDetailData(CircleFriendListBean.InfoBean mDetailData) {
        // Ignores a null detail; nothing on screen changes.
        if (mDetailData != null) {
            // Shows the raw count text, or a placeholder when it is null; the numeric parse below
            // may replace it.
            tvCommentCount.setText(mDetailData.getNums()!=null ? mDetailData.getNums() : "评论");
            tv_zan.setText(mDetailData.getZhits()!=null ? mDetailData.getZhits() : "点赞");
            // zan equal to 1 shows the liked icon.
            if(mDetailData.getZan() == 1){
                iv_zan.setImageResource(R.mipmap.icon_circle_zan_s);
            }else {
                iv_zan.setImageResource(R.mipmap.icon_circle_zan_n);
            }
            tv_time.setText(mDetailData.getAddtime()!=null ? mDetailData.getAddtime() : "");
            et_pinglun.setText(mDetailData.getText()!=null ? mDetailData.getText() : "");
            tv_nickname.setText(mDetailData.getUser_info().getU_name()!=null ? mDetailData.getUser_info().getU_name() : "");

            VipIconLoader.load(mDetailData.getVip_info().getVip_grade(),iv_vip);
            if (mDetailData.getUser_info().getPic() != null && !mDetailData.getUser_info().getPic().isEmpty()) {
                // Avatar requests carry a Referer header from AppConstants.REFERER and are
                // center-cropped and rounded with radius 6.
                Glide.with(CircleFriendDetailActivity.this)
                        .load(new GlideUrl(mDetailData.getUser_info().getPic(), new LazyHeaders.Builder().addHeader("Referer", AppConstants.REFERER).build()))
                        .asBitmap()
                        .placeholder(R.mipmap.icon_logo_full)
                        .error(R.mipmap.icon_logo_full)
                        .transform(new BitmapTransformation[]{new CenterCrop(CircleFriendDetailActivity.this), new GlideRoundTransform(CircleFriendDetailActivity.this, 6)})
                        .into(iv_user);
            } else {
                iv_user.setImageResource(R.mipmap.icon_logo_full);
            }
            // Stored before the list load below, because fillData and reply expansion read its
            // uid.
            this.mDetailData = mDetailData;

            // When autoRefresh starts a refresh, its listener loads page 1; when it does not start
            // one, the current page is requested directly.
            if (!mRefreshLayout.autoRefresh()) {
                mPresenter.loadCircleList(tieziID, pageNum, anliType, message_id);
            }

            // A non-numeric nums keeps the raw text shown above and leaves commentCount as it was.
            try {
                setCommentCount(Integer.parseInt(this.mDetailData.getNums()));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }


            // The share section is built when the post has comics or a booklist.
            if (!mDetailData.getLists().isEmpty() || mDetailData.getShudan() != null) {
                initShareBookRc(mDetailData);
            }


        }
    }


    /**
     * Only builds a small JSON object with the clicked user's id and logs it; no screen is opened
     * here.
     */
    private void userClick(String userId) {
        try {
            JSONObject parmas = new JSONObject();
            parmas.put("type", "comment");
            parmas.put("userId", userId);
            Log.i("VideoPlayModule", "onClick:----------->" + parmas.toString());
        } catch (Exception e) {
            e.printStackTrace();
            Log.i("VideoPlayModule", "捕获异常--onClick:----------->" + e.getMessage().toString());
        }
    }


    /**
     * Shows the post's own attachment: a comic strip if there are comics, otherwise a booklist
     * card if it has an id, otherwise hides the section. A new adapter is built on every call.
     */
    private void initShareBookRc(CircleFriendListBean.InfoBean bean) {
        RecyclerView rcSelectBook = findViewById(R.id.rv_comment);


        CircleFriendItemAdapter circleSelectBookAdapter = new CircleFriendItemAdapter(CircleFriendDetailActivity.this, R.layout.item_circle_friend_item);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rcSelectBook.setLayoutManager(layoutManager);
        rcSelectBook.setAdapter(circleSelectBookAdapter);
        circleSelectBookAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                CircleFriendListBean.ListBean.ListsBean listsBean = circleSelectBookAdapter.getDatas().get(position);
                //点击进入书籍详情
                Intent intent = new Intent(CircleFriendDetailActivity.this, ComicDetaiActivity.class);
                // Comic detail is opened by mid.
                intent.putExtra("comic_id", listsBean.getMid() + "");
                CircleFriendDetailActivity.this.startActivity(intent);
            }
        });
        if (bean != null && bean.getLists().size() > 0) {
            rv_comment.setVisibility(View.VISIBLE);
            tv_comment.setVisibility(View.VISIBLE);
            cons_shudan.setVisibility(View.GONE);
            // Comics take precedence; the booklist card stays hidden when both exist.
            circleSelectBookAdapter.updateWithClear(bean.getLists());
        } else if (bean != null && bean.getShudan() != null && bean.getShudan().getId() != null) {

            cons_shudan.setVisibility(View.VISIBLE);

            tv_comment.setVisibility(View.VISIBLE);
            // tv_comment ends up hidden in the booklist case.
            tv_comment.setVisibility(View.GONE);
            tv_name_item.setText(bean.getShudan().getName());
            tv_auth.setText(bean.getShudan().getText());

            ImageView iv_avatar_item = findViewById(R.id.iv_avatar_item);
            if (bean.getShudan().getPic() != null && !bean.getShudan().getPic().isEmpty()) {
                Glide.with(CircleFriendDetailActivity.this)
                        .load(new GlideUrl(bean.getShudan().getPic(), new LazyHeaders.Builder().addHeader("Referer", AppConstants.REFERER).build()))
                        .asBitmap()
                        .placeholder(R.mipmap.pic_default_vertical)
                        .error(R.mipmap.pic_default_vertical)
                        .transform(new BitmapTransformation[]{new CenterCrop(CircleFriendDetailActivity.this), new GlideRoundTransform(CircleFriendDetailActivity.this, 6)})
                        .into(iv_avatar_item);
            }

            cons_shudan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //跳转书单详情
                    Navigator.startShudanDetailList(CircleFriendDetailActivity.this, bean.getShudan().getId(), 2);

                }
            });

        } else {
            rv_comment.setVisibility(View.GONE);
            tv_comment.setVisibility(View.GONE);
            cons_shudan.setVisibility(View.GONE);
        }
    }

    //选择书籍返回结果
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 from ll_share with result code 1 and data present is accepted.
        if (resultCode == 1 && requestCode == 1 && data != null) {
            returnList = (List<CircleFriendListBean.ListBean.ListsBean>) data.getExtras().getSerializable("comic");
            if (anliType == 1) {
                //书单
                cons_select_shudan.setVisibility(View.VISIBLE);
                rcSelectBook.setVisibility(View.GONE);
                if (returnList != null && returnList.size() > 0) {
                    tv_select_name_item.setText(returnList.get(0).getName());
                    tv_select_auth.setText(returnList.get(0).getText());
                    if (returnList.get(0).getPic() != null && !returnList.get(0).getPic().isEmpty()) {
                        Glide.with(CircleFriendDetailActivity.this)
                                .load(new GlideUrl(returnList.get(0).getPic(), new LazyHeaders.Builder().addHeader("Referer", AppConstants.REFERER).build()))
                                .asBitmap()
                                .placeholder(R.mipmap.pic_default_vertical)
                                .error(R.mipmap.pic_default_vertical)
                                .transform(new BitmapTransformation[]{new CenterCrop(CircleFriendDetailActivity.this), new GlideRoundTransform(CircleFriendDetailActivity.this, 6)})
                                .into(iv_select_avatar_item);
                    }
                }
                // The booklist label always reads one booklist, whatever the list size.
                tv_select_book.setText("已选1部书单");
            } else {
                //漫画
                rcSelectBook.setVisibility(View.VISIBLE);
                cons_select_shudan.setVisibility(View.GONE);
                selectBookAdapter.setList(returnList);
                tv_select_book.setText("已选" + returnList.size() + "部");
            }
            // Rebuilds ids in selection order; three items with ids 4, 8 and 15 give "4,8,15".
            StringBuilder idsStrBuilder = new StringBuilder();
            for (int i = 0; i < returnList.size(); i++) {//拼接所选id，逗号分隔
                idsStrBuilder.append(returnList.get(i).getId());
                if (i != (returnList.size() - 1)) {
                    idsStrBuilder.append(",");
                }
            }
            ids = idsStrBuilder.toString();
        }
    }


    /**
     * 1 hides both the list and the error view, 2 shows the error view, and any other value shows
     * the list.
     */
    public void setCommentType(int type) {
        if (type == 1) {
            mRecyclerView.setVisibility(View.GONE);
            layoutNetError.setVisibility(View.GONE);
        } else if (type == 2) {
            mRecyclerView.setVisibility(View.GONE);
            layoutNetError.setVisibility(View.VISIBLE);
        } else {
            mRecyclerView.setVisibility(View.VISIBLE);
            layoutNetError.setVisibility(View.GONE);
        }

    }


    @OnClick({R.id.tv_reply})
    public void tvReply(View view) {
        // A top-level comment: no target user, and parentPosition -1, which sends commentVideo
        // down the top-level path.
        showSoft(1, "-1", "-1", null, null, null, -1, null, null);
    }

    @OnClick({R.id.tv_report})
    public void tvReport(View view) {
        // Reports the post itself. type 3 makes the dialog's delete choice only dismiss.
        if (mDetailData != null) {
            mpid = mDetailData.getId().toString();
            j_uid = mDetailData.getUser_info().getUid();
            reportStatus = 2;
            showDelete(3, -1, -1, -1);

        }
    }

    @OnClick({R.id.tv_zan, R.id.iv_zan})
    public void tvZan(View view) {
        //点赞流程 (as tvReport: nothing before the post has loaded)
        if (mDetailData != null) {
            // After the response, fillCircleZan reloads the detail to refresh the like count and
            // icon.
            mPresenter.zanCircle(mDetailData.getId(), -1);
        }

    }


    @Override
    public void fillCircleSubmitCircleData(boolean success, String message) {
        // On failure nothing is inserted and the message is ignored.
        if (success) {
            commentVideo(submitComment, submitPinglunId, submitHuifuId, submitBeReplyUserId, submitBeReplyNickName, submitBeReplyAvatar, submitParentPosition, submitFirstNode, submitSecondNode);
        }
    }

    @Override
    public void fillCircleZan(boolean success, String message) {
        //点赞完成自刷新
        mPresenter.loadCircleDetail(tieziID);
    }

    public void fillComicListData(List<CircleFriendListBean.ListBean> comics) {

    }

    public void fillListTitle(List<CircleFriendTitleBean.ListBean> list) {

    }

    @OnClick({R.id.tv_add_comic})
    public void addComic(View view) {
        // A top-level comment requires a stored token; without one the login screen opens instead.
        if (PrefsStore.getToken() != null) {
            showSoft(1, "-1", "-1", null, null, null, -1, null, null);
        } else {
            Navigator.startLogin(this);
        }

    }


    @OnClick(R.id.iv_back)
    public void back(View view) {
        // Closes this screen.
        finish();
    }

    @Override
    public void getDataFinish() {

    }

    public void showEmptyView() {

    }

    @Override
    public void showErrorView(String errorMessage) {

    }

    @Override
    public void ShowToast(String msg) {
    }

    @Override
    public int getLayout() {
        // Layout inflated by the base activity.
        return R.layout.activity_circlefriend_detail_layout;
    }

    @Override
    public void initView() {
        initStatusBar(false);
        // Extras are read before initReplyRc, which passes message_id and isPinglunType into the
        // adapter.
        tieziID = getIntent().getStringExtra("id");
        anliType = getIntent().getIntExtra("anliType", 0);
        message_id = getIntent().getStringExtra("message_id");
        isPinglunType = getIntent().getBooleanExtra("isPinglunType", true);
        initReplyRc();
        initRefresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads the post. fillCircleListDetailData then refreshes the comment list
        // from page 1, or asks for the current page when the refresh layout is busy.
        mPresenter.loadCircleDetail(tieziID);
    }


}
