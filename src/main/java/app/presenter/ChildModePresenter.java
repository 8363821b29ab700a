/*
 * Sends the child-mode requests through the repository and turns each response into one view call.
 * The list and status loads pass the response bean on a success code and null otherwise. The
 * password and switch requests report true or false, toasting the server message when refused.
 * Network errors in all four go to the error view with a mapped message.
 */
package app.presenter;

import android.app.Activity;

import com.android.zhhr.data.entity.AdRewardsBean;
import com.android.zhhr.data.entity.ChildModeListBean;
import com.android.zhhr.data.entity.ChildModelStatusBean;
import com.blankj.utilcode.util.ToastUtils;

import app.util.ErrorMessages;
import app.util.ResponseChecker;
import app.view.ChildModeView;
import comic.repository.ComicRepository;

import io.reactivex.observers.DisposableObserver;

public class ChildModePresenter extends BasePresenter<ChildModeView> {
    public ComicRepository api;
    public ChildModePresenter(Activity activity, ChildModeView view) {
        super(activity, view);
        this.api = new ComicRepository(activity);
    }

    /**
     * 获取儿童模式列表数据
     */
    public void loadChildModeList() {
        // The view gets the bean only for a success code; null tells it the list request was
        // refused.
        api.childModeList(new DisposableObserver<ChildModeListBean>() {
            @Override
            public void onNext(ChildModeListBean ins) {
                if (ResponseChecker.isSuccess(ins.getCode())) {
                    view.fillData(ins);
                } else {
                    view.fillData(null);
                }
            }

            @Override
            public void onError(Throwable e) {
                // Nothing is toasted here; only the error view shows the mapped message.
                view.showErrorView(ErrorMessages.getMessage(e));
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 设置密码
     */
    public void verifyChildPassword(String pwd) {
        // The password goes to the set-password endpoint, and the view gets true only for a
        // success code.
        api.childModeSetPwd(pwd, new DisposableObserver<AdRewardsBean>() {
            @Override
            public void onNext(AdRewardsBean adRewardsBean) {
                if (ResponseChecker.isSuccess(adRewardsBean.getCode())) {
                    view.fillSetChildPwd(true);
                } else {
                    // When refused, the server's own message is toasted before the view is told
                    // false.
                    ToastUtils.showShort(adRewardsBean.getMsg());
                    view.fillSetChildPwd(false);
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
     * 儿童模式开启状态
     */
    public void loadChildModeStatus() {
        // Follows the same success-or-null rule as loadChildModeList, but passes the status bean.
        api.childModeStatus(new DisposableObserver<ChildModelStatusBean>() {
            @Override
            public void onNext(ChildModelStatusBean ins) {
                if (ResponseChecker.isSuccess(ins.getCode())) {
                    view.fillData(ins);
                } else {
                    view.fillData(null);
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
     * 开启开关
     * @param pwd - 密码
     */
    public void openChildMode(String pwd, int childModeDuration) {
        // Sends the password and the chosen duration together to the switch endpoint; the result
        // reaches the view as fillOpenChildMode true or false.
        api.childModeSwitch(pwd, childModeDuration, new DisposableObserver<AdRewardsBean>() {
            @Override
            public void onNext(AdRewardsBean ins) {
                if (ResponseChecker.isSuccess(ins.getCode())) {
                    view.fillOpenChildMode(true);
                } else {
                    ToastUtils.showShort(ins.getMsg());
                    view.fillOpenChildMode(false);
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
}
