/*
 * Base data-loading contract: it delivers rows, an error message and a finish signal on top of
 * toasts.
 */
package app.view;

/**
 * 数据视图 承载数据加载操作
 *
 */
public interface DataView<T> extends BaseToastView{

    /**
     * 填充数据
     *
     */
    void fillData(T rows);

    void showErrorView(String msg);

    void getDataFinish();
}
