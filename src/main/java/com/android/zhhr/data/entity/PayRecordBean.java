package com.android.zhhr.data.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Holds an int code and a list of ListBean records, each with addtime, rmb, dd and text strings.
 * Because code is a primitive, an absent value reads as 0, not null, unlike the boxed code fields
 * of HomeDataBean and LoginBean. The list is null until setList runs, and getList returns that
 * same reference.
 */
public class PayRecordBean implements Serializable {

    private int code;
    private List<ListBean> list;

    public int getCode() {
        return code;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * All four fields are Strings stored as given, with no parsing or validation; each stays null
     * until its setter runs.
     */
    public static class ListBean {

        private String addtime;
        private String rmb;
        private String dd;
        private String text;

        public String getAddtime() {
            return addtime;
        }

        public String getRmb() {
            return rmb;
        }

        public String getDd() {
            return dd;
        }

        public String getText() {
            return text;
        }

        public void setAddtime(String addtime) {
            this.addtime = addtime;
        }

        public void setRmb(String rmb) {
            this.rmb = rmb;
        }

        public void setDd(String dd) {
            this.dd = dd;
        }

        public void setText(String text) {
            this.text = text;
        }
    }
}
