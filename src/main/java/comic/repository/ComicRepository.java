/*
 * Runs the app's data requests for one activity. Each public method starts one asynchronous job
 * and reports back only through the Observer it is given, never through a return value. Local jobs
 * read or write through the DaoHelper inside Observable.create. Server jobs build a ComicService
 * call carrying an MD5 sign over the base URL, the request's name=value pairs and
 * MyApplication.appType, then pass it to a CacheProvider method with a DynamicKey made of a call
 * name plus the device id. Every chain subscribes on the io scheduler, delivers on the Android
 * main thread and ends when the activity reaches DESTROY.
 */
package comic.repository;

import android.app.Activity;

import com.android.zhhr.application.MyApplication;
import com.android.zhhr.data.entity.AdKeyBean;
import com.android.zhhr.data.entity.AdRewardsBean;
import com.android.zhhr.data.entity.AppAdsBean;
import com.android.zhhr.data.entity.BannerBean;
import com.android.zhhr.data.entity.CateGroyTypeBean;
import com.android.zhhr.data.entity.ChapterListBean;
import com.android.zhhr.data.entity.ChildModeListBean;
import com.android.zhhr.data.entity.ChildModelStatusBean;
import com.android.zhhr.data.entity.CircleFriendListBean;
import com.android.zhhr.data.entity.Comic;
import com.android.zhhr.data.entity.ComicDetailBean;
import com.android.zhhr.data.entity.CommentMsgListBean;
import com.android.zhhr.data.entity.HomeDataBean;
import com.android.zhhr.data.entity.HomeRandomBean;
import com.android.zhhr.data.entity.HotSearchBean;
import com.android.zhhr.data.entity.JiangliBean;
import com.android.zhhr.data.entity.MsgCodeBean;
import com.android.zhhr.data.entity.NoReadDetailBean;
import com.android.zhhr.data.entity.NoReadListBean;
import com.android.zhhr.data.entity.ProtocoBean;
import com.android.zhhr.data.entity.ReadDetailBean;
import com.android.zhhr.data.entity.ReportReasonListBean;
import com.android.zhhr.data.entity.ShudanDetailListBean;
import com.android.zhhr.data.entity.ShudanFavBean;
import com.android.zhhr.data.entity.ShudanListBean;
import com.android.zhhr.data.entity.UpdateBean;
import com.android.zhhr.data.entity.UploadHistoryBean;
import com.android.zhhr.data.entity.WeihuDataBean;
import com.android.zhhr.data.entity.db.DBChapters;
import com.android.zhhr.data.entity.db.DBReadMsgResult;
import com.android.zhhr.data.entity.db.DBSearchResult;
import com.android.zhhr.data.entity.db.DownInfo;
import com.android.zhhr.db.helper.DaoHelper;
import com.android.zhhr.utils.CacheManager;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import api.ComicService;
import api.ServiceFactory;

import app.presenter.ReaderPresenter;
import app.util.ApiUtil;
import app.util.CirclePresenter;
import app.util.Logger;
import app.util.Md5Util;
import app.util.PrefsStore;

import cache.CacheProvider;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import io.rx_cache2.DynamicKey;
import io.rx_cache2.EvictDynamicKey;

import java.util.Date;
import java.util.List;
import java.util.Map;

import retry.RetryHandler;

/**
 * A repository is tied to one activity through its constructor. The api field is static, so every
 * instance shares one ComicService, while the activity and the DaoHelper belong to each instance.
 * Arguments and signs are built on the caller's thread when a method is called, so an exception
 * while building them is thrown to the caller instead of reaching the observer.
 */
public class ComicRepository {
    /**
     * Serves two roles. Its bindUntilEvent(DESTROY) is composed into every chain so that each
     * stream ends once the activity is destroyed, and refreshCache passes it to CacheManager as
     * the context. The field is public and not final, so code that replaces it makes later calls
     * bind to the new activity.
     */
    public RxAppCompatActivity activity;
    /**
     * Created once, when the class is first initialized, from ServiceFactory.getService(). Every
     * server method here builds its request on it, and because the field is static and final it
     * cannot differ between repositories.
     */
    public static final ComicService api = ServiceFactory.getService();
    /**
     * Used raw, so the single-row lookups cast their results to Comic or DBReadMsgResult. Only the
     * Observable.create methods touch it, and only on the io scheduler.
     */
    public DaoHelper daoHelper;

    /**
     * The parameter is typed Activity but is cast to RxAppCompatActivity at once, so any other
     * activity throws ClassCastException here, at construction, and not later inside a chain. The
     * DaoHelper is built from the same activity, and both fields are set before any method can
     * run.
     */
    public ComicRepository(Activity activity) {
        this.activity = (RxAppCompatActivity) activity;
        this.daoHelper = new DaoHelper<>(activity);
    }

    /**
     * Reads one stored comic by id and emits it. A comic not stored is emitted as a new Comic (page
     * id 0, offset 0), as RxJava 2 takes no null. A DAO exception reaches the observer as onError.
     */
    public void loadComicFromDb(final long comicId, Observer observer) {
        Observable.create(new ObservableOnSubscribe<Comic>() {

            @Override
            public void subscribe(@NonNull ObservableEmitter<Comic> emitter) throws Exception {
                try {
                    // The lookup runs only when the observer subscribes, which the subscribe call
                    // at the end of the chain does at once, and it runs on the io thread. A
                    // failing cast is caught below in the same way as a DAO failure.
                    Comic comic= (Comic) daoHelper.getComic(comicId);
                    if (comic != null) {
                        emitter.onNext(comic);
                    } else {
                        emitter.onNext(new Comic());
                    }
                } catch (Exception e) {
                    emitter.onError(e);
                } finally {
                    // After onError the create emitter has already terminated, so RxJava drops
                    // this onComplete. On the success path it closes the stream after the single
                    // onNext, so the observer gets exactly one value and then completion. The
                    // other Observable.create methods repeat this try, catch and finally shape.
                    emitter.onComplete();
                }
            }
        })
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(observer);
    }
    /**
     * Inserts the comic only when daoHelper.getComic finds no row with its id. The observer gets
     * true only when that lookup came back empty and insertEntity returned true. A row already
     * present and a refused insert both give false, so the observer cannot tell them apart. For
     * example, with id 42 already stored, a second call emits false and writes nothing.
     */
    public void addComicIfAbsent(final Comic comic, Observer observer) {
        Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<Boolean> emitter) throws Exception {
                try {
                    // comic.getId() is read inside subscribe, so a null comic fails here with a
                    // NullPointerException that reaches the observer as onError, not at the call
                    // site.
                    Comic foundComic = (Comic) daoHelper.getComic(comic.getId());
                    if (foundComic == null) {
                        // The insert result is forwarded unchanged: true goes to onNext as true,
                        // and anything else as false.
                        boolean result = daoHelper.insertEntity(comic);
                        if (result) {
                            emitter.onNext(true);
                        } else {
                            emitter.onNext(false);
                        }
                    } else {
                        emitter.onNext(false);
                    }
                }  catch (Exception e) {
                    emitter.onError(e);
                } finally {
                    emitter.onComplete();
                }
            }
        })
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(observer);

    }

    /**
     * The reverse of addComicIfAbsent: updateEntity runs only when a row with the comic's id
     * already exists. A missing row gives false and nothing is inserted, so a caller that needs
     * the row created first has to go through addComicIfAbsent.
     */
    public void updateComic(final Comic comic, Observer observer) {
        Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<Boolean> emitter) throws Exception {
                try {
                    // The id lookup comes first so that an unknown comic never reaches
                    // updateEntity. A null comic fails here and reaches the observer as onError.
                    Comic foundComic = (Comic) daoHelper.getComic(comic.getId());
                    if (foundComic != null) {
                        boolean result = daoHelper.updateEntity(comic);
                        if (result) {
                            emitter.onNext(true);
                        } else {
                            emitter.onNext(false);
                        }
                    } else {
                        emitter.onNext(false);
                    }
                }  catch (Exception e) {
                    emitter.onError(e);
                } finally {
                    emitter.onComplete();
                }
            }
        })
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(observer);
    }

    /**
     * Emits the whole list from daoHelper.listDownloadedComics as a single item. The observer gets
     * no event per comic, only the complete list followed by completion.
     */
    public void loadAllComics(Observer observer) {
        Observable.create(new ObservableOnSubscribe<List<Comic>>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<List<Comic>> emitter) throws Exception {
                try {
                    emitter.onNext(daoHelper.listDownloadedComics());
                } catch (Exception e) {
                    emitter.onError(e);
                    // The stack trace is printed after the error has gone to the observer, so a
                    // failure is both delivered and written to standard error.
                    e.printStackTrace();
                } finally {
                    emitter.onComplete();
                }

            }
        })
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(observer);
    }

    /**
     * Emits the DownInfo list that daoHelper.listDownInfo returns for comicId as one item. The
     * observer is raw, so its element type is not checked at compile time.
     */
    public void loadDownInfos(final long comicId, Observer observer) {
        Observable.create(new ObservableOnSubscribe<List<DownInfo>>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<List<DownInfo>> emitter) throws Exception {
                try {
                    emitter.onNext(daoHelper.listDownInfo(comicId));
                } catch (Exception e) {
                    emitter.onError(e);
                } finally {
                    emitter.onComplete();
                }
            }
        })
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(observer);

    }

    /**
     * Each call stores a DBSearchResult row with title keyword and the current time, in place of the row
     * an earlier search of keyword left. The observer gets the boolean from insertEntity.
     */
    public void saveSearchKeyword(final String keyword, Observer<Boolean> observer) {
        Observable.create(new ObservableOnSubscribe<Boolean>() {

            @Override
            public void subscribe(@NonNull ObservableEmitter<Boolean> e) throws Exception {
                try {
                    // Milliseconds since the epoch, taken when the job runs on the io thread and
                    // not when the method was called. A call made just before the activity is
                    // destroyed may therefore never store anything.
                    long currentTime = new Date().getTime();
                    DBSearchResult dbSearchResult = new DBSearchResult();
                    dbSearchResult.setTitle(keyword);
                    dbSearchResult.setSearch_time(currentTime);
                    boolean result = daoHelper.insertEntity(dbSearchResult);
                    if (result) {
                        e.onNext(true);
                    } else {
                        e.onNext(false);
                    }
                } catch (Exception exception) {
                    e.onError(exception);
                } finally {
                    e.onComplete();
                }
            }
        })
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(observer);
    }

    /**
     * Emits daoHelper.listChapters(comicId) as a single List<DBChapters>. As with the other raw
     * observers, a mismatch in the caller's expected type shows up only as a ClassCastException at
     * run time.
     */
    public void loadChapters(final long comicId, Observer observer) {
        Observable.create(new ObservableOnSubscribe<List<DBChapters>>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<List<DBChapters>> e) throws Exception {
                try {
                    e.onNext(daoHelper.listChapters(comicId));
                } catch (Exception exception) {
                    e.onError(exception);
                } finally {
                    e.onComplete();
                }
            }
        })
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(observer);
    }

    /**
     * Records each id in ids that has no DBReadMsgResult row yet, with an empty title and the
     * current time, and skips ids already stored, so repeated calls add no second row for an id.
     * For ids [5, 7] with 5 already stored, only 7 is inserted and true is emitted. An empty list
     * emits true with no writes. A null list throws inside the try and reaches the observer as
     * onError.
     */
    public void saveReadMsgs(final List<Long> ids, Observer observer) {
        Observable.create(new ObservableOnSubscribe<Boolean>() {

            @Override
            public void subscribe(@NonNull ObservableEmitter<Boolean> e) throws Exception {
                try {
                    DBReadMsgResult dbReadMsgResult = new DBReadMsgResult();
                    // The ids are checked one at a time, a lookup and then an insert for each,
                    // inside a single job on the io thread.
                    for (int i = 0; i < ids.size(); i++) {
                        DBReadMsgResult result = (DBReadMsgResult) daoHelper.getReadMsg(ids.get(i));
                        // Only ids with no stored row pass this check. A duplicate id within the
                        // same list is inserted once, because its second lookup finds the row that
                        // the first pass wrote.
                        if (result == null) {
                            dbReadMsgResult.setId(ids.get(i));
                            // The time is taken per id inside the loop, so the rows inserted by
                            // one call can carry slightly different times.
                            long currentTime = new Date().getTime();
                            dbReadMsgResult.setTitle("");
                            dbReadMsgResult.setSearch_time(currentTime);
                            // The boolean from insertEntity is not checked, so the true emitted
                            // below only says that the loop finished without an exception.
                            daoHelper.insertEntity(dbReadMsgResult);
                        }
                    }
                    e.onNext(true);
                } catch (Exception exception) {
                    e.onError(exception);
                } finally {
                    e.onComplete();
                }
            }
        }).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(observer);
    }

    /**
     * Delegates the query to emitDaoQuery. The explicit type witness on create fixes the emitted
     * type to List<DBReadMsgResult> so that the typed observer fits, since the helper takes a raw
     * emitter.
     */
    public void getReadMessages(Observer<List<DBReadMsgResult>> observer) {
        Observable.<List<DBReadMsgResult>>create(e -> emitDaoQuery(e))
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(observer);
    }

    /**
     * Emits daoHelper.listSearchHistory() after passing it through CirclePresenter.sortList, typed
     * for the observer as List<Comic>. Both the read and the sort run on the io thread, so the
     * main thread only receives the finished list.
     */
    public void loadComicsSorted(Observer<List<Comic>> observer) {
        Observable.create(new ObservableOnSubscribe<List<Comic>>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<List<Comic>> emitter) throws Exception {
                try {
                    emitter.onNext(CirclePresenter.sortList(daoHelper.listSearchHistory()));
                } catch (Exception e) {
                    emitter.onError(e);
                } finally {
                    emitter.onComplete();
                }

            }
        })
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(observer);
    }

    /**
     * Body shared by getReadMessages: one onNext carrying daoHelper.listReadMsgs(), onError on any
     * exception, then onComplete. The raw ObservableEmitter means the helper's return value is not
     * checked against the caller's declared element type.
     */
    private void emitDaoQuery(ObservableEmitter emitter) throws Exception {
        try {
            emitter.onNext(daoHelper.listReadMsgs());
        } catch (Exception exception) {
            emitter.onError(exception);
        } finally {
            emitter.onComplete();
        }
    }

    public void doNothing(int i, Observer observer) {

    }

    /**
     * Searches the server for key and asks for page 1 with up to 1000 results in one request, so
     * callers get no further paging from this method.
     */
    public void getSearchList(final String key, Observer searchResultObserver) {
        // The sign covers key, page and size in that order. For key "abc" it hashes the base URL,
        // then "&key=abc&page=1&size=1000", then appType. Characters such as "&" or "=" inside key
        // become part of that text unchanged.
        Observable resultObservable = api.searchComics(ApiUtil.getChannel(), ApiUtil.getVersion(), ApiUtil.getDeviceId(), key, 1, 1000, Md5Util.md5(ApiUtil.getBaseUrl() + "&key=" + key + "&page=" + 1 + "&size=" + 1000 + MyApplication.appType));
        // The cache slot is named by the method name plus the device id, without the request
        // parameters, so CacheProvider stores nothing and hands every call on to the server.
        CacheProvider.getInstance().getSearchList(resultObservable, new DynamicKey("getSearchList" + ApiUtil.getDeviceId()), new EvictDynamicKey(false))
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(searchResultObserver);
    }

    /**
     * Fetches the grade of the user whose id and token PrefsStore holds, signed as "&user_id=" id
     * "&user_token=" token before appType. A null from PrefsStore is written as the text "null" by
     * Java string concatenation, both here and in every other sign that reads it.
     */
    public void getGradeList(Observer gradeObserver) {
        Observable observable = api.getUserGrade(ApiUtil.getChannel(), ApiUtil.getVersion(), ApiUtil.getDeviceId(), PrefsStore.getUserId(), PrefsStore.getToken(), Md5Util.md5(ApiUtil.getBaseUrl()
                + "&user_id=" + PrefsStore.getUserId() + "&user_token=" + PrefsStore.getToken() + MyApplication.appType));
        CacheProvider.getInstance().getGradeList(observable, new DynamicKey("getGradeList" + ApiUtil.getDeviceId()), new EvictDynamicKey(false))
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(gradeObserver);
    }

    /**
     * Sends mid under the name key with status fixed at 1, in both the arguments and the sign,
     * after the user id and before the token. For user 7, mid "abc" and token t the pairs read
     * "&user_id=7&name=abc&status=1&user_token=t".
     */
    public void getNeedBook(String mid, Observer needBookObserver) {
        Observable observable = api.submitComicRequest(ApiUtil.getChannel(), ApiUtil.getVersion(), ApiUtil.getDeviceId(), PrefsStore.getUserId(), mid, 1, PrefsStore.getToken(), Md5Util.md5(ApiUtil.getBaseUrl()
                + "&user_id=" + PrefsStore.getUserId() + "&name=" + mid + "&status=" + 1 + "&user_token=" + PrefsStore.getToken() + MyApplication.appType));
        CacheProvider.getInstance().getNeedBook(observable, new DynamicKey("getNeedBook" + ApiUtil.getDeviceId()), new EvictDynamicKey(false))
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(needBookObserver);
    }

    /**
     * ids is the value sent and signed as "ids".
     */
    public void deleteHistory(String ids, Observer deleteObserver) {
        // The sign lists the user id and token before ids. For ids "3,8", user 7 and token t, the
        // hashed text is the base URL plus "&user_id=7&user_token=t&ids=3,8" plus appType.
        Observable observable = api.deleteReadHistory(ApiUtil.getChannel(), ApiUtil.getVersion(), ApiUtil.getDeviceId(), PrefsStore.getUserId(), PrefsStore.getToken(), ids, Md5Util.md5(ApiUtil.getBaseUrl()
                + "&user_id=" + PrefsStore.getUserId() + "&user_token=" + PrefsStore.getToken() + "&ids=" + ids + MyApplication.appType));
        CacheProvider.getInstance().deleteHistory(observable, new DynamicKey("deleteHistory" + ApiUtil.getDeviceId()), new EvictDynamicKey(false))
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(deleteObserver);
    }

    /**
     * The given page of the read history, with a fixed page size of 12 that appears both as an argument
     * and in the hashed text.
     */
    public void getHistoryComicList(int page, Observer historyObserver) {
        // For page 3, user 7 and token t the hashed text is the base URL plus
        // "&user_id=7&user_token=t&page=3&size=12" plus appType. Only the page number changes from
        // one page to the next.
        Observable observable = api.getReadHistory(ApiUtil.getChannel(), ApiUtil.getVersion(), ApiUtil.getDeviceId(), PrefsStore.getUserId(), PrefsStore.getToken(), page, 12, Md5Util.md5(ApiUtil.getBaseUrl()
                + "&user_id=" + PrefsStore.getUserId() + "&user_token=" + PrefsStore.getToken() + "&page=" + page + "&size=" + 12 + MyApplication.appType));
        CacheProvider.getInstance().getHistoryComicList(observable, new DynamicKey("getHistoryComicList" + ApiUtil.getDeviceId()), new EvictDynamicKey(false))
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(historyObserver);
    }

    /**
     * Calls api.clearReadHistory for the current user. Unlike deleteHistory it sends no ids, and
     * its sign holds only the user id and token.
     */
    public void deleteAllHistory(Observer deleteAllObserver) {
        Observable observable = api.clearReadHistory(ApiUtil.getChannel(), ApiUtil.getVersion(), ApiUtil.getDeviceId(), PrefsStore.getUserId(), PrefsStore.getToken(), Md5Util.md5(ApiUtil.getBaseUrl()
                + "&user_id=" + PrefsStore.getUserId() + "&user_token=" + PrefsStore.getToken() + MyApplication.appType));
        CacheProvider.getInstance().deleteAllHistory(observable, new DynamicKey("deleteAllHistory" + ApiUtil.getDeviceId()), new EvictDynamicKey(false))
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(deleteAllObserver);
    }

    /**
     * Loads the task list for the current user through api.getTaskList, signed with the user id
     * and token only, and routes it through CacheProvider.getTaskList.
     */
    public void getTaskList(Observer taskObserver) {
        Observable observable = api.getTaskList(ApiUtil.getChannel(), ApiUtil.getVersion(), ApiUtil.getDeviceId(), PrefsStore.getUserId(), PrefsStore.getToken(), Md5Util.md5(ApiUtil.getBaseUrl()
                + "&user_id=" + PrefsStore.getUserId() + "&user_token=" + PrefsStore.getToken() + MyApplication.appType));
        CacheProvider.getInstance().getTaskList(observable, new DynamicKey("getTaskList" + ApiUtil.getDeviceId()), new EvictDynamicKey(false))
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(taskObserver);
    }

    /**
     * Calls api.getTaskReward, with action sent and signed as tid after the user id and token. The
     * result goes through CacheProvider.qiandaoAdd.
     */
    public void addQiandao(String action, Observer qiandaoObserver) {
        Observable observable = api.getTaskReward(ApiUtil.getChannel(), ApiUtil.getVersion(), ApiUtil.getDeviceId(), PrefsStore.getUserId(), PrefsStore.getToken(), action, Md5Util.md5(ApiUtil.getBaseUrl()
                + "&user_id=" + PrefsStore.getUserId() + "&user_token=" + PrefsStore.getToken() + "&tid=" + action + MyApplication.appType));
        CacheProvider.getInstance().qiandaoAdd(observable, new DynamicKey("qiandaoAdd" + ApiUtil.getDeviceId()), new EvictDynamicKey(false))
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(qiandaoObserver);
    }

    /**
     * Same arguments and sign as addQiandao, but it calls api.completeTask and
     * CacheProvider.qiandaoOtherAdd under the key prefix qiandaoOtherAdd, so the two methods
     * differ only in endpoint and cache method.
     */
    public void addQiandaoOther(String action, Observer qiandaoObserver) {
        Observable observable = api.completeTask(ApiUtil.getChannel(), ApiUtil.getVersion(), ApiUtil.getDeviceId(), PrefsStore.getUserId(), PrefsStore.getToken(), action, Md5Util.md5(ApiUtil.getBaseUrl()
                + "&user_id=" + PrefsStore.getUserId() + "&user_token=" + PrefsStore.getToken() + "&tid=" + action + MyApplication.appType));
        CacheProvider.getInstance().qiandaoOtherAdd(observable, new DynamicKey("qiandaoOtherAdd" + ApiUtil.getDeviceId()), new EvictDynamicKey(false))
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(qiandaoObserver);
    }

    /**
     * Page size is fixed at 12. categoryId is sent as cid, sort as sort and type as type, both in
     * the arguments and in the hashed text.
     */
    public void getCircleFriendList(String categoryId, String sort, String type, int page, Observer listObserver) {
        Observable observable = api.getSquareList(ApiUtil.getChannel(), ApiUtil.getVersion(), ApiUtil.getDeviceId(), categoryId, sort, type, page, 12, PrefsStore.getUserId(), PrefsStore.getToken(), Md5Util.md5(ApiUtil.getBaseUrl()
                + "&cid=" + categoryId + "&sort=" + sort + "&type=" + type + "&page=" + page + "&size=" + 12 + "&user_id" + PrefsStore.getUserId() + "&user_token" + PrefsStore.getToken() + MyApplication.appType));
        CacheProvider.getInstance().getCircleFriendList(observable, new DynamicKey("getCircleFriendList" + ApiUtil.getDeviceId()), new EvictDynamicKey(false))
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(listObserver);
    }

    /**
     * Calls api.likePostComment with pid, then the user id, then type, fid and index in that
     * order, then the token. The observer is typed for CircleFriendListBean.
     */
    public void addCircleFriendZan(String pid, String type, String fid, int index, Observer<CircleFriendListBean> zanObserver) {
        Observable observable = api.likePostComment(ApiUtil.getChannel(), ApiUtil.getVersion(), ApiUtil.getDeviceId(), pid, PrefsStore.getUserId(), type, fid, index, PrefsStore.getToken(), Md5Util.md5(ApiUtil.getBaseUrl()
                + "&pid=" + pid + "&user_id=" + PrefsStore.getUserId() + "&id=" + type + "&fid=" + index + "&user_token=" + PrefsStore.getToken() + MyApplication.appType));
        CacheProvider.getInstance().addCircleFriendZan(observable, new DynamicKey("addCircleFriendZan" + ApiUtil.getDeviceId()), new EvictDynamicKey(false))
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(zanObserver);
    }

    /**
     * Calls api.addSquarePostReply with pid, the user id, the token, text, cid and fid in that
     * order, and routes the result through CacheProvider.addCircleFriendReply.
     */
    public void addCircleFriendReply(String pid, String text, String cid, String fid, Observer<CircleFriendListBean> replyObserver) {
        Observable observable = api.addSquarePostReply(ApiUtil.getChannel(), ApiUtil.getVersion(), ApiUtil.getDeviceId(), pid, PrefsStore.getUserId(), PrefsStore.getToken(), text, cid, fid, Md5Util.md5(ApiUtil.getBaseUrl()
                + "&mid=" + pid + "&user_id=" + PrefsStore.getUserId() + "&user_token" + PrefsStore.getToken() + "&text=" + text + "&cid=" + cid + "&fid=" + 1 + MyApplication.appType));
        CacheProvider.getInstance().addCircleFriendReply(observable, new DynamicKey("addCircleFriendReply" + ApiUtil.getDeviceId()), new EvictDynamicKey(false))
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(replyObserver);
    }

    /**
     * Loads one square post. postId is sent and signed as "id".
     */
    public void getCircleFriendDetail(String postId, Observer detailObserver) {
        Observable observable = api.getSquarePostDetail(ApiUtil.getChannel(), ApiUtil.getVersion(), ApiUtil.getDeviceId(), postId, PrefsStore.getUserId(), PrefsStore.getToken(), Md5Util.md5(ApiUtil.getBaseUrl()
                + "&id=" + postId + "&user_id=" + PrefsStore.getUserId() + "&user_token" + PrefsStore.getToken() + MyApplication.appType));
        CacheProvider.getInstance().getCircleFriendDetail(observable, new DynamicKey("getCircleFriendDetail" + ApiUtil.getDeviceId()), new EvictDynamicKey(false))
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(detailObserver);
    }

    /**
     * Loads one page of comments on post pid, 12 per page. type is an int, and pl_zan is passed
     * after the page size and signed as message_id.
     */
    public void getCircleFriendCommentList(String pid, int page, int type, String pl_zan, Observer pl_zanObserver) {
        Observable observable = api.getPostComments(ApiUtil.getChannel(), ApiUtil.getVersion(), ApiUtil.getDeviceId(), pid, type, page, 12, pl_zan, PrefsStore.getUserId(), PrefsStore.getToken(), Md5Util.md5(ApiUtil.getBaseUrl()
                + "&pid=" + pid + "&type=" + type + "&page=" + page + "&size=" + 12 + "&message_id=" + pl_zan + "&user_id" + PrefsStore.getUserId() + "&user_token" + PrefsStore.getToken() + MyApplication.appType));
        CacheProvider.getInstance().getCircleFriendCommentList(observable, new DynamicKey("getCircleFriendCommentList" + ApiUtil.getDeviceId()), new EvictDynamicKey(false))
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(pl_zanObserver);
    }

    /**
     * Loads the replies under comment pl_id, 12 per page, with sIndex as the page number: pl_id is
     * signed as mid, pl_zan as cid and sIndex as page. For pl_id "9", pl_zan "4", sIndex 2, user 7
     * and token t the pairs read "&mid=9&user_id=7&user_token=t&cid=4&page=2&size=12".
     */
    public void getCircleFriendCommentReplyList(String pl_id, String pl_zan, int sIndex, Observer<CircleFriendListBean> replyListObserver) {
        Observable observable = api.getSquareReplies(ApiUtil.getChannel(), ApiUtil.getVersion(), ApiUtil.getDeviceId(), pl_id, PrefsStore.getUserId(), PrefsStore.getToken(), pl_zan, sIndex, 12, Md5Util.md5(ApiUtil.getBaseUrl()
                + "&mid=" + pl_id + "&user_id=" + PrefsStore.getUserId() + "&user_token=" + PrefsStore.getToken() + "&cid=" + pl_zan + "&page=" + sIndex + "&size=" + 12 + MyApplication.appType));
        CacheProvider.getInstance()
                .getCircleFriendCommentReplyList(observable, new DynamicKey("getCircleFriendCommentReplyList" + ApiUtil.getDeviceId()), new EvictDynamicKey(false))
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(replyListObserver);
    }

    /**
     * Both branches deliver to the same observer, so a caller gets one result whichever endpoint
     * type selects. cid, type and text are signed in the same places in both branches.
     */
    public void submitCircleFriend(String cid, int type, String id, String text, Observer pinglunObserver) {
        // type 0 posts a comic recommendation, any other type posts a book list
        if (type == 0) {
            // The comic branch sends id through api.addSquarePostToComic and signs it as mid. The
            // type argument is still sent, with the value 0.
            Observable observable = api.addSquarePostToComic(ApiUtil.getChannel(), ApiUtil.getVersion(), ApiUtil.getDeviceId(), cid, type, id, text, PrefsStore.getUserId(), PrefsStore.getToken(), Md5Util.md5(ApiUtil.getBaseUrl()
                    + "&cid=" + cid + "&type=" + type + "&mid=" + id + "&text=" + text + "&user_id" + PrefsStore.getUserId() + "&user_token" + PrefsStore.getToken() + MyApplication.appType));
            // This branch uses its own cache method and key prefix, submitCircleFriendAnli,
            // separate from the book-list branch below.
            CacheProvider.getInstance().submitCircleFriendAnli(observable, new DynamicKey("submitCircleFriendAnli" + ApiUtil.getDeviceId()), new EvictDynamicKey(false))
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(pinglunObserver);
        } else {
            // For this branch id is signed as "bid" and sent through createSquarePost.
            Observable observable = api.createSquarePost(ApiUtil.getChannel(), ApiUtil.getVersion(), ApiUtil.getDeviceId(), cid, type, id, text, PrefsStore.getUserId(), PrefsStore.getToken(), Md5Util.md5(ApiUtil.getBaseUrl()
                    + "&cid=" + cid + "&type=" + type + "&bid=" + id + "&text=" + text + "&user_id" + PrefsStore.getUserId() + "&user_token" + PrefsStore.getToken() + MyApplication.appType));
            CacheProvider.getInstance().submitCircleFriendShudan(observable, new DynamicKey("submitCircleFriendShudan" + ApiUtil.getDeviceId()), new EvictDynamicKey(false))
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(pinglunObserver);
        }
    }

    /**
     * Lists the user's collected comics through api.getCaseHistory, up to 1000 per page. page is
     * passed and signed next to that fixed size, after the user id and token.
     */
    public void getCollectedComicList(int page, Observer collectListObserver) {
        Observable observable = api.getCaseHistory(ApiUtil.getChannel(), ApiUtil.getVersion(), ApiUtil.getDeviceId(), PrefsStore.getUserId(), PrefsStore.getToken(), page, 1000, Md5Util.md5(ApiUtil.getBaseUrl()
                + "&user_id=" + PrefsStore.getUserId() + "&user_token=" + PrefsStore.getToken() + "&page=" + page + "&size=" + 1000 + MyApplication.appType));
        CacheProvider.getInstance().getCollectedComicList(observable, new DynamicKey("getCollectedComicList" + ApiUtil.getDeviceId()), new EvictDynamicKey(false))
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(collectListObserver);
    }

    /**
     * Asks api.getChapterList for page 1 with size 5000, with comicId signed as id, so a single
     * request covers up to 5000 chapters. The observer is typed for ChapterListBean.
     */
    public void getChapterList(String comicId, Observer<ChapterListBean> listObserver) {
        Observable observable = api.getChapterList(ApiUtil.getChannel(), ApiUtil.getVersion(), ApiUtil.getDeviceId(), comicId, 1, 5000, Md5Util.md5(ApiUtil.getBaseUrl()
                + "&id=" + comicId + "&page=" + 1 + "&size=" + 5000 + MyApplication.appType));
        CacheProvider.getInstance().getChapterList(observable, new DynamicKey("getChapterList" + ApiUtil.getDeviceId()), new EvictDynamicKey(false))
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(listObserver);
    }

    /**
     * Loads the category types. The request has no parameters of its own, so its sign is the MD5
     * of the base URL followed directly by appType. The same bare sign is used by getAdKey,
     * getHotSearch, getWeihuMsg, getAppNotice, childModeList, reportReasonList, getJiangliTimes,
     * getHomeBanner, getCaptcha and getShudanLabelList.
     */
    public void getComicCategroy(Observer<CateGroyTypeBean> listObserver) {
        Observable observable = api.getCategoryTypes(ApiUtil.getChannel(), ApiUtil.getVersion(), ApiUtil.getDeviceId(), Md5Util.md5(ApiUtil.getBaseUrl() + MyApplication.appType));
        CacheProvider.getInstance().getComicCategroy(observable, new DynamicKey("getComicCategroy" + ApiUtil.getDeviceId()), new EvictDynamicKey(false))
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(listObserver);
    }

    /**
     * Reads three filters from the maps: "theme" from mapTime goes out as cid, and "audience" and
     * "finish" from mapType go out as sort and state, with page and a page size of 12. A key
     * absent from its map passes null to the call. A null map throws NullPointerException here, on
     * the caller's thread, before any subscription.
     */
    public void getCategroyList(Map<String, String> mapTime, Map<String, String> mapType, int page, Observer listObserver) {
        Observable observable = api.getComicListByCategory(ApiUtil.getChannel(), ApiUtil.getVersion(), ApiUtil.getDeviceId(), mapTime.get("theme"), mapType.get("audience"), mapType.get("finish"), page, 12, Md5Util.md5(ApiUtil.getBaseUrl()
                + "&cid=" + mapTime.get("theme") + "&sort=" + mapType.get("audience") + "&state=" + mapType.get("finish") + "&page=" + page + "&size=" + 12 + MyApplication.appType));
        CacheProvider.getInstance().getCategroyList(observable, new DynamicKey("getCategroyList" + ApiUtil.getDeviceId()), new EvictDynamicKey(false))
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(listObserver);
    }

    /**
     * Chooses between two endpoints by whether PrefsStore holds a token, then sends either result
     * through the same CacheProvider.getComicDetail call and observer.
     */
    public void getComicDetail(String id, Observer<ComicDetailBean> detailObserver) {
        Observable observable;
        // Any non-null token selects the user variant. A user id without a token still falls to
        // the anonymous branch, because only the token is checked.
        if (PrefsStore.getToken() != null) {
            // The user variant signs id first, then the user id and token.
            observable = api.getComicDetailForUser(ApiUtil.getChannel(), ApiUtil.getVersion(), ApiUtil.getDeviceId(), id, PrefsStore.getUserId(), PrefsStore.getToken(), Md5Util.md5(ApiUtil.getBaseUrl() + "&id=" + id +
                    "&user_id=" + PrefsStore.getUserId() + "&user_token=" + PrefsStore.getToken()
                    + MyApplication.appType));
        } else {
            // The anonymous variant signs only the id. For id "12" the hashed text is the base URL
            // plus "&id=12" plus appType.
            observable = api.getComicDetail(ApiUtil.getChannel(), ApiUtil.getVersion(), ApiUtil.getDeviceId(), id, Md5Util.md5(ApiUtil.getBaseUrl() + "&id=" + id
                    + MyApplication.appType));
        }

        // Both branches share the key prefix getComicDetail, so the cache call does not depend on
        // which endpoint was chosen.
        CacheProvider.getInstance().getComicDetail(observable, new DynamicKey("getComicDetail" + ApiUtil.getDeviceId()), new EvictDynamicKey(false))
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(detailObserver);
    }

    /**
     * Sends status as the only parameter, signed as status, and types the response as AppAdsBean.
     */
    public void getAppAds(int status, Observer<AppAdsBean> adsObserver) {
        Observable observable = api.getAds(ApiUtil.getChannel(), ApiUtil.getVersion(), ApiUtil.getDeviceId(), status, Md5Util.md5(ApiUtil.getBaseUrl() + "&status=" + status + MyApplication.appType));
        CacheProvider.getInstance().getAppAds(observable, new DynamicKey("getAppAds" + ApiUtil.getDeviceId()), new EvictDynamicKey(false))
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(adsObserver);
    }

    /**
     * Loads VIP type data for the current user from api.getVipTypes, signed with the user id and
     * token.
     */
    public void loadVipData(Observer vipObserver) {
        Observable observable = api.getVipTypes(ApiUtil.getChannel(), ApiUtil.getVersion(), ApiUtil.getDeviceId(), PrefsStore.getUserId(), PrefsStore.getToken(), Md5Util.md5(ApiUtil.getBaseUrl()
                + "&user_id=" + PrefsStore.getUserId() + "&user_token=" + PrefsStore.getToken() + MyApplication.appType));
        CacheProvider.getInstance().loadVipData(observable, new DynamicKey("loadVipData" + ApiUtil.getDeviceId()), new EvictDynamicKey(false))
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(vipObserver);
    }

    /**
     * Fetches the ad keys from api.getAdKeys with the bare sign and no user data.
     */
    public void getAdKey(Observer<AdKeyBean> adObserver) {
        Observable observable = api.getAdKeys(ApiUtil.getChannel(), ApiUtil.getVersion(), ApiUtil.getDeviceId(), Md5Util.md5(ApiUtil.getBaseUrl() + MyApplication.appType));
        CacheProvider.getInstance().getAdKey(observable, new DynamicKey("getAdKey" + ApiUtil.getDeviceId()), new EvictDynamicKey(false))
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(adObserver);
    }

    /**
     * Loads the current user's orders from api.getUserOrders, signed with the user id and token,
     * through CacheProvider.loadVipPayRecord.
     */
    public void loadVipPayRecord(Observer vipRecordObserver) {
        Observable observable = api.getUserOrders(ApiUtil.getChannel(), ApiUtil.getVersion(), ApiUtil.getDeviceId(), PrefsStore.getUserId(), PrefsStore.getToken(), Md5Util.md5(ApiUtil.getBaseUrl()
                + "&user_id=" + PrefsStore.getUserId() + "&user_token=" + PrefsStore.getToken() + MyApplication.appType));
        CacheProvider.getInstance().loadVipPayRecord(observable, new DynamicKey("loadVipPayRecord" + ApiUtil.getDeviceId()), new EvictDynamicKey(false))
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(vipRecordObserver);
    }

    /**
     * Sends username, code, email and pwd to api.loginWithPassword, signed as name, code, email
     * and pass in that order. Nothing is read from PrefsStore, so the request does not depend on
     * stored credentials.
     */
    public void forgetPwd(String username, String code, String email, String pwd, Observer<MsgCodeBean> forgetPwdObserver) {
        Observable observable = api.loginWithPassword(ApiUtil.getChannel(), ApiUtil.getVersion(), ApiUtil.getDeviceId(), username, code, email, pwd, Md5Util.md5(ApiUtil.getBaseUrl()
                + "&name=" + username + "&code=" + code + "&email=" + email + "&pass=" + pwd + MyApplication.appType));
        CacheProvider.getInstance().forgetPwd(observable, new DynamicKey("forgetPwd" + ApiUtil.getDeviceId()), new EvictDynamicKey(false))
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(forgetPwdObserver);
    }

    /**
     * Calls api.sendEmailCode with type and email, which are sent and signed in that order. No
     * user id or token is involved.
     */
    public void getEmailCode(String type, String email, Observer<MsgCodeBean> codeObserver) {
        Observable observable = api.sendEmailCode(ApiUtil.getChannel(), ApiUtil.getVersion(), ApiUtil.getDeviceId(), type, email, Md5Util.md5(ApiUtil.getBaseUrl()
                + "&type=" + type + "&email=" + email + MyApplication.appType));
        CacheProvider.getInstance().getEmailCode(observable, new DynamicKey("getEmailCode" + ApiUtil.getDeviceId()), new EvictDynamicKey(false))
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(codeObserver);
    }

    /**
     * Sends all eight profile fields in one request, whatever type holds: nickname is signed as
     * nichen, sign as text and portrait as pic, followed by the user id and token. A field the
     * caller does not mean to change still has to be passed, since every field appears in both the
     * arguments and the sign.
     */
    public void editPwdEmailNickname(String type, String code, String email, String pass, String nickname, String xemail, String sign, String portrait, Observer<MsgCodeBean> editObserver) {
        Observable observable = api.saveUserInfo(ApiUtil.getChannel(), ApiUtil.getVersion(), ApiUtil.getDeviceId(), type, code, email, pass, nickname, xemail, sign, portrait, PrefsStore.getUserId(), PrefsStore.getToken(), Md5Util.md5(ApiUtil.getBaseUrl()
                + "&type=" + type + "&code=" + code + "&email=" + email + "&pass=" + pass + "&nichen=" + nickname + "&xemail=" + xemail + "&text=" + sign + "&pic=" + portrait + "&user_id=" + PrefsStore.getUserId() + "&user_token=" + PrefsStore.getToken() + MyApplication.appType));
        CacheProvider.getInstance().editPwdEmailNickname(observable, new DynamicKey("editPwdEmailNickname" + ApiUtil.getDeviceId()), new EvictDynamicKey(false))
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(editObserver);
    }

    /**
     * Version check against api.getComicAppUpdate. The call takes no type argument, and the sign
     * uses a fixed type of 1.
     */
    public void getVersion(Observer<UpdateBean> versionObserver) {
        Observable observable = api.getComicAppUpdate(ApiUtil.getChannel(), ApiUtil.getVersion(), ApiUtil.getDeviceId(), Md5Util.md5(ApiUtil.getBaseUrl() + "&type=1" + MyApplication.appType));
        CacheProvider.getInstance().getVersion(observable, new DynamicKey("getVersion" + ApiUtil.getDeviceId()), new EvictDynamicKey(false))
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(versionObserver);
    }

    /**
     * Same sign as getVersion, but it calls api.checkUpdateFromMirror and
     * CacheProvider.getVersionSecond, giving callers a second endpoint that returns an UpdateBean.
     */
    public void getVersionSecond(Observer<UpdateBean> versionObserver) {
        Observable observable = api.checkUpdateFromMirror(ApiUtil.getChannel(), ApiUtil.getVersion(), ApiUtil.getDeviceId(), Md5Util.md5(ApiUtil.getBaseUrl() + "&type=1" + MyApplication.appType));
        CacheProvider.getInstance().getVersionSecond(observable, new DynamicKey("getVersionSecond" + ApiUtil.getDeviceId()), new EvictDynamicKey(false))
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(versionObserver);
    }

    /**
     * A third route to an UpdateBean, through api.checkUpdate and
     * CacheProvider.getVersionFallback, with the same fixed-type sign as the other two.
     */
    public void getVersionFallback(Observer<UpdateBean> versionObserver) {
        Observable observable = api.checkUpdate(ApiUtil.getChannel(), ApiUtil.getVersion(), ApiUtil.getDeviceId(), Md5Util.md5(ApiUtil.getBaseUrl() + "&type=1" + MyApplication.appType));
        CacheProvider.getInstance().getVersionFallback(observable, new DynamicKey("getVersionSecond" + ApiUtil.getDeviceId()), new EvictDynamicKey(false))
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(versionObserver);
    }

    /**
     * Reports an error on comic cid with the text msg. cid and msg are signed before the user id
     * and token, in the same order as they are passed.
     */
    public void feedBackError(String cid, String msg, Observer errorObserver) {
        Observable observable = api.reportComicError(ApiUtil.getChannel(), ApiUtil.getVersion(), ApiUtil.getDeviceId(), cid, msg, PrefsStore.getUserId(), PrefsStore.getToken(), Md5Util.md5(ApiUtil.getBaseUrl()
                + "&cid=" + cid + "&msg=" + msg + "&user_id=" + PrefsStore.getUserId() + "&user_token=" + PrefsStore.getToken() + MyApplication.appType));
        CacheProvider.getInstance().feedBackError(observable, new DynamicKey("feedBackError" + ApiUtil.getDeviceId()), new EvictDynamicKey(false))
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(errorObserver);
    }

    /**
     * Calls api.logOff with status and msg, signed in that order before the user id and token. The
     * observer is typed for MsgCodeBean.
     */
    public void cancelApp(int status, String msg, Observer<MsgCodeBean> msgCodeBeanObserver) {
        Observable observable = api.logOff(ApiUtil.getChannel(), ApiUtil.getVersion(), ApiUtil.getDeviceId(), status, msg, PrefsStore.getUserId(), PrefsStore.getToken(), Md5Util.md5(ApiUtil.getBaseUrl()
                + "&status=" + status + "&msg=" + msg + "&user_id=" + PrefsStore.getUserId() + "&user_token=" + PrefsStore.getToken() + MyApplication.appType));
        CacheProvider.getInstance().cancelApp(observable, new DynamicKey("cancelApp" + ApiUtil.getDeviceId()), new EvictDynamicKey(false))
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(msgCodeBeanObserver);
    }

    /**
     * Fetches the ProtocoBean for type from api.getAgreement. type is the only signed parameter,
     * and no user data is sent.
     */
    public void getProtoco(String type, Observer<ProtocoBean> proObserver) {
        Observable observable = api.getAgreement(ApiUtil.getChannel(), ApiUtil.getVersion(), ApiUtil.getDeviceId(), type, Md5Util.md5(ApiUtil.getBaseUrl() + "&type=" + type + MyApplication.appType));
        CacheProvider.getInstance().getProtoco(observable, new DynamicKey("getProtoco" + ApiUtil.getDeviceId()), new EvictDynamicKey(false))
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(proObserver);
    }

    /**
     * Loads the current user's info from api.getUserInfo, signed with the user id and token.
     */
    public void getUserInfo(Observer infoObserver) {
        Observable observable = api.getUserInfo(ApiUtil.getChannel(), ApiUtil.getVersion(), ApiUtil.getDeviceId(), PrefsStore.getUserId(), PrefsStore.getToken(), Md5Util.md5(ApiUtil.getBaseUrl()
                + "&user_id=" + PrefsStore.getUserId() + "&user_token=" + PrefsStore.getToken() + MyApplication.appType));
        CacheProvider.getInstance().getUserInfo(observable, new DynamicKey("getUserInfo" + ApiUtil.getDeviceId()), new EvictDynamicKey(false))
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(infoObserver);
    }

    /**
     * Sends a payment record after the user id and token: type as type, id as pay, duration as
     * day, price as rmb and page as exp. For type "1", id "2", duration "30", price "6" and page
     * "x" the pairs after the token read "&type=1&pay=2&day=30&rmb=6&exp=x".
     */
    public void payVip(String type, String id, String duration, String price, String page, Observer vipPayObserver) {
        Observable observable = api.savePayment(ApiUtil.getChannel(), ApiUtil.getVersion(), ApiUtil.getDeviceId(), PrefsStore.getUserId(), PrefsStore.getToken(), type, id, duration, price, page, Md5Util.md5(ApiUtil.getBaseUrl()
                + "&user_id=" + PrefsStore.getUserId() + "&user_token=" + PrefsStore.getToken() + "&type=" + type + "&pay=" + id + "&day=" + duration + "&rmb=" + price + "&exp=" + page + MyApplication.appType));
        CacheProvider.getInstance().vipPay(observable, new DynamicKey("vipPay" + ApiUtil.getDeviceId()), new EvictDynamicKey(false))
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(vipPayObserver);
    }

    /**
     * Calls api.initMessage for message id_str, signed as id, with the user's credentials. The
     * observer is typed for AdRewardsBean.
     */
    public void messageClear(String id_str, Observer<AdRewardsBean> adRewardsBeanObserver) {
        Observable observable = api.initMessage(ApiUtil.getChannel(), ApiUtil.getVersion(), ApiUtil.getDeviceId(), id_str, PrefsStore.getUserId(), PrefsStore.getToken(), Md5Util.md5(ApiUtil.getBaseUrl()
                + "&id=" + id_str + "&user_id=" + PrefsStore.getUserId() + "&user_token=" + PrefsStore.getToken() + MyApplication.appType));
        CacheProvider.getInstance().messageClear(observable, new DynamicKey("messageClear" + ApiUtil.getDeviceId()), new EvictDynamicKey(false))
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(adRewardsBeanObserver);
    }

    /**
     * Reports a reading duration, a long signed as duration after the user id and token, so it is
     * written in decimal digits in the sign.
     */
    public void reportReadTime(long duration, Observer readTimeObserver) {
        Observable observable = api.reportReadTime(ApiUtil.getChannel(), ApiUtil.getVersion(), ApiUtil.getDeviceId(), PrefsStore.getUserId(), PrefsStore.getToken(), duration, Md5Util.md5(ApiUtil.getBaseUrl()
                + "&user_id=" + PrefsStore.getUserId() + "&user_token=" + PrefsStore.getToken() + "&duration=" + duration + MyApplication.appType));
        CacheProvider.getInstance().readTime(observable, new DynamicKey("readtime" + ApiUtil.getDeviceId()), new EvictDynamicKey(false))
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(readTimeObserver);
    }

    /**
     * Sends id and zid to api.addReadHistory, signed in that order before the user's credentials.
     * The response is typed UploadHistoryBean.
     */
    public void uploadHistory(String id, String zid, Observer<UploadHistoryBean> uploadObserver) {
        Observable observable = api.addReadHistory(ApiUtil.getChannel(), ApiUtil.getVersion(), ApiUtil.getDeviceId(), id, zid, PrefsStore.getUserId(), PrefsStore.getToken(), Md5Util.md5(ApiUtil.getBaseUrl()
                + "&id=" + id + "&zid=" + zid + "&user_id=" + PrefsStore.getUserId() + "&user_token=" + PrefsStore.getToken() + MyApplication.appType));
        CacheProvider.getInstance().uploadHistory(observable, new DynamicKey("uploadHistory" + ApiUtil.getDeviceId()), new EvictDynamicKey(false))
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(uploadObserver);
    }

    /**
     * Loads the square post types from api.getSquareTypes, with the user id and token as
     * arguments.
     */
    public void loadCircleFriendTypeData(Observer circleFriendTypeObserver) {
        Observable observable = api.getSquareTypes(ApiUtil.getChannel(), ApiUtil.getVersion(), ApiUtil.getDeviceId(), PrefsStore.getUserId(), PrefsStore.getToken(), Md5Util.md5(ApiUtil.getBaseUrl()
                + "&user_id" + PrefsStore.getUserId() + "&user_token" + PrefsStore.getToken() + MyApplication.appType));
        CacheProvider.getInstance().loadCircleFriendTypeData(observable, new DynamicKey("loadCircleFriendTypeData" + ApiUtil.getDeviceId()), new EvictDynamicKey(false))
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(circleFriendTypeObserver);
    }

    /**
     * Fetches hot searches from api.getHotSearch with the bare sign.
     */
    public void getHotSearch(Observer<HotSearchBean> hotSearchObserver) {
        Observable observable = api.getHotSearch(ApiUtil.getChannel(), ApiUtil.getVersion(), ApiUtil.getDeviceId(), Md5Util.md5(ApiUtil.getBaseUrl() + MyApplication.appType));
        CacheProvider.getInstance().getHotSearch(observable, new DynamicKey("getHotSearch" + ApiUtil.getDeviceId()), new EvictDynamicKey(false))
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(hotSearchObserver);
    }

    /**
     * Calls api.deleteAllMessages for the current user, with only the user id and token signed.
     */
    public void messageDeleteAll(Observer<AdRewardsBean> adRewardsBeanObserver) {
        Observable observable = api.deleteAllMessages(ApiUtil.getChannel(), ApiUtil.getVersion(), ApiUtil.getDeviceId(), PrefsStore.getUserId(), PrefsStore.getToken(), Md5Util.md5(ApiUtil.getBaseUrl()
                + "&user_id=" + PrefsStore.getUserId() + "&user_token=" + PrefsStore.getToken() + MyApplication.appType));
        CacheProvider.getInstance().messageDeleteAll(observable, new DynamicKey("messageDeleteAll" + ApiUtil.getDeviceId()), new EvictDynamicKey(false))
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(adRewardsBeanObserver);
    }

    /**
     * Deletes one message through api.deleteMessage. id_str is signed as id, before the user id
     * and token.
     */
    public void messageDelete(String id_str, Observer<AdRewardsBean> adRewardsBeanObserver) {
        Observable observable = api.deleteMessage(ApiUtil.getChannel(), ApiUtil.getVersion(), ApiUtil.getDeviceId(), id_str, PrefsStore.getUserId(), PrefsStore.getToken(), Md5Util.md5(ApiUtil.getBaseUrl()
                + "&id=" + id_str + "&user_id=" + PrefsStore.getUserId() + "&user_token=" + PrefsStore.getToken() + MyApplication.appType));
        CacheProvider.getInstance().messageDelete(observable, new DynamicKey("messageDelete" + ApiUtil.getDeviceId()), new EvictDynamicKey(false))
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(adRewardsBeanObserver);
    }

    /**
     * Calls api.initAllMessages with the user's credentials. Its per-message counterpart is
     * messageClear, which adds an id.
     */
    public void messageClearAll(Observer<AdRewardsBean> adRewardsBeanObserver) {
        Observable observable = api.initAllMessages(ApiUtil.getChannel(), ApiUtil.getVersion(), ApiUtil.getDeviceId(), PrefsStore.getUserId(), PrefsStore.getToken(), Md5Util.md5(ApiUtil.getBaseUrl()
                + "&user_id=" + PrefsStore.getUserId() + "&user_token=" + PrefsStore.getToken() + MyApplication.appType));
        CacheProvider.getInstance().messageClearAll(observable, new DynamicKey("messageClearAll" + ApiUtil.getDeviceId()), new EvictDynamicKey(false))
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(adRewardsBeanObserver);
    }

    /**
     * Calls api.claimVipReward for the current user. The raw observer receives whatever the cache
     * method emits.
     */
    public void getAdRewards(Observer adRewardsBeanObserver) {
        Observable observable = api.claimVipReward(ApiUtil.getChannel(), ApiUtil.getVersion(), ApiUtil.getDeviceId(), PrefsStore.getUserId(), PrefsStore.getToken(), Md5Util.md5(ApiUtil.getBaseUrl()
                + "&user_id=" + PrefsStore.getUserId() + "&user_token=" + PrefsStore.getToken() + MyApplication.appType));
        CacheProvider.getInstance().getAdRewards(observable, new DynamicKey("getAdRewards" + ApiUtil.getDeviceId()), new EvictDynamicKey(false))
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(adRewardsBeanObserver);
    }

    /**
     * Loads maintenance data from api.getMaintenanceData with the bare sign, through
     * CacheProvider.weihuMsg.
     */
    public void getWeihuMsg(Observer<WeihuDataBean> weihuDataBeanObserver) {
        Observable observable = api.getMaintenanceData(ApiUtil.getChannel(), ApiUtil.getVersion(), ApiUtil.getDeviceId(), Md5Util.md5(ApiUtil.getBaseUrl() + MyApplication.appType));
        CacheProvider.getInstance().weihuMsg(observable, new DynamicKey("weihuMsg" + ApiUtil.getDeviceId()), new EvictDynamicKey(false))
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(weihuDataBeanObserver);
    }

    /**
     * Fetches the notice through api.getNotice with the bare sign. The observer is typed for
     * MsgCodeBean.
     */
    public void getAppNotice(Observer<MsgCodeBean> noticeObserver) {
        Observable observable = api.getNotice(ApiUtil.getChannel(), ApiUtil.getVersion(), ApiUtil.getDeviceId(), Md5Util.md5(ApiUtil.getBaseUrl() + MyApplication.appType));
        CacheProvider.getInstance().getAppNotice(observable, new DynamicKey("getAppNotice" + ApiUtil.getDeviceId()), new EvictDynamicKey(false))
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(noticeObserver);
    }

    /**
     * Reads the child-mode status for the current user, signed with the user id and token.
     */
    public void childModeStatus(Observer<ChildModelStatusBean> childModelStatusBeanObserver) {
        Observable observable = api.getChildModeStatus(ApiUtil.getChannel(), ApiUtil.getVersion(), ApiUtil.getDeviceId(), PrefsStore.getUserId(), PrefsStore.getToken(), Md5Util.md5(ApiUtil.getBaseUrl()
                + "&user_id=" + PrefsStore.getUserId() + "&user_token=" + PrefsStore.getToken() + MyApplication.appType));
        CacheProvider.getInstance().childModeStatus(observable, new DynamicKey("childModeStatus" + ApiUtil.getDeviceId()), new EvictDynamicKey(false))
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(childModelStatusBeanObserver);
    }

    /**
     * Lists the child-mode data with the bare sign. Unlike childModeStatus, it sends no user
     * credentials.
     */
    public void childModeList(Observer<ChildModeListBean> childModeListBeanObserver) {
        Observable observable = api.getChildModeList(ApiUtil.getChannel(), ApiUtil.getVersion(), ApiUtil.getDeviceId(), Md5Util.md5(ApiUtil.getBaseUrl() + MyApplication.appType));
        CacheProvider.getInstance().childModeList(observable, new DynamicKey("childModeList" + ApiUtil.getDeviceId()), new EvictDynamicKey(false))
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(childModeListBeanObserver);
    }

    /**
     * Calls api.switchChildMode. pwd is signed as pass and type as type, before the user id and
     * token.
     */
    public void childModeSwitch(String pwd, int type, Observer<AdRewardsBean> adRewardsBeanObserver) {
        Observable observable = api.switchChildMode(ApiUtil.getChannel(), ApiUtil.getVersion(), ApiUtil.getDeviceId(), pwd, type, PrefsStore.getUserId(), PrefsStore.getToken(), Md5Util.md5(ApiUtil.getBaseUrl()
                + "&pass=" + pwd + "&type=" + type + "&user_id=" + PrefsStore.getUserId() + "&user_token=" + PrefsStore.getToken() + MyApplication.appType));
        CacheProvider.getInstance().childModeSwitch(observable, new DynamicKey("childModeSwitch" + ApiUtil.getDeviceId()), new EvictDynamicKey(false))
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(adRewardsBeanObserver);
    }

    /**
     * Sends pwd, signed as pass, to api.verifyChildModePassword together with the user's
     * credentials.
     */
    public void childModeSetPwd(String pwd, Observer<AdRewardsBean> adRewardsBeanObserver) {
        Observable observable = api.verifyChildModePassword(ApiUtil.getChannel(), ApiUtil.getVersion(), ApiUtil.getDeviceId(), pwd, PrefsStore.getUserId(), PrefsStore.getToken(), Md5Util.md5(ApiUtil.getBaseUrl()
                + "&pass=" + pwd + "&user_id=" + PrefsStore.getUserId() + "&user_token=" + PrefsStore.getToken() + MyApplication.appType));
        CacheProvider.getInstance().childModeSetPwd(observable, new DynamicKey("childModeSetPwd" + ApiUtil.getDeviceId()), new EvictDynamicKey(false))
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(adRewardsBeanObserver);
    }

    /**
     * Loads unread messages for the current user, signed with the user id and token.
     */
    public void getNoReadList(Observer<NoReadListBean> noReadListBeanObserver) {
        Observable observable = api.getNoReadMessages(ApiUtil.getChannel(), ApiUtil.getVersion(), ApiUtil.getDeviceId(), PrefsStore.getUserId(), PrefsStore.getToken(), Md5Util.md5(ApiUtil.getBaseUrl()
                + "&user_id=" + PrefsStore.getUserId() + "&user_token=" + PrefsStore.getToken() + MyApplication.appType));
        CacheProvider.getInstance().getNoReadList(observable, new DynamicKey("getNoReadList" + ApiUtil.getDeviceId()), new EvictDynamicKey(false))
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(noReadListBeanObserver);
    }

    /**
     * Loads message id_str from api.getMessageInfo. id_str is signed as id, before the user's
     * credentials.
     */
    public void getNoReadDetail(String id_str, Observer<NoReadDetailBean> noReadDetailBeanObserver) {
        Observable observable = api.getMessageInfo(ApiUtil.getChannel(), ApiUtil.getVersion(), ApiUtil.getDeviceId(), id_str, PrefsStore.getUserId(), PrefsStore.getToken(), Md5Util.md5(ApiUtil.getBaseUrl()
                + "&id=" + id_str + "&user_id=" + PrefsStore.getUserId() + "&user_token=" + PrefsStore.getToken() + MyApplication.appType));
        CacheProvider.getInstance().getNoReadDetail(observable, new DynamicKey("getNoReadDetail" + ApiUtil.getDeviceId()), new EvictDynamicKey(false))
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(noReadDetailBeanObserver);
    }

    /**
     * Reports a comment through api.reportComment. j_uid, mid, status, msg and bid are passed in
     * that order, with mid signed as mpid, and the cache method is reportAdd.
     */
    public void reportComment(String j_uid, String mid, int status, String msg, String bid, Observer<AdRewardsBean> adRewardsBeanObserver) {
        Observable observable = api.reportComment(ApiUtil.getChannel(), ApiUtil.getVersion(), ApiUtil.getDeviceId(), j_uid, mid, status, msg, bid, PrefsStore.getUserId(), PrefsStore.getToken(), Md5Util.md5(ApiUtil.getBaseUrl()
                + "&j_uid=" + j_uid + "&mpid=" + mid + "&status=" + status + "&msg=" + msg + "&bid=" + bid + "&user_id=" + PrefsStore.getUserId() + "&user_token" + PrefsStore.getToken() + MyApplication.appType));
        CacheProvider.getInstance().reportAdd(observable, new DynamicKey("reportAdd" + ApiUtil.getDeviceId()), new EvictDynamicKey(false))
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(adRewardsBeanObserver);
    }

    /**
     * Reads the report reasons from api.getReportReasons with the bare sign.
     */
    public void reportReasonList(Observer<ReportReasonListBean> reasonListBeanObserver) {
        Observable observable = api.getReportReasons(ApiUtil.getChannel(), ApiUtil.getVersion(), ApiUtil.getDeviceId(), Md5Util.md5(ApiUtil.getBaseUrl() + MyApplication.appType));
        CacheProvider.getInstance().reportReasonList(observable, new DynamicKey("reportReasonList" + ApiUtil.getDeviceId()), new EvictDynamicKey(false))
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(reasonListBeanObserver);
    }

    /**
     * sort is signed as "sort", with a fixed page size of 50.
     */
    public void getRankList(String sort, int page, Observer rankListObserver) {
        // For sort "hot" and page 2 the pairs read "&sort=hot&page=2&size=50". The request goes to
        // api.getComicList.
        Observable observable = api.getComicList(ApiUtil.getChannel(), ApiUtil.getVersion(), ApiUtil.getDeviceId(), sort, page, 50, Md5Util.md5(ApiUtil.getBaseUrl()
                + "&sort=" + sort + "&page=" + page + "&size=" + 50 + MyApplication.appType));
        CacheProvider.getInstance().getRankList(observable, new DynamicKey("getRankList" + ApiUtil.getDeviceId()), new EvictDynamicKey(false))
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(rankListObserver);
    }

    /**
     * Loads editable user info from api.getEditUserInfo, signed with the user id and token,
     * through CacheProvider.getUserProfile.
     */
    public void getUserProfile(Observer userProfileObserver) {
        Observable observable = api.getEditUserInfo(ApiUtil.getChannel(), ApiUtil.getVersion(), ApiUtil.getDeviceId(), PrefsStore.getUserId(), PrefsStore.getToken(), Md5Util.md5(ApiUtil.getBaseUrl()
                + "&user_id=" + PrefsStore.getUserId() + "&user_token=" + PrefsStore.getToken() + MyApplication.appType));
        CacheProvider.getInstance().getUserProfile(observable, new DynamicKey("getUserInfo" + ApiUtil.getDeviceId()), new EvictDynamicKey(false))
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(userProfileObserver);
    }

    /**
     * Fetches page i of the reading data for one chapter. The comic's id goes out as mid and pos
     * as zid, with size 1000 and the device id token from PrefsStore signed last before appType.
     * The chapters count is not sent; it is written into the response after the response arrives.
     */
    public void getChaptersDetail(int i, ComicDetailBean.ComicBean comicBean, String pos, ReaderPresenter.ReaderListener readerListener, int chapters, Observer detailObserver) {
        // Logs the comic name and chapter position at debug level before the request is built.
        // comicBean must be non-null, or this line throws on the caller's thread.
        Logger.debug(comicBean.getName() + pos + "联网获取");
        Observable observable = api.getReadDetail(ApiUtil.getChannel(), ApiUtil.getVersion(), ApiUtil.getDeviceId(), comicBean.getId(), pos, PrefsStore.getUserId(), PrefsStore.getToken(), i, 1000, PrefsStore.getDeviceidToken(), Md5Util.md5(ApiUtil.getBaseUrl() + "&mid="
                + comicBean.getId() + "&zid=" + pos + "&user_id=" + PrefsStore.getUserId() + "&user_token=" + PrefsStore.getToken() + "&page=" + i + "&size=" + 1000 + "&deviceid_token=" + PrefsStore.getDeviceidToken() + MyApplication.appType));
        // retryWhen sits before subscribeOn, so each retry that RetryHandler allows resubscribes
        // to the observable CacheProvider returned, and that resubscription happens on the io
        // scheduler.
        CacheProvider.getInstance().getChaptersDetail(observable, new DynamicKey("getChaptersDetail" + ApiUtil.getDeviceId()), new EvictDynamicKey(false))
                .retryWhen(new RetryHandler())
                .map(new Function<ReadDetailBean, Object>() {
                    @Override
                    public Object apply(@NonNull ReadDetailBean readDetailBean) throws Exception {
                        // The map runs on the io thread, before observeOn, and changes the
                        // response in place. When getData() is non-null it receives chapters; a
                        // response with null data passes on unchanged. With chapters 40, the data
                        // object already carries 40 when the observer receives it.
                        if (readDetailBean.getData() != null) {
                            readDetailBean.getData().setChapters(chapters);
                        }
                        // The same object is returned, typed as Object, so the raw observer
                        // receives the ReadDetailBean itself.
                        return readDetailBean;
                    }
                })
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(detailObserver);
    }

    /**
     * Posts a comment on comic mid. text and anli go out after the user's credentials, and
     * CacheProvider.addComicPinglun carries the result.
     */
    public void addComicComment(String mid, String text, String anli, Observer<CircleFriendListBean> pinglumObserver) {
        Observable observable = api.addComment(ApiUtil.getChannel(), ApiUtil.getVersion(), ApiUtil.getDeviceId(), mid, PrefsStore.getUserId(), PrefsStore.getToken(), text, anli, Md5Util.md5(ApiUtil.getBaseUrl()
                + "&mid=" + mid + "&user_id=" + PrefsStore.getUserId() + "&user_token" + PrefsStore.getToken() + "&text=" + text + "&anli=" + anli + MyApplication.appType));
        CacheProvider.getInstance().addComicPinglun(observable, new DynamicKey("addComicPinglun" + ApiUtil.getDeviceId()), new EvictDynamicKey(false))
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(pinglumObserver);
    }

    /**
     * Calls api.likeComment with mid, the user id, id, fid, cid and the token, in that order. cid
     * is an int.
     */
    public void addComicZan(String mid, String id, String fid, int cid, Observer<CircleFriendListBean> zanObserver) {
        Observable observable = api.likeComment(ApiUtil.getChannel(), ApiUtil.getVersion(), ApiUtil.getDeviceId(), mid, PrefsStore.getUserId(), id, fid, cid, PrefsStore.getToken(), Md5Util.md5(ApiUtil.getBaseUrl()
                + "&mid=" + mid + "&user_id=" + PrefsStore.getUserId() + "&id=" + id + "&fid=" + cid + "&user_token=" + PrefsStore.getToken() + MyApplication.appType));
        CacheProvider.getInstance().addComicZan(observable, new DynamicKey("addComicZan" + ApiUtil.getDeviceId()), new EvictDynamicKey(false))
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(zanObserver);
    }

    /**
     * Calls api.addCommentReply with mid, the user id, the token, text, cid and fid, and routes
     * the result through the same cache method as addComicComment.
     */
    public void addComicReply(String mid, String text, String cid, String fid, Observer<CircleFriendListBean> replyObserver) {
        Observable observable = api.addCommentReply(ApiUtil.getChannel(), ApiUtil.getVersion(), ApiUtil.getDeviceId(), mid, PrefsStore.getUserId(), PrefsStore.getToken(), text, cid, fid, Md5Util.md5(ApiUtil.getBaseUrl()
                + "&mid=" + mid + "&user_id=" + PrefsStore.getUserId() + "&user_token" + PrefsStore.getToken() + "&text=" + text + "&cid=" + cid + "&fid=" + 1 + MyApplication.appType));
        CacheProvider.getInstance().addComicPinglun(observable, new DynamicKey("addComicPinglun" + ApiUtil.getDeviceId()), new EvictDynamicKey(false))
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(replyObserver);
    }

    /**
     * Fetches reward data from api.getRewardList with the bare sign.
     */
    public void getJiangliTimes(Observer<JiangliBean> jiangliObserver) {
        Observable observable = api.getRewardList(ApiUtil.getChannel(), ApiUtil.getVersion(), ApiUtil.getDeviceId(), Md5Util.md5(ApiUtil.getBaseUrl() + MyApplication.appType));
        CacheProvider.getInstance().getJiangliTimes(observable, new DynamicKey("getJiangliTimes" + ApiUtil.getDeviceId()), new EvictDynamicKey(false))
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(jiangliObserver);
    }

    /**
     * Logs in with name and pwd, signed as name and pass. This method stores nothing in
     * PrefsStore; the response goes only to the observer.
     */
    public void getLogin(String name, String pwd, Observer loginObserver) {
        Observable observable = api.login(ApiUtil.getChannel(), ApiUtil.getVersion(), ApiUtil.getDeviceId(), name, pwd, Md5Util.md5(ApiUtil.getBaseUrl() + "&name=" + name
                + "&pass=" + pwd + MyApplication.appType));
        CacheProvider.getInstance().getLogin(observable, new DynamicKey("getLogin" + ApiUtil.getDeviceId()), new EvictDynamicKey(false))
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(loginObserver);
    }

    /**
     * Calls api.register with name, pwd and code, signed as name, pass and code, through
     * CacheProvider.getLoginWithCode.
     */
    public void getLoginWithCode(String name, String pwd, String code, Observer loginObserver) {
        Observable observable = api.register(ApiUtil.getChannel(), ApiUtil.getVersion(), ApiUtil.getDeviceId(), name, pwd, code, Md5Util.md5(ApiUtil.getBaseUrl() + "&name=" + name
                + "&pass=" + pwd + "&code=" + code + MyApplication.appType));
        CacheProvider.getInstance().getLoginWithCode(observable, new DynamicKey("getLogin" + ApiUtil.getDeviceId()), new EvictDynamicKey(false))
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(loginObserver);
    }

    /**
     * type is sent as the recommendation argument and signed as recommend_id. For type 3 the pairs
     * read "&recommend_id=3".
     */
    public void getHomeDataRandom(int type, Observer<HomeRandomBean> randomObserver) {
        Observable observable = api.getRandomRecommend(ApiUtil.getChannel(), ApiUtil.getVersion(), ApiUtil.getDeviceId(), type, Md5Util.md5(ApiUtil.getBaseUrl() + "&recommend_id=" + type + MyApplication.appType));
        CacheProvider.getInstance().getHomeDataRandom(observable, new DynamicKey("getHomeDataRandom" + ApiUtil.getDeviceId()), new EvictDynamicKey(false))
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(randomObserver);
    }

    /**
     * Loads the home data with type fixed at 1, passed as an argument and signed as "&type=1".
     */
    public void getHomeData(Observer<HomeDataBean> homeObserver) {
        Observable observable = api.getRecommendList(ApiUtil.getChannel(), ApiUtil.getVersion(), ApiUtil.getDeviceId(), 1, Md5Util.md5(ApiUtil.getBaseUrl() + "&type=1" + MyApplication.appType));
        CacheProvider.getInstance().getHomeData(observable, new DynamicKey("getHomeData" + ApiUtil.getDeviceId()), new EvictDynamicKey(false))
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(homeObserver);
    }

    /**
     * position is signed as recommend_id, with type fixed at 1 in both the call and the sign, in
     * that order.
     */
    public void getMoreList(String position, Observer moreListBeanObserver) {
        Observable observable = api.getRankDetail(ApiUtil.getChannel(), ApiUtil.getVersion(), ApiUtil.getDeviceId(), position, 1, Md5Util.md5(ApiUtil.getBaseUrl()
                + "&recommend_id=" + position + "&type=1" + MyApplication.appType));
        CacheProvider.getInstance().getMoreList(observable, new DynamicKey("getMoreList" + ApiUtil.getDeviceId()), new EvictDynamicKey(false))
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(moreListBeanObserver);
    }

    /**
     * Loads the banners from api.getBanners with the bare sign.
     */
    public void getHomeBanner(final Observer<BannerBean> bannerObserver) {
        Observable observable = api.getBanners(ApiUtil.getChannel(), ApiUtil.getVersion(), ApiUtil.getDeviceId(), Md5Util.md5(ApiUtil.getBaseUrl() + MyApplication.appType));
        CacheProvider.getInstance().getHomeBanner(observable, new DynamicKey("getHomeBanner" + ApiUtil.getDeviceId()), new EvictDynamicKey(false))
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(bannerObserver);
    }
    /**
     * Fetches a captcha from api.getCaptcha with the bare sign. The observer is typed for
     * MsgCodeBean.
     */
    public void getCaptcha(final Observer<MsgCodeBean> captchaObserver) {
        Observable observable = api.getCaptcha(ApiUtil.getChannel(), ApiUtil.getVersion(), ApiUtil.getDeviceId(), Md5Util.md5(ApiUtil.getBaseUrl() + MyApplication.appType));
        CacheProvider.getInstance().getCaptcha(observable, new DynamicKey("getHomeBanner" + ApiUtil.getDeviceId()), new EvictDynamicKey(false))
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(captchaObserver);
    }

    /**
     * Loads comment messages for the current user, 12 per page. Unlike most user calls, page and
     * size come first in the sign, before the user id and token.
     */
    public void getCommentMessages(int page, Observer<CommentMsgListBean> messagesObservers) {

        Observable observable = api.getCommentMessages(ApiUtil.getChannel(), ApiUtil.getVersion(), ApiUtil.getDeviceId(), page, 12, PrefsStore.getUserId(), PrefsStore.getToken(), Md5Util.md5(ApiUtil.getBaseUrl() +
                "&page=" + page + "&size=" + 12 + "&user_id=" + PrefsStore.getUserId() + "&user_token=" + PrefsStore.getToken() + MyApplication.appType));
        CacheProvider.getInstance().commentMessage(observable, new DynamicKey("commentMessage" + ApiUtil.getDeviceId()), new EvictDynamicKey(false))
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(messagesObservers);

    }

    /**
     * Loads the comments for m, 5000 per page, with pl_zan passed last and signed as message_id.
     */
    public void getComicPinglunList(String m, int page, String pl_zan, Observer<CircleFriendListBean> pinglunObserver) {
        Observable observable = api.getMessageComments(ApiUtil.getChannel(), ApiUtil.getVersion(), ApiUtil.getDeviceId(), m, PrefsStore.getUserId(), PrefsStore.getToken(), page, 5000, pl_zan, Md5Util.md5(ApiUtil.getBaseUrl()
                + "&mid=" + m + "&user_id=" + PrefsStore.getUserId() + "user_token" + PrefsStore.getToken() + "&page=" + page + "&size=" + 5000 + "&message_id=" + pl_zan + MyApplication.appType));
        CacheProvider.getInstance().getComicPinglunList(observable, new DynamicKey("getComicPinglunList" + ApiUtil.getDeviceId()), new EvictDynamicKey(false))
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(pinglunObserver);
    }

    /**
     * Same parameters and sign layout as getCircleFriendCommentReplyList, but it calls
     * api.getMessageReplies and CacheProvider.getComicPinglunReplyList.
     */
    public void getComicPinglunReplyList(String pl_id, String pl_zan, int sIndex, Observer<CircleFriendListBean> replyListObserver) {
        Observable observable = api.getMessageReplies(ApiUtil.getChannel(), ApiUtil.getVersion(), ApiUtil.getDeviceId(), pl_id, PrefsStore.getUserId(), PrefsStore.getToken(), pl_zan, sIndex, 12, Md5Util.md5(ApiUtil.getBaseUrl()
                + "&mid=" + pl_id + "&user_id=" + PrefsStore.getUserId() + "&user_token=" + PrefsStore.getToken() + "&cid=" + pl_zan + "&page=" + sIndex + "&size=" + 12 + MyApplication.appType));
        CacheProvider.getInstance().getComicPinglunReplyList(observable, new DynamicKey("getComicPinglunReplyList" + ApiUtil.getDeviceId()), new EvictDynamicKey(false))
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(replyListObserver);
    }

    /**
     * Calls api.publishSquarePost with m, the user's credentials, text and reply, where reply is
     * signed under anli.
     */
    public void addCircleFriendComment(String m, String text, String reply, Observer<CircleFriendListBean> pinglumObserver) {
        Observable observable = api.publishSquarePost(ApiUtil.getChannel(), ApiUtil.getVersion(), ApiUtil.getDeviceId(), m, PrefsStore.getUserId(), PrefsStore.getToken(), text, reply, Md5Util.md5(ApiUtil.getBaseUrl()
                + "&mid=" + m + "&user_id=" + PrefsStore.getUserId() + "&user_token" + PrefsStore.getToken() + "&text=" + text + "&anli=" + reply + MyApplication.appType));
        CacheProvider.getInstance().addCircleFriendPinglun(observable, new DynamicKey("addCircleFriendPinglun" + ApiUtil.getDeviceId()), new EvictDynamicKey(false))
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(pinglumObserver);
    }

    /**
     * Calls likeSquarePost with id sent and signed as "id".
     */
    public void getCircleFriendInfo(String id, Observer infoObserver) {
        Observable observable = api.likeSquarePost(ApiUtil.getChannel(), ApiUtil.getVersion(), ApiUtil.getDeviceId(), id, PrefsStore.getUserId(), PrefsStore.getToken(), Md5Util.md5(ApiUtil.getBaseUrl()
                + "&id=" + id + "&user_id=" + PrefsStore.getUserId() + "&user_token" + PrefsStore.getToken() + MyApplication.appType));
        CacheProvider.getInstance().getCircleFriendInfo(observable, new DynamicKey("getCircleFriendDetail" + ApiUtil.getDeviceId()), new EvictDynamicKey(false))
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(infoObserver);
    }

    /**
     * Lists the current user's book lists, up to 5000 per page, with page and size signed after
     * the user id and token.
     */
    public void getShudanList(int page, Observer<ShudanListBean> shudanObserver) {
        Observable observable = api.getBookLists(ApiUtil.getChannel(), ApiUtil.getVersion(), ApiUtil.getDeviceId(), PrefsStore.getUserId(), PrefsStore.getToken(), page, 5000, Md5Util.md5(ApiUtil.getBaseUrl()
                + "&user_id=" + PrefsStore.getUserId() + "&user_token=" + PrefsStore.getToken() + "&page=" + page + "&size=" + 5000 + MyApplication.appType));
        CacheProvider.getInstance().getShudanList(observable, new DynamicKey("getShudanList" + ApiUtil.getDeviceId()), new EvictDynamicKey(false))
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(shudanObserver);
    }

    /**
     * Same request shape and sign as getShudanList, sent to api.getFavoriteBookLists.
     */
    public void getShudanFavList(int page, Observer<ShudanListBean> shudanObserver) {
        Observable observable = api.getFavoriteBookLists(ApiUtil.getChannel(), ApiUtil.getVersion(), ApiUtil.getDeviceId(), PrefsStore.getUserId(), PrefsStore.getToken(), page, 5000, Md5Util.md5(ApiUtil.getBaseUrl()
                + "&user_id=" + PrefsStore.getUserId() + "&user_token=" + PrefsStore.getToken() + "&page=" + page + "&size=" + 5000 + MyApplication.appType));
        CacheProvider.getInstance().getShudanFavList(observable, new DynamicKey("getShudanFavList" + ApiUtil.getDeviceId()), new EvictDynamicKey(false))
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(shudanObserver);
    }

    /**
     * Loads the book list types from api.getBookListTypes with the bare sign.
     */
    public void getShudanLabelList(Observer<ShudanListBean> shudanLabelObserver) {
        Observable observable = api.getBookListTypes(ApiUtil.getChannel(), ApiUtil.getVersion(), ApiUtil.getDeviceId(), Md5Util.md5(ApiUtil.getBaseUrl() + MyApplication.appType));
        CacheProvider.getInstance().getShudanLabelList(observable, new DynamicKey("getShudanLabelList" + ApiUtil.getDeviceId()), new EvictDynamicKey(false))
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(shudanLabelObserver);
    }

    /**
     * Calls api.likeBookList for id, signed as booklist_id before the user id and token.
     */
    public void addShudanFavZan(String id, Observer<ShudanFavBean> shudanObserver) {
        Observable observable = api.likeBookList(ApiUtil.getChannel(), ApiUtil.getVersion(), ApiUtil.getDeviceId(), id, PrefsStore.getUserId(), PrefsStore.getToken(), Md5Util.md5(ApiUtil.getBaseUrl()
                + "&booklist_id=" + id + "&user_id=" + PrefsStore.getUserId() + "&user_token=" + PrefsStore.getToken() + MyApplication.appType));
        CacheProvider.getInstance().addShudanFavZan(observable, new DynamicKey("addShudanFavZan" + ApiUtil.getDeviceId()), new EvictDynamicKey(false))
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(shudanObserver);
    }

    /**
     * name is signed as "name", text as "text", status as "status" and typeId as "type_id".
     */
    public void createShudan(String name, String text, String status, String typeId, Observer<ShudanFavBean> shudanObserver) {
        Observable observable = api.createBookList(ApiUtil.getChannel(), ApiUtil.getVersion(), ApiUtil.getDeviceId(), name, text, status, typeId, PrefsStore.getUserId(), PrefsStore.getToken(), Md5Util.md5(ApiUtil.getBaseUrl()
                + "&name=" + name + "&text=" + text + "&status=" + status + "&type_id=" + typeId + "&user_id=" + PrefsStore.getUserId() + "&user_token=" + PrefsStore.getToken() + MyApplication.appType));
        CacheProvider.getInstance().createShudan(observable, new DynamicKey("createShudan" + ApiUtil.getDeviceId()), new EvictDynamicKey(false))
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(shudanObserver);
    }

    /**
     * pos is signed as booklist_id and id as mid, followed by the user id and token.
     */
    public void addShudanComic(String pos, String id, Observer<ShudanFavBean> shudanObserver) {
        Observable observable = api.addComicToBookList(ApiUtil.getChannel(), ApiUtil.getVersion(), ApiUtil.getDeviceId(), pos, id, PrefsStore.getUserId(), PrefsStore.getToken(), Md5Util.md5(ApiUtil.getBaseUrl()
                + "&booklist_id=" + pos + "&mid=" + id + "&user_id=" + PrefsStore.getUserId() + "&user_token=" + PrefsStore.getToken() + MyApplication.appType));
        CacheProvider.getInstance().addShudanComic(observable, new DynamicKey("addShudanComic" + ApiUtil.getDeviceId()), new EvictDynamicKey(false))
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(shudanObserver);
    }

    /**
     * Calls api.favoriteBookList with id signed as booklist_id.
     */
    public void addShudanFav(String id, Observer<ShudanFavBean> shudanObserver) {
        Observable observable = api.favoriteBookList(ApiUtil.getChannel(), ApiUtil.getVersion(), ApiUtil.getDeviceId(), id, PrefsStore.getUserId(), PrefsStore.getToken(), Md5Util.md5(ApiUtil.getBaseUrl()
                + "&booklist_id=" + id + "&user_id=" + PrefsStore.getUserId() + "&user_token=" + PrefsStore.getToken() + MyApplication.appType));
        CacheProvider.getInstance().addShudanFav(observable, new DynamicKey("addShudanFav" + ApiUtil.getDeviceId()), new EvictDynamicKey(false))
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(shudanObserver);
    }

    /**
     * Calls api.deleteBookList. Here id is signed as id, not as booklist_id as in addShudanFav.
     */
    public void delShudanFav(String id, Observer<ShudanFavBean> shudanObserver) {
        Observable observable = api.deleteBookList(ApiUtil.getChannel(), ApiUtil.getVersion(), ApiUtil.getDeviceId(), id, PrefsStore.getUserId(), PrefsStore.getToken(), Md5Util.md5(ApiUtil.getBaseUrl()
                + "&id=" + id + "&user_id=" + PrefsStore.getUserId() + "&user_token=" + PrefsStore.getToken() + MyApplication.appType));
        CacheProvider.getInstance().delShudanFav(observable, new DynamicKey("delShudanFav" + ApiUtil.getDeviceId()), new EvictDynamicKey(false))
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(shudanObserver);
    }

    /**
     * Loads the comics of book list id, signed as booklist_id, and types them as
     * ShudanDetailListBean.
     */
    public void getShudanDetailList(String id, Observer<ShudanDetailListBean> shudanAgainObserver) {
        Observable observable = api.getBookListComics(ApiUtil.getChannel(), ApiUtil.getVersion(), ApiUtil.getDeviceId(), id, PrefsStore.getUserId(), PrefsStore.getToken(), Md5Util.md5(ApiUtil.getBaseUrl()
                + "&booklist_id=" + id + "&user_id=" + PrefsStore.getUserId() + "&user_token=" + PrefsStore.getToken() + MyApplication.appType));
        CacheProvider.getInstance().getShudanDetailList(observable, new DynamicKey("getShudanDetailList" + ApiUtil.getDeviceId()), new EvictDynamicKey(false))
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(shudanAgainObserver);
    }

    /**
     * Calls api.removeComicFromBookList with ids signed as id.
     */
    public void delShudanListItem(String ids, Observer<ShudanFavBean> shudanObserver) {
        Observable observable = api.removeComicFromBookList(ApiUtil.getChannel(), ApiUtil.getVersion(), ApiUtil.getDeviceId(), ids, PrefsStore.getUserId(), PrefsStore.getToken(), Md5Util.md5(ApiUtil.getBaseUrl()
                + "&id=" + ids + "&user_id=" + PrefsStore.getUserId() + "&user_token=" + PrefsStore.getToken() + MyApplication.appType));
        CacheProvider.getInstance().delShudanListItem(observable, new DynamicKey("delShudanListItem" + ApiUtil.getDeviceId()), new EvictDynamicKey(false))
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(shudanObserver);
    }

    /**
     * Calls api.deleteCases with ids signed last, as ids, after the user id and token.
     */
    public void deleteCollectComic(String ids, Observer deleteObserver) {
        Observable observable = api.deleteCases(ApiUtil.getChannel(), ApiUtil.getVersion(), ApiUtil.getDeviceId(), PrefsStore.getUserId(), PrefsStore.getToken(), ids, Md5Util.md5(ApiUtil.getBaseUrl()
                + "&user_id=" + PrefsStore.getUserId() + "&user_token=" + PrefsStore.getToken() + "&ids=" + ids + MyApplication.appType));
        CacheProvider.getInstance().deleteCollectComic(observable, new DynamicKey("deleteCollectComic" + ApiUtil.getDeviceId()), new EvictDynamicKey(false))
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(deleteObserver);
    }

    /**
     * Calls api.addCase with id signed after the credentials, as id.
     */
    public void addCollect(String id, Observer collectObserver) {
        Observable observable = api.addCase(ApiUtil.getChannel(), ApiUtil.getVersion(), ApiUtil.getDeviceId(), PrefsStore.getUserId(), PrefsStore.getToken(), id, Md5Util.md5(ApiUtil.getBaseUrl()
                + "&user_id=" + PrefsStore.getUserId() + "&user_token=" + PrefsStore.getToken() + "&id=" + id + MyApplication.appType));
        CacheProvider.getInstance().addCollect(observable, new DynamicKey("addCollect" + ApiUtil.getDeviceId()), new EvictDynamicKey(false))
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(collectObserver);
    }

    /**
     * Calls deleteCaseComics with ids signed as "ids", after the user id and token.
     */
    public void delCollect(String ids, Observer deleteObserver) {
        Observable observable = api.deleteCaseComics(ApiUtil.getChannel(), ApiUtil.getVersion(), ApiUtil.getDeviceId(), PrefsStore.getUserId(), PrefsStore.getToken(), ids, Md5Util.md5(ApiUtil.getBaseUrl()
                + "&user_id=" + PrefsStore.getUserId() + "&user_token=" + PrefsStore.getToken() + "&ids=" + ids + MyApplication.appType));
        CacheProvider.getInstance().delCollect(observable, new DynamicKey("delCollect" + ApiUtil.getDeviceId()), new EvictDynamicKey(false))
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(deleteObserver);
    }

    /**
     * Posts a barrage item: mid, cid, pid and text are signed in that order, then the user id and
     * token.
     */
    public void addDanmu(String mid, String cid, String pid, String text, Observer danmuObserver) {
        Observable observable = api.addBarrage(ApiUtil.getChannel(), ApiUtil.getVersion(), ApiUtil.getDeviceId(), mid, cid, pid, text, PrefsStore.getUserId(), PrefsStore.getToken(), Md5Util.md5(ApiUtil.getBaseUrl()
                + "&mid=" + mid + "&cid=" + cid + "&pid=" + pid + "&text=" + text + "&user_id=" + PrefsStore.getUserId() + "&user_token=" + PrefsStore.getToken() + MyApplication.appType));
        CacheProvider.getInstance().addDanmu(observable, new DynamicKey("addDanmu" + ApiUtil.getDeviceId()), new EvictDynamicKey(false))
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(danmuObserver);
    }

    /**
     * Clears all app cache through CacheManager, then measures the total cache size and emits it
     * as a String. Because the size is measured after clearing, the observer gets what remains,
     * not what was freed.
     */
    public void refreshCache(Observer refeshObserver) {
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<String> emitter) throws Exception {

                try {
                    // The activity serves as the Context, and both steps run on the io thread
                    // because of subscribeOn. If clearing throws, no size is measured and the
                    // error goes to the observer.
                    CacheManager.getInstance().clearAllCache(activity);
                    // The order matters: reading the size before clearing would report the old
                    // total.
                    String size=CacheManager.getInstance().getTotalCacheSize(activity);
                    emitter.onNext(size);
                } catch (Exception e) {
                    emitter.onError(e);
                    e.printStackTrace();
                } finally {
                    emitter.onComplete();
                }

            }
        })
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(refeshObserver);
    }

    /**
     * Emits the boolean from daoHelper.deleteSearchHistory. A DAO exception reaches the observer as onError.
     */
    public void clearDatabase(Observer observer) {
        Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<Boolean> emitter) throws Exception {
                try {
                    boolean result = daoHelper.deleteSearchHistory();
                    if (result) {
                        emitter.onNext(true);
                    } else {
                        emitter.onNext(false);
                    }
                } catch (Exception e) {
                    emitter.onError(e);
                } finally {
                    emitter.onComplete();
                }
            }
        })
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(observer);
    }

    /**
     * Fetches search index data for type through api.getSearchIndex and CacheProvider.getSearch.
     * type is the only parameter passed, and no user data is sent.
     */
    public void getSearch(String type, Observer hotSearchObserver) {
        Observable observable = api.getSearchIndex(ApiUtil.getChannel(), ApiUtil.getVersion(), ApiUtil.getDeviceId(), type, Md5Util.md5(ApiUtil.getBaseUrl()
                + "&Key=" + type + MyApplication.appType));
        CacheProvider.getInstance().getSearch(observable, new DynamicKey("getSearch" + ApiUtil.getDeviceId()), new EvictDynamicKey(false))
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(hotSearchObserver);
    }
}
