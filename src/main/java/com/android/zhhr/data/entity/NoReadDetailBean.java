package com.android.zhhr.data.entity;

/**
 * Answer of /kxapps/message_info: one notice; content is HTML.
 */
public class NoReadDetailBean {
    private Integer code;
    private DataBean data;

    public Integer getCode() { return code; }
    public DataBean getData() { return data; }

    public static class DataBean {
        private String content;

        public String getContent() { return content; }
    }
}
