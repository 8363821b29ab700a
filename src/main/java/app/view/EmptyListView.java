package app.view;

/**
 * 可空展示的列表视图
 */
public interface EmptyListView<T> extends EditableListView<T> {
    /**
     * 展示空视图
     */
    void showEmptyView();
}
