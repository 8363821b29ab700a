package app.view;

/**
 * 搜索视图
 */
public interface SearchView<T> extends DataView<T> {
    /**
     * 填充数据回调
     *
     * @param resultBean
     */
    void fillResult(T resultBean);

    /**
     * 填充热词
     *
     * @param msg
     */
    void fillTopSearch(T msg);


    /**
     * 动态加载
     *
     */
    void fillDynamicResult(T resultBean);

    /**
     * 获取获取表单输入的字符串
     *
     * @return
     */
    String getSearchText();

    /**
     * 设置输入数据
     *
     * @param text
     */
    void setSearchText(String text);
}
