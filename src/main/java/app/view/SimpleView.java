package app.view;

/**
 * 简单视图 承载简单的功能操作
 *
 */
public interface SimpleView extends BaseToastView {

}
