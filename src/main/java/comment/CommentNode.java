/*
 * Holds one top-level comment for a node tree adapter: author details, content, like state, a list
 * of related items and counters for how many replies exist, are loaded and remain. getChildNode
 * returns the live childNodes list and lazily appends one MoreRepliesNode footer when
 * remainingCount is positive and the list is still empty. MoreRepliesProvider reads
 * remainingCount, totalReplies, loadedCount and the child list size together to compute the number
 * shown on that footer.
 */
package comment;

import androidx.annotation.Nullable;

import com.android.zhhr.data.entity.CircleFriendListBean;
import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.ArrayList;
import java.util.List;

public class CommentNode extends BaseNode {
    public int type = 1;
    public String content;
    public Integer commentId;
    public String authorId;

    public String nickname;
    public String userId;
    public String time;
    public Integer likeCount;
    /**
     * Starts false; MainCommentProvider also treats null as an unselected like icon.
     */
    public Boolean liked= false;
    public String avatarUrl;
    public String vipIcon;
    /**
     * Starts at 0 so MainCommentProvider's comparison with 1 can unbox it; 1 gives the highlight
     * nickname colour and the official badge there.
     */
    public Integer userRole = 0;

    /**
     * Shown by MainCommentProvider in a horizontal inner list whose items open a comic detail
     * screen by their mid.
     */
    public List<CircleFriendListBean.ListBean.ListsBean> replies;
    public boolean expanded;

    /**
     * Starts at 0 so incrementLoadedCount can unbox it; it is subtracted in the footer's
     * remaining-count formula.
     */
    public Integer loadedCount = 0;

    /**
     * No default: while null, getChildNode creates no footer.
     */
    public Integer remainingCount;
    public Integer totalReplies=0;
    public List<CircleFriendListBean.ListBean.ReplyBean> replyBeans;

    /**
     * Handed out directly by getChildNode, so anything added to the returned list changes this
     * node's children.
     */
    public List<BaseNode> childNodes = new ArrayList<>();


    public void setReplies(List<CircleFriendListBean.ListBean.ListsBean> replies){
        this.replies = replies;
    }




    public void setAuthorId(String authorId){
        this.authorId = authorId;
    }
    public void setLoadedCount(Integer loadedCount){
        this.loadedCount = loadedCount;
    }


    /**
     * Raises loadedCount by one, which lowers the footer's computed remaining count by one.
     */
    public void incrementLoadedCount(){
        this.loadedCount = loadedCount + 1;
    }

    public void setReplyBeans(List<CircleFriendListBean.ListBean.ReplyBean> replyBeans){
        this.replyBeans = replyBeans;
    }

    public void setRemainingCount(Integer remainingCount){
        this.remainingCount = remainingCount;
    }
    public void setTime(String time){
        this.time = time;
    }
    public void setAvatarUrl(String avatarUrl){
        this.avatarUrl = avatarUrl;
    }


    @Override
    public @Nullable
    List<BaseNode> getChildNode() {
        // 有剩余回复时动态生成一个“更多回复”子节点
        if (remainingCount != null && remainingCount > 0) {
            // The footer is added only when no child exists yet, so repeated calls add no
            // duplicates, and a node that already holds children gets no footer here.
            if(childNodes.size()==0){
                childNodes.add(new MoreRepliesNode(remainingCount));
            }
        }
        return childNodes;
    }

    public void setUserId(String userId){
        this.userId = userId;
    }
    public void setVipIcon(String vipIcon){
        this.vipIcon = vipIcon;
    }
    public void setNickname(String nickname){
        this.nickname = nickname;
    }
    public void setUserRole(Integer userRole){
        this.userRole = userRole;
    }

    public Integer getTotalReplies() {
        return totalReplies;
    }
    public int getType() {
        return type;
    }

    public String getContent() {
        return content;
    }

    public Integer getCommentId() {
        return commentId;
    }

    public Boolean getLiked() {
        return liked;
    }

    public Integer getLikeCount() {
        return likeCount;
    }

    public List<CircleFriendListBean.ListBean.ListsBean> getReplies() {
        return replies;
    }

    public String getAuthorId(){
        return authorId;
    }
    public Integer getLoadedCount(){
        return loadedCount;
    }
    public List<CircleFriendListBean.ListBean.ReplyBean> getReplyBeans(){
        return replyBeans;
    }
    public Integer getRemainingCount(){
        return remainingCount;
    }
    public String getTime(){
        return time;
    }
    public String getAvatarUrl(){
        return avatarUrl;
    }
    public String getUserId(){
        return userId;
    }
    public String getVipIcon(){
        return vipIcon;
    }
    public String getNickname(){
        return nickname;
    }
    public Integer getUserRole(){
        return userRole;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setTotalReplies(Integer totalReplies){
        this.totalReplies = totalReplies;
    }
    /**
     * Raises totalReplies by one, which raises the footer's computed remaining count by one.
     */
    public void incrementTotalReplies(){
        this.totalReplies = totalReplies + 1;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public void setCommentId(Integer commentId) {
        this.commentId = commentId;
    }

    public void setLiked(Boolean liked) {
        this.liked = liked;
    }

    public void setLikeCount(Integer likeCount) {
        this.likeCount = likeCount;
    }
}
