package com.android.zhhr.data.entity;

/**
 * The plain answer of the task, message, report, barrage and child-mode writes: a code, a message
 * to show and, for some, a link.
 */
public class AdRewardsBean {
    private Integer code;
    private String msg;
    private String url;

    public Integer getCode() { return code; }
    public String getMsg() { return msg; }
    public String getUrl() { return url; }
}
