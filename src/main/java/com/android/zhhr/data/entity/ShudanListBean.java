package com.android.zhhr.data.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of /shu/index, /shu/fav_index and /shu/type: book lists (or book-list types).
 */
public class ShudanListBean {
    private Integer code;
    private List<ListBean> list;

    public Integer getCode() { return code; }
    public List<ListBean> getList() { return list; }

    public static class TypeBean implements Serializable {
        private String type_name;

        public String getType_name() { return type_name; }
    }

    public static class UserInfo implements Serializable {
        private String u_name;
        private String pic;

        public String getU_name() { return u_name; }
        public String getPic() { return pic; }
    }

    /**
     * A book list, or a comic in one (then mid is the comic and id the entry). status "1" is
     * private. Serializable, because an Intent carries picked entries.
     */
    public static class ListBean implements Serializable {
        private String id;
        private String mid;
        private String name;
        private String author;
        private String text;
        private String pic;
        private String nums;
        private String shits;
        private String zhits;
        private String status;
        private List<TypeBean> type;
        private UserInfo user_info;

        public String getId() { return id; }
        public String getMid() { return mid; }
        public String getName() { return name; }
        public String getAuthor() { return author; }
        public String getText() { return text; }
        public String getPic() { return pic; }
        public String getNums() { return nums; }
        public String getShits() { return shits; }
        public String getZhits() { return zhits; }
        public String getStatus() { return status; }
        public List<TypeBean> getType() { return type; }
        public UserInfo getUser_info() { return user_info; }
    }
}
