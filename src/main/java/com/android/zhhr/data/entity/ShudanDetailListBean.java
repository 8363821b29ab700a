/*
 * Holds one book list and its comics, reusing ShudanListBean's nested types for the list types,
 * the owner and the entries, so entries here have the same shape as those in the plain list
 * answer.
 */
package com.android.zhhr.data.entity;

import java.util.List;

/**
 * Answer of /shu/comic_index: one book list (rows) with its comics (rows.list). is_fav and is_zan
 * are "1" when the user has favoured or liked it; zhits is the like count.
 */
public class ShudanDetailListBean {
    private Integer code;
    private String msg;
    private RowsBean rows;

    public Integer getCode() { return code; }
    public String getMsg() { return msg; }
    public RowsBean getRows() { return rows; }

    public static class RowsBean {
        private String id;
        private String name;
        private String text;
        private String pic;
        private String nums;
        private String shits;
        /**
         * zhits is an int here but text in ShudanListBean.ListBean; an absent value reads 0.
         */
        private int zhits;
        private String status;
        /**
         * These flags are text, so they are compared as strings with "1"; they are null when
         * absent.
         */
        private String is_fav;
        private String is_zan;
        private List<ShudanListBean.TypeBean> type;
        private ShudanListBean.UserInfo user_info;
        /**
         * The entries are Serializable ShudanListBean.ListBean, so they can be passed on in an
         * Intent.
         */
        private List<ShudanListBean.ListBean> list;

        public String getId() { return id; }
        public String getName() { return name; }
        public String getText() { return text; }
        public String getPic() { return pic; }
        public String getNums() { return nums; }
        public String getShits() { return shits; }
        public int getZhits() { return zhits; }
        public String getStatus() { return status; }
        public String getIs_fav() { return is_fav; }
        public String getIs_zan() { return is_zan; }
        public List<ShudanListBean.TypeBean> getType() { return type; }
        public ShudanListBean.UserInfo getUser_info() { return user_info; }
        public List<ShudanListBean.ListBean> getList() { return list; }
    }
}
