package app.view;

/**
 * The bookshelf tab: only toasts go back to it (its pages have their own views).
 */
public interface BookShelfView extends BaseToastView {
}
