/*
 * Fetches the whole reading history with a single loadAllComics call, then either shows the rows
 * or shows the empty view. The delivered list becomes the base list's dataList, and onComplete
 * ends the view's loading state.
 */
package app.presenter;

import android.app.Activity;

import com.android.zhhr.data.entity.HistoryBean;

import app.util.ErrorMessages;
import app.view.HistoryView;
import io.reactivex.observers.DisposableObserver;

import java.util.List;

/**
 * Lists reading history through the inherited api, with the selection state kept by the base
 * list presenter.
 */
public class ReadHistoryPresenter extends BaseListPresenter<HistoryView> {

    public ReadHistoryPresenter(Activity activity, HistoryView view) {
        super(activity, view);
    }

    public void loadHistory(){
        api.loadAllComics(new DisposableObserver<List<HistoryBean.ListBean>>() {
            @Override
            public void onNext(List<HistoryBean.ListBean> data) {
                // The base list reference is replaced by the delivered list rather than copied
                // into it. updateSelectState runs only for a non-empty result, after the view is
                // filled.
                dataList = data;
                if(data.size()>0){
                    view.fillData(data);
                    updateSelectState();
                }else{
                    view.showEmptyView();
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

    @Override
    public void release() {

    }

}
