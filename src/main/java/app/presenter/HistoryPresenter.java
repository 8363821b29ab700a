/*
 * Manages the signed-in user's server-side reading history as a paged, selectable list.
 * refreshHistory reloads page 1 into the inherited dataList, and loadMoreHistory appends later
 * pages, with pageNo pointing at the next page to fetch. Selection lives in the inherited
 * selectedMap as one 0/1 entry per row index. The toggle and clear methods keep that map in step
 * with selectedCount and allSelected, then report the change to the view. The delete calls and
 * list loads all require a stored token.
 */
package app.presenter;

import android.app.Activity;
import android.widget.Toast;

import com.android.zhhr.data.entity.HistoryBean;
import com.android.zhhr.data.entity.LoginBean;

import app.util.ErrorMessages;
import app.util.Logger;
import app.util.PrefsStore;
import app.util.ResponseChecker;
import app.view.HistoryView;
import io.reactivex.observers.DisposableObserver;

import java.util.List;

public class HistoryPresenter extends BaseListPresenter<HistoryView> {


    /**
     * Holds the next page to request: refreshHistory resets it to 1 and each successful page
     * increments it, so the first load-more after a refresh asks for page 2. A failed page leaves
     * it unchanged, so the same page is requested again next time.
     */
    public int pageNo=1;
    /** The rows shown (dataList), which select-all and clear go over. */
    public List<HistoryBean.ListBean> historyList = dataList;
    /**
     * Set in onStart when a load-more subscribes and cleared in onNext or onError, so a second
     * load-more call made while one is pending is ignored.
     */
    public boolean loadingMore;

    public HistoryPresenter(Activity activity, HistoryView view) {
        super(activity, view);
    }

    @Override
    public void release() {
    }

    //全选
    @Override
    public void toggleSelectAll() {
        // Selecting all marks every unselected row as 1 and counts it: with 5 rows of which 2 are
        // selected, 3 entries change and selectedCount ends at 5. Deselecting all sets every row
        // back to 0 and resets the count.
        if (allSelected == false) {

            if (historyList != null && historyList.size() != 0) {

                for (int i = 0; i < historyList.size(); i++) {
                    if (selectedMap.get(i) == 0) {
                        selectedMap.put(i, 1);
                        selectedCount++;
                    }
                }
                view.addAll();
            }
        }else{
            if (historyList != null && historyList.size() != 0) {
                for (int i = 0; i < historyList.size(); i++) {
                    if (selectedMap.get(i) == 1) {
                        selectedMap.put(i, 0);
                    }
                }
                selectedCount =0;
                view.removeAll();
            }
        }
        // The flag flips even when the list is empty and neither branch touched the map.
        allSelected = !allSelected;
        view.updateList(selectedMap);
    }






    //清空选择
    @Override
    public void clearSelection() {
        selectedCount = 0;
        allSelected = false;
        // Resets indices 0 to historyList.size()-1 only.
        for (int i = 0; i < historyList.size(); i++) {
            selectedMap.put(i, 0);
        }
        view.updateList(selectedMap);
    }




    //选择item
    @Override
    public void toggleItem(int position) {
        // A position with no map entry changes nothing but still triggers updateListItem.
        // Selecting the last unselected row promotes the list to all-selected: with 3 rows and 2
        // selected, tapping the third brings selectedCount to 3, which equals dataList.size().
        if(selectedMap.get(position)!=null &&selectedMap.get(position).equals(0)){
            selectedCount++;
            selectedMap.put(position, 1);
            if(selectedCount==dataList.size()){
                view.addAll();
                allSelected = true;
            }
        }else  if(selectedMap.get(position)!=null && selectedMap.get(position).equals(1)){
            // Any deselection clears allSelected, whether or not it was set.
            selectedMap.put(position, 0);
            selectedCount--;
            allSelected = false;
            view.removeAll();
        }
        view.updateListItem(selectedMap, position);
    }


    public void deleteHistory(String comicId) {
        // The id is checked before the token; either failure only shows a toast.
        if (comicId == null) {
            view.ShowToast("获取ID失败");
        } else {
            if (PrefsStore.getToken() == null) {
                Toast.makeText(activity, "请登录", Toast.LENGTH_SHORT).show();
            } else {
                api.deleteHistory(comicId, new DisposableObserver<LoginBean>() {
                    @Override
                    public void onNext(LoginBean loginBean) {
                        if (ResponseChecker.isSuccess(loginBean.getCode())) {
                            view.fillDeleteHistoryData();
                        } else {
                            Toast.makeText(activity, loginBean.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        view.ShowToast(ErrorMessages.getMessage(e));
                    }
                });
            }
        }
    }


    public void deleteAllHistory() {
            if (PrefsStore.getToken() == null) {
                Toast.makeText(activity, "请登录", Toast.LENGTH_SHORT).show();
            } else {
                api.deleteAllHistory(new DisposableObserver<LoginBean>() {
                    @Override
                    public void onNext(LoginBean loginBean) {
                        if (ResponseChecker.isSuccess(loginBean.getCode())) {
                            view.fillDeleteAllHistoryData();
                        } else {
                            Toast.makeText(activity, loginBean.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        view.ShowToast(ErrorMessages.getMessage(e));
                    }
                });
        }
    }


    public void refreshHistory() {
        if (PrefsStore.getToken() == null) {
            view.showErrorView("请先登录哦~");
        }else{
            pageNo = 1;
            api.getHistoryComicList(1, new DisposableObserver<HistoryBean>() {

                @Override
                public void onNext(HistoryBean data) {
                    if (ResponseChecker.isSuccess(data.getCode())) {
                        // Page 1 has loaded, so the next page to fetch is 2.
                        pageNo++;
                        // The same list object is cleared and refilled rather than replaced, which
                        // keeps historyList pointing at it; a null list from the server leaves it
                        // empty and leads to the empty view.
                        dataList.clear();
                        if (data.getList() != null) {
                            dataList.addAll(data.getList());
                        }
                        // updateSelectState runs after dataList holds the new rows and before the
                        // view is filled.
                        updateSelectState();
                        if (dataList.size() != 0) {
                            view.fillData(data.getList());
                        } else {
                            view.showEmptyView();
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


    public void loadMoreHistory() {
        // Without a token this does nothing, not even show an error view.
        if (PrefsStore.getToken() == null) {
        } else {
            if (!loadingMore) {
                Logger.debug("加载更多");
                api.getHistoryComicList(pageNo, new DisposableObserver<HistoryBean>() {
                    @Override
                    public void onNext(HistoryBean data) {
                        if (ResponseChecker.isSuccess(data.getCode())) {
                            pageNo++;
                            dataList.addAll(data.getList());
                            // Extends the selection map with unselected entries for the appended
                            // rows: with 20 entries and 10 new rows, indices 20 to 29 are set to
                            // 0.
                            for (int i = selectedMap.size(); i < dataList.size(); i++) {
                                selectedMap.put(i, 0);
                            }
                            view.fillData(data.getList());
                        }
                        // Cleared whatever the response code, so a rejected page does not block
                        // later attempts.
                        loadingMore = false;
                    }

                    @Override
                    public void onComplete() {
                        view.getDataFinish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        loadingMore = false;
                        view.showErrorView(ErrorMessages.getMessage(e));
                    }


                    @Override
                    public void onStart() {
                        // onStart runs when the observer subscribes, before any result arrives,
                        // and that is what arms the loadingMore guard.
                        super.onStart();
                        loadingMore = true;
                    }
                });
            }
        }
    }

}
