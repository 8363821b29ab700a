/*
 * Loads the logged-in user's collected comics into dataList and tells the view whether the shelf
 * is empty or filled. Only page 1 is requested. Logged out, it shows a login prompt and sends no
 * request.
 */
package app.presenter;

import android.app.Activity;

import com.android.zhhr.data.entity.HistoryBean;

import app.util.ErrorMessages;
import app.util.PrefsStore;
import app.util.ResponseChecker;
import app.view.HistoryView;
import io.reactivex.observers.DisposableObserver;

/**
 * The bookshelf's collected comics: the list (one page holds them all), selection, and deleting
 * the selected ones from the shelf (deleteSelectedComics).
 */
public class CollectionPresenter extends ShudanComicPresenter {

    public CollectionPresenter(Activity activity, HistoryView view) {
        super(activity, view);
    }

    public void loadCollect() {
        if (PrefsStore.getToken() == null) {
            view.showErrorView("请先登录哦~");
            return;
        }
        // Page 1 is the only page asked for, so each call replaces the whole list rather than
        // appending to it.
        api.getCollectedComicList(1, new DisposableObserver<HistoryBean>() {
            @Override
            public void onNext(HistoryBean historyBean) {
                if (!ResponseChecker.isSuccess(historyBean.getCode())) {
                    view.showErrorView("加载失败");
                    return;
                }
                // The list is cleared before the null check, so a null list from the server leaves
                // the shelf empty.
                dataList.clear();
                if (historyBean.getList() != null) {
                    dataList.addAll(historyBean.getList());
                }
                // This runs after dataList is refilled, so the selection state it resets matches
                // the rows just loaded.
                refreshData();
                if (dataList.isEmpty()) {
                    view.showEmptyView();
                } else {
                    view.fillData(historyBean.getList());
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
