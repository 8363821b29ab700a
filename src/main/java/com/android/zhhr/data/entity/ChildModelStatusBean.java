package com.android.zhhr.data.entity;

/**
 * Answer of /user/qsn: whether child mode is on ("1") and whether its password is set ("1").
 */
public class ChildModelStatusBean {
    private Integer code;
    private DataBean data;

    public Integer getCode() { return code; }
    public DataBean getData() { return data; }

    public static class DataBean {
        private String is_qsn;
        private String is_qsn_pass;

        public String getIs_qsn() { return is_qsn; }
        public String getIs_qsn_pass() { return is_qsn_pass; }
    }
}
