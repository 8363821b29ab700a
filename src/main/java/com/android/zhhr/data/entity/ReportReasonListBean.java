package com.android.zhhr.data.entity;

import java.util.List;

/**
 * Answer of /comments/report_class: the reasons a comment can be reported for. select marks the
 * one picked in the dialog.
 */
public class ReportReasonListBean {
    private Integer code;
    private List<DataBean> data;

    public Integer getCode() { return code; }
    public List<DataBean> getData() { return data; }

    public static class DataBean {
        private String name;
        private boolean select;

        public String getName() { return name; }
        public boolean isSelect() { return select; }
        public void setSelect(boolean select) { this.select = select; }
    }
}
