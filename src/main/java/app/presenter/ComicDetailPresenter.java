/*
 * Drives a comic detail screen by reading the comic id from the launching intent and fetching the
 * detail, chapter list, comments, ads and a rank list through ComicRepository. Each request is
 * asynchronous, and each response is passed on to the RankView only when ResponseChecker accepts
 * its code. The last fetched comic and chapter list are kept in fields for later reads through
 * getComic and getChapters. The caller sets the reverseOrder flag, and reverseChapters reads it to
 * pick the order icon. Commenting, collecting and uncollecting first need a stored login token.
 */
package app.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.widget.Toast;

import com.android.zhhr.data.entity.AppAdsBean;
import com.android.zhhr.data.entity.ChapterListBean;
import com.android.zhhr.data.entity.CircleFriendListBean;
import com.android.zhhr.data.entity.ComicDetailBean;
import com.android.zhhr.data.entity.LoginBean;
import com.android.zhhr.data.entity.RankListBean;
import com.android.zhhr.ui.adapter.ComiciOrderAdapter;
import com.qml.water.aoeig.R;

import app.util.ErrorMessages;
import app.util.PrefsStore;
import app.util.ResponseChecker;
import app.util.ToastUtil;
import app.view.RankView;
import comic.repository.ComicRepository;
import io.reactivex.annotations.NonNull;
import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ComicDetailPresenter extends BasePresenter<RankView> {

    public ComicRepository comicApi;
    /**
     * Starts as the empty bean created in the constructor, so getComic returns that bean until
     * loadComicDetail succeeds and replaces it with the server's comic.
     */
    public ComicDetailBean.ComicBean comic;
    public String comicId;
    /**
     * Only reverseChapters reads this flag, and nothing in this class changes it, so the caller
     * must set it with setReverseOrder alongside each reversal.
     */
    public boolean reverseOrder;
    /**
     * Each successful loadChapters replaces this list as a whole rather than merging into it;
     * until then it is the empty list created in the constructor.
     */
    public ArrayList<ChapterListBean.ListBean> chapters;
    public Context context;

    public ComicDetailPresenter(Activity activity, RankView RankView, Intent intent) {
        super(activity, RankView);
        this.context=activity;
        this.comic = new ComicDetailBean.ComicBean();
        this.chapters = new ArrayList<>();
        this.comicApi = new ComicRepository(activity);
        // Null when the intent has no "comic_id" extra; the load, comment-list and collect methods
        // check for that before sending a request.
        this.comicId = intent.getStringExtra("comic_id");
        intent.getIntExtra("comic_from", 0);
    }

    /**
     * 发布评论
     */
    public void sendComment(String reply_id,String comic_id,String content,int page,boolean isFirst) {

        // With no stored token the user only sees a login prompt toast and nothing is sent.
        if (PrefsStore.getToken() == null) {
            ToastUtil.show(context,(String) "请先登录哦~");
        }else{
            //调用评论
            comicApi.addComicZan(reply_id, comic_id, content, page , new DisposableObserver<CircleFriendListBean>() {
                @Override
                public void onNext(@NonNull CircleFriendListBean o) {
                    if (ResponseChecker.isSuccess(o.getCode())){
                        // A successful post reloads comments through loadComments, which always
                        // requests page 1 whatever page was passed in; a rejected code changes
                        // nothing on screen.
                        loadComments();
                    }
                }

                @Override
                public void onError(@NonNull Throwable e) {
                    // A failure both toasts the mapped message and puts the view into its error
                    // state with the raw exception text.
                    String message = ErrorMessages.getMessage(e);
                    view.ShowToast(message);
                    view.showErrorView(e.getMessage());
                }

                @Override
                public void onStart() {
                    super.onStart();
                }

                @Override
                public void onComplete() {

                }
            });
        }
    }

    public void collect() {
        // The id is checked before the token, so a missing id reports the id failure even when the
        // user is logged out.
        if (comicId == null) {
            view.ShowToast("获取ID失败");
        } else {
            if (PrefsStore.getToken() == null) {
                Toast.makeText(context, "请登录", Toast.LENGTH_SHORT).show();
            } else {
                // throws if the id is not numeric
                Long.parseLong(comicId);
                // On success the view is told the comic is now collected (true); a rejected code
                // shows the server's own message instead.
                comicApi.addCollect(comicId, new DisposableObserver<LoginBean>() {
                    @Override
                    public void onNext(LoginBean user) {
                        if (ResponseChecker.isSuccess(user.getCode())){
                            view.fillisCollect(user, true);
                        }else {
                            Toast.makeText(activity, user.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showErrorView(ErrorMessages.getMessage(e));
                    }

                    @Override
                    public void onComplete() {


                    }
                });
            }
        }
    }

    public void cancelCollect() {
        if (comicId == null) {
            view.ShowToast("获取ID失败");
        } else {
            if (PrefsStore.getToken() == null) {
                Toast.makeText(context, "请登录", Toast.LENGTH_SHORT).show();
            } else {
                Long.parseLong(comicId);
                comicApi.delCollect(comicId, new DisposableObserver<LoginBean>() {
                    @Override
                    public void onNext(LoginBean user) {
                        if (ResponseChecker.isSuccess(user.getCode())) {
                            // Mirrors collect but passes false, so the view shows the comic as no
                            // longer collected.
                            view.fillisCollect(user, false);
                        }else {
                            Toast.makeText(activity, user.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showErrorView(ErrorMessages.getMessage(e));
                    }

                    @Override
                    public void onComplete() {


                    }
                });
            }
        }
    }

    public void loadAds(int page_type) {
        comicApi.getAppAds(page_type, new DisposableObserver<AppAdsBean>() {

            @Override
            public void onNext(AppAdsBean data) {
                Log.d("BannerBean111", data.toString());
                if (ResponseChecker.isSuccess(data.getCode())) {
                    // The ad payload travels in the response's msg field, and that field is what
                    // fillAppAds receives.
                    view.fillAppAds(data.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                view.showErrorView(ErrorMessages.getMessage(e));
            }

            @Override
            public void onComplete() {


            }


        });
    }


    public void loadChapters() {
        comicApi.getChapterList(comicId, new DisposableObserver<ChapterListBean>() {
            @Override
            public void onNext(ChapterListBean data) {
                if (ResponseChecker.isSuccess(data.getCode())) {
                    // The view is filled before the field is updated, so a getChapters call made
                    // from inside fillChapterList still returns the previous list.
                    view.fillChapterList(data);
                    chapters = data.getList();
                }
            }

            @Override
            public void onError(Throwable e) {
                view.showErrorView(ErrorMessages.getMessage(e));
            }

            @Override
            public void onComplete() {
            }
        });
    }

    public ArrayList<ChapterListBean.ListBean> getChapters() {
        return chapters;
    }

public void loadComments() {
    // The text "null" is treated like a missing id; any other non-numeric id makes Long.parseLong
    // throw NumberFormatException before any request is made.
    if (comicId == null || "null".equals(comicId)) {
        view.ShowToast("获取ID失败");
    } else {
        Long.parseLong(comicId);

        // Always asks for page 1, so a reload after posting shows the first page of comments.
        comicApi.getComicPinglunList(comicId,1,null,new DisposableObserver<CircleFriendListBean>() {
            @Override
            public void onNext(CircleFriendListBean data) {
                if (ResponseChecker.isSuccess(data.getCode())) {
                    view.fillComicPinglunListData(data);
                }
            }

            @Override
            public void onError(Throwable e) {
                view.showErrorView(ErrorMessages.getMessage(e));
            }

            @Override
            public void onComplete() {
            }
        });
    }
}

    public void loadComicDetail() {
        if (comicId == null || "null".equals(comicId)) {
            view.ShowToast("获取ID失败");
        } else {
            Long.parseLong(comicId);

            comicApi.getComicDetail(comicId, new DisposableObserver<ComicDetailBean>() {
                @Override
                public void onNext(ComicDetailBean data) {
                    if (ResponseChecker.isSuccess(data.getCode())) {
                        // The view is filled first, then the cached comic is replaced, so getComic
                        // reflects the latest successful load.
                        view.fillData(data);
                        comic = data.getComic();
                    }
                }

                @Override
                public void onError(Throwable e) {
                    view.showErrorView(ErrorMessages.getMessage(e));
                }

                @Override
                public void onComplete() {

                }
            });
        }
    }

    /**
     * 加载排行榜数据
     */
    public void loadRankList() {
        // The query is fixed to sort key "addtime" and the first page.
        comicApi.getRankList("addtime", 1, new DisposableObserver<RankListBean>() {

            @Override
            public void onNext(@NonNull RankListBean data) {
                if (ResponseChecker.isSuccess(data.getCode())) {
                    List<RankListBean.ListBean> details = data.getList();
                    // An empty result reaches the view as a new empty ArrayList rather than the
                    // response's own list.
                    if (details.size() == 0) {
                        view.fillRankListData(new ArrayList<>());
                    } else {
                        view.fillRankListData(details);
                    }
                }
            }

            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onError(@NonNull Throwable e) {

            }
        });
    }

    public ComicDetailBean.ComicBean getComic() {
        return comic;
    }

    public boolean isReverseOrder() {
        return reverseOrder;
    }

    public void setReverseOrder(boolean reverseOrder) {
        this.reverseOrder = reverseOrder;
    }



    /**
     * Reverses dataList in place, so the caller's list is reordered too, then replaces the
     * adapter's contents with it and redraws. The icon follows reverseOrder as it stands at call
     * time: false shows R.mipmap.zhengxu and true shows R.mipmap.daoxu.
     */
    public void reverseChapters(ComiciOrderAdapter comiciOrderAdapter, List<ChapterListBean.ListBean> dataList) {
        Drawable drawable = context.getResources().getDrawable(R.mipmap.dingwei);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());

        Collections.reverse(dataList);
        comiciOrderAdapter.updateWithClear(dataList);
        comiciOrderAdapter.notifyDataSetChanged();
        if (!isReverseOrder()) {
            view.OrderData(R.mipmap.zhengxu);
        } else {
            view.OrderData(R.mipmap.daoxu);
        }

    }

}
