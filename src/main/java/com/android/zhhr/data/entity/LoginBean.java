package com.android.zhhr.data.entity;

import java.io.Serializable;

/**
 * Carries code, msg, uid, token and deviceid_token, storing each as given with no checks. It
 * implements Serializable without declaring a serialVersionUID, so Java computes that id from the
 * class structure; adding, removing or retyping fields makes instances serialized earlier
 * unreadable.
 */
public class LoginBean implements Serializable {

    /**
     * Boxed Integer, so it stays null when never set.
     */
    private Integer code;
    private String msg;
    private String uid;
    private String token;
    private String deviceid_token;

    public Integer getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getUid() {
        return uid;
    }

    public String getToken() {
        return token;
    }

    public String getDeviceid_token() {
        return deviceid_token;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setDeviceid_token(String deviceid_token) {
        this.deviceid_token = deviceid_token;
    }

}
