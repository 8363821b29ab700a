package com.android.zhhr.data.entity;

/**
 * Answer of /init/ads: the server's own ad for one place (status), carried under msg.
 */
public class AppAdsBean {
    private Integer code;
    private MsgBean msg;

    public Integer getCode() { return code; }
    public MsgBean getMsg() { return msg; }

    /** type "1" is an image ad; img is the picture and url the page it opens. */
    public static class MsgBean {
        private String img;
        private String type;
        private String url;

        public String getImg() { return img; }
        public String getType() { return type; }
        public String getUrl() { return url; }
    }
}
