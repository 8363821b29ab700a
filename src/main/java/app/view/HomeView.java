package app.view;

import com.android.zhhr.data.entity.AppAdsBean;
import com.android.zhhr.data.entity.BannerBean;
import com.android.zhhr.data.entity.BaseBean;
import com.android.zhhr.data.entity.Comic;
import com.android.zhhr.data.entity.ComicDetailBean;
import com.android.zhhr.data.entity.CommentMsgListBean;
import com.android.zhhr.data.entity.HistoryBean;
import com.android.zhhr.data.entity.JiangliBean;
import com.android.zhhr.data.entity.MsgCodeBean;
import com.android.zhhr.data.entity.NoReadListBean;
import com.android.zhhr.data.entity.RankListBean;
import com.android.zhhr.data.entity.ReportReasonListBean;
import com.android.zhhr.data.entity.UpdateBean;
import com.android.zhhr.data.entity.UserInfoBean;
import com.android.zhhr.data.entity.db.DBReadMsgResult;

import java.util.List;

/**
 * Unlike most views here, this extends BaseToastView directly instead of DataView, so it has no
 * fillData. T is bounded by BaseBean but appears in no method.
 */
public interface HomeView<T extends BaseBean> extends BaseToastView {

    /**
     * 槽点数据
     *
     * @param msg 槽点数据
     */
    void fillRecent(String msg);


    /**
     * 填充主页历史数据
     *
     * @param listBean 数据列表
     */
    void fillHomeHistoryData(List<HistoryBean.ListBean> listBean);

    /**
     * 填充主页漫画数据
     *
     * @param mComicLists 数据列表
     */
    void fillHomeData(List<Comic> mComicLists);


    /**
     * 填充主页topbar数据
     *
     * @param dataBeans 数据列表
     */
    void fillHomeRankList(List<RankListBean.ListBean> dataBeans);

    /**
     * 填充漫画详情
     *
     * @param detailData
     */
    void fillComicData(ComicDetailBean detailData);

    /**
     * 填充评论详情
     *
     * @param commentData
     */
    void fillCommentList(CommentMsgListBean commentData);


    /**
     * 填充主页随机漫画数据
     *
     * @param mComicLists 数据列表
     */
    void fillHomeRadomData(List<Comic> mComicLists);

    /**
     * 填充用户信息
     *
     * @param user
     */
    void fillUserInfo(UserInfoBean.UserBean user);

    /**
     * 填充奖励信息
     *
     * @param data
     */
    void fillJiangliTimes(JiangliBean.UserBean data);

    /**
     * 填充待办信息
     *
     * @param list
     */
    void fillNoReadList(List<NoReadListBean.ListBean> list);

    /**
     * 填充轮播
     *
     * @param mListBeans
     */
    void fillBanner(List<BannerBean.ListBean> mListBeans);

    /**
     * 填充提示
     *
     * @param data
     */
    void fillNotice(MsgCodeBean data);


    /**
     * 填充举报
     *
     * @param dataBeans
     */
    void fillReportReason(List<ReportReasonListBean.DataBean> dataBeans);

    /**
     * 填充广告
     *
     * @param data
     */
    void fillAppAds(AppAdsBean.MsgBean data);

    /**
     * 填充版本更新
     *
     * @param data
     */
    void fillUpdateVersion(UpdateBean.DataBean data);

    /**
     * 填充定时通知
     *
     * @param data
     */
    void fillNoreadNumData(List<DBReadMsgResult> data);

    /**
     * Same signature as DataView.showErrorView, declared again because HomeView does not inherit
     * DataView.
     */
    void showErrorView(String msg);

    /**
     * Likewise mirrors DataView.getDataFinish.
     */
    void getDataFinish();
}
