package app.view;

import com.android.zhhr.data.entity.ShudanDetailListBean;

/**
 * 书单视图
 */
public interface ShudanView<T> extends EditableListView<T> {
    /**
     * 填充点赞
     */
    void fillAddShudanZan();

    /**
     * 填充取消收藏
     */
    void fillAddShudanCollect();

    /**
     * 填充创建书单数据
     */
    void fillCreateShudan();

    /**
     * 填充详细书单数据
     *
     * @param toViewBean
     */
    void fillShudanDetailListData(ShudanDetailListBean.RowsBean toViewBean);

    /**
     * 删除书单列表数据
     *
     */
    void fillDeleteShudanListItem();

    /**
     * 删除书单数据
     *
     */
    void fillDeleteShudan();

    /**
     * 展示空视图
     */
    void showEmptyView();
}
