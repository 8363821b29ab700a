/*
 * Runs chapter downloads on one worker thread, so chapters are fetched strictly in turn while
 * callers on any thread start or pause them. Every state change on a shared DownInfo goes through
 * a check made under the manager's lock, so a pause and the worker's own transitions do not
 * overwrite each other. Listener updates are posted to the main thread. start saves the record and
 * queues a run; the run fetches the page list, then copies each missing page.
 */
package app.download;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.android.zhhr.application.MyApplication;
import com.android.zhhr.data.entity.ReadDetailBean;
import com.android.zhhr.data.entity.db.DownInfo;
import com.android.zhhr.db.helper.DaoHelper;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.util.ApiUtil;
import app.util.CryptoUtil;
import app.util.Md5Util;
import app.util.PrefsStore;
import app.util.ResponseChecker;
import comic.repository.ComicRepository;
import okhttp3.ResponseBody;

/**
 * Downloads chapters one after another: the chapter's page list (comic/read_info_comic, piclist
 * decoded with CryptoUtil), then each page into files/download/&lt;comic&gt;/&lt;chapter&gt;/&lt;n&gt;.jpg.
 * A pause takes effect before the next page; a restart goes on from the pages already saved.
 * One live DownInfo per chapter carries the state and progress the listener is told of.
 */
public class DownloadManager {
    /**
     * A chapter can be started from PAUSED or FAILED; WAITING, DOWNLOADING and DONE block a new
     * start.
     */
    public static final int STATE_PAUSED = 0, STATE_WAITING = 1, STATE_DOWNLOADING = 2, STATE_DONE = 3, STATE_FAILED = 4;

    public interface Listener {
        void onUpdate(DownInfo info);
    }

    private static DownloadManager instance;
    private final Context context;
    private final DaoHelper daoHelper;
    /**
     * Keyed by comic id and chapter id, so every DownInfo passed in for the same chapter resolves
     * to one live record whose progress survives between calls.
     */
    private final Map<String, DownInfo> tasks = new HashMap<>();
    /**
     * One thread means one chapter downloads at a time, and the others wait in its queue in the
     * order they were started.
     */
    private final ExecutorService worker = Executors.newSingleThreadExecutor();
    private final Handler main = new Handler(Looper.getMainLooper());
    private Listener listener;

    private DownloadManager(Context context) {
        this.context = context;
        this.daoHelper = new DaoHelper<>(context);
    }

    public static synchronized DownloadManager getInstance(Context context) {
        if (instance == null) instance = new DownloadManager(context);
        return instance;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /** The live record of info's chapter (info itself the first time it is seen). */
    public synchronized DownInfo get(DownInfo info) {
        String key = info.getComic_id() + "/" + info.getChapters_id();
        DownInfo task = tasks.get(key);
        // The first object seen for a key becomes the live record; later objects for that chapter
        // are not stored, so their fields never replace it.
        if (task == null) tasks.put(key, task = info);
        return task;
    }

    /** Records the chapter as a download and queues it, unless it is queued, running or done. */
    public void start(DownInfo item) {
        // The record is saved before the state check, so it is written even when the chapter is
        // already queued, running or done.
        daoHelper.saveDownInfo(item);
        DownInfo task = get(item);
        synchronized (this) {
            // Starting a chapter twice while it is queued or running queues it only once.
            if (task.getState() == STATE_WAITING || task.getState() == STATE_DOWNLOADING || task.getState() == STATE_DONE) return;
            task.setState(STATE_WAITING);
        }
        tell(task);
        worker.execute(() -> run(task));
    }

    public void restart(DownInfo item, Context context) {
        start(item);
    }

    public void pause(DownInfo item) {
        DownInfo task = get(item);
        synchronized (this) {
            // Only queued or running chapters can be paused; pausing a chapter that is paused,
            // done or failed changes nothing and sends no update.
            if (task.getState() != STATE_WAITING && task.getState() != STATE_DOWNLOADING) return;
            task.setState(STATE_PAUSED);
        }
        tell(task);
    }

    /**
     * Sets the state only if it still equals from, under the manager's lock, and returns false
     * when another call has already moved it, such as a pause turning DOWNLOADING into PAUSED.
     */
    private synchronized boolean move(DownInfo task, int from, int to) {
        if (task.getState() != from) return false;
        task.setState(to);
        return true;
    }

    private void run(DownInfo task) {
        // A chapter paused while it waited is no longer WAITING, so its queued run ends here
        // without any update.
        if (!move(task, STATE_WAITING, STATE_DOWNLOADING)) return;
        tell(task);
        try {
            String mid = String.valueOf(task.getComic_id()), zid = String.valueOf(task.getChapters_id());
            // Fetches the page list in one call with page 1 and size 1000, signed by an MD5 over
            // the same query values plus the app type; blockingSingle waits on the worker thread.
            ReadDetailBean bean = ComicRepository.api.getReadDetail(ApiUtil.getChannel(), ApiUtil.getVersion(), ApiUtil.getDeviceId(), mid, zid,
                    PrefsStore.getUserId(), PrefsStore.getToken(), 1, 1000, PrefsStore.getDeviceidToken(), Md5Util.md5(ApiUtil.getBaseUrl() + "&mid=" + mid
                            + "&zid=" + zid + "&user_id=" + PrefsStore.getUserId() + "&user_token=" + PrefsStore.getToken() + "&page=" + 1 + "&size=" + 1000
                            + "&deviceid_token=" + PrefsStore.getDeviceidToken() + MyApplication.appType)).blockingSingle();
            // A failed code or missing data becomes an exception, which the catch below turns into
            // FAILED.
            if (!ResponseChecker.isSuccess(bean.getCode()) || bean.getData() == null) throw new IllegalStateException(bean.getMsg());
            List<ReadDetailBean.DataBean.PiclistBean> pics = new Gson().fromJson(CryptoUtil.decode(bean.getData().getPiclist()),
                    new TypeToken<List<ReadDetailBean.DataBean.PiclistBean>>() {}.getType());
            task.setName(bean.getData().getName());
            // total is the page count and progress the number of pages done: with 20 pages,
            // progress runs from 1 to 20.
            task.setTotal(pics.size());
            File dir = new File(context.getFilesDir(), "download/" + mid + "/" + zid);
            dir.mkdirs();
            for (int i = 0; i < pics.size(); i++) {
                // A pause is noticed here, before each page, so the page in flight finishes, the
                // loop stops and no final update follows, the pause having sent its own.
                if (task.getState() != STATE_DOWNLOADING) return;
                File page = new File(dir, (i + 1) + ".jpg"), part = new File(dir, (i + 1) + ".part");
                // Pages already saved are skipped, which lets a restart go on from where it
                // stopped, and progress still counts them.
                if (!page.exists()) {
                    try (ResponseBody body = ComicRepository.api.downloadFile(null, pics.get(i).getPic()).blockingSingle();
                         InputStream in = body.byteStream()) {
                        // Bytes go to a .part file first and only a complete copy is renamed to
                        // .jpg, so an interrupted copy never passes for a saved page.
                        Files.copy(in, part.toPath(), StandardCopyOption.REPLACE_EXISTING);
                    }
                    part.renameTo(page);
                }
                task.setProgress(i + 1);
                tell(task);
            }
            // Only DOWNLOADING moves to DONE; if a pause landed after the last page, the chapter
            // stays PAUSED.
            move(task, STATE_DOWNLOADING, STATE_DONE);
        } catch (Exception e) {
            // A failure that follows a pause leaves the state PAUSED, since move changes only
            // DOWNLOADING.
            move(task, STATE_DOWNLOADING, STATE_FAILED);
        }
        tell(task);
    }

    /**
     * Posts the live object rather than a snapshot, so the listener reads its fields as they are
     * when the post runs, possibly past the change that caused it. The listener is also read at
     * that moment, and the update is dropped if none is set.
     */
    private void tell(DownInfo task) {
        main.post(() -> {
            if (listener != null) listener.onUpdate(task);
        });
    }
}
