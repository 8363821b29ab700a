package com.android.zhhr.data.entity;

import java.util.List;

/**
 * The app's hosts: host is the official site, tg the promotion link and url the API hosts to try.
 */
public class HostsBean {
    private String host;
    private String tg;
    private List<UrlBean> url;

    public String getHost() { return host; }
    public String getTg() { return tg; }
    public List<UrlBean> getUrl() { return url; }

    public static class UrlBean {
        private String url;

        public String getUrl() { return url; }
    }
}
