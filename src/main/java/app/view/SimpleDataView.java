package app.view;

/**
 * 没有其他操作 只是纯粹的加载数据
 */

public interface SimpleDataView<T> extends DataView<T> {
}
