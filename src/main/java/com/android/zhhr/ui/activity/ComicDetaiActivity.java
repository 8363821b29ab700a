/*
 * Drives one comic's detail screen. initPresenter must run before initView: it creates the single
 * ComicDetailPresenter that both mPresenter and detailPresenter point to. initView sets up the
 * pager and tabs, then posts the three loads. isCollected is written only by showCollect and
 * chooses between collect and cancel on the next tap. StartRead and ivShareApp do not keep their
 * own copies: they read the comic and chapter list back from the presenter each time.
 */
package com.android.zhhr.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.android.zhhr.data.entity.AppAdsBean;
import com.android.zhhr.data.entity.ChapterListBean;
import com.android.zhhr.data.entity.CircleFriendListBean;
import com.android.zhhr.data.entity.ComicDetailBean;
import com.android.zhhr.data.entity.LoginBean;
import com.android.zhhr.data.entity.RankListBean;
import com.android.zhhr.ui.activity.base.BaseFragmentActivity;
import com.android.zhhr.ui.adapter.RankHomeFragmentAdapter;
import com.android.zhhr.ui.fragment.comicDetail.DetailFragment;
import com.android.zhhr.ui.fragment.comicDetail.OrderFragment;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.flyco.tablayout.SlidingTabLayout;
import com.qml.water.aoeig.R;

import java.util.ArrayList;
import java.util.List;

import app.presenter.ComicDetailPresenter;
import app.util.Navigator;
import app.util.PrefsStore;
import app.view.RankView;
import config.AppConstants;

/**
 * Comic detail: header, collect and read buttons, and two pages (detail, chapter list) that share
 * this activity's presenter. The presenter reports to the activity, which hands each callback on.
 */
public class ComicDetaiActivity extends BaseFragmentActivity<ComicDetailPresenter> implements RankView<ComicDetailBean> {

    public ImageView mHeaderView;
    public TextView mTopBarName;
    public TextView mTitle;
    public ImageView mIvTopImage;
    public TextView mAuthorTag;
    public ImageView mCollect;
    public TextView mIsCollect;
    public TextView mRead;
    public ViewPager mViewpager;
    public SlidingTabLayout mSl;

    /** Read by DetailFragment and OrderFragment in their initPresenter. */
    public ComicDetailPresenter detailPresenter;
    /**
     * Kept as fields so the fill callbacks reach the same two instances that the pager adapter was
     * given.
     */
    private final DetailFragment detailFragment = new DetailFragment();
    private final OrderFragment orderFragment = new OrderFragment();
    /**
     * False until fillData or fillisCollect first runs, so a tap before the detail arrives calls
     * collect().
     */
    private boolean isCollected;

    @Override
    public int getLayout() {
        return R.layout.activity_comic_detail;
    }

    @Override
    public void initPresenter(Intent intent) {
        // One object under two names: the fragments read detailPresenter, while this activity
        // calls through mPresenter.
        detailPresenter = new ComicDetailPresenter(this, this, intent);
        mPresenter = detailPresenter;
    }

    @Override
    public void initView() {
        // Lets the header show a name before the detail answer arrives; without the extra it stays
        // blank until fillData.
        String title = getIntent().getStringExtra("comic_title");
        if (title != null) {
            mTopBarName.setText(title);
            mTitle.setText(title);
        }
        List<Fragment> pages = new ArrayList<>();
        pages.add(detailFragment);
        pages.add(orderFragment);
        mViewpager.setAdapter(new RankHomeFragmentAdapter(getSupportFragmentManager(), pages));
        // Titles pair with pages by index: 0 is the detail page and 1 the chapter list, which are
        // the indices toDetail and toOrder select.
        mSl.setViewPager(mViewpager, new String[]{"详情", "目录"});
        // Posted so the pages exist (created on the first layout) before any answer reaches them.
        mViewpager.post(() -> {
            mPresenter.loadComicDetail();
            mPresenter.loadChapters();
            mPresenter.loadRankList();
        });
    }

    public void toOrder() {
        mViewpager.setCurrentItem(1);
    }

    public void toDetail() {
        mViewpager.setCurrentItem(0);
    }

    public void OnFinish(View view) {
        finish();
    }

    public void OnCollect(View view) {
        // Follows the last state shown by showCollect, not a fresh query, so each tap sends the
        // opposite request.
        if (isCollected) {
            mPresenter.cancelCollect();
        } else {
            mPresenter.collect();
        }
    }

    /** Continues at the chapter the server last saw read (read_name, 1-based), else the first one. */
    public void StartRead(View view) {
        // With no token the user goes to login and nothing else is checked.
        if (PrefsStore.getToken() == null) {
            Navigator.startLogin(this);
            return;
        }
        List<ChapterListBean.ListBean> chapters = mPresenter.getChapters();
        // An empty list, as before the chapters have loaded, makes the tap do nothing.
        if (chapters.isEmpty()) {
            return;
        }
        ComicDetailBean.ComicBean comic = mPresenter.getComic();
        // read_name is 1-based, so "5" gives pos 4, and null gives 0.
        int pos = comic.getRead_name() != null ? Integer.parseInt(comic.getRead_name()) - 1 : 0;
        // Out-of-range values fall back to the first chapter: "0" gives -1, and "12" with 10
        // chapters gives 11; both become 0.
        if (pos < 0 || pos >= chapters.size()) {
            pos = 0;
        }
        // the chapter list may have been reversed in place by the order page
        ChapterListBean.ListBean chapter = chapters.get(mPresenter.isReverseOrder() ? chapters.size() - 1 - pos : pos);
        Navigator.startComicChapter(this, pos, comic, Integer.parseInt(chapter.getId()), chapter.getName());
    }

    public void ivShareApp(View view) {
        ComicDetailBean.ComicBean comic = mPresenter.getComic();
        if (comic.getShareUrl() == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // Sends "shareTxt shareUrl", or only the URL when there is no share text.
        intent.putExtra(Intent.EXTRA_TEXT, (comic.getShareTxt() != null ? comic.getShareTxt() + " " : "") + comic.getShareUrl());
        startActivity(Intent.createChooser(intent, "分享"));
    }

    /**
     * The only place isCollected changes, so the icon, the label and the toggle never disagree.
     */
    private void showCollect(boolean collected) {
        isCollected = collected;
        mCollect.setImageResource(collected ? R.mipmap.icon_shudan_collect_s : R.mipmap.icon_shudan_collect_n);
        mIsCollect.setText(collected ? "已收藏" : "收藏");
    }

    @Override
    public void fillData(ComicDetailBean data) {
        ComicDetailBean.ComicBean comic = data.getComic();
        mTopBarName.setText(comic.getName());
        mTitle.setText(comic.getName());
        mAuthorTag.setText(comic.getAuthor());
        showCollect(comic.getIsCollected());
        // A null or empty picture URL skips both image loads, and the views keep their previous
        // content.
        if (comic.getPic() != null && !comic.getPic().isEmpty()) {
            // One GlideUrl carrying the Referer header serves both views; only the placeholders
            // differ.
            GlideUrl url = new GlideUrl(comic.getPic(), new LazyHeaders.Builder().addHeader("Referer", AppConstants.REFERER).build());
            Glide.with(this).load(url).placeholder(R.color.color333333).into(mIvTopImage);
            Glide.with(this).load(url).placeholder(R.mipmap.pic_default).into(mHeaderView);
        }
        detailFragment.fillData(data);
    }

    @Override
    public void fillisCollect(LoginBean collect, boolean flag) {
        // Only flag decides the shown state; the LoginBean is not read.
        showCollect(flag);
    }

    @Override
    public void fillChapterList(ChapterListBean mData) {
        // Both pages get the chapter list, while comments, ranks and ads below go only to the
        // detail page.
        detailFragment.fillChapterList(mData);
        orderFragment.fillChapterList(mData);
    }

    @Override
    public void fillComicPinglunListData(CircleFriendListBean mData) {
        detailFragment.fillComicPinglunListData(mData);
    }

    @Override
    public void fillRankListData(List<RankListBean.ListBean> mList) {
        detailFragment.fillRankListData(mList);
    }

    @Override
    public void fillAppAds(AppAdsBean.MsgBean data) {
        detailFragment.fillAppAds(data);
    }

    @Override
    public void OrderData(int order) {
        // The order value concerns only the chapter-list page.
        orderFragment.OrderData(order);
    }

    @Override
    public void ShowToast(String msg) {
        showToast(msg);
    }

    @Override
    public void showErrorView(String msg) {
    }

    @Override
    public void getDataFinish() {
    }
}
