/*
 * Presenter for posts, comments, replies, likes and reports: each method sends one repository
 * request and maps the response to a single view callback. A response counts only when
 * ResponseChecker accepts its code. When refused, most list loads stay silent, while submissions
 * toast the server message and post it on the default EventBus as a MessageEvent. Network errors
 * usually toast the mapped message and also pass the raw exception message to the error view. No
 * method writes presenter state, so the caller passes the page number each time and assembles its
 * own list.
 */
package app.presenter;

import android.app.Activity;

import com.android.zhhr.data.entity.AdRewardsBean;
import com.android.zhhr.data.entity.CircleFriendListBean;
import com.blankj.utilcode.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;

import app.util.ErrorMessages;
import app.util.ResponseChecker;
import app.util.ToastUtil;
import app.view.CircleView;
import comic.repository.ComicRepository;
import event.MessageEvent;

import io.reactivex.annotations.NonNull;
import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.List;

public class CircleFriendPresenter extends BasePresenter<CircleView> {
    /**
     * Repository built from the activity in the constructor; each method sends its request through
     * it with an observer whose callbacks feed the view.
     */
    public ComicRepository api;
    private List<CircleFriendListBean.ListBean> listBeans = new ArrayList<>();
    private List<CircleFriendListBean.ListBean> homeListBeans = new ArrayList<>();

    public CircleFriendPresenter(Activity activity, CircleView view) {
        super(activity, view);
        api = new ComicRepository(activity);
    }
    /*********************************动态********************************************/
    /**
     * 动态列表
     */
    public void loadCirclePage(String type, String userId, String keyword, int page) {
        // Loads one page of posts for the given type, user and keyword. On success the view gets
        // the list, or a new empty list when none came back; a refused code produces no callback.
        api.getCircleFriendList(type, userId, keyword, page, new DisposableObserver<CircleFriendListBean>() {
            @Override
            public void onNext(@NonNull CircleFriendListBean circleFriendListBean) {
                if (ResponseChecker.isSuccess(circleFriendListBean.getCode())) {
                    List<CircleFriendListBean.ListBean> listBeans = circleFriendListBean.getList();
                    // 判断返回数据条数
                    if (listBeans.size() == 0) {
                        view.fillData(new ArrayList<>());
                    } else {
                        view.fillData(listBeans);
                    }
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                // Two error signals are sent: the toast shows the mapped text, while the error
                // view gets the exception's own message, which may differ from it or be null.
                view.ShowToast(ErrorMessages.getMessage(e));
                view.showErrorView(e.getMessage());
            }

            @Override
            public void onComplete() {
            }

            // onStart only calls super, and none of these requests tracks an in-flight flag, so
            // overlapping calls each send their own request.
            @Override
            public void onStart() {
                super.onStart();
            }
        });
    }
    public void loadCircleFeed(String type, String userId, String keyword, int page) {
        // Sends the same request as loadCirclePage, but passes the response list to the view as
        // returned, without putting a new empty list in its place.
        api.getCircleFriendList(type, userId, keyword, page, new DisposableObserver<CircleFriendListBean>() {
            @Override
            public void onNext(@NonNull CircleFriendListBean circleFriendListBean) {
                if (ResponseChecker.isSuccess(circleFriendListBean.getCode())) {
                    List<CircleFriendListBean.ListBean> listBeans = circleFriendListBean.getList();
                    view.fillData(listBeans);
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                view.ShowToast(ErrorMessages.getMessage(e));
                view.showErrorView(e.getMessage());
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onStart() {
                super.onStart();
            }
        });
    }
    /*********************************动态 END********************************************/

    /*****************************动态列表（评论 ）********************************/

    /**
     * 获取讨论列表值
     */
    public void loadCircleListByType(String type, int page, String userId) {
        // Fetches a page of comments by type and user; on success the view gets the list, or a new
        // empty list when the server returns none.
        api.getComicPinglunList(type, page, userId, new DisposableObserver<CircleFriendListBean>() {
            @Override
            public void onNext(@NonNull CircleFriendListBean circleFriendListBean) {
                if (ResponseChecker.isSuccess(circleFriendListBean.getCode())) {
                    List<CircleFriendListBean.ListBean> listBeans = circleFriendListBean.getList();
                    // 判断返回数据条数
                    if (listBeans.size() == 0) {
                        view.fillData(new ArrayList<>());
                    } else {
                        view.fillData(listBeans);
                    }
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                view.ShowToast(ErrorMessages.getMessage(e));
                view.showErrorView(e.getMessage());
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onStart() {
                super.onStart();
            }
        });
    }

    /**
     * 获取漫评分类
     */
    public void loadCircleTypes() {
        // Loads the comment categories. On success fillCircleTypeTitle gets them, or a new empty
        // list when there are none; a refused code leaves the titles untouched.
        api.loadCircleFriendTypeData(new DisposableObserver<CircleFriendListBean>() {
            @Override
            public void onNext(@NonNull CircleFriendListBean circleFriendListBean) {
                if (ResponseChecker.isSuccess(circleFriendListBean.getCode())) {
                    List<CircleFriendListBean.ListBean> listBeans = circleFriendListBean.getList();
                    // 判断返回数据条数
                    if (listBeans.size() == 0) {
                        view.fillCircleTypeTitle(new ArrayList<>());
                    } else {
                        view.fillCircleTypeTitle(listBeans);
                    }
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                view.ShowToast(ErrorMessages.getMessage(e));
                view.showErrorView(e.getMessage());
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onStart() {
                super.onStart();
            }
        });
    }

    /*********************************漫评搜索********************************************/
    /**
     * 搜索漫评的列表值
     */
    public void loadCircleSearch(String keyword, String userId, int page) {
        // The whole response bean goes to the view. Errors toast and show the error view.
        api.getComicPinglunReplyList(keyword, userId, page, new DisposableObserver<CircleFriendListBean>() {
            @Override
            public void onNext(@NonNull CircleFriendListBean circleFriendListBean) {
                // A refused code produces no callback, so the view keeps whatever it last showed.
                if (ResponseChecker.isSuccess(circleFriendListBean.getCode())) {
                    view.fillData(circleFriendListBean);
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                view.ShowToast(ErrorMessages.getMessage(e));
                view.showErrorView(e.getMessage());
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onStart() {
                super.onStart();
            }
        });
    }
    public void loadCircleData(String keyword, String userId, int page) {
        // Loads the reply list for the keyword and user. As in loadCircleSearch, the whole bean
        // reaches fillData rather than just its list, so the view must take the list from the bean
        // itself.
        api.getCircleFriendCommentReplyList(keyword, userId, page, new DisposableObserver<CircleFriendListBean>() {
            @Override
            public void onNext(@NonNull CircleFriendListBean circleFriendListBean) {
                if (ResponseChecker.isSuccess(circleFriendListBean.getCode())) {
                    view.fillData(circleFriendListBean);
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                view.ShowToast(ErrorMessages.getMessage(e));
                view.showErrorView(e.getMessage());
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onStart() {
                super.onStart();
            }
        });
    }

    /*********************************详情********************************************/
    /**
     * 获取漫评详情
     */
    public void loadCircleDetail(String keyword) {
        // Fetches detail for the given keyword; only the response's info part reaches the view.
        api.getCircleFriendDetail(keyword, new DisposableObserver<CircleFriendListBean>() {
            @Override
            public void onNext(@NonNull CircleFriendListBean circleFriendListBean) {
                if (ResponseChecker.isSuccess(circleFriendListBean.getCode())) {
                    // A refused code leaves the detail view unfilled.
                    view.fillCircleListDetailData(circleFriendListBean.getInfo());
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                view.ShowToast(ErrorMessages.getMessage(e));
                view.showErrorView(e.getMessage());
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onStart() {
                super.onStart();
            }
        });
    }
    public void loadCircleList(String keyword, int page, int type, String userId) {
        // Unlike the other list loaders, a refused code also gives the view a new empty list, the
        // same as an empty success.
        api.getCircleFriendCommentList(keyword, page, type, userId, new DisposableObserver<CircleFriendListBean>() {
            @Override
            public void onNext(@NonNull CircleFriendListBean circleFriendListBean) {
                if (ResponseChecker.isSuccess(circleFriendListBean.getCode())) {
                    List<CircleFriendListBean.ListBean> lis = circleFriendListBean.getList();
                    if (lis.size() == 0) {
                        view.fillData(new ArrayList<>());
                    } else {
                        view.fillData(lis);
                    }
                } else {
                    view.fillData(new ArrayList<>());
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                // Errors here only toast; the error view is not called, unlike in the other
                // loaders.
                view.ShowToast(ErrorMessages.getMessage(e));
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onStart() {
                super.onStart();
            }
        });
    }
    /*********************************详情 END********************************************/

    /*********************************动态 提交********************************************/
    public void submitCircle(String content, String resumer, String cover) {
        // Posts new content with resumer and cover in the order given. On success it reports true
        // with the server message, or an empty string when that message is null.
        api.addCircleFriendComment(content, resumer, cover, new DisposableObserver<CircleFriendListBean>() {
            @Override
            public void onNext(@NonNull CircleFriendListBean circleFriendListBean) {
                if (ResponseChecker.isSuccess(circleFriendListBean.getCode())) {
                    // 请求成功
                    view.fillCircleSubmitCircleData(true, circleFriendListBean.getMsg() != null ? circleFriendListBean.getMsg() : "");
                } else {
                    // 提交失败
                    if (circleFriendListBean.getMsg() != null && !circleFriendListBean.getMsg().isEmpty()) {
                        ToastUtil.show(activity, circleFriendListBean.getMsg());
                        // The same message is both toasted through ToastUtil and posted as a
                        // MessageEvent on the default EventBus, so any subscriber can react to the
                        // refusal.
                        EventBus.getDefault().post(new MessageEvent(circleFriendListBean.getMsg()));
                    }
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                // A failed submission request shows both the mapped toast and the error view;
                // nothing is posted to EventBus in that case.
                view.ShowToast(ErrorMessages.getMessage(e));
                view.showErrorView(e.getMessage());
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onStart() {
                super.onStart();
            }
        });
    }
    /**
     * 动态更新提交
     */
    public void updateCircleState(String state, int updateId, String resumer, String cover) {
        // Sends the state change for the post identified by updateId; results are handled exactly
        // as in submitCircle, including the silent refusal when there is no message.
        api.submitCircleFriend(state, updateId, resumer, cover, new DisposableObserver<CircleFriendListBean>() {
            @Override
            public void onNext(@NonNull CircleFriendListBean circleFriendListBean) {
                if (ResponseChecker.isSuccess(circleFriendListBean.getCode())) {
                    // 请求成功
                    view.fillCircleSubmitCircleData(true, circleFriendListBean.getMsg() != null ? circleFriendListBean.getMsg() : "");
                } else {
                    // 提交失败
                    if (circleFriendListBean.getMsg() != null && !circleFriendListBean.getMsg().isEmpty()) {
                        ToastUtil.show(activity, circleFriendListBean.getMsg());
                        EventBus.getDefault().post(new MessageEvent(circleFriendListBean.getMsg()));
                    }
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                view.ShowToast(ErrorMessages.getMessage(e));
                view.showErrorView(e.getMessage());
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onStart() {
                super.onStart();
            }
        });
    }
    /*********************************动态 TIMELINE********************************************/
    public void setCircleZan(String activeId, String action, String userId, int days, boolean flag) {
        // Sends the like action. On success the view gets the caller's own flag argument, not
        // anything read from the response, so the caller decides the new liked state.
        api.addCircleFriendZan(activeId, action, userId, days, new DisposableObserver<CircleFriendListBean>() {
            @Override
            public void onNext(@NonNull CircleFriendListBean circleFriendListBean) {
                if (ResponseChecker.isSuccess(circleFriendListBean.getCode())) {
                    view.fillCircleZan(flag, circleFriendListBean.getMsg() != null ? circleFriendListBean.getMsg() : "");
                } else {
                    // 提交失败
                    if (circleFriendListBean.getMsg() != null && !circleFriendListBean.getMsg().isEmpty()) {
                        ToastUtil.show(activity, circleFriendListBean.getMsg());
                        // Refused likes take the same toast-and-event path as refused submissions.
                        EventBus.getDefault().post(new MessageEvent(circleFriendListBean.getMsg()));
                    }
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                view.ShowToast(ErrorMessages.getMessage(e));
                view.showErrorView(e.getMessage());
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onStart() {
                super.onStart();
            }
        });
    }
    /**
     * Replies on a square post: content is the post id, modelId the comment, resumer the reply
     * answered and cover the text. Same result handling as submitCircle.
     */
    public void submitCircleVariant(String content, String modelId, String resumer, String cover) {
        // The repository takes cover second and modelId third, a different order from this
        // method's parameters, so changes here must keep that mapping.
        api.addCircleFriendReply(content, cover, modelId, resumer, new DisposableObserver<CircleFriendListBean>() {
            @Override
            public void onNext(@NonNull CircleFriendListBean circleFriendListBean) {
                if (ResponseChecker.isSuccess(circleFriendListBean.getCode())) {
                    // 请求成功
                    view.fillCircleSubmitCircleData(true, circleFriendListBean.getMsg() != null ? circleFriendListBean.getMsg() : "");
                } else {
                    // 提交失败
                    if (circleFriendListBean.getMsg() != null && !circleFriendListBean.getMsg().isEmpty()) {
                        ToastUtil.show(activity, circleFriendListBean.getMsg());
                        EventBus.getDefault().post(new MessageEvent(circleFriendListBean.getMsg()));
                    }
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                view.ShowToast(ErrorMessages.getMessage(e));
                view.showErrorView(e.getMessage());
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onStart() {
                super.onStart();
            }
        });
    }
    /*********************************动态 TIMELINE END********************************************/
    /**
     * 提交动态
     */
    public void submitCircleReply(String id, String resumer, String cover) {
        // Adds a comment to the item with this id, passing resumer then cover; success, refusal
        // and error handling match submitCircle.
        api.addComicComment(id, resumer, cover, new DisposableObserver<CircleFriendListBean>() {
            @Override
            public void onNext(@NonNull CircleFriendListBean circleFriendListBean) {
                if (ResponseChecker.isSuccess(circleFriendListBean.getCode())) {
                    // 请求成功
                    view.fillCircleSubmitCircleData(true, circleFriendListBean.getMsg() != null ? circleFriendListBean.getMsg() : "");
                } else {
                    // 提交失败
                    if (circleFriendListBean.getMsg() != null && !circleFriendListBean.getMsg().isEmpty()) {
                        ToastUtil.show(activity, circleFriendListBean.getMsg());
                        EventBus.getDefault().post(new MessageEvent(circleFriendListBean.getMsg()));
                    }
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                view.ShowToast(ErrorMessages.getMessage(e));
                view.showErrorView(e.getMessage());
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onStart() {
                super.onStart();
            }
        });
    }
    public void submitCircleEditReply(String type, String id, String resumer, String cover) {
        // Arguments are reordered for the repository as type, cover, id, resumer, and results go
        // through fillCircleSubmitCircleData like the other submissions.
        api.addComicReply(type, cover, id, resumer, new DisposableObserver<CircleFriendListBean>() {
            @Override
            public void onNext(@NonNull CircleFriendListBean circleFriendListBean) {
                if (ResponseChecker.isSuccess(circleFriendListBean.getCode())) {
                    // 请求成功
                    view.fillCircleSubmitCircleData(true, circleFriendListBean.getMsg() != null ? circleFriendListBean.getMsg() : "");
                } else {
                    // 提交失败
                    if (circleFriendListBean.getMsg() != null && !circleFriendListBean.getMsg().isEmpty()) {
                        ToastUtil.show(activity, circleFriendListBean.getMsg());
                        EventBus.getDefault().post(new MessageEvent(circleFriendListBean.getMsg()));
                    }
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                view.ShowToast(ErrorMessages.getMessage(e));
                view.showErrorView(e.getMessage());
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onStart() {
                super.onStart();
            }
        });
    }
    public void updateCircleSubmitState(String status, String cirId, String cirIdCommentId, int resumer, boolean isSelected) {
        // Sends the like status for a post or one of its comments. Success reports the caller's
        // isSelected through fillCircleSubmitCircleData rather than fillCircleZan, so the view
        // handles it on the submission path.
        api.addComicZan(status, cirId, cirIdCommentId, resumer, new DisposableObserver<CircleFriendListBean>() {
            @Override
            public void onNext(@NonNull CircleFriendListBean circleFriendListBean) {
                if (ResponseChecker.isSuccess(circleFriendListBean.getCode())) {
                    // 请求成功
                    view.fillCircleSubmitCircleData(isSelected, circleFriendListBean.getMsg() != null ? circleFriendListBean.getMsg() : "");
                } else {
                    if (circleFriendListBean.getMsg() != null && !circleFriendListBean.getMsg().isEmpty()) {
                        ToastUtil.show(activity, circleFriendListBean.getMsg());
                        EventBus.getDefault().post(new MessageEvent(circleFriendListBean.getMsg()));
                    }
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                view.ShowToast(ErrorMessages.getMessage(e));
                view.showErrorView(e.getMessage());
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onStart() {
                super.onStart();
            }
        });
    }
    /**
     * 漫评点赞
     * @param cirId - 漫评Id
     */
    public void zanCircle(String cirId, int resumer) {
        // Only cirId is sent, to the info endpoint; success is reported to fillCircleZan as true
        // with the server message, or an empty string when that message is null.
        api.getCircleFriendInfo(cirId, new DisposableObserver<CircleFriendListBean>() {
            @Override
            public void onNext(@NonNull CircleFriendListBean circleFriendListBean) {
                if (ResponseChecker.isSuccess(circleFriendListBean.getCode())) {
                    // 请求成功
                    view.fillCircleZan(true, circleFriendListBean.getMsg() != null ? circleFriendListBean.getMsg() : "");
                } else {
                    if (circleFriendListBean.getMsg() != null && !circleFriendListBean.getMsg().isEmpty()) {
                        ToastUtil.show(activity, circleFriendListBean.getMsg());
                        EventBus.getDefault().post(new MessageEvent(circleFriendListBean.getMsg()));
                    }
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                view.ShowToast(ErrorMessages.getMessage(e));
                view.showErrorView(e.getMessage());
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onStart() {
                super.onStart();
            }
        });
    }
    /*********************************提交动态********************************************/

    /**
     * 提交举报，结果以提示展示
     */
    public void reportCircle(String type, String comicId, int allUserReply, String resumer, String cover) {
        // The server message is toasted whatever the code. A failed request toasts the mapped error message.
        api.reportComment(type, comicId, allUserReply, resumer, cover, new DisposableObserver<AdRewardsBean>() {
            @Override
            public void onNext(@NonNull AdRewardsBean circleFriendListBean) {
                // The library toast is used instead of the view, so no view callback ever learns
                // the result of a report.
                ToastUtils.showShort(circleFriendListBean.getMsg());
            }

            @Override
            public void onError(@NonNull Throwable e) {
                ToastUtils.showShort(ErrorMessages.getMessage(e));
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onStart() {
                super.onStart();
            }
        });
    }
}
