/*
 * Rank list view contract: it adds rank entries, collection state, a comment list, ads, an order
 * value and a chapter list to the DataView callbacks.
 */
package app.view;

import com.android.zhhr.data.entity.AppAdsBean;
import com.android.zhhr.data.entity.ChapterListBean;
import com.android.zhhr.data.entity.CircleFriendListBean;
import com.android.zhhr.data.entity.LoginBean;
import com.android.zhhr.data.entity.RankListBean;

import java.util.List;

/**
 * 排行榜视图
 *
 */
public interface RankView<T> extends DataView<T> {
    /**
     * 填充内容
     *
     * @param mList
     */
    void fillRankListData(List<RankListBean.ListBean> mList);

    /**
     * 判断是否收藏
     */
    void fillisCollect(LoginBean collect, boolean flag);

    /**
     * 填充评论列表
     *
     */
    void fillComicPinglunListData(CircleFriendListBean mData);


    /**
     * 填充数据
     */
    void fillAppAds(AppAdsBean.MsgBean data);

    /**
     * The order arrives as a plain int, and the interface fixes no set of allowed values.
     */
    void OrderData(int order);

    /**
     * 章节排序
     */
    void fillChapterList(ChapterListBean mData);
}
