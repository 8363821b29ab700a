/*
 * Shows a comic's detail tab: its description and stats, genre tags, a horizontal chapter strip, a
 * recommendation grid, up to two comments and an optional ad image. It implements RankView, so the
 * presenter it takes from the hosting ComicDetaiActivity has fill callbacks to call, and each
 * callback writes straight into the ButterKnife-bound views. initView wires the chapter adapter
 * and click handlers and requests ads, and onResume reloads comments unless child mode is on. Taps
 * on a chapter, the catalog area, the comment links or an ad lead to other screens or to the
 * browser, and opening a chapter needs a stored token.
 */
package com.android.zhhr.ui.fragment.comicDetail;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.zhhr.data.entity.AppAdsBean;
import com.android.zhhr.data.entity.ChapterListBean;
import com.android.zhhr.data.entity.CircleFriendListBean;
import com.android.zhhr.data.entity.ComicDetailBean;
import com.android.zhhr.data.entity.LoginBean;
import com.android.zhhr.data.entity.RankListBean;
import com.android.zhhr.ui.activity.ComicDetaiActivity;
import com.android.zhhr.ui.activity.ComicFriendDetailActivity;
import com.android.zhhr.ui.activity.LoginActivity;
import com.android.zhhr.ui.adapter.ComicBottomAdapter;
import com.android.zhhr.ui.adapter.TuijianAdapter;
import com.android.zhhr.ui.adapter.base.BaseRecyclerAdapter;
import com.android.zhhr.ui.custom.CustomDialog;
import com.android.zhhr.ui.custom.NoScrollGridLayoutManager;
import com.android.zhhr.ui.fragment.base.BaseDetailFragment;
import com.android.zhhr.utils.CircleImageView;
import com.android.zhhr.utils.GlideImageLoader;
import com.android.zhhr.utils.GlideRoundTransform;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.hjq.window.EasyWindow;
import com.qml.water.aoeig.R;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import config.AppConstants;
import app.presenter.ComicDetailPresenter;
import app.text.ExpandableText;
import app.util.Navigator;
import app.util.PrefsStore;
import app.view.RankView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * The fill callbacks expect initView to have created mHomeHistoryAdapter, and several paths cast
 * getActivity() to ComicDetaiActivity, so this fragment works only inside that activity.
 */
public class DetailFragment extends BaseDetailFragment<ComicDetailPresenter> implements RankView<ComicDetailBean> {

    @BindView(R.id.tv_title)
    public TextView tv_title;
    @BindView(R.id.id_top_flowlayout)
    public TagFlowLayout mFlowTopLayout;
    @BindView(R.id.rv_comment)
    public RecyclerView mRcHistory;
    @BindView(R.id.tv_renqi)
    public TextView tv_renqi;
    @BindView(R.id.tv_state)
    public TextView tv_state;
    @BindView(R.id.tv_tips)
    public TextView mTips;
    @BindView(R.id.tv_read_zhishu)
    public TextView tv_read_zhishu;
    @BindView(R.id.ll_information)
    public ImageView ll_information;
    @BindView(R.id.cons_mulu)
    public View muluBg;
    @BindView(R.id.tv_update_num)
    public TextView tv_update_num;
    @BindView(R.id.tv_describe)
    public TextView mDescribe;

    @BindView(R.id.rv_tuijian)
    public RecyclerView rv_tuijian;
    @BindView(R.id.iv_user1)
    public CircleImageView iv_user1;
    @BindView(R.id.iv_zan1)
    public ImageView iv_zan1;
    @BindView(R.id.tv_name1)
    public TextView tv_name1;
    @BindView(R.id.tv_content1)
    public TextView tv_content1;
    @BindView(R.id.tv_zan1)
    public TextView tv_zan1;

    @BindView(R.id.iv_user2)
    public CircleImageView iv_user2;
    @BindView(R.id.iv_zan2)
    public ImageView iv_zan2;
    @BindView(R.id.tv_name2)
    public TextView tv_name2;
    @BindView(R.id.tv_content2)
    public TextView tv_content2;
    @BindView(R.id.tv_zan2)
    public TextView tv_zan2;
    @BindView(R.id.tv_see_more)
    public TextView tv_see_more;
    @BindView(R.id.cons_1)
    public ConstraintLayout cons_1;
    @BindView(R.id.cons_2)
    public ConstraintLayout cons_2;
    @BindView(R.id.tv_pinglun_title)
    public TextView tv_pinglun_title;
    @BindView(R.id.tv_go_to_pinglun)
    public TextView tv_go_to_pinglun;
    @BindView(R.id.ll_no_pinglun)
    public LinearLayout ll_no_pinglun;

    /**
     * Set to true by any non-empty recommendation list and reset to false by an empty one.
     */
    private boolean hasTuijian = false;
    /**
     * Created in initView, and fillChapterList uses it without a null check, so chapter data must
     * not arrive before initView has run.
     */
    private ComicBottomAdapter mHomeHistoryAdapter;
    /**
     * Starts empty, so the ad tap in clickToDongmanAd does nothing until fillData stores a
     * non-empty download URL; a later empty value keeps the previous URL.
     */
    private String jumpUrl = "";

    /**
     * The write-comment link and the see-more link both open the same comment screen with type 1,
     * passing the presenter's comic and comicId.
     */
    @OnClick( {R.id.tv_go_to_pinglun, R.id.tv_see_more})
    public void clickToDetail() {
        Intent intent = new Intent(getActivity(), ComicFriendDetailActivity.class);
        intent.putExtra("comic", mPresenter.getComic());
        intent.putExtra("comicId", mPresenter.comicId);
        intent.putExtra("type", 1);
        startActivity(intent);
    }


    /**
     * Builds a new non-scrolling three-column grid and a new adapter on every call, so a new
     * ranking fully replaces the old grid.
     */
    private void initRcTuijian(List<RankListBean.ListBean> tuijianList) {
        NoScrollGridLayoutManager manager = new NoScrollGridLayoutManager(getActivity(), 3);
        manager.setScrollEnabled(false);
        rv_tuijian.setLayoutManager(manager);
        TuijianAdapter adapter = new TuijianAdapter(getActivity(), R.layout.item_homepage_three);
        rv_tuijian.setAdapter(adapter);

        // Caps the grid at six items, two full rows of three: 10 ranked comics show the first 6,
        // while 4 show all 4. The sublist is copied into a new list before it reaches the adapter.
        List<RankListBean.ListBean> data = new ArrayList<>();
        if (tuijianList.size() > 6){
            data.addAll(tuijianList.subList(0, 6));
        }else {
            data.addAll(tuijianList);
        }
        adapter.updateWithClear(data);

        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int pos) {
                // Looks the item up by its position at click time and opens that comic's own
                // detail screen.
                Navigator.startComicDetail(getActivity(), (adapter.getItems(pos).getId()));
            }
        });
    }


    /**
     * 设置漫画类型适配器
     */
    private void setFlowTopAdapter(List<ComicDetailBean.ComicBean.TypeBean> list) {
        // Inflates one TextView per genre; a null type name is shown as empty text.
        mFlowTopLayout.setAdapter(new TagAdapter<ComicDetailBean.ComicBean.TypeBean>(list) {
            @Override
            public View getView(FlowLayout parent, int position, ComicDetailBean.ComicBean.TypeBean type) {
                TextView textView = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.item_flowlayout_comic_detail, mFlowTopLayout, false);
                String text = "";
                if (type.getType() != null) {
                    text = type.getType();
                }
                textView.setText(text);
                return textView;
            }
        });
        // Every tag tap returns true and does nothing else.
        mFlowTopLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                return true;
            }
        });
    }

    /**
     * 悬浮窗
     */
    private void showFloatWindow() {
        // Docks a window at the right edge, offset by -180dp on the Y axis through dp2px; tapping
        // its catalog view closes the window before it asks the host activity to run toOrder.
        EasyWindow.with((Objects.requireNonNull(getActivity())))
                .setContentView(R.layout.float_window_item)
                .setGravity(Gravity.RIGHT)
                .setYOffset(mainActivity.dp2px(-180))
                .setOnClickListener(R.id.cons_mulu, new EasyWindow.OnClickListener<View>() {
                    @Override
                    public void onClick(EasyWindow<?> easyWindow, View view) {
                        easyWindow.cancel();
                        Objects.requireNonNull(getActivity());
                        ((ComicDetaiActivity) getActivity()).toOrder();
                    }
                })
                .show();
    }

    @Override
    public void showErrorView(String errorInfo) {
    }

    @Override
    public void ShowToast(String msg) {
        this.showToast(msg);
    }

	/**
	 * 弹出登录对话框
	 */
	private void showLoginDialog(){
		// Cancel only closes the dialog; confirm closes it and opens LoginActivity, and onResume
		// reloads comments when this fragment shows again.
		CustomDialog dialog = new CustomDialog(getActivity(), "提示", "您还没登录呢，请先登录哦~",
				"取消","登录");
		dialog.setListener(new CustomDialog.CustomDialogListener() {
			@Override
			public void onConfirm() {
				if(dialog.isShowing()){
					dialog.dismiss();
				}
				Intent intent = new Intent(getActivity(), LoginActivity.class);
				startActivity(intent);
			}
			@Override
			public void onCancel() {
				if(dialog.isShowing()){
					dialog.dismiss();
				}
			}
		});
		dialog.show();
	}

	@Override
    public void OrderData(int id) {
    }

    @Override
    public void fillisCollect(LoginBean mLogin, boolean isCollect) {
    }

    @Override
    public void getDataFinish() {
    }

    public void setCurrent(int pos, boolean noUpData, int boolpos) {
    }

    public void setCollect(boolean b) {
    }

    //点击广告
    @OnClick(R.id.ll_information)
    public void clickToDongmanAd(){
        // A null or empty jumpUrl makes the tap a no-op; otherwise the user must confirm before
        // the URL goes out as an ACTION_VIEW intent.
        if(jumpUrl != null && !jumpUrl.isEmpty()) {
            CustomDialog dialog = new CustomDialog(getActivity(), "提示", "是否跳转浏览器并下载app?",
                    "取消", "去下载");
            dialog.setListener(new CustomDialog.CustomDialogListener() {
                @Override
                public void onConfirm() {
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(jumpUrl));
                    startActivity(intent);
                }

                @Override
                public void onCancel() {
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }
            });
            dialog.show();
        }
    }

    @Override
    public void fillAppAds(AppAdsBean.MsgBean msgBean) {
        // Only ads of type "1" that have an image URL are shown; any other message leaves the ad
        // view unchanged, so an ad that fillData made visible stays visible.
        if(msgBean != null && msgBean.getImg() != null && msgBean.getType() != null && msgBean.getType().equals("1")){
            ll_information.setVisibility(View.VISIBLE);
            // The URL suffix picks the decoder: a URL ending in .gif plays as an animation with
            // its source data cached, while any other URL loads as a still bitmap with the default
            // placeholder and error image, center-cropped and rounded with radius 6. Both requests
            // send the app's Referer header.
            if(msgBean.getImg().endsWith(".gif")){
                Glide.with(getActivity())
                        .load(new GlideUrl(msgBean.getImg(), new LazyHeaders.Builder().addHeader("Referer", AppConstants.REFERER).build()))
                        .asGif()
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .into(ll_information);
            }else{
                Glide.with(getActivity())
                        .load(new GlideUrl(msgBean.getImg(), new LazyHeaders.Builder().addHeader("Referer", AppConstants.REFERER).build()))
                        .asBitmap()
                        .placeholder(R.mipmap.pic_default)
                        .error(R.mipmap.pic_default)
                        .transform(new CenterCrop(getActivity()), new GlideRoundTransform(getActivity(), 6))
                        .into(ll_information);
            }
            // Replaces the click listener that ButterKnife bound to this view for
            // clickToDongmanAd, so after this call a tap opens msgBean's URL and no longer the
            // download URL.
            ll_information.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CustomDialog dialog = new CustomDialog(getActivity(), "提示", "是否跳转到浏览器?",
                            "取消","确定");
                    dialog.setListener(new CustomDialog.CustomDialogListener() {
                        @Override
                        public void onConfirm() {
                            if(dialog.isShowing()){
                                dialog.dismiss();
                            }
                            Objects.requireNonNull(getActivity());
                            Navigator.openUrl(getActivity(), msgBean.getUrl());
                        }

                        @Override
                        public void onCancel() {
                            if(dialog.isShowing()){
                                dialog.dismiss();
                            }
                        }
                    });
                    dialog.show();
                }
            });
        }
    }

    @Override
    public void fillRankListData(List<RankListBean.ListBean> rankListData) {
        // rankListData must not be null. An empty list only clears the flag, and a grid built from
        // an earlier non-empty list stays on screen.
        if (rankListData.isEmpty()){
            hasTuijian = false;
        }else{
            hasTuijian = true;
            initRcTuijian(rankListData);
        }
    }

    @Override
    public void fillChapterList(ChapterListBean data) {
        // Null data or a null list keeps the previous label and items; a list of 24 chapters sets
        // the label to 已更新24话.
        if(data != null && data.getList() != null){
            tv_update_num.setText("已更新" + data.getList().size() + "话");
            mHomeHistoryAdapter.updateWithClear(data.getList());
            mHomeHistoryAdapter.notifyDataSetChanged();
        }
    }

	@Override
	public void fillComicPinglunListData(CircleFriendListBean data) {
		// data and its list must not be null. An empty list changes nothing, so the empty-state
		// view and the rows keep their earlier state; any comment hides the empty-state view.
		if(data.getList().size()>0) {
			ll_no_pinglun.setVisibility(View.GONE);
			tv_see_more.setText("查看更多条评论");
		}
		// Exactly one comment fills row one only, and row two is not touched.
		if(data.getList().size() == 1) {
			cons_1.setVisibility(View.VISIBLE);
			// A missing user gives an empty name; a like count above 0 is shown as a number (12
			// shows 12), and 0 or less shows 点赞.
			tv_name1.setText(data.getList().get(0).getUser_info() != null ? data.getList().get(0).getUser_info().getU_name() : "");
			tv_content1.setText(data.getList().get(0).getText());
			tv_zan1.setText(data.getList().get(0).getZan()>0?(""+data.getList().get(0).getZan()):"点赞");
			// The avatar is loaded only when a pic is present and is not the string "0"; otherwise
			// the view keeps its current image.
			if (data.getList().get(0).getUser_info() != null && data.getList().get(0).getUser_info().getPic() != null && !data.getList().get(0).getUser_info().getPic().equals("0")) {
				GlideImageLoader.loadRoundImage(getActivity(),data.getList().get(0).getUser_info().getPic(),iv_user1);
			}
			// is_zan equal to 1 selects the filled like icon, and any other value the empty one.
			if (data.getList().get(0).getIs_zan()==1){
				iv_zan1.setImageResource(R.mipmap.icon_circle_zan_s);
			}else{
				iv_zan1.setImageResource(R.mipmap.icon_circle_zan_n);
			}
		}
		// Two or more comments fill both rows from the first two entries; entries after the second
		// are never shown here.
		if(data.getList().size() > 1) {
			cons_1.setVisibility(View.VISIBLE);
			tv_name1.setText(data.getList().get(0).getUser_info() != null ? data.getList().get(0).getUser_info().getU_name() : "");
			tv_content1.setText(data.getList().get(0).getText());
			tv_zan1.setText(data.getList().get(0).getZan()>0?(""+data.getList().get(0).getZan()):"点赞");
			if (data.getList().get(0).getUser_info() != null && data.getList().get(0).getUser_info().getPic() != null && !data.getList().get(0).getUser_info().getPic().equals("0")) {
				GlideImageLoader.loadRoundImage(getActivity(),data.getList().get(0).getUser_info().getPic(),iv_user1);
			}
			if (data.getList().get(0).getIs_zan()==1){
				iv_zan1.setImageResource(R.mipmap.icon_circle_zan_s);
			}else{
				iv_zan1.setImageResource(R.mipmap.icon_circle_zan_n);
			}

			cons_2.setVisibility(View.VISIBLE);
			tv_name2.setText(data.getList().get(1).getUser_info() != null ? data.getList().get(1).getUser_info().getU_name() : "");
			tv_content2.setText(data.getList().get(1).getText());
			tv_zan2.setText(data.getList().get(1).getZan()>0?(""+data.getList().get(1).getZan()):"点赞");
			if (data.getList().get(1).getUser_info() != null && data.getList().get(1).getUser_info().getPic() != null && !data.getList().get(1).getUser_info().getPic().equals("0")) {
				GlideImageLoader.loadRoundImage(getActivity(),data.getList().get(1).getUser_info().getPic(),iv_user2);
			}
			if (data.getList().get(1).getIs_zan()==1){
				iv_zan2.setImageResource(R.mipmap.icon_circle_zan_s);
			}else{
				iv_zan2.setImageResource(R.mipmap.icon_circle_zan_n);
			}
			// The listener captures this data object, so a later tap likes the second comment of
			// the list that was current when this ran.
			iv_zan2.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					mPresenter.sendComment(mPresenter.comicId,data.getList().get(1).getId(),"0",0,true);
				}
			});
		}

		// Set after both branches, when the list is non-empty, so row one likes the first comment
		// of the latest list that had one.
		if(data.getList().size() > 0) {
			iv_zan1.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					mPresenter.sendComment(mPresenter.comicId,data.getList().get(0).getId(),"0",0,true);
				}
			});
		}



	}

    //数据绑定
    @Override
    public void fillData(ComicDetailBean data) {
        // data and its comic must not be null; each call rewrites the description, tips, titles
        // and stats.
        mDescribe.setText(data.getComic().getText());
        new ExpandableText(mDescribe, 3).collapse();
        mTips.setText(data.getComic().getContents());
        tv_title.setText(data.getComic().getName());
        tv_pinglun_title.setText("#"+data.getComic().getName());
        tv_read_zhishu.setText("阅读指数"+data.getComic().getShits());
        tv_renqi.setText(data.getComic().getHits()+"人气值");
        // A state of X and an addtime of Y give X·最新话更新·Y.
        tv_state.setText(data.getComic().getState()+"·最新话更新·"+data.getComic().getAddtime());

        // A null or empty genre list keeps the tags from any earlier call.
        if (data.getComic().getType() != null && data.getComic().getType().size() > 0) {
            setFlowTopAdapter(data.getComic().getType());
        }
        // Status 1 shows the ad view, with the same gif or bitmap choice as fillAppAds; an empty
        // image URL shows the view without loading anything, and other statuses do not hide it.
        if(data.getComic().getComic_status() == 1){//广告开启
            ll_information.setVisibility(View.VISIBLE);
            if(data.getComic().getComic_image() != null && !data.getComic().getComic_image().isEmpty()){
                if(data.getComic().getComic_image().endsWith(".gif")){
                    Glide.with(getActivity())
                            .load(new GlideUrl(data.getComic().getComic_image(), new LazyHeaders.Builder().addHeader("Referer", AppConstants.REFERER).build()))
                            .asGif()
                            .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                            .into(ll_information);
                }else{
                    Glide.with(getActivity())
                            .load(new GlideUrl(data.getComic().getComic_image(), new LazyHeaders.Builder().addHeader("Referer", AppConstants.REFERER).build()))
                            .asBitmap()
                            .placeholder(R.mipmap.pic_default)
                            .error(R.mipmap.pic_default)
                            .transform(new CenterCrop(getActivity()), new GlideRoundTransform(getActivity(), 6))
                            .into(ll_information);
                }
            }
        }

        if(data.getComic().getComic_download() != null && !data.getComic().getComic_download().isEmpty()){
            jumpUrl = data.getComic().getComic_download();
        }
    }

    @Override
    public void initPresenter() {
        // Uses the activity's detailPresenter instead of creating one, so comicId and getComic()
        // here hold the activity's values; the host must have that field set before this runs.
        mPresenter = ((ComicDetaiActivity) getActivity()).detailPresenter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_detail;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        // The catalog area and the update count both lead to the activity's toOrder.
        muluBg.setOnClickListener(view1 -> {
            Objects.requireNonNull(getActivity());
            ((ComicDetaiActivity) getActivity()).toOrder();
        });

        tv_update_num.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Objects.requireNonNull(getActivity());
                ((ComicDetaiActivity) getActivity()).toOrder();
            }
        });

		// Child mode hides the recommendation grid here and also skips comment loading in
		// onResume.
		if(PrefsStore.isOpenChildMode()){
			rv_tuijian.setVisibility(View.GONE);
		}
		//获取广告
		mPresenter.loadAds(0);

        // Chapters scroll sideways in a single row.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRcHistory.setLayoutManager(linearLayoutManager);

        mHomeHistoryAdapter = new ComicBottomAdapter(getActivity(), R.layout.item_flowlayout_comic_detail_bottom);
        mRcHistory.setAdapter(mHomeHistoryAdapter);
        mHomeHistoryAdapter.setOnItemClickListener((recyclerView, itemView, position) -> {

            // Opening a chapter needs a stored token, and without one the login dialog appears.
            // The chapter's id string must parse as an int, or parseInt throws; the tapped
            // position is passed on together with the comic and the chapter name.
            if(PrefsStore.getToken() != null){
                Navigator.startComicChapter(getActivity(), position, mPresenter.getComic(), Integer.parseInt(mHomeHistoryAdapter.getItems(position).getId()),
                        mHomeHistoryAdapter.getItems(position).getName());
            }else{
				showLoginDialog();
            }
        });
    }
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }


	@Override
	public void onResume() {
		super.onResume();
		// Runs on every resume, so the comments refresh after the user returns from the comment
		// screen or from login.
		if(!PrefsStore.isOpenChildMode()){
			mPresenter.loadComments();
		}
	}

}
