/*
 * Binds a CommentNode into the top-level comment row of a node tree list. convert hides the whole
 * row for nodes without a commentId; otherwise it fills avatar, nickname colour and badge, VIP
 * icon, own or author label, collapsible content, time and like state, then builds a horizontal
 * inner list from the node's replies. The first row can play a one-shot fade when the provider was
 * built with playEnterAnimation.
 */
package comment;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.zhhr.application.MyApplication;
import com.android.zhhr.data.entity.CircleFriendListBean;
import com.android.zhhr.data.entity.UserInfoBean;
import com.android.zhhr.ui.activity.ComicDetaiActivity;
import com.android.zhhr.ui.adapter.CircleFriendItemAdapter;
import com.android.zhhr.ui.adapter.base.BaseRecyclerAdapter;
import com.android.zhhr.utils.CircleImageView;
import com.android.zhhr.utils.GlideImageLoader;
import com.android.zhhr.wight.comment.ExpandTextView;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qml.water.aoeig.R;

import app.util.VipIconLoader;

//一条评论布局
public class MainCommentProvider extends BaseNodeProvider  {
    /**
     * One-shot flag: cleared after the first row animates, so later rebinds of position 0 do not
     * replay the fade.
     */
    public boolean playEnterAnimation = false;

    public MainCommentProvider(boolean playEnterAnimation) {
        this.playEnterAnimation = playEnterAnimation;
    }

    @Override
    public int getItemViewType() {
        // View type 0 for top-level comments; ReplyProvider uses 1 and MoreRepliesProvider 2.
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.main_commend_layout;
    }

    @Override
    public void convert(BaseViewHolder helper, BaseNode data) {
        CommentNode model = (CommentNode) data;

        // A node without a commentId becomes an empty row: the root is hidden and no other view is
        // bound.
        if (model.getCommentId() == null) {
            helper.setGone(R.id.first_root, true);
            return;
        }
        helper.setGone(R.id.first_root, false);

        // The row at layout position 0 hides its top divider; every other row shows it.
        if (helper.getLayoutPosition() == 0) {
            helper.setGone(R.id.top_line,true);
            if (playEnterAnimation) {
                View v = helper.getView(R.id.first_root);
                Animator fadeIn = AnimatorInflater.loadAnimator(context, R.anim.fade_to_white);
                fadeIn.setTarget(v);
                fadeIn.start();
                playEnterAnimation = false;
            }
        } else {
            helper.setGone(R.id.top_line,false);
        }
        // Null or empty avatar URLs show the app logo drawable instead of a network load.
        if(model.getAvatarUrl() != null && !model.getAvatarUrl().isEmpty()){
            GlideImageLoader.loadRoundImage(context,model.getAvatarUrl(),
                    helper.getView(R.id.first_imgAvatar));
        }else{
            ((CircleImageView)helper.getView(R.id.first_imgAvatar)).setImageResource(R.mipmap.icon_logo_full);
        }

        // Unboxes userRole, which defaults to 0; 1 gives the highlight nickname colour and the
        // official badge.
        if(model.getUserRole() == 1) {
            //官方账号
            helper.setTextColor(R.id.first_tvCommentNickname, getContext().getResources().getColor(R.color.colorFFB97E12));
            helper.setGone(R.id.iv_vip_guanfang,false);
        }else{
            //普通用户
            helper.setTextColor(R.id.first_tvCommentNickname, getContext().getResources().getColor(R.color.color666666));
            helper.setGone(R.id.iv_vip_guanfang,true);
        }
        helper.setText(R.id.first_tvCommentNickname, model.getNickname());
        ImageView ivVip = helper.getView(R.id.iv_vip);

        VipIconLoader.load(model.getVipIcon(), ivVip);

        UserInfoBean.UserBean user = MyApplication.currentUser;
        // With no user or no id, the string "-1" is compared, so equals below is called on a
        // non-null string.
        String userId = user != null && user.getId() != null ? user.getId() : "-1";

        // The own label wins over the author label: a comment by the current user who is also the
        // author shows only the own label. The author branch calls equals on authorId, so it needs
        // to be non-null when reached.
        if (userId.equals(model.getUserId())) {
            helper.setGone(R.id.first_ivLabelAuthor, true);
            helper.setGone(R.id.first_ivLabelMy, false);
        } else if (model.getAuthorId().equals(model.getUserId())) {
            helper.setGone(R.id.first_ivLabelAuthor, false);
            helper.setGone(R.id.first_ivLabelMy, true);
        }else{
            helper.setGone(R.id.first_ivLabelAuthor, true);
            helper.setGone(R.id.first_ivLabelMy, true);
        }
        ExpandTextView expandTextView = (ExpandTextView) helper.getView(R.id.first_tvCommentContent);
        // For example 68 dp at density 3.0 is 204 px, so a 1080 px screen leaves 876 px for
        // ExpandTextView to measure its lines against.
        int width = getContext().getResources().getDisplayMetrics().widthPixels - dpToPx(getContext(), 68);
        expandTextView.initWidth(width);
        expandTextView.setMaxLines(3);
        expandTextView.setHasAnimation(true);
        expandTextView.setOpenSuffixColor(getContext().getResources().getColor(R.color.color999999));
        expandTextView.setCloseSuffixColor(getContext().getResources().getColor(R.color.color999999));

        if(model.getContent()!=null)
            expandTextView.setOriginalText(model.getContent());
        else expandTextView.setOriginalText("");
        // A new instance per bind gives each row its own tap timestamp.
        expandTextView.setMovementMethod(new ClickableLinkMovement());
        helper.setText(R.id.first_tvTime,model.getTime());
        helper.setText(R.id.first_tvCommentLike,String.valueOf(model.getLikeCount()));

        ImageView imageLike = helper.getView(R.id.first_imageLike);
        if(model.getLiked() == null) imageLike.setSelected(false);
        else imageLike.setSelected(model.getLiked());

        //内嵌的 RecyclerView
        RecyclerView rvInner = helper.getView(R.id.rv_comment);
        // A fresh adapter and layout manager are attached on every bind, so a recycled row does
        // not show the previous node's items.
        CircleFriendItemAdapter typicyAdapter = new CircleFriendItemAdapter(context, R.layout.item_circle_friend_item);
        LinearLayoutManager lm = new LinearLayoutManager(context);
        lm.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvInner.setLayoutManager(lm);
        rvInner.setAdapter(typicyAdapter);

        typicyAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                CircleFriendListBean.ListBean.ListsBean item = (CircleFriendListBean.ListBean.ListsBean) typicyAdapter.getDatas().get(position);
                Intent intent = new Intent(context, ComicDetaiActivity.class);
                // The comic id is passed as a string extra under "comic_id", built from the item's
                // mid.
                intent.putExtra("comic_id","" + item.getMid());
                context.startActivity(intent);
            }
        });

        // A non-empty replies list shows the inner list and its heading; a null or empty list
        // hides both.
        if(model.getReplies()!=null && model.getReplies().size()>0){
            helper.setGone(R.id.rv_comment, false);
            helper.setGone(R.id.tv_comment, false);
            helper.setGone(R.id.cons_shudan, true);
            typicyAdapter.updateWithClear(model.getReplies());
        }else{
            helper.setGone(R.id.rv_comment, true);
            helper.setGone(R.id.tv_comment, true);
            helper.setGone(R.id.cons_shudan, true);

        }

    }
    /**
     * Rounds half away from zero: 68 dp at density 2.75 gives 187.0 + 0.5, truncated to 187; -3 dp
     * at 1.5 gives -(int)(4.5 + 0.5) = -5.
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
