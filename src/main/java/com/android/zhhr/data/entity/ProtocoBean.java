package com.android.zhhr.data.entity;

/**
 * The getTxt and setTxt accessors read and write the field named data, so the property name they
 * expose differs from the stored field name.
 */
public class ProtocoBean {

    private int code;
    private String data;

    public int getCode() {
        return code;
    }

    public String getTxt() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setTxt(String txt) {
        this.data = txt;
    }
}
