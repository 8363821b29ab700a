/*
 * Binds a feed of community posts and picks one of three row kinds per entry from its adsType: an
 * image-only app ad, a native ad view, or a normal post. getItemViewType decides the kind,
 * onCreateViewHolder inflates the matching layout, and convert branches on the same kind to fill
 * the row. For a normal post, convert sets the author, text, counts and like state, builds two
 * nested lists (books and replies), and shows at most one attachment. The constructor's type value
 * changes how counts and like icons appear, and taps go to the ChildClickListener.
 */
package com.android.zhhr.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.zhhr.data.entity.CircleFriendListBean;
import com.android.zhhr.ui.activity.ComicDetaiActivity;
import com.android.zhhr.ui.adapter.base.BaseRecyclerAdapter;
import com.android.zhhr.ui.adapter.base.BaseRecyclerHolder;
import com.android.zhhr.utils.CircleImageView;
import com.android.zhhr.utils.GlideImageLoader;
import com.android.zhhr.utils.GlideRoundTransform;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.qml.water.aoeig.R;

import config.AppConstants;

import ad.AdError;
import app.ad.SjmNativeAd;

import app.util.VipIconLoader;

public class CircleFriendAdapter extends BaseRecyclerAdapter<CircleFriendListBean.ListBean> {

    /**
     * Display mode given by the caller; convert checks it for 1 (like icon from getZan) and for 3
     * or 6 (reply link hidden, empty like count shown as "0").
     */
    private int type = 0;
    /**
     * View-type codes returned by getItemViewType and switched on in onCreateViewHolder and
     * convert.
     */
    public static final int ITEM_NORMAL = 0;
    public static final int ITEM_APP_AD = 1;
    public static final int ITEM_AD = 2;

    public CircleFriendAdapter(Context context, int layoutId, int type) {
        super(context, layoutId);
        this.type = type;
    }

    @Override
    public int getItemViewType(int position) {
        CircleFriendListBean.ListBean bean = list.get(position);
        // adsType 1 maps to the app-ad row and 2 to the native-ad row; any other value, including
        // 0, gives a normal post.
        if (bean.getAdsType() == 1) {
            return ITEM_APP_AD;
        } else if (bean.getAdsType() == 2) {
            return ITEM_AD;
        }
        return ITEM_NORMAL;
    }

    /**
     * convert calls this listener without a null check, so setOnItemChildClickListener must be
     * called before a like, book card or reply can be tapped.
     */
    private ChildClickListener childListener;

    public void setOnItemChildClickListener(ChildClickListener childListener) {
        this.childListener = childListener;
    }

    public interface ChildClickListener {
        void onZanClick(View tv_zan, View view, int position);

        /**
         * position is the reply's index in the nested list and itemPosition is the post's index in
         * this adapter.
         */
        void onReplyClick(View tv_zan, View view, int position, int itemPosition);

        void onSongListClick(View tv_zan, View view, int position);
    }

    @Override
    public void convert(BaseRecyclerHolder holder, CircleFriendListBean.ListBean bean, int position) {
        // This is the same type check onCreateViewHolder used, so each branch finds the views its
        // own layout inflated.
        if (getItemViewType(position) == ITEM_APP_AD) {
            ImageView ll_information = holder.getView(R.id.ll_information);
            // An image value of "0" is treated as no image, the same as null. In that case the
            // view is cleared.
            if (bean.getAppAdsBean() != null && bean.getAppAdsBean().getImg() != null && !bean.getAppAdsBean().getImg().equals("0")) {
                // A ".gif" URL loads as an animated GIF with source caching, without placeholder
                // or rounding. Any other URL loads as a center-cropped bitmap with radius 12 and
                // the default placeholder. Every image request in this adapter sends
                // AppConstants.REFERER as the Referer header.
                if (bean.getAppAdsBean().getImg().endsWith(".gif")) {
                    Glide.with(context).load(
                            new GlideUrl(bean.getAppAdsBean().getImg(),
                                    new LazyHeaders.Builder()
                                            .addHeader("Referer", AppConstants.REFERER)
                                            .build())).asGif().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(ll_information);
                } else {
                    Glide.with(context).load(
                                    new GlideUrl(bean.getAppAdsBean().getImg(),
                                            new LazyHeaders.Builder()
                                                    .addHeader("Referer", AppConstants.REFERER)
                                                    .build()))
                            .asBitmap()
                            .placeholder(R.mipmap.pic_default).error(R.mipmap.pic_default)
                            .transform(new CenterCrop(context), new GlideRoundTransform(context, 12))
                            .into(ll_information);
                }

            } else {
                // Clearing cancels any pending Glide request for the recycled view, and removing
                // the drawable keeps an earlier ad image from showing.
                Glide.clear(ll_information);
                ll_information.setImageDrawable(null);
            }
        } else if (getItemViewType(position) == ITEM_AD) {
            FrameLayout feedContainer = holder.getView(R.id.feed_container);
            SjmNativeAd sjmNativeAd = bean.getSjmNativeAd();
            // Without an ad object the container is left as it is.
            if (sjmNativeAd == null) {
                return;
            }
            // The listener only logs render, show, click, close and failure events; it does not
            // change any rows.
            sjmNativeAd.setNativeAdListener(new SjmNativeAd.NativeAdListener() {
                @Override
                public void onRenderSuccess(View view, float v, float v1) {

                    Log.d("ksFeedAdmain", "onRenderSuccess");
                }


                @Override
                public void onAdShow(View adView, int position) {

                    Log.d("ksFeedAdonAdShow", "onAdShow");
                }

                @Override
                public void onAdClicked(View adView, int position) {
                    Log.d("ksFeedAdonAdClicked", "onAdClicked");

                }

                @Override
                public void onSjmAdClose() {
                    Log.d("ksFeedAdonSjmAdClose", "onSjmAdClose");
                }

                @Override
                public void onRenderFail(View view, AdError adError) {
                    Log.d("ksFeedAdonRenderFail", adError.getMessage());
                }
            });


            // bindView places the ad into the container from this row's layout.
            sjmNativeAd.bindView(feedContainer);
        } else {
            // A missing or empty user name falls back to a fixed display name.
            holder.setText(R.id.tv_name, (bean.getUser_info() != null && bean.getUser_info().getU_name() != null && !bean.getUser_info().getU_name().isEmpty()) ? bean.getUser_info().getU_name(): "神秘漫友");
            CircleImageView iv_avatar = (CircleImageView)holder.getView(R.id.iv_avatar);
            // An avatar URL of "0" counts as no avatar, like null or empty, and the app logo is
            // shown instead.
            if (bean.getUser_info() != null && bean.getUser_info().getPic() != null &&  !bean.getUser_info().getPic().isEmpty() && !bean.getUser_info().getPic().equals("0")){
                GlideImageLoader.loadRoundImage(context,bean.getUser_info().getPic(),iv_avatar);
            } else {
                holder.setImageResource(R.id.iv_avatar,R.mipmap.icon_logo_full);
            }

            ImageView iv_vip = (ImageView)holder.getView(R.id.iv_vip);
            // Without a grade, the level "1" icon is loaded as the default.
            if (bean.getVip_info() != null &&  bean.getVip_info().getVip_grade() != null && !bean.getVip_info().getVip_grade().isEmpty()){
                VipIconLoader.load(bean.getVip_info().getVip_grade(),iv_vip);
            } else {
                VipIconLoader.load("1",iv_vip);
            }

            String content = bean.getText();
            // For a reply, the text is prefixed with the reply marker and the target's name, e.g.
            // name "Tom" and text "hi" give "回复 Tom:hi".
            if (bean.getReply_user_name() != null && !bean.getReply_user_name().isEmpty() ) {//回复某人
                content = "回复 " + bean.getReply_user_name() + ":" + bean.getText();
            }

            SpannableString spannableString = new SpannableString(content);
            if (bean.getReply_user_name() != null && !bean.getReply_user_name().isEmpty() ) {//回复某人
                // The colored span runs from index 2 to 4 plus the name length, which covers the
                // space, the name and the colon; for "Tom" that is 2 to 7, i.e. " Tom:".
                spannableString.setSpan(new ForegroundColorSpan(context.getColor(R.color.color_FF3D98E5)), 2, 4+bean.getReply_user_name().length(), 33);
            }

            ((TextView) holder.getView(R.id.tv_content)).setText(spannableString);
            holder.setText(R.id.tv_time, bean.getAddtime());
            // The reply count takes nums first, then reply_num, else "0"; e.g. nums null and
            // reply_num "4" gives "4".
            String replyNum = "0";
            if (bean.getNums() != null && !bean.getNums().isEmpty()) {
                replyNum = bean.getNums();
            } else if (bean.getReply_num() != null && !bean.getReply_num().isEmpty()) {
                replyNum = bean.getReply_num();
            } else {
                replyNum = "0";
            }
            String zanNum = "";
            // The like count takes zhits first; otherwise a positive getZan() is used, e.g. zhits
            // null and zan 5 gives "5"; otherwise it stays empty.
            if (bean.getZhits() != null && !bean.getZhits().isEmpty()) {
                zanNum = bean.getZhits();
            } else if (bean.getZan() > 0) {
                zanNum = bean.getZan() + "";
            }
            // The count goes through Integer.parseInt, so it must be decimal text; a count above
            // zero shows the more-replies row with the number, e.g. "4" gives "查看4条回复".
            if (!replyNum.isEmpty() && Integer.parseInt(replyNum) > 0) {
                holder.setVisibility(R.id.more_layoutOpen, View.VISIBLE);
                holder.setVisibility(R.id.more_viewLine, View.VISIBLE);
                holder.setText(R.id.tv_comment_more, "查看"+replyNum+"条回复");
            } else {
                holder.setVisibility(R.id.more_layoutOpen, View.GONE);
                holder.setVisibility(R.id.more_viewLine, View.GONE);
            }
            // In modes 3 and 6 the reply link is hidden and an empty like count reads "0"; in all
            // other modes an empty count shows the like label.
            if (type != 6 && type !=3) {
                holder.setText(R.id.tv_zan, (zanNum.isEmpty() ? "点赞" : zanNum));
                holder.setVisibility(R.id.tv_comment_more, View.VISIBLE);
            } else {
                holder.setVisibility(R.id.tv_comment_more, View.GONE);
                holder.setText(R.id.tv_zan, (zanNum.isEmpty() ? "0" : zanNum));
            }
            // Mode 1 takes the liked state from getZan() being non-zero; every other mode uses
            // getIs_zan().
            if (type == 1) {
                if (bean.getZan() == 0) {
                    holder.setImageResource(R.id.iv_zan, R.mipmap.icon_circle_zan_n);
                } else {
                    holder.setImageResource(R.id.iv_zan, R.mipmap.icon_circle_zan_s);
                }
            } else {
                if (bean.getIs_zan() == 0) {
                    holder.setImageResource(R.id.iv_zan, R.mipmap.icon_circle_zan_n);
                } else {
                    holder.setImageResource(R.id.iv_zan, R.mipmap.icon_circle_zan_s);
                }
            }
            holder.getView(R.id.iv_zan).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position passed is the one bound in convert, not one looked up at tap
                    // time.
                    childListener.onZanClick(holder.getView(R.id.iv_zan), view, position);
                }
            });
            holder.getView(R.id.cons_shudan).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    childListener.onSongListClick(holder.getView(R.id.cons_shudan), view, position);
                }
            });

            // Each bind builds a new nested adapter and layout manager, so no data from a recycled
            // row's earlier post stays attached.
            RecyclerView rv_comment = holder.getView(R.id.rv_comment);
            CircleFriendItemAdapter adapter = new CircleFriendItemAdapter(context, R.layout.item_circle_friend_item);
            LinearLayoutManager manager = new LinearLayoutManager(context);
            // Books scroll horizontally in a single row.
            manager.setOrientation(RecyclerView.HORIZONTAL);
            rv_comment.setLayoutManager(manager);
            //设置adapter
            rv_comment.setAdapter(adapter);
            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(RecyclerView parent, View view, int pos) {
                    // pos indexes the nested adapter's own data, which is filled from getLists
                    // further down.
                    CircleFriendListBean.ListBean.ListsBean listBean = adapter.getDatas().get(pos);
                    Intent intent = new Intent(context, ComicDetaiActivity.class);
                    // The comic id is sent as a string extra built from getMid().
                    intent.putExtra("comic_id", listBean.getMid() + "");
                    context.startActivity(intent);
                }
            });

            RecyclerView rv_reply_list = (RecyclerView) holder.getView(R.id.rv_reply_list);
            BaseRecyclerAdapter<CircleFriendListBean.ListBean.ReplyBean> mAdapter = new ReplyItemAdapter(context, R.layout.item_reply_list_item);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
            rv_reply_list.setLayoutManager(linearLayoutManager);
            //设置adapter
            rv_reply_list.setAdapter(mAdapter);
            // When the reply list is null, the new adapter stays empty.
            if (bean.getReply() != null) {
                mAdapter.updateWithClear(bean.getReply());
            }

            mAdapter.setOnItemClickListener(new OnItemClickListener() {

                @Override
                public void onItemClick(RecyclerView parent, View view, int pos) {
                    // Reports both the reply's index and this post's position.
                    childListener.onReplyClick(holder.getView(R.id.cons_shudan), view, pos,position);
                }
            });

            ImageView iv_guanwang_url = (ImageView) holder.getView(R.id.iv_guanwang_url);

            // The image is reset before the branches so a recycled row does not keep an earlier
            // post's image; only the image-URL branch shows it again.
            iv_guanwang_url.setImageDrawable(null);
            iv_guanwang_url.setVisibility(View.GONE);
            // Attachments exclude each other and are checked in this order: an image URL that is
            // not empty or "0", then a non-empty book list, then a book card with a non-null id;
            // otherwise all are hidden.
            if (bean.getImg_url() != null && !bean.getImg_url().isEmpty() && !bean.getImg_url().equals("0")) {

                holder.setVisibility(R.id.rv_comment, View.GONE);
                holder.setVisibility(R.id.tv_comment, View.GONE);
                holder.setVisibility(R.id.cons_shudan, View.GONE);
                holder.setVisibility(R.id.iv_guanwang_url, View.VISIBLE);

                    // The same Referer header as the other requests in this adapter, with the
                    // image center-cropped and rounded with radius 6.
                    Glide.with(context).load(
                                    new GlideUrl(bean.getImg_url(),
                                            new LazyHeaders.Builder()
                                                    .addHeader("Referer", AppConstants.REFERER)
                                                    .build()))
                            .asBitmap()
                            .placeholder(R.mipmap.pic_default).error(R.mipmap.pic_default)
                            .transform(new CenterCrop(context), new GlideRoundTransform(context, 6))
                            .into(iv_guanwang_url);



            } else if (bean.getLists() != null && bean.getLists().size() > 0) {

                holder.setVisibility(R.id.rv_comment, View.VISIBLE);
                holder.setVisibility(R.id.tv_comment, View.VISIBLE);
                holder.setVisibility(R.id.cons_shudan, View.GONE);
                holder.setVisibility(R.id.iv_guanwang_url, View.GONE);

                // Fills the horizontal book row built above.
                adapter.updateWithClear(bean.getLists());
            } else if (bean.getInfo() != null && bean.getInfo().getId() != null) {
                holder.setVisibility(R.id.cons_shudan, View.VISIBLE);
                holder.setVisibility(R.id.tv_comment, View.VISIBLE);
                holder.setVisibility(R.id.rv_comment, View.GONE);
                holder.setVisibility(R.id.iv_guanwang_url, View.GONE);
                holder.setText(R.id.tv_name_item, bean.getInfo().getName());
                holder.setText(R.id.tv_auth, bean.getInfo().getText());
                ImageView fragment_pay_vip_avatar = (ImageView) holder.getView(R.id.iv_avatar_item);
                // A missing cover clears any pending load and shows the vertical default image.
                if (bean.getInfo().getPic() != null && !bean.getInfo().getPic().isEmpty()) {
                    Glide.with(context).load(
                                    new GlideUrl(bean.getInfo().getPic(),
                                            new LazyHeaders.Builder()
                                                    .addHeader("Referer", AppConstants.REFERER)
                                                    .build()))
                            .asBitmap()
                            .placeholder(R.mipmap.pic_default_vertical).error(R.mipmap.pic_default_vertical)
                            .transform(new CenterCrop(context), new GlideRoundTransform(context, 6))
                            .into(fragment_pay_vip_avatar);

                } else {
                    Glide.clear(fragment_pay_vip_avatar);
                    fragment_pay_vip_avatar.setImageResource(R.mipmap.pic_default_vertical);
                }
            } else {
                // iv_guanwang_url needs no change here because it was already hidden above.
                holder.setVisibility(R.id.rv_comment, View.GONE);
                holder.setVisibility(R.id.tv_comment, View.GONE);
                holder.setVisibility(R.id.cons_shudan, View.GONE);
            }

            // user_name is used when it is non-empty; otherwise unichen is used, even if that is
            // null.
            String unichen = bean.getUser_name()!= null && !bean.getUser_name().isEmpty() ? bean.getUser_name() : bean.getUnichen() ;
            // A name containing "官网" marks an official account: the name is colored and the badge,
            // overlays and header background are shown; every other row hides them and uses black,
            // so recycled rows are reset on each bind.
            if (unichen != null && unichen.contains("官网")) {
                holder.setTextViewColor(R.id.tv_name, context.getResources().getColor(R.color.colorFFB97E12));
                holder.setVisibility(R.id.iv_vip_guanfang, View.VISIBLE);
                holder.setVisibility(R.id.tv_mengceng_right, View.VISIBLE);
                holder.setVisibility(R.id.tv_mengceng_left, View.VISIBLE);
                holder.setVisibility(R.id.iv_head_bg, View.VISIBLE);
            } else {
                holder.setVisibility(R.id.tv_mengceng_right, View.GONE);
                holder.setVisibility(R.id.tv_mengceng_left, View.GONE);
                holder.setTextViewColor(R.id.tv_name, context.getResources().getColor(com.kwad.sdk.R.color.black));
                holder.setVisibility(R.id.iv_vip_guanfang, View.GONE);
                holder.setVisibility(R.id.iv_head_bg, View.GONE);
            }
        }
    }

    @Override
    public BaseRecyclerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // The three layouts match the kinds from getItemViewType; normal posts use the layout id
        // given to the constructor.
        switch (viewType) {
            case ITEM_APP_AD:
                view = inflater.inflate(R.layout.item_app_ad_container, parent, false);
                break;
            case ITEM_AD:
                view = inflater.inflate(R.layout.feed_list_item_ad_container, parent, false);
                break;
            default:
                view = inflater.inflate(itemLayoutId, parent, false);
                break;
        }
        return BaseRecyclerHolder.getRecyclerHolder(context, view);
    }

}
