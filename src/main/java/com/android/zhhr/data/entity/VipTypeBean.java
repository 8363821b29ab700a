package com.android.zhhr.data.entity;

import java.util.List;

/**
 * Answer of /pay/init: the VIP plans. day, rmb and exp are sent back as they are when paying.
 */
public class VipTypeBean {
    private Integer code;
    private List<ViplistBean> viplist;

    public Integer getCode() { return code; }
    public List<ViplistBean> getViplist() { return viplist; }

    /** id stays "" until a plan is chosen. */
    public static class ViplistBean {
        private String id = "";
        private String name;
        private String fname;
        private String rmb;
        private String day;
        private String exp;
        private boolean select;

        public String getId() { return id; }
        public String getName() { return name; }
        public String getFname() { return fname; }
        public String getRmb() { return rmb; }
        public String getDay() { return day; }
        public String getExp() { return exp; }
        public boolean isSelect() { return select; }
        public void setSelect(boolean select) { this.select = select; }
    }
}
