package com.android.zhhr.data.entity;

/**
 * Answer of /init/ads_key. data is the ad ids, encoded; util.ResponseDecoder turns it into the
 * JSON of AdKeyDeatailBean.
 */
public class AdKeyBean {
    private Integer code;
    private String data;

    public Integer getCode() { return code; }
    public String getData() { return data; }
}
