package app.view;

/**
 * 账户视图
 */
public interface AccountView<T> extends DataView<T> {

    /**
     * 填充注册信息
     * @param msg
     */
    void fillRegisterData(T msg);

    /**
     * 填充登陆数据
     * @param msg
     */
    void fillLoginData(T msg);

    /**填充验证码
     *
     * @param code
     */
    void fillCodeData(String code);

    /**填充协议
     *
     * @param code
     */
    void fillProtocoData(String code);
}
