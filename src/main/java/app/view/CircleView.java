/*
 * Circle view contract on top of DataView: it receives a circle detail, the submit and like
 * results as a success flag plus a message, and the type titles.
 */
package app.view;

import com.android.zhhr.data.entity.CircleFriendListBean;

import java.util.List;

/**
 * 圈子
 * @param <T>
 */
public interface CircleView<T> extends DataView<T> {
    void fillCircleListDetailData(CircleFriendListBean.InfoBean infoBean);

    void fillCircleSubmitCircleData(boolean code, String msg);

    void fillCircleZan(boolean code, String msg);

    void fillCircleTypeTitle(List<CircleFriendListBean.ListBean> listBeans);
}
