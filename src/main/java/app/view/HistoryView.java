package app.view;

/**
 * 历史记录
 *
 */
public interface HistoryView<T> extends EditableListView<T> {
    /**
     * 展示空视图
     */
    void showEmptyView();

    /**
     * 添加书单漫画
     */
    void fillAddShudanComic();

    /**
     * 删除历史记录
     */
    void fillDeleteHistoryData();

    /**
     * 删除全部历史
     */
    void fillDeleteAllHistoryData();

    /**
     * 删除手选数据
     */
    void fillDeleteData();
}
