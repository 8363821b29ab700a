/*
 * Each rank page is appended to rankList and the view gets a copy of the whole list, while the
 * other methods make single requests whose results go straight to the view when the response code
 * is a success. Rank paging shares loading, pageIndex and rankGeneration. changeSortKey resets
 * them and raises the generation, so callbacks from a request started under an older key see a
 * mismatch and drop their results. Errors from any request reach the view as a toast built by
 * ErrorMessages.
 */
package app.presenter;

import android.app.Activity;

import app.util.ErrorMessages;
import app.util.ResponseChecker;
import app.view.PayRecordView;
import comic.repository.ComicRepository;
import com.android.zhhr.data.entity.PayMsgBean;
import com.android.zhhr.data.entity.PayRecordBean;
import com.android.zhhr.data.entity.RankListBean;
import com.android.zhhr.data.entity.VipTypeBean;

import io.reactivex.annotations.NonNull;
import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages through a rank list ordered by sortKey, and also runs one-shot loads for search, VIP types,
 * pay records and VIP orders.
 */
public class RankListPresenter2 extends BasePresenter<PayRecordView> {
    private ComicRepository api;
    /**
     * Everything received for the current sort key; only changeSortKey clears it.
     */
    private List<RankListBean.ListBean> rankList;
    private String sortKey = "hits";
    /**
     * True from a rank request's onStart until a successful non-empty page or a current-generation
     * error; while true, loadRankList does nothing.
     */
    private boolean loading;
    private int pageIndex = 1;
    /**
     * Raised by changeSortKey; each rank request captures it so that its later callbacks can tell
     * whether they are stale.
     */
    private int rankGeneration;


    public RankListPresenter2(Activity activity, PayRecordView view) {
        super(activity, view);
        api = new ComicRepository(activity);
        rankList = new ArrayList<>();
    }

    public void loadRankList(String key) {
        // The key is stored before the loading check, so it is kept even when no request is made.
        sortKey = key;
        if (loading) {
            return;
        }

        // For example, a request started at generation 0 whose reply arrives after changeSortKey
        // raised it to 1 returns early in onNext and onComplete.
        final int generation = rankGeneration;
        api.getRankList(key, pageIndex, new DisposableObserver<RankListBean>() {
            @Override
            public void onNext(@NonNull RankListBean bean) {
                if (generation != rankGeneration) {
                    return;
                }
                if (ResponseChecker.isSuccess(bean.getCode())) {
                    List<RankListBean.ListBean> list = bean.getList();
                    rankList.addAll(list);
                    List addMoreList = new ArrayList<>(rankList);
                    // An empty page, or a response whose code is not a success, leaves loading
                    // true, so later calls return early until changeSortKey resets it.
                    if (list.size() != 0) {
                        view.fillData(addMoreList);
                        loading = false;
                    } else {
                        view.fillData(addMoreList);
                    }
                }
            }

            @Override
            public void onComplete() {
                if (generation != rankGeneration) {
                    return;
                }
                // pageIndex advances only here and only for the current generation, so a failed
                // page is asked for again.
                view.getDataFinish();
                pageIndex++;
                if (sortKey.equals("hits") || sortKey.equals("rhits")) {
                } else if (sortKey.equals("zhits")) {
                }
            }

            @Override
            public void onStart() {
                super.onStart();
                loading = true;
            }

            @Override
            public void onError(@NonNull Throwable e) {
                // A stale request's error leaves the flag alone, because the flag now belongs to
                // the new key's request; the toast is still shown.
                if (generation == rankGeneration) {
                    loading = false;
                }
                view.ShowToast(ErrorMessages.getMessage(e));
            }
        });
    }

    /**
     * A single lookup by name: the whole bean goes to the view only on a success code, and
     * getDataFinish is signalled on completion either way.
     */
    public void search(String name) {
        api.getMoreList(name, new DisposableObserver<RankListBean>() {
            @Override
            public void onNext(@NonNull RankListBean bean) {
                if (ResponseChecker.isSuccess(bean.getCode())) {
                    view.fillData(bean);
                }
            }

            @Override
            public void onComplete() {
                view.getDataFinish();
            }

            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onError(@NonNull Throwable e) {
                view.ShowToast(ErrorMessages.getMessage(e));
            }
        });
    }

    /**
     * Same pattern as search: a success code fills the view with the bean, and completion signals
     * getDataFinish.
     */
    public void loadVipTypes() {
        api.loadVipData(new DisposableObserver<VipTypeBean>() {
            @Override
            public void onNext(@NonNull VipTypeBean bean) {
                if (ResponseChecker.isSuccess(bean.getCode())) {
                    view.fillData(bean);
                }
            }

            @Override
            public void onComplete() {
                view.getDataFinish();
            }

            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onError(@NonNull Throwable e) {
                view.ShowToast(ErrorMessages.getMessage(e));
            }
        });
    }

    /**
     * Pay records go to fillVipRecordData rather than fillData, and only on a success code.
     */
    public void loadPayRecords() {
        api.loadVipPayRecord(new DisposableObserver<PayRecordBean>() {
            @Override
            public void onNext(@NonNull PayRecordBean bean) {
                if (ResponseChecker.isSuccess(bean.getCode())) {
                    view.fillVipRecordData(bean);

                }
            }

            @Override
            public void onComplete() {
                view.getDataFinish();
            }

            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onError(@NonNull Throwable e) {
                view.ShowToast(ErrorMessages.getMessage(e));
            }
        });
    }

    /**
     * Resets paging before loading, so the new key starts at page 1 with an empty list even if an
     * old request is still running.
     */
    public void changeSortKey(String key) {
        sortKey = key;
        rankList.clear();
        pageIndex = 1;
        loading = false;
        rankGeneration++;
        loadRankList(sortKey);
    }

    /** Orders a plan (pay/save) of type through channel "wxpay"/"alipay", as the VIP centre pays. */
    public void payVip(String type, String channel, String day, String rmb) {
        api.payVip(type, channel, day, rmb, "", new DisposableObserver<PayMsgBean>() {
            @Override
            public void onNext(@NonNull PayMsgBean bean) {
                // Unlike the other loads, every reply reaches the view: a non-success code is
                // passed on as null.
                view.fillVipPayData(ResponseChecker.isSuccess(bean.getCode()) ? bean : null);
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onError(@NonNull Throwable e) {
                view.ShowToast(ErrorMessages.getMessage(e));
            }
        });
    }
}
