/*
 * Sends account requests (cancellation, profile and password edits, email codes, captcha, protocol
 * text, the getWeihuMsg message, login and registration) through a ComicRepository and turns each
 * reply into one view callback. Every method hands an anonymous DisposableObserver to the
 * repository. Its onNext checks the reply code with ResponseChecker.isSuccess, forwards data to
 * AccountView on success, and otherwise shows a short Toast on the activity. Stream failures go to
 * showErrorView with text from ErrorMessages, except in loadMaintenance. Several methods share
 * fillCodeData, so the string they pass tells the view which request finished.
 */
package app.presenter;

import android.app.Activity;
import android.widget.Toast;

import com.android.zhhr.data.entity.LoginBean;
import com.android.zhhr.data.entity.MsgCodeBean;
import com.android.zhhr.data.entity.NoReadDetailBean;
import com.android.zhhr.data.entity.ProtocoBean;
import com.android.zhhr.data.entity.WeihuDataBean;

import app.util.ErrorMessages;
import app.util.ResponseChecker;
import app.view.AccountView;
import comic.repository.ComicRepository;

import io.reactivex.annotations.NonNull;
import io.reactivex.observers.DisposableObserver;

public class AccountPresenter extends BasePresenter<AccountView> {
    /**
     * Built once in the constructor from the activity, and used by every request in this class.
     */
    public ComicRepository api;
    public AccountPresenter(Activity activity, AccountView view) {
        super(activity, view);
        api = new ComicRepository(activity);
    }

    /**
     * Asks for account cancellation with the given type and reason. On success the view receives
     * the type as a string, so type 3 yields fillCodeData("3"). On a rejected code the server
     * message is toasted and the view is not called.
     */
    public void cancelAccount(final int type,String reason) {
        api.cancelApp(type,reason,new DisposableObserver<MsgCodeBean>() {

            @Override
            public void onNext(MsgCodeBean bean) {
                if (ResponseChecker.isSuccess(bean.getCode())) {
                    view.fillCodeData(type+"");
                }else {
                    Toast.makeText(activity,bean.getMsg(),Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onError(Throwable t) {
                view.showErrorView(ErrorMessages.getMessage(t));
            }

            public void onComplete() {

            }
        });
    }

    /**
     * Sends all profile fields in one request, with type forwarded unchanged. Here the server
     * message is toasted before the code check, so the user sees it on success and on rejection
     * alike. Success also reports "2".
     */
    public void editUserInfo(String type, String code, String email, String pass,String nickname,String xemail,String sign,String portrait) {
        api.editPwdEmailNickname(type,code,email,pass,nickname,xemail,sign,portrait,new DisposableObserver<MsgCodeBean>() {

            @Override
            public void onNext(MsgCodeBean bean) {
                Toast.makeText(activity,bean.getMsg(),Toast.LENGTH_SHORT).show();
                if (ResponseChecker.isSuccess(bean.getCode())) {
                    view.fillCodeData("2");
                }
            }

            @Override
            public void onError(Throwable t) {
                view.showErrorView(ErrorMessages.getMessage(t));
            }

            public void onComplete() {

            }

        });
    }
    /**
     * Resets the password from username, code and email. Success reports "2", the same marker
     * editUserInfo uses, and a rejected code toasts the server message.
     */
    public void changePassword(String username,String code,String email,String pwd) {
        api.forgetPwd(username,code,email,pwd, new DisposableObserver<MsgCodeBean>() {
            @Override
            public void onNext(MsgCodeBean bean) {
                if (ResponseChecker.isSuccess(bean.getCode())) {
                    view.fillCodeData("2");
                } else {
                    Toast.makeText(activity,bean.getMsg(),Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Throwable t) {
                view.showErrorView(ErrorMessages.getMessage(t));
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * type and email are forwarded to getEmailCode as they are.
     */
    public void sendEmailCode(String type,String email) {
        api.getEmailCode(type,email,new DisposableObserver<MsgCodeBean>() {
            @Override
            public void onNext(MsgCodeBean bean) {
                if (ResponseChecker.isSuccess(bean.getCode())) {
                    // Success reports "1", distinct from the "2" of editUserInfo and changePassword.
                    view.fillCodeData("1");
                } else {
                    Toast.makeText(activity,bean.getMsg(),Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Throwable t) {
                view.showErrorView(ErrorMessages.getMessage(t));
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * On success the reply's data string itself goes to fillCodeData, not a fixed marker. On
     * failure the toast text is also taken from getData rather than getMsg.
     */
    public void loadCaptcha(){
        api.getCaptcha(new DisposableObserver<MsgCodeBean>() {
            @Override
            public void onNext(MsgCodeBean bean) {
                if(ResponseChecker.isSuccess(bean.getCode())){
                    view.fillCodeData(bean.getData());
                }else {
                    Toast.makeText(activity,bean.getData(),Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Throwable t) {
                view.showErrorView(ErrorMessages.getMessage(t));
            }

            @Override
            public void onComplete() {

            }

        });
    }

    /**
     * Fetches through getNoReadDetail and passes the content of the nested data object to
     * fillProtocoData. A rejected code shows a fixed message instead of server text.
     */
    public void loadProtocolDetail(String title){
        api.getNoReadDetail(title,new DisposableObserver<NoReadDetailBean>() {
            @Override
            public void onNext(NoReadDetailBean bean) {
                if(ResponseChecker.isSuccess(bean.getCode())){
                    view.fillProtocoData(bean.getData().getContent());
                }else {
                    Toast.makeText(activity,"出错啦~请重试",Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Throwable t) {
                view.showErrorView(ErrorMessages.getMessage(t));
            }

            @Override
            public void onComplete() {

            }

        });
    }

    /**
     * Has the same view target as loadProtocolDetail, but reads the text from the reply's txt
     * field returned by getProtoco.
     */
    public void loadProtocol(final String title){
        api.getProtoco(title,new DisposableObserver<ProtocoBean>() {
            @Override
            public void onNext(ProtocoBean bean) {
                if(ResponseChecker.isSuccess(bean.getCode())){
                    view.fillProtocoData(bean.getTxt());
                }else {
                    Toast.makeText(activity,"出错啦~请重试",Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Throwable t) {
                view.showErrorView(ErrorMessages.getMessage(t));
            }

            @Override
            public void onComplete() {

            }

        });
    }

    /**
     * Reuses fillCodeData for the data string of the getWeihuMsg reply. onError has an empty body,
     * so a failed request produces no view call and no toast.
     */
    public void loadMaintenance(){
        api.getWeihuMsg(new DisposableObserver<WeihuDataBean>() {
            @Override
            public void onNext(WeihuDataBean bean) {
                if(ResponseChecker.isSuccess(bean.getCode())){
                    view.fillCodeData(bean.getData());
                }else {
                    Toast.makeText(activity,bean.getData(),Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Throwable t) {

            }

            @Override
            public void onComplete() {

            }

        });
    }

    /**
     * Type 0 logs in with phone and password through getLogin and reports through fillLoginData.
     * Any other value, for example 1, also sends code through getLoginWithCode and reports through
     * fillRegisterData. Both paths toast the server message when the code is rejected.
     */
    public void loginOrRegister(int type,String phone, String psw, String code){
        if(0 == type){
            api.getLogin(phone,psw,new DisposableObserver<LoginBean>(){
                // Only defers to DisposableObserver's default onStart, which runs once when the
                // subscription begins.
                @Override
                public void onStart() {
                    super.onStart();
                }

                @Override
                public void onNext(@NonNull LoginBean data) {
                    if(ResponseChecker.isSuccess(data.getCode())){
                        view.fillLoginData(data);
                    }else {
                        Toast.makeText(activity,data.getMsg(),Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onError(@NonNull Throwable t) {
                    view.showErrorView(ErrorMessages.getMessage(t));
                }

                @Override
                public void onComplete() {

                }
            });
        }else {
            api.getLoginWithCode(phone,psw,code,new DisposableObserver<LoginBean>(){
                @Override
                public void onStart() {
                    super.onStart();
                }

                @Override
                public void onNext(@NonNull LoginBean data) {
                    if(ResponseChecker.isSuccess(data.getCode())){
                        view.fillRegisterData(data);
                    }else {
                        Toast.makeText(activity,data.getMsg(),Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onError(@NonNull Throwable t) {
                    view.showErrorView(ErrorMessages.getMessage(t));
                }

                @Override
                public void onComplete() {

                }
            });
        }
    }
}
