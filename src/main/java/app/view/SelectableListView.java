package app.view;

/**
 * 可以选择的列表视图
 */
public interface SelectableListView<T> extends EditableListView<T> {
}
