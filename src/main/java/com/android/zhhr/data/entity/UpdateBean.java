package com.android.zhhr.data.entity;

/**
 * Answer of /comic/update_app and /init/update: the latest app version, where to get it, whether
 * it is forced (status 1) and its notes.
 */
public class UpdateBean {
    private Integer code;
    private DataBean data;

    public Integer getCode() { return code; }
    public DataBean getData() { return data; }

    public static class DataBean {
        private int version;
        private String url;
        private int status;
        private String text;

        public int getVersion() { return version; }
        public String getUrl() { return url; }
        public int getStatus() { return status; }
        public String getText() { return text; }
    }
}
