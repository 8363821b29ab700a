package presenter;

import android.app.Activity;

import com.android.zhhr.data.entity.AdKeyBean;
import com.android.zhhr.data.entity.ChildModelStatusBean;
import com.android.zhhr.data.entity.UpdateBean;

import app.presenter.BasePresenter;
import app.util.ResponseChecker;
import app.view.UpdateView;
import comic.repository.ComicRepository;

import io.reactivex.observers.DisposableObserver;

/**
 * The splash screen's requests. Each one calls its view callback on success and on failure
 * alike (with null, or "" for the ad keys), since the splash goes on from that callback.
 */
public class WelcomePresenter extends BasePresenter<UpdateView> {
    public ComicRepository api;

    public WelcomePresenter(Activity activity, UpdateView view) {
        super(activity, view);
        this.api = new ComicRepository(activity);
    }

    /** Youth-mode status of the logged-in user → fillChildModel. */
    public void requestChildModel() {
        api.childModeStatus(new DisposableObserver<ChildModelStatusBean>() {
            @Override
            public void onNext(ChildModelStatusBean bean) {
                view.fillChildModel(ResponseChecker.isSuccess(bean.getCode()) ? bean : null);
            }

            @Override
            public void onError(Throwable e) {
                view.fillChildModel(null);
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /** The encoded ad ids → fillAdKey. */
    public void requestAdKey() {
        api.getAdKey(new DisposableObserver<AdKeyBean>() {
            @Override
            public void onNext(AdKeyBean bean) {
                view.fillAdKey(ResponseChecker.isSuccess(bean.getCode()) && bean.getData() != null ? bean.getData() : "");
            }

            @Override
            public void onError(Throwable e) {
                view.fillAdKey("");
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /** After the app server's update check gave nothing: the first mirror → fillUpdateSecend. */
    public void requestFirstUpdate() {
        api.getVersionFallback(new UpdateObserver(false));
    }

    /** After the first mirror gave nothing: the second mirror → fillUpdateThird. */
    public void requestSecondUpdate() {
        api.getVersionSecond(new UpdateObserver(true));
    }

    private class UpdateObserver extends DisposableObserver<UpdateBean> {
        private final boolean last;

        UpdateObserver(boolean last) {
            this.last = last;
        }

        @Override
        public void onNext(UpdateBean bean) {
            fill(ResponseChecker.isSuccess(bean.getCode()) ? bean.getData() : null);
        }

        @Override
        public void onError(Throwable e) {
            fill(null);
        }

        @Override
        public void onComplete() {
        }

        private void fill(UpdateBean.DataBean data) {
            if (last) {
                view.fillUpdateThird(data);
            } else {
                view.fillUpdateSecend(data);
            }
        }
    }
}
