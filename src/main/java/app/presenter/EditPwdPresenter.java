package app.presenter;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.android.zhhr.data.entity.AdRewardsBean;
import com.android.zhhr.data.entity.AppAdsBean;
import com.android.zhhr.data.entity.EditUserInfo;
import com.android.zhhr.data.entity.GradeBean;
import com.android.zhhr.data.entity.HistoryBean;
import com.android.zhhr.data.entity.MineTitle;
import com.android.zhhr.data.entity.MsgCodeBean;
import com.android.zhhr.data.entity.PayMsgBean;
import com.android.zhhr.data.entity.RenwuBean;
import com.android.zhhr.data.entity.UserInfoBean;
import com.android.zhhr.data.entity.VipTypeBean;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.List;

import app.util.ErrorMessages;
import app.util.PrefsStore;
import app.util.ResponseChecker;
import app.view.VipView;
import comic.repository.ComicRepository;
import io.reactivex.observers.DisposableObserver;
import skin.SkinLoaderManager;

/**
 * The user's own data for the Mine tab, the profile, password, VIP, task and reward screens.
 * Results reach VipView; a refused answer is toasted with the server's message.
 */
public class EditPwdPresenter extends BasePresenter<VipView> {
    public ComicRepository api;

    public EditPwdPresenter(Activity activity, VipView view) {
        super(activity, view);
        api = new ComicRepository(activity);
    }

    /** A request error goes to showErrorView; onNext is the caller's. */
    private abstract class Answer<T> extends DisposableObserver<T> {
        @Override
        public void onError(Throwable t) {
            view.showErrorView(ErrorMessages.getMessage(t));
        }

        @Override
        public void onComplete() {
        }
    }

    private void toast(String msg) {
        Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * The user summary (user/index) for fillUserInfo. A session the server refuses (logged in
     * elsewhere) clears the stored user and tells the view through fillClearUser.
     */
    public void getUserInfo() {
        if (PrefsStore.getToken() == null) return;
        api.getUserInfo(new Answer<UserInfoBean>() {
            @Override
            public void onNext(UserInfoBean bean) {
                if (ResponseChecker.isSuccess(bean.getCode())) {
                    view.fillUserInfo(bean.getUser());
                } else {
                    PrefsStore.resetAll();
                    view.fillClearUser();
                }
            }
        });
    }

    /** Task and VIP centre: the same user summary as getUserInfo. */
    public void loadUserInfo() {
        getUserInfo();
    }

    /** The profile with its edit flags and upload host (user/user_info) for fillData(EditUserInfo). */
    public void loadUserProfile() {
        api.getUserProfile(new Answer<EditUserInfo>() {
            @Override
            public void onNext(EditUserInfo bean) {
                if (ResponseChecker.isSuccess(bean.getCode())) view.fillData(bean);
            }
        });
    }

    /** Saves one profile field (user/edit_save); success reaches fillProtocoData. */
    public void editUserInfo(String type, String code, String email, String pass, String nickname, String xemail, String sign, String pic) {
        api.editPwdEmailNickname(type, code, email, pass, nickname, xemail, sign, pic, new Answer<MsgCodeBean>() {
            @Override
            public void onNext(MsgCodeBean bean) {
                toast(bean.getMsg());
                if (ResponseChecker.isSuccess(bean.getCode())) view.fillProtocoData(bean.getMsg());
            }
        });
    }

    /**
     * The Mine menu, in the order MineFragment handles the taps: 0 request a book, 1 complaints,
     * 2 child mode, 3 share, 4 customer service, 5 settings, 6 night mode.
     */
    public void loadMineData(Activity host) {
        List<MineTitle> list = new ArrayList<>();
        for (String title : new String[]{"需要新书", "投诉建议", "青少年模式", "分享APP", "联系客服", "设置", "夜间模式"}) {
            MineTitle item = new MineTitle();
            item.setTitle(title);
            list.add(item);
        }
        view.fillData(list);
        view.getDataFinish();
    }

    /** Page 1 of the reading history; logged out, an empty list. */
    public void loadHistory() {
        if (PrefsStore.getToken() == null) {
            view.fillHomeHistoryData(new ArrayList<>());
            return;
        }
        api.getHistoryComicList(1, new Answer<HistoryBean>() {
            @Override
            public void onNext(HistoryBean bean) {
                if (ResponseChecker.isSuccess(bean.getCode()))
                    view.fillHomeHistoryData(bean.getList() != null ? bean.getList() : new ArrayList<>());
            }
        });
    }

    /** The reward for a watched video: free reading time (comic/get_vip). */
    public void getAdRewards() {
        api.getAdRewards(new Answer<AdRewardsBean>() {
            @Override
            public void onNext(AdRewardsBean bean) {
                if (ResponseChecker.isSuccess(bean.getCode())) view.fillAdRewardsInfo(bean);
                else toast(bean.getMsg());
            }
        });
    }

    public void receiveAdReward() {
        getAdRewards();
    }

    /** A book request (comic/qiushu); success reaches fillNeedBookInfo. */
    public void submitNeedBook(String name) {
        api.getNeedBook(name, new Answer<AdRewardsBean>() {
            @Override
            public void onNext(AdRewardsBean bean) {
                toast(bean.getMsg());
                if (ResponseChecker.isSuccess(bean.getCode())) view.fillNeedBookInfo(bean);
            }
        });
    }

    /** Supporting the app is task tid ("5"), claimed as in the task list. */
    public void submitSupport(String tid) {
        claimTask(tid);
    }

    /** The app's own ad for a place (init/ads); none (or a refusal) gives fillAppAds(null). */
    public void getAppAds(int status) {
        api.getAppAds(status, new Answer<AppAdsBean>() {
            @Override
            public void onNext(AppAdsBean bean) {
                view.fillAppAds(ResponseChecker.isSuccess(bean.getCode()) ? bean.getMsg() : null);
            }
        });
    }

    public void loadGradeList() {
        api.getGradeList(new Answer<GradeBean>() {
            @Override
            public void onNext(GradeBean bean) {
                if (ResponseChecker.isSuccess(bean.getCode())) view.fillGradeListData(bean.getData());
            }
        });
    }

    public void loadVipTypes() {
        api.loadVipData(new Answer<VipTypeBean>() {
            @Override
            public void onNext(VipTypeBean bean) {
                if (ResponseChecker.isSuccess(bean.getCode())) view.fillVipTypeListData(bean.getViplist());
            }
        });
    }

    /** An order (pay/save) for a plan through channel "wxpay"/"alipay"; a refusal gives fillVipPayData(null). */
    public void pay(String type, String channel, String day, String rmb, String exp) {
        api.payVip(type, channel, day, rmb, exp, new Answer<PayMsgBean>() {
            @Override
            public void onNext(PayMsgBean bean) {
                view.fillVipPayData(ResponseChecker.isSuccess(bean.getCode()) ? bean : null);
            }
        });
    }

    /** The task list with today's reading time (task/index) for fillData(RenwuBean). */
    public void loadTaskList() {
        api.getTaskList(new Answer<RenwuBean>() {
            @Override
            public void onNext(RenwuBean bean) {
                if (ResponseChecker.isSuccess(bean.getCode())) view.fillData(bean);
            }
        });
    }

    /** Claims a task's reward (task/renwu); the server's answer is toasted, success reaches fillNeedBookInfo. */
    public void claimTask(String tid) {
        api.addQiandao(tid, taskAnswer());
    }

    /** Completes a task (task/add), answered as claimTask. */
    public void finishTask(String tid) {
        api.addQiandaoOther(tid, taskAnswer());
    }

    private Answer<AdRewardsBean> taskAnswer() {
        return new Answer<AdRewardsBean>() {
            @Override
            public void onNext(AdRewardsBean bean) {
                toast(bean.getMsg());
                if (ResponseChecker.isSuccess(bean.getCode())) view.fillNeedBookInfo(bean);
            }
        };
    }

    /** Shares the official site address (stored from the notice); none gives fillProtocoData(""). */
    public void shareApp() {
        String url = PrefsStore.getGuanWangUrl();
        view.fillProtocoData(url);
        if (url != null && !url.isEmpty())
            activity.startActivity(Intent.createChooser(new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, url), "分享"));
    }

    /** Opens the official site, where customer service is; none gives fillProtocoData(""). */
    public void contactService() {
        String url = PrefsStore.getGuanWangUrl();
        view.fillProtocoData(url);
        if (url != null && !url.isEmpty()) activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /** Switches between the day skin and the night skin, kept in Hawk "model" as MyApplication reads it. */
    public void toggleNightSkin() {
        if (Hawk.get("model", false)) {
            SkinLoaderManager.getInstance().restoreSkin();
            Hawk.put("model", false);
            view.SwitchSkin(false);
        } else {
            SkinLoaderManager.getInstance().loadSkin("night", new SkinLoaderManager.SkinLoaderListener() {
                @Override
                public void onStart() {
                }

                @Override
                public void onSuccess() {
                    Hawk.put("model", true);
                    view.SwitchSkin(true);
                }

                @Override
                public void onFailed(String msg) {
                    view.ShowToast("更换失败");
                }
            }, 1);
        }
    }
}
