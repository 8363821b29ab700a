package com.android.zhhr.data.entity;

import java.io.Serializable;

/**
 * Holds an int code and a payurl string, returned exactly as stored; it implements Serializable,
 * so it can be passed through Java serialization.
 */
public class PayMsgBean implements Serializable {

    private int code;
    private String payurl;

    public int getCode() {
        return code;
    }

    public String getPayurl() {
        return payurl;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setPayurl(String payurl) {
        this.payurl = payurl;
    }
}
