package com.android.zhhr.data.entity;

/**
 * Answer of /kxapps/weihu: the maintenance notice.
 */
public class WeihuDataBean {
    private Integer code;
    private String data;

    public Integer getCode() { return code; }
    public String getData() { return data; }
}
