/*
 * Queues and controls chapter downloads for one comic. The constructor takes the comic and a map
 * of chosen chapters from the launching intent and binds to the shared DownloadManager.
 * sortSelectedEpisodes turns that map into download jobs, and loadDownloads shows the stored
 * download records for the comic. The start, restart and pause methods each pass one record to the
 * manager.
 */
package app.presenter;

import android.app.Activity;
import android.content.Intent;

import com.android.zhhr.data.entity.Comic;
import com.android.zhhr.data.entity.db.DownInfo;

import app.download.DownloadManager;
import app.view.PagedDataView;
import comic.repository.ComicRepository;
import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DownloadChapterPresenter extends BasePresenter<PagedDataView> {
    public Comic comic;
    public DownloadManager downloadManager;
    public ComicRepository comicApi;

    /**
     * Holds the chosen chapters from the intent extra "comic_select_download"; only the keys are
     * used, and the values are ignored.
     */
    public HashMap<Integer, Integer> selectedMap;

    public DownloadChapterPresenter(Activity activity, PagedDataView view, Intent intent) {
        super(activity, view);
        comic = (Comic) intent.getSerializableExtra("comic");
        selectedMap = (HashMap<Integer, Integer>) intent.getSerializableExtra("comic_select_download");
        downloadManager = DownloadManager.getInstance(this.activity.getApplicationContext());

        comicApi = new ComicRepository(this.activity);
    }

    public void loadDownloads() {
        comicApi.loadDownInfos(comic.getId(), new Observer<List<DownInfo>>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onNext(@NonNull List<DownInfo> data) {
                // A null or empty result leaves the view as it was rather than clearing it.
                if (data != null && data.size() != 0) {
                    view.fillData(data);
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

    public void sortSelectedEpisodes() {
        List<Map.Entry<Integer, Integer>> entries = new ArrayList<>(selectedMap.entrySet());
        // Sorting by key in ascending order sets the queue order; for example, keys {12, 3, 7} are
        // started as 3, 7, 12.
        Collections.sort(entries, new Comparator<Map.Entry<Integer, Integer>>() {
            @Override
            public int compare(Map.Entry<Integer, Integer> o1, Map.Entry<Integer, Integer> o2) {
                return o1.getKey().compareTo(o2.getKey());
            }
        });
        // Each chosen chapter (key = chapter id) is recorded and queued, first chapter first.
        for (Map.Entry<Integer, Integer> entry : entries) {
            DownInfo info = new DownInfo();
            info.setComic_id(comic.getId());
            info.setChapters_id(entry.getKey());
            startDownload(info);
        }

    }

    public void startDownload(DownInfo item) {
        downloadManager.start(item);
    }

    /**
     * Unlike start and pause, restart also receives the application context.
     */
    public void restartDownload(DownInfo item) {
        downloadManager.restart(item, activity.getApplicationContext());
    }

    public void pauseDownload(DownInfo item) {
        downloadManager.pause(item);
    }

}
