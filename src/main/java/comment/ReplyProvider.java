/*
 * Binds a ReplyNode into a reply row under a comment: avatar, nickname colour and official badge
 * for both the writer and the answered user, own or author label, collapsible content, time and
 * like state. The answered-user views are hidden when the reply has no reply-to nickname. An
 * optional one-shot fade plays on the row at layout position 1.
 */
package comment;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.android.zhhr.application.MyApplication;
import com.android.zhhr.data.entity.UserInfoBean;
import com.android.zhhr.utils.CircleImageView;
import com.android.zhhr.utils.GlideImageLoader;
import com.android.zhhr.wight.comment.ExpandTextView;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qml.water.aoeig.R;

import app.util.VipIconLoader;

//一条评论的子评论
public class ReplyProvider extends BaseNodeProvider  {
    /**
     * Cleared after the first fade, so the animation runs at most once per provider instance.
     */
    public boolean playEnterAnimation = false;

    public ReplyProvider(boolean playEnterAnimation) {
        this.playEnterAnimation = playEnterAnimation;
    }

    @Override
    public int getItemViewType() {
        // View type 1 for replies.
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.child_commend_layout;
    }

    @Override
    public void convert(BaseViewHolder helper, BaseNode data) {
        ReplyNode model = (ReplyNode) data;
        // Null or empty avatar URLs show the app logo drawable.
        if(model!=null && model.getAvatarUrl() != null && !model.getAvatarUrl().isEmpty()){
            GlideImageLoader.loadRoundImage(context,model.getAvatarUrl(),
                    helper.getView(R.id.second_imgAvatar));
        }else{
            ((CircleImageView)helper.getView(R.id.second_imgAvatar)).setImageResource(R.mipmap.icon_logo_full);
        }
        helper.setText(R.id.second_tvCommentNickname, model.getNickname());
        ImageView ivVip = helper.getView(R.id.iv_vip);
        VipIconLoader.load(model.getVipIcon(), ivVip);

        // Unboxes userRole, which defaults to 0; 1 means the highlight colour and the official
        // badge.
        if(model.getUserRole() == 1){
            //官方账号
            helper.setTextColor(R.id.second_tvCommentNickname, getContext().getResources().getColor(R.color.colorFFB97E12));
            helper.setGone(R.id.iv_vip_guanfang,false);
        }else{
            //普通账号
            helper.setTextColor(R.id.second_tvCommentNickname, getContext().getResources().getColor(R.color.color666666));
            helper.setGone(R.id.iv_vip_guanfang,true);
        }

        helper.setText(R.id.second_tvCommentNickname2, model.getReplyToNickname());
        ImageView ivVip2 =  helper.getView(R.id.iv_vip2);
        VipIconLoader.load(model.getReplyToVipIcon(), ivVip2);

        // Same rule for the answered user's role, which also defaults to 0.
        if(model.getReplyToUserRole() == 1){
            //官方账号
            helper.setTextColor(R.id.second_tvCommentNickname2, getContext().getResources().getColor(R.color.colorFFB97E12));
            helper.setGone(R.id.iv_vip_guanfang2,false);
        }else{
            //普通账号
            helper.setTextColor(R.id.second_tvCommentNickname2, getContext().getResources().getColor(R.color.color666666));
            helper.setGone(R.id.iv_vip_guanfang2,true);
        }


        UserInfoBean.UserBean user = MyApplication.currentUser;
        // Without a logged-in user or id the string "-1" is compared, keeping the equals receiver
        // non-null.
        String userId = user != null && user.getId() != null ? user.getId() : "-1";
        // The own label takes precedence over the author label; the author check calls equals on
        // authorId, which therefore needs to be non-null here.
        if (userId.equals(model.getUserId())) {
            helper.setGone(R.id.second_ivLabelAuthor, true);
            helper.setGone(R.id.second_ivLabelMy, false);
        }else if (model.getAuthorId().equals(model.getUserId())) {
            helper.setGone(R.id.second_ivLabelAuthor, false);
            helper.setGone(R.id.second_ivLabelMy, true);
        }else{
            helper.setGone(R.id.second_ivLabelAuthor, true);
            helper.setGone(R.id.second_ivLabelMy, true);
        }

        ExpandTextView expandTextView = (ExpandTextView) helper.getView(R.id.second_tvCommentContent);
        // Reply text is 32 dp narrower than comment text: at density 3.0 a 1080 px screen leaves
        // 1080 - 300 = 780 px.
        int width = getContext().getResources().getDisplayMetrics().widthPixels - dpToPx(getContext(), 100);
        expandTextView.initWidth(width);
        // Replies collapse past five lines, comments past three.
        expandTextView.setMaxLines(5);
        expandTextView.setHasAnimation(true);
        expandTextView.setOpenSuffixColor(getContext().getResources().getColor(R.color.color999999));
        expandTextView.setCloseSuffixColor(getContext().getResources().getColor(R.color.color999999));
        if(model.getContent()!=null)
            expandTextView.setOriginalText(model.getContent());
        else expandTextView.setOriginalText("");

        // A new instance per bind keeps a separate tap timestamp for each row.
        expandTextView.setMovementMethod(new ClickableLinkMovement());
        helper.setText(R.id.second_tvTime,model.getTime());
        helper.setText(R.id.second_tvCommentLike,""+model.getLikeCount());
        ImageView imageLike = helper.getView(R.id.second_imageLike);

        imageLike.setSelected(false);
        if(model.getLiked() == null) imageLike.setSelected(false);
        else imageLike.setSelected(model.getLiked());

        helper.setText(R.id.second_tvCommentNickname2, model.getReplyToNickname());
        // With no answered nickname, the answered name, its VIP icon and the triangle view are all
        // hidden.
        if(model.getReplyToNickname()==null || model.getReplyToNickname().isEmpty()){
            helper.setGone(R.id.second_tvCommentNickname2,true);
            helper.setGone(R.id.iv_vip2,true);
            helper.setGone(R.id.second_tvTriangle,true);
        }else{
            helper.setGone(R.id.second_tvCommentNickname2,false);
            helper.setGone(R.id.iv_vip2,false);
            helper.setGone(R.id.second_tvTriangle,false);
        }

        // Only the row at layout position 1 fades, and only while the flag is still set.
        if (helper.getLayoutPosition() == 1 && playEnterAnimation) {
            View v = helper.getView(R.id.second_root);
            Animator fadeIn = AnimatorInflater.loadAnimator(context, R.anim.fade_to_white);
            fadeIn.setTarget(v);
            fadeIn.start();

            playEnterAnimation = false;
        }

    }
    /**
     * Same half-away-from-zero rounding as in MainCommentProvider: 100 dp at density 2.0 gives
     * 200.5, truncated to 200.
     */
    public final int dpToPx(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        if (dp < 0) {
            return -(int) (-dp * density + 0.5f);
        } else {
            return (int) (dp * density + 0.5f);
        }
    }
}
