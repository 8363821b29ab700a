package com.android.zhhr.data.entity;

import java.util.List;

/**
 * Answer of /comic/data with a key: the search result.
 */
public class SearchListBean {
    private Integer code;
    private List<ListBean> list;

    public Integer getCode() { return code; }
    public List<ListBean> getList() { return list; }

    /** A found comic; news_name is its latest chapter. */
    public static class ListBean {
        private String id;
        private String name;
        private String author;
        private String pic;
        private String news_name;
        private List<String> tags;

        public String getId() { return id; }
        public String getName() { return name; }
        public String getAuthor() { return author; }
        public String getPic() { return pic; }
        public String getNews_name() { return news_name; }
        public List<String> getTags() { return tags; }
    }
}
