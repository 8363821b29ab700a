package com.android.zhhr.data.entity;

import java.util.ArrayList;

/**
 * Answer of /comic/chapter: the chapters of one comic, first to last.
 */
public class ChapterListBean {
    private Integer code;
    private ArrayList<ListBean> list;

    public Integer getCode() { return code; }
    public ArrayList<ListBean> getList() { return list; }

    /** id is the chapter id (numeric text) that the reader asks for as zid. */
    public static class ListBean {
        private String id;
        private String name;

        public String getId() { return id; }
        public String getName() { return name; }
    }
}
