/*
 * Drives the home screen by fetching data through a ComicRepository and pushing each result into
 * HomeView. The data covers sections, random picks, banners, ads, notices, comments, history,
 * ranks, user info, version data, message lists and read counts. Each public method subscribes an
 * anonymous DisposableObserver, and most forward data only when ResponseChecker.isSuccess accepts
 * the reply code. The two private parsers flatten raw section and random lists into one Comic
 * list, with HomeTitle header entries placed before the items they head. Methods that need a login
 * check PrefsStore.getToken first and skip the request when it is null. Several observers call
 * getDataFinish from onComplete, which RxJava does not run after onError.
 */
package app.presenter;

import android.app.Activity;
import android.util.Log;

import com.android.zhhr.data.entity.AdRewardsBean;
import com.android.zhhr.data.entity.AppAdsBean;
import com.android.zhhr.data.entity.BannerBean;
import com.android.zhhr.data.entity.Comic;
import com.android.zhhr.data.entity.ComicDetailBean;
import com.android.zhhr.data.entity.CommentMsgListBean;
import com.android.zhhr.data.entity.HistoryBean;
import com.android.zhhr.data.entity.HomeDataBean;
import com.android.zhhr.data.entity.HomeRandomBean;
import com.android.zhhr.data.entity.HomeTitle;
import com.android.zhhr.data.entity.JiangliBean;
import com.android.zhhr.data.entity.MsgCodeBean;
import com.android.zhhr.data.entity.NoReadListBean;
import com.android.zhhr.data.entity.RankListBean;
import com.android.zhhr.data.entity.ReportReasonListBean;
import com.android.zhhr.data.entity.UpdateBean;
import com.android.zhhr.data.entity.UserInfoBean;
import com.android.zhhr.data.entity.db.DBReadMsgResult;
import com.android.zhhr.db.helper.DaoHelper;

import app.util.ComicParser;
import app.util.ErrorMessages;
import app.util.PrefsStore;
import app.util.ResponseChecker;
import app.view.HomeView;
import comic.repository.ComicRepository;

import io.reactivex.annotations.NonNull;
import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.List;

public class HomePresenter extends BasePresenter<HomeView> {


    /**
     * Created in the constructor and shared by every request method here.
     */
    public ComicRepository api;

    public HomePresenter(Activity activity, HomeView view) {
        super(activity, view);
        api = new ComicRepository(activity);
        // created but not kept
        new DaoHelper<Comic>(activity);
        new ArrayList<Comic>();
    }

    /**
     * Walks the sections in order and dispatches on each moban string. "0", "1" and "2" each add a
     * HomeTitle header holding the name, the moban number and the id parsed as titleType, followed
     * by the items from the matching ComicParser method. For example, moban "1" with id "7" adds a
     * header with mobanId 1 and titleType 7, then the parseMoban1 items. Any other number adds
     * nothing.
     */
    private List<Comic> parseHomeData(List<HomeDataBean.MobanDataBean> data) {
        List<Comic> comiclist = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            HomeDataBean.MobanDataBean mobanDataBean = data.get(i);
            // The try covers one section at a time, so a bad entry is logged and the loop moves
            // on. A non-numeric moban or id throws before the header is added, so nothing of that
            // section appears. An exception from a ComicParser call comes after the header was
            // added, so the header stays with no items.
            try {
                switch (Integer.parseInt(mobanDataBean.getMoban())) {
                    case 0:
                        HomeTitle homeTitle = new HomeTitle();
                        homeTitle.setItemTitle(mobanDataBean.getName());
                        homeTitle.setMobanId(0);
                        homeTitle.setTitleType(Integer.parseInt(mobanDataBean.getId()));
                        comiclist.add(homeTitle);
                        comiclist.addAll(ComicParser.parseMoban0(mobanDataBean));
                        break;
                    case 1:
                        HomeTitle homeTitle2 = new HomeTitle();
                        homeTitle2.setItemTitle(mobanDataBean.getName());
                        homeTitle2.setMobanId(1);
                        homeTitle2.setTitleType(Integer.parseInt(mobanDataBean.getId()));
                        comiclist.add(homeTitle2);
                        comiclist.addAll(ComicParser.parseMoban1(mobanDataBean));
                        break;
                    case 2:
                        HomeTitle homeTitle3 = new HomeTitle();
                        homeTitle3.setItemTitle(mobanDataBean.getName());
                        homeTitle3.setMobanId(2);
                        homeTitle3.setTitleType(Integer.parseInt(mobanDataBean.getId()));
                        comiclist.add(homeTitle3);
                        comiclist.addAll(ComicParser.parseMoban2(mobanDataBean));
                        break;
                    default:
                        break;
                }
            } catch (Exception e) {
                Log.d("zhhr", "type is Error");
            }
        }
        return comiclist;
    }

    /**
     * Chooses the ComicParser random method by type 0, 1 or 2 and passes title through. Any other
     * type, or an exception from the parser, yields an empty list rather than an error.
     */
    private List<Comic> parseRandomData(List<HomeRandomBean.DataBean> data, int type, int title) {
        List<Comic> comiclist = new ArrayList<>();

        switch (type) {
            case 0:
                try {
                    comiclist.addAll(ComicParser.parseRandom0(data,title));
                } catch (Exception e) {
                    Log.d("zhhr", "type is Error");
                }
                break;
            case 1:
                try {
                    comiclist.addAll(ComicParser.parseRandom1(data, title));
                } catch (Exception e) {
                    Log.d("zhhr", "type is Error");
                }
                break;
            case 2:
                try {
                    comiclist.addAll(ComicParser.parseRandom2(data, title));
                } catch (Exception e) {
                    Log.d("zhhr", "type is Error");
                }
                break;
        }

        return comiclist;
    }

    /**
     * The view receives the reply's msg field rather than a data list, after the raw bean is
     * logged. A failed request produces no view call.
     */
    public void loadAppAds(int type) {
        api.getAppAds(type,new DisposableObserver<AppAdsBean>() {
            @Override
            public void onNext(AppAdsBean bean) {
                Log.d("BannerBean111", bean.toString());
                if(ResponseChecker.isSuccess(bean.getCode())){
                    view.fillAppAds(bean.getMsg());
                }
            }

            @Override
            public void onError(Throwable t) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Passes the whole bean on without checking its code, leaving the view to inspect it.
     */
    public void loadNotice() {
        api.getAppNotice(new DisposableObserver<MsgCodeBean>() {
            @Override
            public void onNext(MsgCodeBean bean) {
                view.fillNotice(bean);
            }

            @Override
            public void onError(Throwable t) {
                view.showErrorView(ErrorMessages.getMessage(t));
            }

            @Override
            public void onComplete() {

            }

        });
    }

    /**
     * When the code is accepted but the list is null, a fresh CommentMsgListBean is sent instead,
     * so fillCommentList gets a non-null bean. A rejected code sends nothing.
     */
    public void loadCommentList(int pageIndex) {
        api.getCommentMessages(pageIndex,new DisposableObserver<CommentMsgListBean>() {
            @Override
            public void onNext(CommentMsgListBean bean) {
                if (ResponseChecker.isSuccess(bean.getCode())) {
                    if (bean.getList() != null) {
                        view.fillCommentList(bean);
                    } else {
                        view.fillCommentList(new CommentMsgListBean());
                    }
                }
            }

            @Override
            public void onError(Throwable t) {
                view.showErrorView(ErrorMessages.getMessage(t));
            }

            @Override
            public void onComplete() {

            }

        });
    }

    /**
     * Loads one comic's detail by id and forwards the whole bean on an accepted code.
     */
    public void loadComicDetail(String cartoonid) {
        api.getComicDetail(cartoonid,new DisposableObserver<ComicDetailBean>() {
            @Override
            public void onNext(ComicDetailBean bean) {
                if (ResponseChecker.isSuccess(bean.getCode())) {
                    view.fillComicData(bean);
                }
            }

            @Override
            public void onError(Throwable t) {
                view.showErrorView(ErrorMessages.getMessage(t));
            }

            @Override
            public void onComplete() {

            }

        });
    }

    /**
     * Sections pass through parseHomeData before reaching the view. getDataFinish runs only from
     * onComplete, so it follows a stream that finished but not one that failed.
     */
    public void loadHomeData() {
        api.getHomeData(new DisposableObserver<HomeDataBean>() {
            @Override
            public void onNext(HomeDataBean bean) {
                Log.d("getHomeData", bean.toString());
                if (ResponseChecker.isSuccess(bean.getCode())) {
                    view.fillHomeData(parseHomeData(bean.getData()));
                }
            }

            @Override
            public void onError(Throwable t) {
                view.showErrorView(ErrorMessages.getMessage(t));
            }

            @Override
            public void onComplete() {
                view.getDataFinish();
            }

        });
    }

    /**
     * title selects the data on the server and is also given to the parser. type picks the parser,
     * so loadRandomData(5, 2) fetches with 5 and then calls parseRandom2(data, 5).
     */
    public void loadRandomData(int title, int type) {
        api.getHomeDataRandom(title,new DisposableObserver<HomeRandomBean>() {
            @Override
            public void onNext(HomeRandomBean bean) {
                Log.d("getHomeData", bean.toString());
                if (ResponseChecker.isSuccess(bean.getCode())) {
                    view.fillHomeRadomData(parseRandomData(bean.getData(), type, title));
                }
            }

            @Override
            public void onError(Throwable t) {
                view.showErrorView(ErrorMessages.getMessage(t));
            }

            @Override
            public void onComplete() {
                view.getDataFinish();
            }

        });
    }

    /**
     * Without a token the view gets an empty list at once, no request is made, and getDataFinish
     * is not called. With a token, page 1 of history is fetched, and an empty server list is
     * replaced by a new empty ArrayList.
     */
    public void loadHistory() {
        if (PrefsStore.getToken() == null) {
            view.fillHomeHistoryData(new ArrayList<>());
            return;
        }
        api.getHistoryComicList(1,new DisposableObserver<HistoryBean>() {
            @Override
            public void onNext(HistoryBean bean) {
                if (ResponseChecker.isSuccess(bean.getCode())) {
                    if (bean.getList().size() != 0) {
                        view.fillHomeHistoryData(bean.getList());
                    } else {
                        view.fillHomeHistoryData(new ArrayList<>());
                    }

                }
            }

            @Override
            public void onError(Throwable t) {
            }

            @Override
            public void onComplete() {
                view.getDataFinish();
            }

        });
    }

    /**
     * Fetches page 1 ranked by "hits". A null list becomes an empty one, and errors go to
     * ShowToast instead of showErrorView.
     */
    public void loadRankList() {
        api.getRankList("hits",1,new DisposableObserver<RankListBean>() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onNext(@NonNull RankListBean bean) {
                if (ResponseChecker.isSuccess(bean.getCode())) {
                    if (bean.getList() != null) {
                        view.fillHomeRankList(bean.getList());
                    } else {
                        view.fillHomeRankList(new ArrayList<>());
                    }
                }
            }

            @Override
            public void onError(@NonNull Throwable t) {
                view.ShowToast(ErrorMessages.getMessage(t));
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Forwards the user object from the reply on an accepted code. A failed request produces no
     * view call.
     */
    public void loadJiangliTimes() {
        api.getJiangliTimes(new DisposableObserver<JiangliBean>() {
            @Override
            public void onNext(JiangliBean bean) {
                if (ResponseChecker.isSuccess(bean.getCode())) {
                    view.fillJiangliTimes(bean.getUser());
                }
            }

            @Override
            public void onError(Throwable t) {

            }

            @Override
            public void onComplete() {

            }

        });
    }

    /**
     * A null data list is replaced by an empty list before fillNoReadList is called.
     */
    public void loadNoReadList() {
        api.getNoReadList(new DisposableObserver<NoReadListBean>() {

            @Override
            public void onNext(NoReadListBean bean) {
                if (ResponseChecker.isSuccess(bean.getCode())) {
                    if (bean.getData() != null) {
                        view.fillNoReadList(bean.getData());
                    } else {
                        view.fillNoReadList(new ArrayList<>());
                    }
                }
            }

            @Override
            public void onError(Throwable t) {

            }

            @Override
            public void onComplete() {

            }

        });
    }

    /**
     * Returns with no view call at all when no token is stored, so neither fillUserInfo nor
     * getDataFinish runs.
     */
    public void loadUserInfo() {
        if (PrefsStore.getToken() == null)
            return;

        api.getUserInfo(new DisposableObserver<UserInfoBean>() {
            @Override
            public void onNext(UserInfoBean bean) {
                Log.d("fillUserInfo", bean.toString());
                if (ResponseChecker.isSuccess(bean.getCode())) {
                    view.fillUserInfo(bean.getUser());
                }
            }

            @Override
            public void onError(Throwable t) {
                view.showErrorView(ErrorMessages.getMessage(t));
            }

            @Override
            public void onComplete() {
                view.getDataFinish();
            }

        });
    }

    /**
     * Forwards version data on an accepted code. A failed request produces no view call.
     */
    public void loadUpdateVersion() {
        api.getVersion(new DisposableObserver<UpdateBean>() {
            @Override
            public void onNext(UpdateBean bean) {
                Log.d("UpdateBean", bean.toString());
                if (ResponseChecker.isSuccess(bean.getCode())) {
                    view.fillUpdateVersion(bean.getData());
                }
            }

            @Override
            public void onError(Throwable t) {

            }

            @Override
            public void onComplete() {

            }

        });
    }

    /**
     * Forwards the banner list on an accepted code. A failed request produces no view call.
     */
    public void loadBanner() {
        api.getHomeBanner(new DisposableObserver<BannerBean>() {
            @Override
            public void onNext(BannerBean bean) {
                Log.d("BannerBean111", bean.toString());
                if (ResponseChecker.isSuccess(bean.getCode())) {
                    view.fillBanner(bean.getList());
                }
            }

            @Override
            public void onError(Throwable t) {

            }

            @Override
            public void onComplete() {

            }

        });
    }

    /**
     * The string given to fillRecent tells the view which action finished. It is "clearOne" here,
     * "2" for the clear-all and delete calls, and "1" for reportReadTime.
     */
    public void clearRecentOne(String title) {
        // Only an accepted code triggers fillRecent. A rejected one produces no callback, and a
        // stream error goes to showErrorView.
        api.messageClear(title,new DisposableObserver<AdRewardsBean>() {
            @Override
            public void onNext(AdRewardsBean bean) {
                if (ResponseChecker.isSuccess(bean.getCode())) {
                    view.fillRecent("clearOne");
                }
            }

            @Override
            public void onError(Throwable t) {
                view.showErrorView(ErrorMessages.getMessage(t));
            }

            @Override
            public void onComplete() {

            }

        });
    }

    /**
     * Follows the same flow as clearRecentOne, but through messageClearAll, which takes no title.
     */
    public void clearRecentAll() {
        api.messageClearAll(new DisposableObserver<AdRewardsBean>() {
            @Override
            public void onNext(AdRewardsBean bean) {
                if (ResponseChecker.isSuccess(bean.getCode())) {
                    view.fillRecent("2");
                }
            }

            @Override
            public void onError(Throwable t) {
                view.showErrorView(ErrorMessages.getMessage(t));
            }

            @Override
            public void onComplete() {

            }

        });
    }

    /**
     * Follows the same flow through messageDelete, with the given title forwarded unchanged.
     */
    public void deleteRecent(String title) {
        api.messageDelete(title,new DisposableObserver<AdRewardsBean>() {
            @Override
            public void onNext(AdRewardsBean bean) {
                if (ResponseChecker.isSuccess(bean.getCode())) {
                    view.fillRecent("2");
                }
            }

            @Override
            public void onError(Throwable t) {
                view.showErrorView(ErrorMessages.getMessage(t));
            }

            @Override
            public void onComplete() {

            }

        });
    }

    /**
     * Follows the same flow through messageDeleteAll, which takes no argument.
     */
    public void deleteRecentAll() {
        api.messageDeleteAll(new DisposableObserver<AdRewardsBean>() {
            @Override
            public void onNext(AdRewardsBean bean) {
                if (ResponseChecker.isSuccess(bean.getCode())) {
                    view.fillRecent("2");
                }
            }

            @Override
            public void onError(Throwable t) {
                view.showErrorView(ErrorMessages.getMessage(t));
            }

            @Override
            public void onComplete() {

            }

        });
    }

    /**
     * Forwards the records from getReadMessages without a code check, so an empty list reaches the
     * view as it is.
     */
    public void loadNoReadNumber() {
        api.getReadMessages(new DisposableObserver<List<DBReadMsgResult>>() {
            @Override
            public void onNext(List<DBReadMsgResult> data) {
                view.fillNoreadNumData(data);
            }


            @Override
            public void onError(Throwable t) {

            }

            @Override
            public void onComplete() {

            }

        });
    }


    /**
     * Reports only when a token is stored, and forwards readTime unchanged. Completion also calls
     * getDataFinish.
     */
    public void reportReadTime(long readTime) {
        if (PrefsStore.getToken() == null) {
            return;
        }

        api.reportReadTime(readTime,new DisposableObserver<AdRewardsBean>() {
            @Override
            public void onNext(AdRewardsBean bean) {
                Log.d("BannerBean", bean.toString());
                if (ResponseChecker.isSuccess(bean.getCode())) {
                    view.fillRecent("1");
                }
            }

            @Override
            public void onError(Throwable t) {
                view.showErrorView(ErrorMessages.getMessage(t));
            }

            @Override
            public void onComplete() {
                view.getDataFinish();
            }

        });
    }

    /**
     * Forwards the report reasons on an accepted code. getDataFinish runs on completion, but an
     * error produces no view call.
     */
    public void loadReportReasons() {

        api.reportReasonList(new DisposableObserver<ReportReasonListBean>() {
            @Override
            public void onNext(ReportReasonListBean bean) {
                Log.d("BannerBean", bean.toString());
                if (ResponseChecker.isSuccess(bean.getCode())) {
                    view.fillReportReason(bean.getData());
                }
            }

            @Override
            public void onError(Throwable t) {

            }

            @Override
            public void onComplete() {
                view.getDataFinish();
            }

        });
    }

    /**
     * Stores the given ids through saveReadMsgs. The Boolean result is only logged, and no view
     * method is called either way.
     */
    public void saveHistoryToDb(List<Long> ids) {
        api.saveReadMsgs(ids, new DisposableObserver<Boolean>() {


            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }

            public void onNext(Boolean isSuccess) {
                if (isSuccess) {
                    Log.e("TAG", "保存到数据库成功");
                } else {
                    Log.e("TAG", "保存到数据库失败");
                }
            }

        });
    }
}
