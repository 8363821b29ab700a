package app.view;

/**
 * 支持分页的列表视图
 */

public interface PagedDataView<T> extends DataView<T> {

}
