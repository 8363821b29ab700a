/*
 * Comic reader view contract extending DataView. Besides the loaded rows, it takes detail,
 * collection, danmu, chapter-list, user and ad-reward data. It also exposes page turning, menu,
 * skin and reading-mode commands, so a caller can drive the screen through one interface.
 */
package app.view;

import com.android.zhhr.data.entity.AdRewardsBean;
import com.android.zhhr.data.entity.ChapterListBean;
import com.android.zhhr.data.entity.ComicDetailBean;
import com.android.zhhr.data.entity.LoginBean;
import com.android.zhhr.data.entity.UserInfoBean;

import java.util.List;

/**
 * 漫画详情 视图
 */
public interface ComicDetailView<T> extends DataView<T> {
    /**
     * 填充漫画详情
     *
     * @param detailData
     */
    void fillDetailData(ComicDetailBean detailData);

    /**
     * 填充是否收藏
     *
     * @param collect
     * @param flag
     */
    void fillisCollect(LoginBean collect, boolean flag);

    /**
     * isNight true代表黑夜模式 false代表白天模式
     */
    void setSwitchNightVisible(int type, boolean isNight);

    /**
     * 填充弹幕数据
     *
     * @param j
     */
    void fillDanmuData(String j);

    /**
     * 展示或隐藏菜单
     */
    void showMenu();

    void finishAty();

    /**
     * 切换 白天 或 黑夜
     */
    void SwitchSkin();

    /**
     * 设置标题
     *
     * @param title
     */
    void setTitle(String title);

    void fillUserInfo(UserInfoBean.UserBean user);

    void nextPage();

    void prePage();

    void SwitchModel(int type);

    void fillSmoothIndex(long page, int currentPage);

    void fillChapterListInfo(List<ChapterListBean.ListBean> list);

    void scrollUpDown(int smoothIndex);

    /**
     * Feedback and reward results share the AdRewardsBean type, so the method that is called is
     * what tells the view which result arrived.
     */
    void fillFeedBackInfo(AdRewardsBean adBean);

    void fillAdRewardsInfo(AdRewardsBean adBean);

}
