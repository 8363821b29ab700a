package com.android.zhhr.data.entity;

/**
 * Answer of /user/index: the signed-in user. vip "2" is a VIP; cishu, hd_nums and rw_num are the
 * ad views used today, unread interaction messages (互动) and claimable tasks.
 */
public class UserInfoBean {
    private Integer code;
    private UserBean user;

    public Integer getCode() { return code; }
    public UserBean getUser() { return user; }

    public static class UserBean {
        private String id;
        private String name;
        private String u_name;
        private String pic;
        private String text;
        private String email;
        private String tsemail;
        private String vip;
        private String viptime;
        private String cishu;
        private String hd_nums;
        private String rw_num;
        private String is_off;
        private VipInfo vip_info;

        public String getId() { return id; }
        public String getName() { return name; }
        public String getU_name() { return u_name; }
        public String getPic() { return pic; }
        public String getText() { return text; }
        public String getEmail() { return email; }
        public String getTsemail() { return tsemail; }
        public String getVip() { return vip; }
        public String getViptime() { return viptime; }
        public String getCishu() { return cishu; }
        public String getHd_nums() { return hd_nums; }
        public String getRw_num() { return rw_num; }
        public String getIs_off() { return is_off; }
        public VipInfo getVip_info() { return vip_info; }

        /** The grade, the exp still needed for the next one and the exp into this one. */
        public static class VipInfo {
            private String vip_grade;
            private String vip_exp_num;
            private String vip_user_exp;

            public String getVip_grade() { return vip_grade; }
            public String getVip_exp_num() { return vip_exp_num; }
            public String getVip_user_exp() { return vip_user_exp; }
        }
    }
}
