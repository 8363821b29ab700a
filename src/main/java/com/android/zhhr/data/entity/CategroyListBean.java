package com.android.zhhr.data.entity;

import java.util.List;

/**
 * Answer of /comic/data filtered by theme, state and sort: one page of comics.
 */
public class CategroyListBean {
    private Integer code;
    private List<ListBean> list;

    public Integer getCode() { return code; }
    public List<ListBean> getList() { return list; }

    public static class ListBean {
        private String id;
        private String name;
        private String author;
        private String pic;

        public String getId() { return id; }
        public String getName() { return name; }
        public String getAuthor() { return author; }
        public String getPic() { return pic; }
    }
}
