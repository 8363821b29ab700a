/*
 * Manages a selectable list of the user's reading history, kept in the inherited dataList with
 * selection flags in selectedMap. refreshHistory loads page 1 and replaces the list;
 * loadMoreHistory appends the next page and marks the new rows as unselected. The mids of the
 * selected rows are joined into a comma-separated string. deleteSelectedComics sends that string
 * as a collection delete, and removeShudanItemsAndAdd sends it to addComicsToShudan after first
 * removing the given list entries. A successful change calls refreshData and then notifies the
 * view.
 */
package app.presenter;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

import app.util.ErrorMessages;
import app.util.PrefsStore;
import app.util.ResponseChecker;
import app.view.HistoryView;

import com.android.zhhr.data.entity.HistoryBean;
import com.android.zhhr.data.entity.LoginBean;
import com.android.zhhr.data.entity.ShudanFavBean;
import com.android.zhhr.data.entity.ShudanListBean;

import io.reactivex.annotations.NonNull;
import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Works on the inherited dataList. An entry i counts as picked when selectedMap.get(i) == 1. The
 * field page is the next history page to request.
 */
public class ShudanComicPresenter extends BaseListPresenter<HistoryView> {
    /**
     * Starts at 1, is reset to 1 by refreshHistory, and goes up by one only after a successful
     * page.
     */
    private int page = 1;

    public ShudanComicPresenter(Activity activity, HistoryView view) {
        super(activity, view);
    }

    // Waits up to 5 seconds for the removals, then adds the comics either way.
    private void awaitRemovalThenAdd(CountDownLatch countDownLatch, String shudan_id, String datas) {
        // Runs on the background thread started by removeShudanItemsAndAdd; each removal callback
        // counts the latch down once, from either onNext or onError.
        try {
            boolean removalSuccessful = countDownLatch.await(5, TimeUnit.SECONDS);
            if (!removalSuccessful) {
                Log.w("Warning", "Operation timed out.");
            }
        } catch (InterruptedException e) {
            Log.e("Error", "Interrupted waiting for deletion: " + e.getMessage());
        } finally {
            // Because it is in finally, the add request is sent after success, a timeout or an
            // interrupt alike.
            addComicsToShudan(shudan_id, datas);
        }
    }

    @Override
    public void deleteSelectedComics() {
        List<ShudanListBean.ListBean> deletings = new ArrayList<>();
        StringBuilder deleteid = new StringBuilder();
        for (int i = 0; i < dataList.size(); i++) {
            if (selectedMap.get(i) == 1) {
                deleteid.append(dataList.get(i).getMid()).append(",");
            }
        }
        String datas = "";
        if (!deleteid.toString().isEmpty()) {
            int charsToRemove = 1; // 需要删除的字符数量
            int length = deleteid.toString().length();
            if (length > charsToRemove) {
                datas = deleteid.substring(0, length - charsToRemove);
            }
        }
        Log.e("TAG", "deleteComic: " + deletings.size());
        // On success the list is refreshed and the view is told; both completion and error leave
        // edit mode.
        api.deleteCollectComic(datas, new DisposableObserver<LoginBean>() {
            @Override
            public void onNext(@NonNull LoginBean loginBean) {
                if (ResponseChecker.isSuccess(loginBean.getCode())) {
                    refreshData();
                    view.fillDeleteData();
                    Toast.makeText(activity, "删除完成", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(activity, "删除失败", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onComplete() {
                view.quitEdit();
            }

            @Override
            public void onError(@NonNull Throwable e) {
                Log.e("TAG", "onError: " + e.getMessage());
                Toast.makeText(activity, "删除失败", Toast.LENGTH_SHORT).show();
                view.quitEdit();
            }
        });
    }

    /**
     * Builds the mid string from the selected rows just as deleteSelectedComics does. It then
     * removes each given list entry by its getId, and adds the comics to shudan_id afterwards.
     */
    public void removeShudanItemsAndAdd(final List<ShudanListBean.ListBean> deletings, String shudan_id) {
        List<HistoryBean.ListBean> items2 = new ArrayList<>();
        StringBuilder deleteid = new StringBuilder();
        for (int i = 0; i < dataList.size(); i++) {
            if (selectedMap.get(i) == 1) {
                deleteid.append(dataList.get(i).getMid()).append(",");
            }
        }
        String datas = "";
        if (!deleteid.toString().isEmpty()) {
            int charsToRemove = 1; // 需要删除的字符数量
            int length = deleteid.toString().length();
            if (length > charsToRemove) {
                datas = deleteid.substring(0, length - charsToRemove);
            }
        }
        Log.e("TAG", "addShudanComic: " + items2.size());
        if (deletings != null && !deletings.isEmpty()) {
            // The latch count equals the number of removals, so it reaches zero once every removal
            // has answered.
            CountDownLatch countDownLatch = new CountDownLatch(deletings.size());
            for (int i = 0; i < deletings.size(); i++) {
                // Each removal is its own request; its callbacks only count down and log.
                api.delShudanListItem(deletings.get(i).getId(), new DisposableObserver<ShudanFavBean>() {
                    @Override
                    public void onNext(@NonNull ShudanFavBean shudanFavBean) {
                        countDownLatch.countDown();
                        Log.e("TAG", "delShudanListItem: onNext");
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        countDownLatch.countDown();
                        Log.e("TAG", "delShudanListItem: onError");
                    }

                    @Override
                    public void onComplete() {
                    }
                });
            }
            String finalDatas = datas;
            // The wait runs on a separate thread so the calling thread is not held for up to five
            // seconds; the add request is then sent from that thread.
            new Thread(() -> awaitRemovalThenAdd(countDownLatch, shudan_id, finalDatas)).start();
        } else {
            // With no entries to remove, the add request is sent straight away.
            addComicsToShudan(shudan_id, datas);
        }
    }

    /**
     * datas is the comma-separated mid string. On success the list is refreshed and the view is
     * told; completion and error both leave edit mode.
     */
    public void addComicsToShudan(String shudan_id, String datas) {
        api.addShudanComic(shudan_id, datas, new DisposableObserver<ShudanFavBean>() {
            @Override
            public void onNext(@NonNull ShudanFavBean loginBean) {
                if (ResponseChecker.isSuccess(loginBean.getCode())) {
                    refreshData();
                    view.fillAddShudanComic();
                    Toast.makeText(activity, "添加完成", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(activity, "添加失败", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onComplete() {
                view.quitEdit();
            }

            @Override
            public void onError(@NonNull Throwable e) {
                Log.e("TAG", "onError: " + e.getMessage());
                Toast.makeText(activity, "添加失败", Toast.LENGTH_SHORT).show();
                view.quitEdit();
            }
        });
    }

    public void refreshHistory() {
        if (PrefsStore.getToken() == null) {
            view.showErrorView("请先登录哦~");
            return;
        }

        // Resetting to 1 first means a successful refresh leaves page at 2 for loadMoreHistory.
        page = 1;
        api.getHistoryComicList(page, new DisposableObserver<HistoryBean>() {
            @Override
            public void onNext(HistoryBean historyBean) {
                if (ResponseChecker.isSuccess(historyBean.getCode())) {
                    page++;
                    // The list is replaced rather than appended to; a null or empty server list
                    // shows the empty view instead.
                    dataList.clear();
                    if (historyBean.getList() != null) {
                        dataList.addAll(historyBean.getList());
                    }
                    if (dataList.size() == 0) {
                        view.showEmptyView();
                    } else {
                        view.fillData(historyBean.getList());
                    }
                }
            }

            @Override
            public void onComplete() {
                view.getDataFinish();
            }

            @Override
            public void onError(Throwable e) {
                view.showErrorView(ErrorMessages.getMessage(e));
            }
        });
    }

    /**
     * Requests the current page, which is 2 right after a successful refresh.
     */
    public void loadMoreHistory() {
        if (PrefsStore.getToken() == null) return;
        api.getHistoryComicList(page, new DisposableObserver<HistoryBean>() {
            @Override
            public void onNext(HistoryBean historyBean) {
                if (ResponseChecker.isSuccess(historyBean.getCode())) {
                    page++;
                    dataList.addAll(historyBean.getList());
                    // Adds an unselected flag for each new index, starting from selectedMap's
                    // current size. For example, 20 flags and 30 rows give flags at indices 20 to
                    // 29.
                    for (int i = selectedMap.size(); i < dataList.size(); i++) {
                        selectedMap.put(i, 0);
                    }
                    if (dataList.size() != 0) {
                        view.fillData(historyBean.getList());
                    }
                }
            }

            @Override
            public void onComplete() {
                view.getDataFinish();
            }

            @Override
            public void onError(Throwable e) {
                view.showErrorView(ErrorMessages.getMessage(e));
            }
        });
    }
}
