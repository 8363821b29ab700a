/*
 * Holds one reply under a comment: who wrote it, whom it answers, content, time, like state and
 * ordering values. ReplyProvider reads these through the getters to bind a reply row, and
 * getChildNode returns null, so the reply is a leaf in the node tree.
 */
package comment;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

public class ReplyNode extends BaseNode {
    /**
     * Compared with userId in ReplyProvider to pick the author label, so it needs to be non-null
     * whenever the current user did not write the reply.
     */
    public String authorId;
   public String nickname;

    public String time;
    public String avatarUrl;
    public String vipIcon;
    /**
     * Defaults to 0 so ReplyProvider's comparison with 1 can unbox it; 1 marks an official account
     * there.
     */
    public Integer userRole = 0;


    public Integer likeCount;
   public String userId;
   /**
    * The replyTo fields describe the user being answered; ReplyProvider hides that name, its VIP
    * icon and the triangle view when replyToNickname is null or empty.
    */
   public String replyToId;
   public String replyToNickname;
   public String replyToVipIcon;
   /**
    * Same default and meaning as userRole, for the answered user.
    */
   public Integer replyToUserRole = 0;
   public String content;
   public Integer index;
   public Integer sortOrder;
   public boolean selected;
   /**
    * Starts false; ReplyProvider also maps null to an unselected like icon.
    */
   public Boolean liked = false;

   public void setReplyToId(String replyToId) {
      this.replyToId = replyToId;
   }

   public void setReplyToNickname(String replyToNickname) {
      this.replyToNickname = replyToNickname;
   }

   public void setReplyToVipIcon(String replyToVipIcon) {
      this.replyToVipIcon = replyToVipIcon;
   }

   public void setReplyToUserRole(Integer replyToUserRole) {
      this.replyToUserRole = replyToUserRole;
   }

   public void setContent(String content) {
      this.content = content;
   }


   public void setSelected(boolean selected) {
      this.selected = selected;
   }

   public void setIndex(Integer index) {
      this.index = index;
   }

   public void resetText(String content){
   }

   public void setLiked(Boolean liked) {
      this.liked = liked;
   }

   public void setLikeCount(Integer likeCount){
       this.likeCount = likeCount;
   }
   public void setAuthorId(String authorId){
       this.authorId = authorId;
   }
   public void setSortOrder(Integer sortOrder){
       this.sortOrder = sortOrder;
   }
   public void setTime(String time){
       this.time = time;
   }
   public void setAvatarUrl(String avatarUrl){
       this.avatarUrl = avatarUrl;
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

    public String getReplyToId() {
      return replyToId;
   }

   public String getReplyToNickname() {
      return replyToNickname;
   }

   public String getReplyToVipIcon() {
      return replyToVipIcon;
   }

   public Integer getReplyToUserRole() {
      return replyToUserRole;
   }

   public String getContent() {
      return content;
   }

   public Integer getIndex() {
       return index;
   }

   public Boolean getLiked() {
       return liked;
   }

   public Integer getLikeCount() {
      return likeCount;
   }
   public String getAuthorId(){
    return authorId;
   }
   public Integer getSortOrder(){
       return sortOrder;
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

   public boolean isSelected() {
      return selected;
   }

   @Override
   public @Nullable
   List<BaseNode> getChildNode() {
      return null;
   }
}
