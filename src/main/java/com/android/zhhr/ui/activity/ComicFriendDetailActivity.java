/*
 * Shows one comic's discussion thread: a cover header filled from the "comic" intent extra above a
 * two-level comment list of CommentNode rows, ReplyNode children and a MoreRepliesNode footer, all
 * held in a node adapter. Each onResume reloads page 1 through CircleFriendPresenter, and fillData
 * turns the returned beans into nodes. Comments and replies are typed in an input dialog: showSoft
 * sends the text to the presenter and saves its context in the submit* fields, and
 * fillCircleSubmitCircleData uses that context on success to insert the new node locally through
 * commentVideo. Likes, deletes and reply expansion change the adapter's nodes in place and keep
 * commentCount and its header label in step. A long-press opens a delete/report dialog, and a
 * report uses the target that the long-click handler stored beforehand.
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.android.zhhr.application.MyApplication;
import com.android.zhhr.data.entity.CircleFriendListBean;
import com.android.zhhr.data.entity.CircleFriendTitleBean;
import com.android.zhhr.data.entity.ComicDetailBean;
import com.android.zhhr.ui.activity.base.BaseActivity;
import com.android.zhhr.ui.adapter.CircleSelectBookAdapter;
import com.android.zhhr.ui.adapter.base.BaseRecyclerAdapter;
import com.android.zhhr.utils.GlideRoundTransform;
import com.android.zhhr.wight.CommendReportDialog;
import com.android.zhhr.wight.comment.CommendAdapter;
import com.android.zhhr.wight.comment.CommendDeleteDialog;
import com.android.zhhr.wight.comment.CommendInputDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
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

import app.presenter.CircleFriendPresenter;

import app.view.CircleView;

import app.util.Navigator;
import app.util.PrefsStore;

import comment.ComicLoadMoreView;
import comment.CommentNode;
import comment.MoreRepliesNode;
import comment.ReplyNode;

import config.AppConstants;

/**
 * Serves as the presenter's CircleView for lists of CircleFriendListBean.ListBean; among the
 * overridden callbacks only fillData and fillCircleSubmitCircleData do any work, and the rest have
 * empty bodies.
 */
public class ComicFriendDetailActivity extends BaseActivity<CircleFriendPresenter> implements CircleView<List<CircleFriendListBean.ListBean>>, BaseRecyclerAdapter.OnItemClickListener {

    @BindView(R.id.rv_guangchang)
    public RecyclerView mRecyclerView;
    /**
     * Backing list for page 1 only: setList appends into it and hands the whole list to the
     * adapter, while later pages go straight to the adapter through setNextList.
     */
    private List<BaseNode> nodeDatas = new ArrayList<>();
    /**
     * Next page to load; onResume resets it to 1, and fillData raises it only while totalPage is
     * larger.
     */
    private int pageNum = 1;
    /**
     * Compared with pageNum in fillData to choose between loadMoreComplete and loadMoreEnd; it
     * starts at 1 and is not reassigned in this class, so with pageNum 1 the end state is chosen.
     */
    private int totalPage = 1;
    /**
     * Number shown in tvCommentCount; every change goes through setCommentCount, so the field and
     * the label stay equal.
     */
    private int commentCount = 0;
    private String ids = "";
    /**
     * Context of the last text sent from the input dialog, written in showSoft and read back by
     * fillCircleSubmitCircleData to build the local node once the submit succeeds.
     */
    private String submitComment = "";
    private String submitPinglunId = "";
    private String submitHuifuId = "";
    private String submitBeReplyUserId = "";
    private String submitBeReplyNickName = "";
    private String submitBeReplyAvatar = "";
    /**
     * -1 means a new top-level comment; any other value is the adapter position of the parent
     * comment.
     */
    private int submitParentPosition = 0;
    private CommentNode submitFirstNode = new CommentNode();
    private ReplyNode submitSecondNode = new ReplyNode();
    /**
     * Report target set by the long-click handler before the delete dialog opens: j_uid is the
     * author, mpid the comment or reply id, and reportStatus 0 for a top-level comment or 1 for a
     * reply.
     */
    private String j_uid = "";
    private String mpid = "";
    private int reportStatus = 0;
    private String reportMsg = "";

    /**
     * Both dialogs are created on first use and then reused; their listeners are replaced at each
     * show so they capture the current row.
     */
    private CommendInputDialog inputDialog;
    private CommendDeleteDialog deleteDialog;

    private CommendAdapter mAdapter;
    private CircleSelectBookAdapter selectBookAdapter;

    /**
     * Read by commentVideo for the author uid and VIP grade of new nodes; nothing in this class
     * assigns it, so those values fall back to "" and "1".
     */
    private CircleFriendListBean.UpRowBean mDetailData;
    private ComicDetailBean.ComicBean comicBean;
    private String comicId = "";
    private boolean isPinglunIn = true;

    @BindView(R.id.layout_netError)
    public RelativeLayout layoutNetError;
    @BindView(R.id.rl_empty_view)
    public RelativeLayout mRlEmpty;

    @BindView(R.id.iv_cover)
    public ImageView iv_cover;
    @BindView(R.id.tv_title)
    public TextView tv_title;
    @BindView(R.id.tv_auth)
    public TextView tv_auth;
    @BindView(R.id.tv_chapters)
    public TextView tv_chapters;
    @BindView(R.id.iv_zan)
    public ImageView iv_zan;
    @BindView(R.id.tv_zan)
    public TextView tv_zan;
    @BindView(R.id.tv_comment_more)
    public TextView tvCommentCount;

    private LinearLayout ll_share;

    /**
     * Passed to the adapter. When it is set and isPinglunType is false, fillData opens the first
     * comment's replies at once.
     */
    private String message_id = null;
    private boolean isPinglunType = true;

    @Override
    public int getLayout() {
        return R.layout.activity_comicfriend_detail_layout;
    }

    @Override
    public void initPresenter(Intent intent) {
        mPresenter = new CircleFriendPresenter(this, this);
    }

    @Override
    public void initView() {
        initStatusBar(false);

        // The extras must be read before initReplyRc, because the adapter is built with message_id
        // and isPinglunType.
        comicId = getIntent().getStringExtra("comicId");
        message_id = getIntent().getStringExtra("message_id");
        isPinglunType = getIntent().getBooleanExtra("isPinglunType", true);
        comicBean = (ComicDetailBean.ComicBean)getIntent().getSerializableExtra("comic");
        initReplyRc();
        if (comicBean != null) {
            if (comicBean.getPic() != null) {
                // Loads the cover with a Referer header and shows the default vertical picture
                // while loading and on error. The image is center-cropped, then passed through
                // GlideRoundTransform with the argument 6.
                Glide.with(this)
                        .load(new GlideUrl(comicBean.getPic(), new LazyHeaders.Builder()
                                .addHeader("Referer", AppConstants.REFERER).build()))
                        .asBitmap().placeholder(R.mipmap.pic_default_vertical).error(R.mipmap.pic_default_vertical)
                        .transform(new CenterCrop(this), new GlideRoundTransform(this, 6)).into(iv_cover);
            }
            // A null or empty name, author or text shows as an empty string.
            tv_title.setText(comicBean.getName() != null && !comicBean.getName().isEmpty() ? comicBean.getName() : "");
            tv_auth.setText(comicBean.getAuthor() != null && !comicBean.getAuthor().isEmpty() ? comicBean.getAuthor() : "");
            tv_chapters.setText(comicBean.getText() != null && !comicBean.getText().isEmpty() ? comicBean.getText() : "");

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each return to the screen reloads from page 1, so fillData treats the result as a fresh
        // list and clears the old nodes.
        pageNum = 1;
        mPresenter.loadCircleListByType(comicId, 1,message_id);

    }

    @Override
    public void fillData(List<CircleFriendListBean.ListBean> list) {
            // Each bean becomes a CommentNode; the id and a non-empty reply_num go through
            // Integer.parseInt, so each must be a numeric string or a NumberFormatException is
            // thrown.
            List<CommentNode> mList = new ArrayList<>();
            if (list.size() > 0) {
                for (int i = 0; i < list.size(); i++) {
                    CommentNode firstNode = new CommentNode();
                    firstNode.setContent(list.get(i).getText());
                    firstNode.setCommentId(Integer.parseInt(list.get(i).getId()));
                    firstNode.setLiked(list.get(i).getIs_zan() == 1);
                    firstNode.setLikeCount(list.get(i).getZan());
                    firstNode.setAuthorId("");
                    // A reply_num that is null or empty counts as 0 remaining replies: "3" gives 3
                    // and "" gives 0. This count later drives the more-replies footer and the
                    // total that setDelete subtracts.
                    firstNode.setRemainingCount(list.get(i).getReply_num() != null && !list.get(i).getReply_num().isEmpty() ? Integer.parseInt(list.get(i).getReply_num()) : 0);
                    firstNode.setTime(list.get(i).getAddtime());
                    // An avatar that is null or the string "0" is stored as "", so the view has a
                    // single value meaning no picture.
                    if (list.get(i).getUser_info() != null && list.get(i).getUser_info().getPic() != null && (!list.get(i).getUser_info().getPic().equals("0"))) {
                        firstNode.setAvatarUrl(list.get(i).getUser_info().getPic());
                    } else {
                        firstNode.setAvatarUrl("");
                    }
                    firstNode.setUserId(list.get(i).getUid());
                    firstNode.setNickname(list.get(i).getUser_info() != null ? list.get(i).getUser_info().getU_name() : "");
                    firstNode.setVipIcon(list.get(i).getVip_info().getVip_grade());
                    // The raw reply beans and the getLists replies are both kept, and
                    // getCommentSecondList later builds the child nodes from the reply beans.
                    firstNode.setReplyBeans(list.get(i).getReply());
                    firstNode.setReplies(list.get(i).getLists());
                    firstNode.setUserRole(list.get(i).getUser_info() != null ? list.get(i).getUser_info().getType() : 0);
                    mList.add(firstNode);
                }
                // After a non-empty page, one extra blank CommentNode is appended; an empty page
                // adds nothing at all.
                mList.add(new CommentNode());
            }
            //第一次进来赋值
            if (pageNum == 1) {
                // Page 1 replaces everything: nodeDatas is cleared before setList refills it and
                // passes it to the adapter.
                nodeDatas.clear();
                setList(mList);
                // When the screen is opened with message_id in reply mode and the first comment
                // has reply beans, those beans become children of the row at position 0 straight
                // away, so they show without a tap on the footer.
                if(message_id != null && !isPinglunType && list.size() > 0  && list.get(0).getReply().size() > 0){
                    // The node's type serves as the reply-load counter that setSecondList
                    // increments; here it is passed as beReplyType, which getCommentSecondList
                    // does not read.
                    CommentNode node = (CommentNode) mAdapter.getData().get(0);
                    int replyType = node.getType();
                    getCommentSecondList(node.getCommentId(), replyType, 0, node.getReplyBeans());
                }
            } else {
                setNextList(mList);
            }

            // Example: pageNum 1 and totalPage 3 raise pageNum to 2 and leave load-more active,
            // while pageNum 3 and totalPage 3 mark the list as ended.
            if (totalPage > pageNum) {
                pageNum++;
                setLoadMoreComplete();
            } else {
                setLoadMoreEnd();
            }

            // Re-renders the stored count, then shows the list and hides the network error layout.
            setCommentCount(commentCount);
            setCommentType(0);
    }

    @Override
    public void fillCircleZan(boolean success, String msg) {

    }

    @Override
    public void fillCircleTypeTitle(List<CircleFriendListBean.ListBean> list) {

    }

    public void fillComicListData(List<CircleFriendListBean.ListBean> list) {

    }

    @Override
    public void fillCircleListDetailData(CircleFriendListBean.InfoBean bean) {

    }

    @Override
    public void onItemClick(RecyclerView recyclerView, View view, int position) {
    }

    @Override
    public void ShowToast(String msg) {

    }

    public void showEmptyView() {

    }



    @Override
    public void showErrorView(String msg) {

    }

    @Override
    public void getDataFinish() {

    }

    @Override
    public void fillCircleSubmitCircleData(boolean success, String msg) {
        // Only a successful submit inserts a node. On failure nothing is added, and the submit*
        // fields keep their values until the next send overwrites them.
        if (success){
            commentVideo(submitComment,
                    submitPinglunId,
                    submitHuifuId,
                    submitBeReplyUserId,
                    submitBeReplyNickName,
                    submitBeReplyAvatar,
                    submitParentPosition,
                    submitFirstNode,
                    submitSecondNode);
        }
    }

    public void fillListTitle(List<CircleFriendTitleBean.ListBean> list) {

    }

    private void initReplyRc() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter receives message_id and isPinglunType, which initView has already read from
        // the intent.
        mAdapter = new CommendAdapter(message_id,isPinglunType);
        mRecyclerView.setAdapter(mAdapter);
        //设置一级回复滚动到底部自动加载更多
        mAdapter.getLoadMoreModule().setEnableLoadMore(true);
        //设置一级回复加载更多View样式
        mAdapter.getLoadMoreModule().setLoadMoreView(new ComicLoadMoreView());
        //加载更多
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // With false, getFirstList skips its pageNum reset and has no other body, so this
                // callback requests no further page.
                getFirstList(false);
            }
        });
        //设置留言空时显示
        mAdapter.setEmptyView(R.layout.view_comment_empty);

        //设置一级和二级评论点击事件
        mAdapter.addChildClickViewIds(
                R.id.first_tvCommentContent,/*一级评论内容*/
                R.id.first_imgAvatar,/*一级评论头像*/
                R.id.first_tvCommentNickname,/*一级评论昵称*/
                R.id.first_tvReply,/*一级评论回复*/
                R.id.first_rlLike,/*一级评论点赞*/
                R.id.second_imgAvatar,/*二级评论头像*/
                R.id.second_tvCommentNickname,/*二级评论昵称*/
                R.id.second_tvCommentNickname2,/*二级评论二级昵称*/
                R.id.second_tvCommentContent,/*二级评论内容*/
                R.id.second_tvReply,/*二级评论回复*/
                R.id.second_rlLike,/*二级评论点赞*/
                R.id.more_layoutOpen,
                R.id.more_layoutClose);
        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                BaseNodeAdapter nodeAdapter = (BaseNodeAdapter) adapter;
                // findParentNode gives the parent comment's position, which the reply and footer
                // branches use; the top-level branches use position itself.
                int parentPosition = nodeAdapter.findParentNode(position);
                if (view.getId() == R.id.first_tvCommentContent) {
                    CommentNode fNode = (CommentNode) mAdapter.getData().get(position);
                    // Tapping a comment opens a reply to it, with type 2, huifuId "-1" and
                    // parentPosition equal to the comment's own position; commentVideo later
                    // parses that "-1" as the new reply's index.
                    showSoft(2, fNode.getCommentId().toString(), "-1", fNode.getUserId(), fNode.getNickname(), fNode.getAvatarUrl(), position, fNode, null);
                } else if (view.getId() == R.id.first_imgAvatar) {
                    CommentNode fNode = (CommentNode) mAdapter.getData().get(position);
                    userClick(fNode.getUserId());
                } else if (view.getId() == R.id.first_tvCommentNickname) {
                    CommentNode fNode = (CommentNode) mAdapter.getData().get(position);
                    userClick(fNode.getUserId());
                } else if (view.getId() == R.id.first_tvReply) {
                    CommentNode fNode = (CommentNode) mAdapter.getData().get(position);
                    showSoft(2, fNode.getCommentId().toString(), "-1", fNode.getUserId(), fNode.getNickname(), fNode.getAvatarUrl(), position, fNode, null);
                } else if (view.getId() == R.id.first_rlLike) {
                    CommentNode fNode = (CommentNode) mAdapter.getData().get(position);
                    if (fNode.isExpanded()) {
                        showToast("您的评论正在审核中，暂时无法评论和回复");
                        return;
                    }
                    // The current liked state picks the action: a liked comment sends "down" and
                    // an unliked one sends "up", and setLike changes the count by one either way.
                    changeLike(1, parentPosition, position, fNode.getCommentId(), fNode.getLiked() ? "down" : "up");
                } else if (view.getId() == R.id.second_imgAvatar) {
                    ReplyNode sNode = (ReplyNode) nodeAdapter.getData().get(position);
                    userClick(sNode.getUserId());
                } else if (view.getId() == R.id.second_tvCommentNickname) {
                    ReplyNode sNode = (ReplyNode) nodeAdapter.getData().get(position);
                    userClick(sNode.getUserId());
                } else if (view.getId() == R.id.second_tvCommentNickname2) {
                    ReplyNode sNode = (ReplyNode) nodeAdapter.getData().get(position);
                    userClick(sNode.getReplyToId());
                } else if (view.getId() == R.id.second_tvCommentContent) {
                    CommentNode fNode = (CommentNode) mAdapter.getData().get(parentPosition);
                    ReplyNode sNode = (ReplyNode) nodeAdapter.getData().get(position);
                    // On a reply row, the parent comment supplies pinglunId and the reply's own
                    // index becomes huifuId, so the new text is a reply to that reply under the
                    // same parent.
                    showSoft(2, fNode.getCommentId().toString(), sNode.getIndex().toString(), sNode.getUserId(), sNode.getNickname(), sNode.getAvatarUrl(), parentPosition, fNode, sNode);
                } else if (view.getId() == R.id.second_tvReply) {
                    CommentNode fNode = (CommentNode) mAdapter.getData().get(parentPosition);
                    ReplyNode sNode = (ReplyNode) nodeAdapter.getData().get(position);
                    showSoft(2, fNode.getCommentId().toString(), sNode.getIndex().toString(), sNode.getUserId(), sNode.getNickname(), sNode.getAvatarUrl(), parentPosition, fNode, sNode);
                } else if (view.getId() == R.id.second_rlLike) {
                    CommentNode fNode = (CommentNode) mAdapter.getData().get(parentPosition);
                    ReplyNode sNode = (ReplyNode) nodeAdapter.getData().get(position);
                    if (sNode.isSelected()) {
                        showToast("您的评论正在审核中，暂时无法评论和回复");
                        return;
                    }
                    // The comment id goes into the parentPosition slot, which setLike does not
                    // read, and the reply's index goes in as mid.
                    changeLike(2, fNode.getCommentId(), position, sNode.getIndex(), sNode.getLiked() ? "down" : "up");
                } else if (view.getId() == R.id.more_layoutOpen) {
                    CommentNode fNode = (CommentNode) mAdapter.getData().get(parentPosition);
                    // The parent's type counts how many times its replies were loaded, and
                    // setSecondList raises it after each load.
                    int pageTimes = fNode.getType();
                    getCommentSecondList(fNode.getCommentId(), pageTimes, parentPosition,fNode.getReplyBeans());
                } else if (view.getId() == R.id.more_layoutClose) {
                    CommentNode fNode = (CommentNode) mAdapter.getData().get(parentPosition);
                    // Collapsing folds locally added and deleted replies back into the hidden
                    // count. Example: remaining 4, totalReplies 2 and loadedCount 1 become
                    // remaining 5, with both counters reset to 0.
                    if (fNode.getTotalReplies() > 0) {
                        fNode.setRemainingCount(fNode.getRemainingCount() + fNode.getTotalReplies() - fNode.getLoadedCount());
                        fNode.setTotalReplies(0);
                        fNode.setLoadedCount(0);
                    }
                    // Setting type 1 and leaving a single MoreRepliesNode that carries the
                    // remaining count returns the comment to its collapsed state.
                    fNode.setType(1);
                    List<BaseNode> childNodeList = new ArrayList<>();
                    childNodeList.add(new MoreRepliesNode(fNode.getRemainingCount()));
                    mAdapter.nodeReplaceChildData(fNode, childNodeList);
                }
            }
        });
        //长按事件
        mAdapter.addChildLongClickViewIds(
                R.id.first_root,
                R.id.first_tvCommentContent,    /*一级评论内容*/
                R.id.first_imgAvatar,/*一级评论头像*/
                R.id.first_tvCommentNickname,/*一级评论昵称*/
                R.id.first_tvReply,/*一级评论回复*/
                R.id.first_rlLike,/*一级评论点赞*/
                R.id.second_root,
                R.id.second_imgAvatar,/*二级评论头像*/
                R.id.second_tvCommentNickname,/*二级评论昵称*/
                R.id.second_tvCommentNickname2,/*二级评论二级昵称*/
                R.id.second_tvCommentContent,/*二级评论内容*/
                R.id.second_tvReply,/*二级评论回复*/
                R.id.second_rlLike);/*二级评论点赞*/
        mAdapter.setOnItemChildLongClickListener(new OnItemChildLongClickListener() {
            @Override
            public boolean onItemChildLongClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // Any long-press on a top-level row records that comment as the report target with
                // status 0 and opens the delete dialog with parentPosition -1.
                if (view.getId() == R.id.first_root || view.getId() == R.id.first_tvCommentContent||
                        view.getId() == R.id.first_imgAvatar||
                        view.getId() == R.id.first_tvCommentNickname||
                        view.getId() == R.id.first_tvReply||
                        view.getId() == R.id.first_rlLike) {
                    CommentNode fNode = (CommentNode) mAdapter.getData().get(position);
                    mpid = fNode.getCommentId().toString();
                    j_uid = fNode.getUserId();
                    reportStatus = 0;
                    showDelete(1, position, -1, fNode.getCommentId());
                } else if (view.getId() == R.id.second_root|| view.getId() == R.id.second_imgAvatar||
                        view.getId() == R.id.second_tvCommentNickname||
                        view.getId() == R.id.second_tvCommentNickname2||
                        view.getId() == R.id.second_tvCommentContent||
                        view.getId() == R.id.second_tvReply||
                        view.getId() == R.id.second_rlLike) {
                    BaseNodeAdapter nodeAdapter = (BaseNodeAdapter) adapter;
                    int parentPosition = nodeAdapter.findParentNode(position);
                    // A reply row records its index as mpid with status 1 and passes the parent's
                    // position, so setDelete can remove the reply from the parent's children.
                    ReplyNode sNode = (ReplyNode) mAdapter.getData().get(position);
                    mpid = sNode.getIndex().toString();
                    j_uid = sNode.getUserId();
                    reportStatus = 1;
                    showDelete(2, position, parentPosition, sNode.getIndex());
                }
                // Returns true so the long-press counts as handled.
                return true;
            }
        });

    }
    /**
     * Resets pageNum to 1 only when showLoadingDialog is true; no request is made here.
     */
    private void getFirstList(boolean showLoadingDialog) {
        if (showLoadingDialog) {
            pageNum = 1;
        }
    }

    /**
     * Builds the second-level reply nodes from the reply beans and adds them under the parent comment
     * @param parentId the parent comment id
     * @param parentPosition the parent position
     * @param replyBeans the parent's reply list
     */
    private void getCommentSecondList(final int parentId, final int beReplyType, final int parentPosition, final List<CircleFriendListBean.ListBean.ReplyBean> replyBeans) {
        // Each reply bean becomes a ReplyNode. The id, cid and zan go through Integer.parseInt, so
        // each must be a numeric string.
        List<ReplyNode> nodeData = new ArrayList<>();
        if(replyBeans.size() > 0){
            for (int i = 0; i < replyBeans.size(); i++) {
                ReplyNode sNode = new ReplyNode();
                // resetText receives the replied-to user's pic, or "" when that info is missing or
                // the pic is empty or "0".
                if(replyBeans.get(i).getReply_user_info() != null && !replyBeans.get(i).getReply_user_info().getPic().isEmpty() && !replyBeans.get(i).getReply_user_info().getPic().equals("0") ){
                    sNode.resetText(replyBeans.get(i).getReply_user_info().getPic());
                }else{
                    sNode.resetText("");
                }
                // Missing reply-target data falls back to the id "-1", an empty nickname and VIP
                // grade "1".
                sNode.setReplyToId(replyBeans.get(i).getReply_user_info() != null && replyBeans.get(i).getReply_user_info().getUid() != null && !replyBeans.get(i).getReply_user_info().getUid().isEmpty()? replyBeans.get(i).getReply_user_info().getUid() : "-1");
                sNode.setReplyToNickname(replyBeans.get(i).getReply_user_info() != null && replyBeans.get(i).getReply_user_info().getU_name() != null && !replyBeans.get(i).getReply_user_info().getU_name().isEmpty() ? replyBeans.get(i).getReply_user_info().getU_name() : "");
                sNode.setReplyToVipIcon(replyBeans.get(i).getReply_vip_info() != null && replyBeans.get(i).getReply_vip_info().getVip_grade() != null && !replyBeans.get(i).getReply_vip_info().getVip_grade().isEmpty() ? replyBeans.get(i).getReply_vip_info().getVip_grade() : "1");
                sNode.setContent(replyBeans.get(i).getText());
                sNode.setIndex(Integer.parseInt(replyBeans.get(i).getId()));
                // cid goes into sortOrder, which setLike later sends to the presenter when this
                // reply is liked.
                sNode.setSortOrder(Integer.parseInt(replyBeans.get(i).getCid()));
                sNode.setLikeCount(Integer.parseInt(replyBeans.get(i).getZan()));
                sNode.setAuthorId("");
                sNode.setTime(replyBeans.get(i).getAddtime());
                if (replyBeans.get(i).getUser_info() != null && !replyBeans.get(i).getUser_info().getPic().isEmpty() && (!replyBeans.get(i).getUser_info().getPic().equals("0"))) {
                    sNode.setAvatarUrl(replyBeans.get(i).getUser_info().getPic());
                } else {
                    sNode.setAvatarUrl("");
                }
                sNode.setUserId(replyBeans.get(i).getUid());
                sNode.setNickname(replyBeans.get(i).getUser_info() != null ? replyBeans.get(i).getUser_info().getU_name() : "");
                sNode.setVipIcon(replyBeans.get(i).getVip_info() != null ? replyBeans.get(i).getVip_info().getVip_grade() : "1");
                sNode.setUserRole(replyBeans.get(i).getUser_info() != null  ? replyBeans.get(i).getUser_info().getType() : 0);
                sNode.setReplyToUserRole(replyBeans.get(i).getReply_user_info() != null  ? replyBeans.get(i).getReply_user_info().getType() : 0);
                nodeData.add(sNode);
            }
        }
        // Even an empty list reaches setSecondList, so the parent's type counter and footer state
        // are still updated.
        setSecondList(parentPosition, nodeData);
    }

    private void setList(List<CommentNode> nested) {
        // Any exception is printed rather than thrown.
        try {
            if (nodeDatas != null && nested != null) {
                nodeDatas.addAll(nested);
            }
            if (mAdapter != null && nodeDatas != null) {
                mAdapter.setList(nodeDatas);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void setNextList(List<CommentNode> nested) {
        // Later pages are appended to the adapter only, not to nodeDatas.
        mAdapter.addData(nested);
    }
    private void setLoadMoreComplete() {
        mAdapter.getLoadMoreModule().loadMoreComplete();
    }

    private void setLoadMoreEnd() {
        mAdapter.getLoadMoreModule().loadMoreEnd();
    }
    private void setLoadMoreFail() {
        mAdapter.getLoadMoreModule().loadMoreFail();
    }

    //设置二级评论列表
    public void setSecondList(int parentPosition, List<ReplyNode> list){
        // Checks every child except the last, which is the footer, and drops incoming replies
        // whose index is already shown, so repeated loads do not add the same reply twice.
        for (int i = 0; i < ((BaseNode) (mAdapter.getData().get(parentPosition))).getChildNode().size() - 1; i++) {
            ReplyNode nodeI = (ReplyNode) ((BaseNode)(mAdapter.getData().get(parentPosition))).getChildNode().get(i);
            for (int j = 0; j < list.size(); j++) {
                if (nodeI.getIndex().equals(list.get(j).getIndex())) {
                    list.remove(j);
                }
            }
        }
        // New replies are inserted just before the last child, which keeps the MoreRepliesNode
        // footer at the end.
        mAdapter.nodeAddData((BaseNode) mAdapter.getData().get(parentPosition), ((BaseNode)mAdapter.getData().get(parentPosition)).getChildNode().size() - 1, list);

        CommentNode pCommentNode = (CommentNode) mAdapter.getData().get(parentPosition);
        // Raising type records one more reply load for this comment; the collapse branch resets it
        // to 1.
        pCommentNode.setType(pCommentNode.getType() + 1);
        mAdapter.setData(parentPosition, pCommentNode);

        int childSize = ((BaseNode)mAdapter.getData().get(parentPosition)).getChildNode().size();
        if (childSize == 0)
            return;
        // The last child is treated as the footer, and its state is set below.
        MoreRepliesNode moreRepliesNode = (MoreRepliesNode) ((BaseNode)mAdapter.getData().get(parentPosition)).getChildNode().get(((BaseNode)mAdapter.getData().get(parentPosition)).getChildNode().size() - 1);

        // The number of replies shown is the child count minus the footer, and the target is
        // remainingCount + totalReplies - loadedCount. Example: with a target of 5, three shown
        // replies keep the footer open, while five reach the target and set state 2.
        if ((pCommentNode.getChildNode().size() - 1 > 0) && (pCommentNode.getChildNode().size() - 1 < pCommentNode.getRemainingCount() + pCommentNode.getTotalReplies() - pCommentNode.getLoadedCount())) {
            moreRepliesNode.setState(MoreRepliesNode.STATE_OPEN);
            mAdapter.nodeSetData((BaseNode) mAdapter.getData().get(parentPosition), ((BaseNode)mAdapter.getData().get(parentPosition)).getChildNode().size() - 1 , moreRepliesNode);

        } else if (pCommentNode.getChildNode().size() - 1 >= pCommentNode.getRemainingCount() + pCommentNode.getTotalReplies() - pCommentNode.getLoadedCount()) {
            moreRepliesNode.setState(2);
            mAdapter.nodeSetData((BaseNode) mAdapter.getData().get(parentPosition), ((BaseNode)mAdapter.getData().get(parentPosition)).getChildNode().size() - 1 , moreRepliesNode);
        }

    }

    //设置一级列表
    public void setCommentOne(int replyId, String mPid, String nickname, String avatar, String replyContent, String beReplyId, String vip_grade){
        // is_first records that the list was empty before this insert, so load-more is marked
        // ended afterwards.
        int is_first = 0;
        if (mAdapter.getData().size() == 0) {
            is_first = 1;
        }
        CommentNode fNode = new CommentNode();
        fNode.setCommentId(replyId);
        fNode.setContent(replyContent);
        fNode.setUserId(mPid);
        fNode.setNickname(nickname);
        fNode.setAvatarUrl(avatar);
        fNode.setLiked(false);
        fNode.setAuthorId(beReplyId);
        fNode.setRemainingCount(0);
        fNode.setLikeCount(0);
        // A new comment shows the time text "刚刚" ("just now") instead of a server time.
        fNode.setTime("刚刚");
        fNode.setVipIcon(vip_grade);
        // Flagged as pending review, as its id is not the server's yet: a like on it is refused.
        fNode.setExpanded(true);
        // The comment is inserted at the top and scrolled into view, and the header count rises by
        // one.
        mAdapter.addData(0, (BaseNode) fNode);
        mRecyclerView.scrollToPosition(0);
        setCommentCount(commentCount + 1);
        if (is_first == 1) {
            setLoadMoreEnd();
        }
    }

    //设置二级列表
    public void setCommentTwo(int secondReplyId, String pid, String nickname, String avatar, String replyContent, String beReplyId, String mBeReplyPid, String mBeNickname, String mBeAvatar, int parentPosition, String vip_grade){
        ReplyNode sNode = new ReplyNode();
        sNode.setIndex(secondReplyId);
        sNode.setUserId(pid);
        sNode.setNickname(nickname);
        sNode.setAvatarUrl(avatar);
        sNode.setContent(replyContent);
        sNode.setAuthorId(beReplyId);
        sNode.setReplyToId(mBeReplyPid);
        sNode.setReplyToNickname(mBeNickname);
        sNode.resetText(mBeAvatar);
        sNode.setLiked(false);
        sNode.setLikeCount(0);
        sNode.setVipIcon(vip_grade);
        // The same pending-review marker for replies, which have no parent id to send a like with.
        sNode.setSelected(true);
        // A parent with no children gets the reply appended directly.
        if (((BaseNode)mAdapter.getData().get(parentPosition)).getChildNode().size() == 0) {
            mAdapter.nodeAddData((BaseNode) mAdapter.getData().get(parentPosition), sNode);
            CommentNode pCommentNode = (CommentNode) mAdapter.getData().get(parentPosition);
            pCommentNode.incrementTotalReplies();
            mAdapter.setData(parentPosition, pCommentNode);
        } else {
            // Otherwise the last child decides the slot: after a ReplyNode the reply is appended
            // at the end, and before a MoreRepliesNode it is inserted so the footer stays last.
            BaseNode node = (BaseNode) ((BaseNode)mAdapter.getData().get(parentPosition)).getChildNode().get(((BaseNode)mAdapter.getData().get(parentPosition)).getChildNode().size() - 1);
            if (node instanceof ReplyNode) {
                mAdapter.nodeAddData((BaseNode) mAdapter.getData().get(parentPosition), ((BaseNode)mAdapter.getData().get(parentPosition)).getChildNode().size(), sNode);
            } else if (node instanceof MoreRepliesNode) {
                mAdapter.nodeAddData((BaseNode) mAdapter.getData().get(parentPosition), ((BaseNode)mAdapter.getData().get(parentPosition)).getChildNode().size() - 1, sNode);
            }
            CommentNode pCommentNode = (CommentNode) mAdapter.getData().get(parentPosition);
            // totalReplies counts replies added locally; setSecondList and the collapse branch
            // combine it with remainingCount and loadedCount.
            pCommentNode.incrementTotalReplies();
            mAdapter.setData(parentPosition, pCommentNode);
        }
        setCommentCount(commentCount + 1);
    }

    private void commentVideo(String comment, String pinglunId, String huifuId, String beReplyUserId, String beReplyNickName, String beReplyAvatar, int parentPosition, CommentNode fNode, ReplyNode sNode) {

        // Author data comes from the stored user id and MyApplication.currentUser. Without a
        // current user, the nickname is "自己" and the avatar is "".
        String mpid = PrefsStore.getUserId();
        String nickname = "自己";
        String avatar = "";
        if (MyApplication.currentUser != null) {
            nickname = MyApplication.currentUser.getU_name();
            if (MyApplication.currentUser.getPic() != null && (!MyApplication.currentUser.getPic().isEmpty())) {
                avatar = MyApplication.currentUser.getPic();
            }
        }
        String uid = "";
        if (mDetailData != null && mDetailData.getUid() != null ) {
            uid = mDetailData.getUid();
        }
        String vipGrade = "1";
        if (mDetailData != null && mDetailData.getVip_info() != null && mDetailData.getVip_info().getVip_grade() != null ) {
            vipGrade = mDetailData.getVip_info().getVip_grade();
        }
        // addComic passes -1 together with pinglunId "0", so a local top-level comment gets id 0.
        // A reply parses huifuId, which is "-1" when the reply targets a top-level comment.
        if (parentPosition == -1) {  //执行添加一级评论
            setCommentOne(Integer.parseInt(pinglunId), mpid, nickname, avatar, comment, uid,vipGrade);
        } else { //执行添加二级评论
            setCommentTwo(Integer.parseInt(huifuId), mpid, nickname, avatar, comment, uid, beReplyUserId, beReplyNickName, beReplyAvatar, parentPosition,vipGrade);
        }
    }

    /**
     * change the comment like and unlike status
     */
    private void changeLike(int commentType, int parentPosition, int position, int mid, String is_zan) {
        // Forwards to setLike, which updates the node and then notifies the presenter.
        setLike(commentType, parentPosition, position, mid, is_zan);
    }

    /**
     * delete comment
     * @param commentType the comment type
     * @param position the current one-level position
     * @param parentNodePosition the one-level position
     * @param mid the comment id
     */
    private void deleteComment(int commentType, int position, int parentNodePosition, int mid){
        // Only forwards to setDelete, which changes the list locally; no presenter call is made
        // here.
        setDelete(commentType, position, parentNodePosition, mid);
    }

    private void showSoft(int type, String pinglunId, String huifuId, String beReplyUserId, String beReplyNickName, String beReplyAvatar, int parentPosition, CommentNode fNode, ReplyNode sNode) {
        try {
            if (inputDialog == null) {
                inputDialog = new CommendInputDialog(this, R.style.dialog_center);

            }
            // Type 1 is a new top-level comment with a fixed hint; any other type shows "回复 "
            // followed by the target's nickname.
            if (type == 1) {
                inputDialog.setHint("赞美的话，使人快乐~");
            } else {
                inputDialog.setHint("回复 " + beReplyNickName);
            }
            // Caps input with setMaxNumber(80) before the keyboard and dialog are shown.
            inputDialog.setMaxNumber(80);
            inputDialog.showKeyboard();
            inputDialog.show();
            // The listener is replaced on every show, so the captured pinglunId, huifuId and nodes
            // belong to the row that was just tapped.
            inputDialog.setmOnTextSendListener(new CommendInputDialog.OnTextSendListener() {
                @Override
                public void onTextSend(String txt) {
                    // Every space is removed, not only those at the ends: "a b " becomes "ab", and
                    // text made only of spaces is rejected with a toast.
                    String trim = txt.replace(" ", "");
                    if (!TextUtils.isEmpty(trim)) {
                        if (type == 1) {
                            // A new comment sends only the comic id and the text, while a reply
                            // also sends the parent comment id and huifuId.
                            mPresenter.submitCircleReply(comicId, trim,"");
                        } else {
                            mPresenter.submitCircleEditReply(comicId, pinglunId, huifuId, trim);
                        }
                        // The send context is saved for fillCircleSubmitCircleData, which inserts
                        // the node when the submit succeeds.
                        submitComment = trim;
                        submitPinglunId = pinglunId;
                        submitHuifuId = huifuId;
                        submitBeReplyUserId = beReplyUserId;
                        submitBeReplyNickName = beReplyNickName;
                        submitBeReplyAvatar = beReplyAvatar;
                        submitParentPosition = parentPosition;
                        submitFirstNode = fNode;
                        submitSecondNode = sNode;
                    } else {
                        Toast.makeText(ComicFriendDetailActivity.this, "请输入聊天内容", Toast.LENGTH_SHORT).show();
                    }

                }

                @Override
                public void onTextChanged(String txt) {
                }
            });
            ll_share = inputDialog.findViewById(R.id.ll_share);
            // The share row inside the input dialog is hidden here.
            ll_share.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 长按刪除評論
     *
     * @param type 一级评论还是二级评论,1为一级评论，2为二级评论
     * @param position 列表的position
     * @param parentPosition 父列表的position
     * @param id 删除评论的id
     */
    private void showDelete(int type, int position, int parentPosition, int id) {
        if (deleteDialog == null) {
            deleteDialog = new CommendDeleteDialog(this, R.style.dialog_center);
        }
        deleteDialog.show();
        // Delete removes the row locally. Report closes this dialog and opens a report dialog,
        // whose choice is sent with the j_uid, mpid and reportStatus set by the long-click
        // handler.
        deleteDialog.setOnDeleteListener(new CommendDeleteDialog.DeleteListener() {
            @Override
            public void onDelete() {
                deleteComment(type, position, parentPosition, id);
                deleteDialog.dismiss();
            }

            @Override
            public void onReport() {
                deleteDialog.dismiss();
                CommendReportDialog reportDialog = new CommendReportDialog(ComicFriendDetailActivity.this, R.style.dialog_center);
                reportDialog.show();
                reportDialog.setOnReportListener(new CommendReportDialog.ReportListener() {
                    @Override
                    public void onReportSubmitted(String selectedOption) {
                        mPresenter.reportCircle(j_uid, mpid, reportStatus, selectedOption,comicId);
                    }
                });

            }
        });
    }

    /**
     * @param position  the position of the liked node
     */
    public void setLike(int type, int parentPosition, int position, int mid, String is_zan) {
        // Type 1 reads a CommentNode at position and type 2 a ReplyNode. Example: an unliked node
        // with 7 likes and "up" becomes liked with 8, while "down" lowers the count by one.
        if (type == 1) {
            CommentNode fNode = (CommentNode) (mAdapter.getData().get(position));
            if (is_zan.equals("up")) {
                fNode.setLiked(true); //是否点赞
                fNode.setLikeCount(fNode.getLikeCount() + 1);  //点赞数量
            } else {
                fNode.setLiked(false);
                fNode.setLikeCount(fNode.getLikeCount() - 1);
            }
            mAdapter.setData(position, fNode);
            // A top-level like sends the comment id with "0" and flag 0.
            mPresenter.updateCircleSubmitState(comicId,String.valueOf(mid),"0",0,false);
        } else if (type == 2) {
            ReplyNode sNode = (ReplyNode) (mAdapter.getData().get(position));
            if (is_zan.equals("up")) {
                sNode.setLiked(true); //是否点赞
                sNode.setLikeCount(sNode.getLikeCount() + 1); //点赞数量
            } else {
                sNode.setLiked(false);
                sNode.setLikeCount(sNode.getLikeCount() - 1);
            }
            mAdapter.setData(position, sNode);
            String mPPid = sNode.getIndex().toString();
            // A reply like sends the reply's sortOrder (its cid) and its index, with flag 1.
            mPresenter.updateCircleSubmitState(comicId,sNode.getSortOrder().toString(),mPPid,1,false);
        }
    }

    private void setCommentCount(int count) {
        commentCount = count;
        // Shows the count followed by "条评论", so 12 shows "12条评论".
        tvCommentCount.setText(commentCount + "条评论");
    }

    public void setCommentType(int type) {
        // Type 1 hides both the list and the error layout, type 2 shows only the network error
        // layout, and any other value shows only the list.
        if (type == 1) {
            mRecyclerView.setVisibility(View.GONE);
            layoutNetError.setVisibility(View.GONE);
        } else if (type == 2) {
            //网络不佳
            mRecyclerView.setVisibility(View.GONE);
            layoutNetError.setVisibility(View.VISIBLE);
        } else {
            mRecyclerView.setVisibility(View.VISIBLE);
            layoutNetError.setVisibility(View.GONE);
        }
    }

    /**
     * @param position  the position of the deleted node
     * @param parentPosition  the position of the parent comment
     */
    private void setDelete(int type, int position, int parentPosition, int id) {
        // a row that is no longer found (index -1) has nothing to remove
        if (position < 0 || (type != 1 && parentPosition < 0)) {
            return;
        }
        if (type == 1) {   //一级评论
            CommentNode fNode = (CommentNode) (mAdapter.getData().get(position));
            // Deleting a top-level comment also removes its replies from the count: remainingCount
            // 3 and commentCount 10 leave 6.
            int childNum = fNode.getRemainingCount() ;
            mAdapter.removeAt(position);
            setCommentCount(commentCount - childNum - 1);
        } else {
            CommentNode fNode = (CommentNode) (mAdapter.getData().get(parentPosition));
            // loadedCount rises for each deleted reply, so the footer target remainingCount +
            // totalReplies - loadedCount drops by one.
            fNode.incrementLoadedCount();
            mAdapter.setData(parentPosition, fNode);
            int childIndex = -1;
            // Searches the parent's children for the reply id, skipping the last (footer) slot;
            // with no match, the row is removed by its flat position instead.
            for (int index = 0; index < ((BaseNode)mAdapter.getData().get(parentPosition)).getChildNode().size() - 1; index++) {
                ReplyNode node = (ReplyNode) ((BaseNode)mAdapter.getData().get(parentPosition)).getChildNode().get(index);
                if (node.getIndex().equals(id)) {
                    childIndex = index;
                }
            }
            if (childIndex != -1) {
                mAdapter.nodeRemoveData((BaseNode) mAdapter.getData().get(parentPosition), childIndex);
            }else{
                mAdapter.removeAt(position);
            }

            setCommentCount(commentCount - 1);
        }
    }

    private void userClick(String userId){
        try {
            // Only builds a JSON object with type "comment" and the user id, then logs it; no
            // screen is opened.
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("type", "comment");
            jsonObject.put("userId", userId);
             Log.i("VideoPlayModule", "onClick:----------->" + jsonObject.toString());
        } catch (Exception e) {
            e.printStackTrace();
            Log.i("VideoPlayModule", "捕获异常--onClick:----------->" + e.getMessage().toString());
        }
    }

    @OnClick(R.id.tv_bottom_caping)
    public void addComic(View view){
        // Commenting requires a login token; otherwise the login screen opens. A
        // parentPosition of -1 marks a top-level comment.
        if (PrefsStore.getToken() != null) {
            showSoft(1, "0", "-1", null, null, null, -1, null, null);
        } else {
            Navigator.startLogin(this);
        }
    }

    @OnClick(R.id.iv_back)
    public void back(View view){
        finish();
    }

}
