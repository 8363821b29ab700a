/*
 * Holds one batch of replacement comics for a home section: a status code and the comics, each
 * with id, name, author and cover as text.
 */
package com.android.zhhr.data.entity;

import java.util.List;

/**
 * Answer of /comic/paiban_suiji: fresh comics for one home section ("换一换").
 */
public class HomeRandomBean {
    private Integer code;
    private List<DataBean> data;

    public Integer getCode() { return code; }
    public List<DataBean> getData() { return data; }

    /**
     * Has the same fields as ChildModeListBean.DataBean, yet it is a separate type.
     */
    public static class DataBean {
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
