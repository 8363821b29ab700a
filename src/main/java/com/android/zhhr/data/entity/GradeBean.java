package com.android.zhhr.data.entity;

import java.util.List;

/**
 * Answer of /user/grade: the VIP grades in order, each with the text of its privileges.
 */
public class GradeBean {
    private Integer code;
    private List<DataBean> data;

    public Integer getCode() { return code; }
    public List<DataBean> getData() { return data; }

    public static class DataBean {
        private String text;

        public String getText() { return text; }
    }
}
