package com.android.zhhr.data.entity;

/**
 * The answer of the account endpoints (captcha, e-mail code, password, profile edit, log-off) and
 * of /kxapps/notice: data is the captcha text or the notice, host the official site.
 */
public class MsgCodeBean {
    private Integer code;
    private String msg;
    private String data;
    private String host;

    public Integer getCode() { return code; }
    public String getMsg() { return msg; }
    public String getData() { return data; }
    public String getHost() { return host; }
}
