package com.android.zhhr.data.entity;

import java.util.List;

/**
 * Answer of /kxapps/type: the comic themes offered as category filters.
 */
public class CateGroyTypeBean {
    private Integer code;
    private List<ListBean> list;

    public Integer getCode() { return code; }
    public List<ListBean> getList() { return list; }

    public static class ListBean {
        private String id;
        private String name;

        public String getId() { return id; }
        public String getName() { return name; }
    }
}
