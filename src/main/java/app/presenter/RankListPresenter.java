/*
 * Pages through the rank list ordered by "addtime" for an EmptyListView, using the api inherited
 * from BaseListPresenter. refresh starts again from page 1, and loadNextPage continues from
 * pageIndex. Each accepted reply advances pageIndex by one.
 */
package app.presenter;

import android.app.Activity;

import com.android.zhhr.data.entity.RankListBean;

import app.util.ErrorMessages;
import app.util.ResponseChecker;
import app.view.EmptyListView;

import io.reactivex.annotations.NonNull;
import io.reactivex.observers.DisposableObserver;

import java.util.List;

public class RankListPresenter extends BaseListPresenter<EmptyListView> {

    /**
     * Holds the next page to request. After a successful refresh it is 2, so the first
     * loadNextPage asks for page 2, then page 3. A rejected code or an error leaves it unchanged,
     * so the same page is requested again next time.
     */
    public int pageIndex = 1;

    public RankListPresenter(Activity activity, EmptyListView view) {
        super(activity, view);
    }

    @Override
    public void release() {

    }

    public void refresh() {
        pageIndex = 1;

        api.getRankList("addtime",1,new DisposableObserver<RankListBean>() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onNext(@NonNull RankListBean bean) {
                if (ResponseChecker.isSuccess(bean.getCode())) {
                    pageIndex++;
                    List<RankListBean.ListBean> data = bean.getList();
                    // Only refresh shows the empty view for an empty first page. loadNextPage
                    // passes any list, empty or not, to fillData.
                    if (data.size() != 0) {
                        view.fillData(data);
                    } else {
                        view.showEmptyView();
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

    public void loadNextPage() {
        api.getRankList("addtime",pageIndex,new DisposableObserver<RankListBean>() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onNext(@NonNull RankListBean bean) {
                if (ResponseChecker.isSuccess(bean.getCode())) {
                    pageIndex++;
                    List<RankListBean.ListBean> data = bean.getList();
                    view.fillData(data);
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

}
