/*
 * Drives a comic reader screen. openComic records the comic and its starting chapter, builds the
 * Gson parser, then requests the chapter list and the comic detail. loadChapter fetches one
 * chapter's pictures, turns them into pages for the view, and stores the previous and next chapter
 * ids from the response so the next step back or forward knows which id to ask for. chapterTitles,
 * filled by loadChapterList, supplies the title when a later chapter request fails but pages are
 * already on screen. The other methods send single requests through ComicRepository and pass the
 * results to the view. openComic must run first, because comicBean, comicId, gson and listType are
 * set there.
 */
package app.presenter;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import app.util.CryptoUtil;
import app.util.ErrorMessages;
import app.util.Logger;
import app.util.PrefsStore;
import app.util.ResponseChecker;
import app.util.ToastUtil;
import app.view.ComicDetailView;
import comic.repository.ComicRepository;
import skin.SkinLoaderManager;

import com.android.zhhr.data.entity.AdRewardsBean;
import com.android.zhhr.data.entity.ChapterListBean;
import com.android.zhhr.data.entity.Comic;
import com.android.zhhr.data.entity.ComicChaptersBean;
import com.android.zhhr.data.entity.ComicDetailBean;
import com.android.zhhr.data.entity.LoginBean;
import com.android.zhhr.data.entity.ReadDetailBean;
import com.android.zhhr.data.entity.UploadHistoryBean;
import com.android.zhhr.data.entity.UserInfoBean;
import com.android.zhhr.data.entity.db.DBChapters;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.hawk.Hawk;

import io.reactivex.annotations.NonNull;
import io.reactivex.observers.DisposableObserver;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Presenter for the reader view; the chapter navigation fields below are shared between
 * loadChapter and its response callback.
 */
public class ReaderPresenter extends BasePresenter<ComicDetailView> {
    /**
     * Built from the activity in the constructor; every network and local database call in this
     * class goes through it.
     */
    private ComicRepository repository;
    /**
     * Read once from PrefsStore; onTouchZone treats 1 as horizontal paging by x and any other
     * value as vertical scrolling by y.
     */
    private int readMode;
    /**
     * gson and listType stay null until openComic calls initParser; getPictureList needs both.
     */
    private Gson gson;
    private Type listType;

    /**
     * Pages of the chapter being shown, handed to view.fillData; loadChapter replaces it with a
     * new list before each request.
     */
    private List<ComicChaptersBean> chapterList;
    /**
     * Holds the reading position that saveTopOffset writes; openComic replaces it on every call.
     */
    private Comic localComic;
    private ComicDetailBean.ComicBean comicBean;

    /**
     * Zero-based chapter position; pages are labelled chapterIndex + 1 and onError looks up
     * chapterTitles with it.
     */
    private int chapterIndex;
    /**
     * Id of the chapter to request, kept as text; the chapter callback parses it with
     * Integer.parseInt, so it must hold digits by then.
     */
    private String chapterId = "";
    /**
     * prevChapterId and nextChapterId come from the last chapter response that had pages;
     * loadChapter picks one by comparing the requested index with chapterIndex.
     */
    private String prevChapterId = "";
    private String nextChapterId = "";
    /**
     * Chapter names appended by loadChapterList in server order; read only by loadChapter's error
     * path.
     */
    private List<String> chapterTitles = new ArrayList<>();
    /**
     * True while a chapter request is pending; onTouchZone does not open the menu while it is set.
     */
    private boolean loading = false;
    /**
     * Parsed from the comic bean in openComic and sent as text for the chapter list, detail and
     * collection requests; it is 0 before openComic.
     */
    private long comicId;

    /**
     * Replaced by the server list when loadChapterList succeeds.
     */
    private ArrayList<ChapterListBean.ListBean> chapters = new ArrayList<>();

    public ReaderPresenter(Activity activity, ComicDetailView view) {
        super(activity, view);
        repository = new ComicRepository(activity);
        // Later changes to the mode come only through setReadMode.
        readMode = PrefsStore.getReadType();
    }

    public ArrayList<ChapterListBean.ListBean> getChapterListValue() {
        return chapters;
    }

    public ComicDetailBean.ComicBean getComicBeanValue() {
        return comicBean;
    }

    public int getReadMode() {
        return readMode;
    }

    /**
     * chapterId is kept as text, and chapterPosition becomes chapterIndex. localComic is replaced
     * before the null check, so a rejected call still resets it.
     */
    public void openComic(ComicDetailBean.ComicBean comicBean, int chapterId, int chapterPosition) {
        // The bean is stored before the check, so getComicBeanValue returns it even when the call
        // is rejected.
        this.comicBean = comicBean;
        localComic = new Comic();
        if (comicBean == null || comicBean.getId() == null) {
            ToastUtil.show(activity, "你点的太快了，请重新进入再试");
            return;
        }

        // Long.parseLong throws NumberFormatException if the id is not a whole number.
        localComic.setId(Long.parseLong(comicBean.getId()));
        // The int id becomes text, for example 1052 becomes "1052".
        this.chapterId = chapterId + "";
        this.chapterIndex = chapterPosition;
        comicId = Long.parseLong(comicBean.getId());
        // The parser must exist before any chapter response arrives, because getPictureList uses
        // gson and listType.
        initParser();
        // Both requests use the comicId set just above.
        loadChapterList();
        loadComicDetail();
    }

    private void initParser() {
        gson = new Gson();
        // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
        // PiclistBean objects rather than generic maps.
        listType = new TypeToken<List<ReadDetailBean.DataBean.PiclistBean>>() {
        }.getType();
    }

    /**
     * Empty interface; loadChapter passes an anonymous instance of it to the repository.
     */
    public interface ReaderListener {
    }

    public void onPageChanged(int page) {
    }

    public void logDebugMessage() {
        Logger.debug("执行了false");
    }

    /**
     * Moves to chapter index and fetches its pages. An index above chapterIndex requests
     * nextChapterId, a lower index requests prevChapterId, and the same index requests chapterId
     * again. For example, at chapterIndex 3 with nextChapterId "88", loadChapter(4, 1) requests
     * "88" and sets chapterIndex to 4. direction goes to the repository, and when it is 1 the page
     * list is cleared before the new pages are added.
     */
    public void loadChapter(final int index, final int direction) {
        // Without a token nothing is requested and loading is left as it was.
        if (PrefsStore.getToken() == null) {
            ToastUtil.show(activity, "请先登录哦~");
            return;
        }
        loading = true;
        chapterList = new ArrayList<>();
        if (index > chapterIndex) {
            this.chapterId = nextChapterId;
        } else if (index < chapterIndex) {
            this.chapterId = prevChapterId;
        }
        this.chapterIndex = index;
        repository.getChaptersDetail(direction, comicBean, chapterId, new ReaderListener() {
        }, chapterIndex, new DisposableObserver<ReadDetailBean>() {
            @Override
            public void onNext(@NonNull ReadDetailBean readDetailBean) {
                // A failed code ends loading and shows the server message. If the message contains
                // the other-device text, finishAty runs first.
                if (!ResponseChecker.isSuccess(readDetailBean.getCode())) {
                    Logger.error("请求失败");
                    if (readDetailBean.getMsg() != null && readDetailBean.getMsg().contains("其他设备登录")) {
                        view.finishAty();
                    }
                    loading = false;
                    view.showErrorView(readDetailBean.getMsg());
                    return;
                }

                // Collects the chapter's own id parsed from chapterId, plus the Xzid and Szid ids,
                // which become nextChapterId and prevChapterId below.
                DBChapters dbChapters = new DBChapters();
                dbChapters.setComic_id(Long.parseLong(getComicBeanValue().getId()));
                dbChapters.setTitle(readDetailBean.getData().getName());
                dbChapters.setChapters(readDetailBean.getData().getChapters());
                dbChapters.setChapters_id(Integer.parseInt(chapterId));
                dbChapters.setChapters_xId(Integer.parseInt(readDetailBean.getData().getXzid()));
                dbChapters.setChapters_sId(Integer.parseInt(readDetailBean.getData().getSzid()));

                List<ComicChaptersBean> chapterModels = new ArrayList<>();
                // The picture list arrives as encoded text; getPictureList decodes it and parses
                // the JSON array.
                List<ReadDetailBean.DataBean.PiclistBean> picture_list = getPictureList(readDetailBean.getData().getPiclist());

                // Each picture becomes one page numbered 1 to n, where n is the picture count, and
                // each page is tagged with chapter number chapterIndex + 1. For example, 20
                // pictures at chapterIndex 2 give pages 1 to 20, each with total 20 and chapter 3.
                for (int i = 0; i < picture_list.size(); i++) {
                    chapterModels.add(new ComicChaptersBean(picture_list.get(i).getPic(),
                            getComicBeanValue().getId(),
                            readDetailBean.getData().getId(),
                            Long.parseLong(picture_list.get(i).getId()),
                            readDetailBean.getData().getName(),
                            picture_list.size(),
                            i + 1,
                            chapterIndex + 1,
                            picture_list.get(i).getList()
                    ));
                }

                dbChapters.setComiclist(chapterModels);

                if (direction == 1) {
                    chapterList.clear();
                }
                chapterList.addAll(dbChapters.getComiclist());

                // The ids change only when the chapter has pages; an empty chapter keeps the
                // earlier prev and next ids.
                if (dbChapters.getComiclist().size() > 0) {
                    // chapterId becomes the first page's getzId value, so a repeat request for the
                    // same index asks for that id.
                    chapterId = dbChapters.getComiclist().get(0).getzId();
                    prevChapterId = String.valueOf(dbChapters.getChapters_sId());
                    nextChapterId = String.valueOf(dbChapters.getChapters_xId());
                }

                loading = false;
                view.fillData(chapterList);
                view.setTitle(readDetailBean.getData().getName());
                view.getDataFinish();
                // History is uploaded only when the comic's current page is 0 or 1; see
                // uploadHistoryIfNeeded.
                uploadHistoryIfNeeded(getComicBeanValue().getCurrent_page());

            }

            @Override
            public void onError(@NonNull Throwable e) {
                // Pages already held stay on screen, titled from chapterTitles at chapterIndex.
                // With no pages, the error view is shown, except for IndexOutOfBoundsException,
                // which returns without one.
                loading = false;
                ArrayList<ComicChaptersBean> arrayList = new ArrayList<>();
                if (chapterList == null) {
                    chapterList = arrayList;
                }
                if (chapterList.size() > 0) {
                    view.fillData(chapterList);
                    view.setTitle(chapterTitles.get(chapterIndex));
                    view.getDataFinish();
                } else {
                    if (e instanceof IndexOutOfBoundsException) {
                        return;
                    }
                    view.showErrorView(ErrorMessages.getMessage(e));
                }

            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Sends the number of seconds read; the response is only logged, and completion tells the view
     * that loading has finished.
     */
    public void reportReadTime(long second) {
        if (PrefsStore.getToken() == null) return;

        repository.reportReadTime(second, new DisposableObserver<AdRewardsBean>() {
            @Override
            public void onNext(@NonNull AdRewardsBean adRewardsBean) {
                Log.d("BannerBean", adRewardsBean.toString());
            }

            @Override
            public void onError(@NonNull Throwable e) {
                view.showErrorView(ErrorMessages.getMessage(e));
            }

            @Override
            public void onComplete() {
                view.getDataFinish();
            }
        });
    }

    public void switchMode(int mode) {
        // Passes the mode to the view only; readMode changes separately through setReadMode.
        view.SwitchModel(mode);
    }

    public void setReadMode(int readMode) {
        this.readMode = readMode;
    }

    /**
     * isNight is the state before the switch. When it is true, the default skin is restored and
     * false is stored under "model". When it is false, the "night" skin is loaded, and true is
     * stored only after the loader reports success. A failure shows a toast and leaves the stored
     * flag unchanged.
     */
    public void toggleNightMode(final boolean isNight) {
        if (isNight) {
            view.setSwitchNightVisible(View.GONE, isNight);
            SkinLoaderManager.getInstance().restoreSkin();
            Hawk.put("model", false);
            view.SwitchSkin();
        } else {
            SkinLoaderManager.getInstance().loadSkin("night", new SkinLoaderManager.SkinLoaderListener() {
                @Override
                public void onStart() {
                    view.setSwitchNightVisible(View.GONE, isNight);
                }

                @Override
                public void onSuccess() {
                    Hawk.put("model", true);
                    view.SwitchSkin();
                }

                @Override
                public void onFailed(String msg) {
                    view.ShowToast("更换失败");
                }
            }, 1);
        }
    }

    /**
     * Each coordinate is compared with 0.4 and 0.6: the middle band opens the menu unless loading
     * is set, and the outer bands move. In mode 1, x = 0.3 calls prePage; in other modes, y = 0.8
     * scrolls by 1200. A value of exactly 0.4 or 0.6 matches no branch, so nothing happens.
     */
    public void onTouchZone(float x, float y) {
        if (readMode == 1) {
            if (x > 0.4F && x < 0.6F) {
                if (!loading) view.showMenu();
            } else if (x < 0.4F) {
                view.prePage();
            } else if (x > 0.6F) {
                view.nextPage();
            }
        } else {
            if (y > 0.4F && y < 0.6F) {
                if (!loading) view.showMenu();
            } else if (y < 0.4F) {
                view.scrollUpDown(-1200);
            } else if (y > 0.6F) {
                view.scrollUpDown(1200);
            }
        }
    }

    /**
     * Only 0 or 1 triggers the upload; any other page number skips it.
     */
    public void uploadHistoryIfNeeded(int current_page) {
        if (current_page == 0 || current_page == 1) {
            uploadHistory();
        }
    }

    /**
     * Reports the comic id and the current chapterId. The response is ignored and failures show
     * the error view. comicBean must already be set by openComic.
     */
    public void uploadHistory() {
        if (PrefsStore.getToken() == null) return;

        repository.uploadHistory(comicBean.getId(), chapterId, new DisposableObserver<UploadHistoryBean>() {
            @Override
            public void onNext(@NonNull UploadHistoryBean uploadHistoryBean) {

            }

            @Override
            public void onError(@NonNull Throwable e) {
                view.showErrorView(ErrorMessages.getMessage(e));
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * The result is only logged as stored or not stored, and errors are ignored.
     */
    public void saveComicLocal(Comic comic) {
        repository.addComicIfAbsent(comic, new DisposableObserver<Boolean>() {
            @Override
            public void onNext(Boolean aBoolean) {
                if (aBoolean) {
                    Log.e("TAG", "保存到数据库成功");
                } else {
                    Log.e("TAG", "保存到数据库失败");
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Uses comicId from openComic. On success the view is told the comic is now collected (true);
     * otherwise the server message appears as a toast.
     */
    public void addCollection() {
        if (PrefsStore.getToken() == null) {
            Toast.makeText(activity, "请登录", Toast.LENGTH_SHORT).show();
            return;
        }
        repository.addCollect("" + comicId, new DisposableObserver<LoginBean>() {
            @Override
            public void onNext(@NonNull LoginBean errorResponse) {
                if (ResponseChecker.isSuccess(errorResponse.getCode())) {
                    view.fillisCollect(errorResponse, true);
                } else {
                    Toast.makeText(activity, errorResponse.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                view.showErrorView(ErrorMessages.getMessage(e));
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Mirrors addCollection, but the view receives false on success.
     */
    public void removeCollection() {
        if (PrefsStore.getToken() == null) {
            Toast.makeText(activity, "请登录", Toast.LENGTH_SHORT).show();
            return;
        }
        repository.delCollect("" + comicId, new DisposableObserver<LoginBean>() {
            @Override
            public void onNext(@NonNull LoginBean errorResponse) {
                if (ResponseChecker.isSuccess(errorResponse.getCode())) {
                    view.fillisCollect(errorResponse, false);
                } else {
                    Toast.makeText(activity, errorResponse.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                view.showErrorView(ErrorMessages.getMessage(e));
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Stores the position on localComic. When the update reports false, it falls back to inserting
     * the comic through saveComicLocal. Before openComic there is no localComic and nothing is saved.
     */
    public void saveTopOffset(long index, int topOffset) {
        if (localComic == null) return;
        localComic.setpId(index);
        localComic.setTopOffset(topOffset);
        repository.updateComic(localComic, new DisposableObserver<Boolean>() {
            @Override
            public void onNext(Boolean success) {
                if (success) {
                    Log.e("TAG", "更新本地成功");
                } else {
                    saveComicLocal(localComic);
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    public void submitFeedback(String content) {
        // The feedback is tied to the current chapterId; the view gets the response only when its
        // code succeeds.
        repository.feedBackError(chapterId, content, new DisposableObserver<AdRewardsBean>() {
            @Override
            public void onNext(@NonNull AdRewardsBean adRewardsBean) {
                Log.d("feedBackError", adRewardsBean.toString());
                if (ResponseChecker.isSuccess(adRewardsBean.getCode())) {
                    view.fillFeedBackInfo(adRewardsBean);
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                view.showErrorView(ErrorMessages.getMessage(e));
            }

            @Override
            public void onComplete() {
                view.getDataFinish();
            }
        });
    }

    /**
     * The server message is shown as a toast for every response. The view receives the sent
     * content only on success, and errors are ignored.
     */
    public void sendDanmu(final String comicId, final String page, final String xh, final String content) {
        if (PrefsStore.getToken() == null) {
            Toast.makeText(activity, "请登录", Toast.LENGTH_SHORT).show();
            return;
        }
        repository.addDanmu(comicId, page, xh, content, new DisposableObserver<AdRewardsBean>() {
            @Override
            public void onNext(@NonNull AdRewardsBean adRewardsBean) {
                Toast.makeText(activity, adRewardsBean.getMsg(), Toast.LENGTH_SHORT).show();
                if (ResponseChecker.isSuccess(adRewardsBean.getCode())) {
                    view.fillDanmuData(content);
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * The rewards data reaches the view only on a success code; completion tells the view that
     * loading has finished.
     */
    public void loadAdRewardsInfo() {
        if (PrefsStore.getToken() == null) return;

        repository.getAdRewards(new DisposableObserver<AdRewardsBean>() {
            @Override
            public void onNext(@NonNull AdRewardsBean adRewardsBean) {
                Log.d("BannerBean", adRewardsBean.toString());
                if (ResponseChecker.isSuccess(adRewardsBean.getCode())) {
                    view.fillAdRewardsInfo(adRewardsBean);
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                view.showErrorView(ErrorMessages.getMessage(e));
            }

            @Override
            public void onComplete() {
                view.getDataFinish();
            }
        });
    }

    /**
     * The user object reaches the view only on a success code; errors show the error view.
     */
    public void loadUserInfo() {
        if (PrefsStore.getToken() == null) return;

        repository.getUserInfo(new DisposableObserver<UserInfoBean>() {
            @Override
            public void onNext(@NonNull UserInfoBean userInfoBean) {
                Log.d("fillUserInfo", userInfoBean.toString());
                if (ResponseChecker.isSuccess(userInfoBean.getCode())) {
                    view.fillUserInfo(userInfoBean.getUser());
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                view.showErrorView(ErrorMessages.getMessage(e));
            }

            @Override
            public void onComplete() {
                view.getDataFinish();
            }
        });
    }

    /**
     * On success the list goes to the view and is kept in chapters. Its names are appended to
     * chapterTitles in the same order, so after the first call index i in chapterTitles matches
     * item i in chapters.
     */
    public void loadChapterList() {
        repository.getChapterList(String.valueOf(comicId), new DisposableObserver<ChapterListBean>() {
            @Override
            public void onNext(@NonNull ChapterListBean chapterListBean) {
                if (ResponseChecker.isSuccess(chapterListBean.getCode())) {
                    view.fillChapterListInfo(chapterListBean.getList());
                    chapters = chapterListBean.getList();
                    for (int i = 0; i < chapters.size(); i++) {
                        chapterTitles.add(chapters.get(i).getName());
                    }
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                view.showErrorView(ErrorMessages.getMessage(e));
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * The detail reaches the view only when the response code succeeds.
     */
    public void loadComicDetail() {
        repository.getComicDetail("" + comicId, new DisposableObserver<ComicDetailBean>() {
            @Override
            public void onNext(ComicDetailBean comicDetailBean) {
                if (ResponseChecker.isSuccess(comicDetailBean.getCode())) {
                    view.fillDetailData(comicDetailBean);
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

    /**
     * Restores the scroll position: the stored pId and topOffset if the database returns a comic,
     * otherwise index 0 with offset 0. comicBean must already be set.
     */
    public void loadReadPosition() {
        repository.loadComicFromDb(Long.parseLong(comicBean.getId()), new DisposableObserver<Comic>() {
            @Override
            public void onNext(Comic comicList) {
                if (comicList!=null) {
                    Log.e("TAG", "更新本地成功");
                    view.fillSmoothIndex(comicList.getpId(),comicList.getTopOffset());
                } else {
                    view.fillSmoothIndex(0L, 0);
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * CryptoUtil.decode turns the encoded text into JSON, which gson parses with listType;
     * initParser must have run.
     */
    private List<ReadDetailBean.DataBean.PiclistBean> getPictureList(String str2) {
        String decrypt2 = CryptoUtil.decode(str2);
        return gson.fromJson(decrypt2, listType);
    }
}
