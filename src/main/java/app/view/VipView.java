/*
 * VIP screen contract extending DataView. It receives user, VIP plan, grade, payment, protocol
 * text, history, reward and ad data, a signal to clear the user, and a skin switch.
 */
package app.view;

import com.android.zhhr.data.entity.AdRewardsBean;
import com.android.zhhr.data.entity.AppAdsBean;
import com.android.zhhr.data.entity.GradeBean;
import com.android.zhhr.data.entity.HistoryBean;
import com.android.zhhr.data.entity.PayMsgBean;
import com.android.zhhr.data.entity.UserInfoBean;
import com.android.zhhr.data.entity.VipTypeBean;

import java.util.List;

public interface VipView<T> extends DataView<T> {
    /**
     * 填充用户信息
     *
     * @param detailData
     */
    void fillUserInfo(UserInfoBean.UserBean detailData);

    /**
     * Unlike the no-argument SwitchSkin of ComicDetailView, this variant takes a boolean from the
     * caller.
     */
    void SwitchSkin(boolean showNight);

    /**
     * 填充规则数据
     *
     * @param listBeans
     */
    void fillVipTypeListData(List<VipTypeBean.ViplistBean> listBeans);

    /**
     * 填充会员等级规则
     *
     * @param listBeans
     */
    void fillGradeListData(List<GradeBean.DataBean> listBeans);

    /**
     * 填充支付信息
     *
     * @param msg
     */
    void fillVipPayData(PayMsgBean msg);

    /**
     * 填充协议
     *
     * @param fuwuxieyi
     */
    void fillProtocoData(String fuwuxieyi);

    /**
     * 填充历史记录
     *
     * @param mList
     */
    void fillHomeHistoryData(List<HistoryBean.ListBean> mList);

    /**
     * 填充奖励信息
     *
     * @param adbean
     */
    void fillAdRewardsInfo(AdRewardsBean adbean);


    /**
     * Shares the AdRewardsBean parameter type with fillAdRewardsInfo, so the method called is what
     * distinguishes the two results.
     */
    void fillNeedBookInfo(AdRewardsBean adbean);
    /**
     * 填充数据
     *
     * @param data
     */
    void fillAppAds(AppAdsBean.MsgBean data);

    /**
     * 清空用户
     */
    void fillClearUser();
}
