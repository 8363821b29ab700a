/*
 * Shows one book list's detail screen: a header with cover, blurred backdrop, owner, counters and
 * tags, plus a one-column list of its comics. onResume calls initRefresh, whose autoRefresh starts
 * the refresh listener. That listener asks the presenter for the list identified by bookListId.
 * Results arrive through the ShudanView callbacks, mainly fillShudanDetailListData. That callback
 * stores rowsBean and rebuilds the header and the adapter from it. The collect, like, detail and
 * add handlers all read rowsBean, so they only show a wait toast until a first load lands. The
 * like, collect and delete-item callbacks each call autoRefresh to reload the whole screen from
 * the server.
 */
package com.android.zhhr.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.zhhr.data.entity.ShudanDetailListBean;
import com.android.zhhr.data.entity.ShudanListBean;
import com.android.zhhr.ui.activity.base.BaseActivity;
import com.android.zhhr.ui.adapter.ShudanDetailListAdapter;
import com.android.zhhr.ui.adapter.base.BaseRecyclerAdapter;
import com.android.zhhr.ui.custom.CustomContentShowDialog;
import com.android.zhhr.ui.custom.NoScrollGridLayoutManager;
import com.android.zhhr.utils.CircleImageView;
import com.android.zhhr.utils.GlideImageLoader;
import com.android.zhhr.utils.GlideRoundTransform;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.qml.water.aoeig.R;

import config.AppConstants;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.HashMap;
import java.util.List;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import app.presenter.ShudanDetailPresenter;

import app.view.ShudanView;

import app.util.BlurUtil;
import app.util.Navigator;

/**
 * The activity is the presenter's view, the adapter's row-click listener and its child-click
 * listener at once, so every result and tap funnels through these methods.
 */
public class ShudanDetailListActivity extends BaseActivity<ShudanDetailPresenter> implements ShudanView<List<ShudanListBean.ListBean>>, BaseRecyclerAdapter.OnItemClickListener, ShudanDetailListAdapter.ItemChildClickListener {


    @BindView(R.id.refreshLayout)
    public RefreshLayout mRefreshLayout;

    @BindView(R.id.iv_back_color)
    public ImageView btnBack;
    @BindView(R.id.tv_title)
    public TextView tv_title;
    @BindView(R.id.iv_cover)
    public ImageView iv_cover;
    @BindView(R.id.tv_simi)
    public TextView tv_simi;
    @BindView(R.id.iv_backbg)
    public ImageView iv_backbg;

    @BindView(R.id.tv_history_page)
    public TextView tv_history_page;
    @BindView(R.id.iv_header)
    public CircleImageView iv_header;

    @BindView(R.id.tv_chapters)
    public TextView tv_chapters;
    @BindView(R.id.tv_comment_more)
    public TextView tv_comment_more;
    @BindView(R.id.tv_zan)
    public TextView tv_zan;
    @BindView(R.id.iv_comment_more)
    public ImageView iv_comment_more;
    @BindView(R.id.iv_zan)
    public ImageView iv_zan;
    @BindView(R.id.tv_chapters_current)
    public TextView tv_chapters_current;
    @BindView(R.id.tv_detail)
    public TextView tv_detail;
    @BindView(R.id.tv_add_comic)
    public TextView tv_add_comic;

    @BindView(R.id.rl_empty_view)
    public RelativeLayout rl_empty_view;
    @BindView(R.id.rv_bookshelf)
    public RecyclerView mRecycleView;

    private ShudanDetailListAdapter mAdapter;


    /**
     * Set from the "bookListId" intent extra in initView and sent with every refresh; it is null
     * if the extra is absent.
     */
    private String bookListId = "";

    /**
     * Read from the intent with 2 as default; value 2 hides the add-comic button, and the value is
     * also handed to each new adapter.
     */
    private int selectType = 2;
    /**
     * The last loaded detail; null until the first result and again after a null result, which
     * every click handler checks before using it.
     */
    private ShudanDetailListBean.RowsBean rowsBean;

    /**
     * Runs on every onResume, so returning to the screen re-registers the listeners and reloads
     * the list.
     */
    private void initRefresh() {
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPresenter.getShudanDetailList(bookListId);
            }
        });
        // Load-more starts disabled and its listener only closes the footer;
        // fillShudanDetailListData later toggles it by list size.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                mRefreshLayout.finishLoadMore();
            }
        });
        // Starts a refresh at once, which fires onRefresh above and so issues the first request.
        mRefreshLayout.autoRefresh();
    }


    @Override
    public int getLayout() {
        return R.layout.activity_shudan_detail_list;
    }

    @Override
    public void initPresenter(Intent inten) {
        mPresenter = new ShudanDetailPresenter(this, this);
    }

    @Override
    public void initView() {
        initStatusBar(false);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Read here, before initRefresh runs in onResume, so the first request already carries the
        // id.
        bookListId = getIntent().getStringExtra("bookListId");
        selectType = getIntent().getIntExtra("selectType", 2);
        if (selectType == 2) {
            tv_add_comic.setVisibility(View.GONE);
        }

    }


    @Override
    public void onResume() {
        super.onResume();
        initRefresh();
    }


    @Override
    public void onChildItemClick(View parentView, View childView, int position) {
        // Sends the tapped row's item id; a successful delete comes back through
        // fillDeleteShudanListItem, which reloads.
        mPresenter.deleteShudanListItem(mAdapter.getItems(position).getId());
    }


    @Override
    public void onItemClick(RecyclerView parent, View view, int position) {
        // Indexes rowsBean's list rather than the adapter, relying on the adapter having been
        // filled from that same list on the last refresh.
        Navigator.startComicDetail(this, rowsBean.getList().get(position).getMid());
    }


    @OnClick({R.id.tv_detail})
    public void tvDetail(View view) {
        // A tap before the first load arrives only shows a wait toast.
        if (rowsBean == null) {
            showToast("正在加载中，请稍等");
            return;
        }
        // No dialog opens when the description text is null; the close listener dismisses only if
        // the dialog is still showing.
        if (rowsBean.getText() != null) {
            CustomContentShowDialog dialog = new CustomContentShowDialog(this, rowsBean.getText());
            dialog.setOnCloseListener(new CustomContentShowDialog.OnCloseListener() {
                @Override
                public void onClose() {
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }
            });
            dialog.show();
        }

    }

    @OnClick({R.id.tv_comment_more, R.id.iv_comment_more})
    public void collect(View view) {
        if (rowsBean == null) {
            showToast("正在加载中，请稍等");
            return;
        }
        mPresenter.addShudanCollect(rowsBean.getId());
    }

    @OnClick({R.id.tv_zan, R.id.iv_zan})
    public void zan(View view) {
        if (rowsBean == null) {
            showToast("正在加载中，请稍等");
            return;
        }
        mPresenter.addShudanZan(rowsBean.getId());

    }

    @OnClick({R.id.tv_add_comic})
    public void addComic(View view) {
        if (rowsBean == null) {
            showToast("正在加载中，请稍等");
            return;
        }

        // Opens the comic picker with this list's id and its current comics.
        Navigator.startCircleFriendSelectComic(this, rowsBean.getId(), 1, rowsBean.getList());

    }


    @Override
    public void fillShudanDetailListData(ShudanDetailListBean.RowsBean datas) {
        // Assigned before the null check, so a null result clears rowsBean and the click handlers
        // fall back to the wait toast.
        rowsBean = datas;
        if (datas != null) {
            tv_title.setText(datas.getName());
            // The cover is requested with a Referer header, center-cropped and then rounded; a
            // null or empty URL shows the default image instead.
            if (datas.getPic() != null && !datas.getPic().isEmpty()) {
                Glide.with(this)
                        .load(new GlideUrl(datas.getPic(), new LazyHeaders.Builder().addHeader("Referer", AppConstants.REFERER).build()))
                        .asBitmap()
                        .placeholder(R.mipmap.pic_default_vertical)
                        .error(R.mipmap.pic_default_vertical)
                        .transform(new CenterCrop(this), new GlideRoundTransform(this, 6))
                        .into(iv_cover);
            } else {
                iv_cover.setImageResource(R.mipmap.pic_default_vertical);
            }

            // The first comic's cover, blurred, serves as the header background
            if (datas.getList() != null && datas.getList().size() != 0 && datas.getList().get(0).getPic() != null) {
                String coverUrl = datas.getList().get(0).getPic();
                Glide.with(this)
                        .load(new GlideUrl(coverUrl, new LazyHeaders.Builder().addHeader("Referer", AppConstants.REFERER).build()))
                        .asBitmap()
                        .placeholder(R.mipmap.pic_default)
                        .error(R.mipmap.pic_default)
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                Bitmap outBitmap = BlurUtil.blur(resource, 3);
                                iv_backbg.setImageBitmap(outBitmap);
                            }
                        });

            }
            // The tv_simi marker is visible only when status is exactly "1".
            tv_simi.setVisibility("1".equals(datas.getStatus()) ? View.VISIBLE : View.GONE);

            // An avatar value of "0" counts as no avatar and shows the app logo.
            if (datas.getUser_info() != null && datas.getUser_info().getPic() != null && !datas.getUser_info().getPic().equals("0")) {
                GlideImageLoader.loadRoundImage(this, datas.getUser_info().getPic(), iv_header);
            } else {
                iv_header.setImageResource(R.mipmap.icon_logo_full);
            }
            // Falls back to a fixed nickname when user info or its name is null.
            tv_history_page.setText((datas.getUser_info() != null && datas.getUser_info().getU_name() != null ? datas.getUser_info().getU_name() : "神秘漫友"));
            if (datas.getText() != null) {
                tv_chapters.setText(datas.getText());
            }
            tv_comment_more.setText(datas.getShits() + "");
            tv_zan.setText(datas.getZhits() + "");

            // Joins type names with a middle dot and no trailing separator, e.g. types A, B, C
            // give "A·B·C"; null or empty types give "".
            StringBuilder stringBuilder = new StringBuilder();
            if (datas.getType() != null && !datas.getType().isEmpty()) {
                for (int i = 0; i < datas.getType().size(); i++) {
                    stringBuilder.append(datas.getType().get(i).getType_name());
                    if (i != datas.getType().size() - 1) {
                        stringBuilder.append("·");
                    }
                }
            }
            // is_fav "0" shows the unfilled collect icon, anything else the filled one; the count
            // text is the same in both branches.
            if (datas.getIs_fav().equals("0")) {

                tv_comment_more.setText(datas.getShits() + "收藏");
                iv_comment_more.setImageResource(R.mipmap.icon_shudan_collect_n);
            } else {
                tv_comment_more.setText(datas.getShits() + "收藏");
                iv_comment_more.setImageResource(R.mipmap.icon_shudan_collect_s);
            }

            if (datas.getIs_zan().equals("0")) {
                tv_zan.setText(datas.getZhits() + "点赞");
                iv_zan.setImageResource(R.mipmap.icon_shudan_zan_n);
            } else {
                tv_zan.setText(datas.getZhits() + "点赞");
                iv_zan.setImageResource(R.mipmap.icon_shudan_zan_s);
            }


            // Example: nums 5 with types A and B gives "共5本  A·B".
            tv_chapters_current.setText("共" + datas.getNums() + "本" + "  " + stringBuilder.toString());

            if (datas.getList() == null || datas.getList().size() == 0) {
                rl_empty_view.setVisibility(View.VISIBLE);
            } else {
                rl_empty_view.setVisibility(View.GONE);
            }

            // The layout manager and adapter are rebuilt on every result, so the list is reset
            // rather than patched.
            NoScrollGridLayoutManager manager = new NoScrollGridLayoutManager(this, 1);


            mRecycleView.setLayoutManager(manager);
            mAdapter = new ShudanDetailListAdapter(this, R.layout.item_shudandetail_list, R.layout.item_history_title, R.layout.item_loading, selectType);
            mRecycleView.setAdapter(mAdapter);
            // During a refresh the new items replace the adapter's contents; during a load-more
            // they are appended instead.
            if (mRefreshLayout.isRefreshing()) {
                mRefreshLayout.finishRefresh();
                if (datas.getList() != null) {
                    mAdapter.updateWithClear(datas.getList());
                    mAdapter.notifyDataSetChanged();
                }

            }

            if (mRefreshLayout.isLoading()) {
                mRefreshLayout.finishLoadMore();
                if (datas.getList() != null) {
                    mAdapter.setNotifyItemRangeDatas(datas.getList());
                }
            }

            if (datas.getList() != null) {

                // Fewer than 12 items disables load-more, e.g. 8 items; 12 or more, or a null
                // list, enables it.
                if (datas.getList().size() < 12) {
                    mRefreshLayout.setEnableLoadMore(false);

                } else {

                    mRefreshLayout.setEnableLoadMore(true);
                }
            } else {
                mRefreshLayout.setEnableLoadMore(true);
            }

            mAdapter.setOnItemClickListener(this);
            mAdapter.setOnItemChildClickListener(this);
        } else {
            // A null result means the list is gone: both indicators stop, a toast says so, and the
            // screen closes.
            mRefreshLayout.finishRefresh();
            mRefreshLayout.finishLoadMore();
            ShowToast("该书单已被删除");
            finish();
        }

    }


    @Override
    public void fillDeleteShudan() {

    }

    @Override
    public void fillCreateShudan() {
        finish();
    }

    /**
     * Flips the like state on screen from the cached is_zan before the reload, e.g. zhits 10 with
     * is_zan "0" shows "11" and the filled icon.
     */
    @Override
    public void fillAddShudanZan() {

        if (rowsBean.getIs_zan().equals("0")) {
            tv_zan.setText((rowsBean.getZhits() + 1) + "");
            iv_zan.setImageResource(R.mipmap.icon_shudan_zan_s);
        } else {

            tv_zan.setText((rowsBean.getZhits() - 1) + "");
            iv_zan.setImageResource(R.mipmap.icon_shudan_zan_n);
        }
        // Reloads, so a next tap starts from the server's count, not the stale one.
        mRefreshLayout.autoRefresh();
    }


    @Override
    public void fillAddShudanCollect() {
        // A collect result shows nothing itself; the reload brings the new count and icon.
        mRefreshLayout.autoRefresh();
    }

    @Override
    public void fillDeleteShudanListItem() {
        // After a toast, the reload re-fetches the list so the deleted comic drops out.
        showToast("操作成功");
        mRefreshLayout.autoRefresh();
    }


    @Override
    public void removeAll() {

    }

    @Override
    public void addAll() {

    }

    public void showEmptyView() {

    }

    @Override
    public void getDataFinish() {

    }


    @Override
    public void updateList(HashMap map) {

    }

    @Override
    public void updateListItem(HashMap map, int mPosition) {


    }

    /**
     * Only stops the refresh and load-more indicators; the message is not shown and the current
     * content stays.
     */
    @Override
    public void showErrorView(String msg) {
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
    }

    /**
     * Routes the view interface's toast to BaseActivity's showToast.
     */
    @Override
    public void ShowToast(String msg) {
        super.showToast(msg);
    }

    @Override
    public void quitEdit() {

    }

    @Override
    public void fillData(List<ShudanListBean.ListBean> beans) {

    }


}
