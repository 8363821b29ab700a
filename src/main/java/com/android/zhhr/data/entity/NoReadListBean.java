/*
 * Holds the notice list: a status code and, under data, the notices, each with a text id, title
 * and time.
 */
package com.android.zhhr.data.entity;

import java.util.List;

/**
 * Answer of /kxapps/message: the notices, newest first.
 */
public class NoReadListBean extends BaseBean {
    private Integer code;
    private List<ListBean> data;

    public Integer getCode() { return code; }
    public List<ListBean> getData() { return data; }

    public static class ListBean {
        private String id;
        private String title;
        /**
         * addtime is kept as the server's text and is not parsed into a date.
         */
        private String addtime;

        public String getId() { return id; }
        public String getTitle() { return title; }
        public String getAddtime() { return addtime; }
    }
}
