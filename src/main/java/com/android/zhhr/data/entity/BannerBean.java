package com.android.zhhr.data.entity;

import java.util.List;

/**
 * Answer of /comic/banner: the home carousel slides.
 */
public class BannerBean {
    private Integer code;
    private List<ListBean> list;

    public Integer getCode() { return code; }
    public List<ListBean> getList() { return list; }

    /**
     * A slide: url is the picture, mid the comic it opens and host the link of a status "1" slide.
     * ad and sjmNativeAdData mark and carry a native ad slide made on the device; the server sends
     * neither.
     */
    public static class ListBean {
        private String url;
        private String host;
        private String mid;
        private String status;
        private boolean ad;
        private transient app.ad.SjmNativeAd sjmNativeAdData;

        public String getUrl() { return url; }
        public String getHost() { return host; }
        public String getMid() { return mid; }
        public String getStatus() { return status; }
        public boolean isAd() { return ad; }
        public app.ad.SjmNativeAd getSjmNativeAdData() { return sjmNativeAdData; }
    }
}
