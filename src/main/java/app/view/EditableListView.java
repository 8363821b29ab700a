package app.view;

import java.util.HashMap;

/**
 * 可编辑的列表视图
 */
public interface EditableListView<T> extends DataView<T> {
    /**
     * 展示全选
     */
    void addAll();

    /**
     * 展示取消全选
     */
    void removeAll();

    /**
     * 退出编辑
     */
    void quitEdit();

    /**
     * 刷新列表
     *
     */
    void updateList(HashMap<String, Object> map);

    /**
     * 刷新item
     *
     * @param map
     * @param position
     */
    void updateListItem(HashMap<String, Object> map, int position);
}
