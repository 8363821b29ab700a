/*
 * Maps the profile-edit answer: code, the avatar upload host, and for each of name, picture,
 * e-mail and bio the current value with its edit permission. The four nested types repeat one
 * pattern, a value plus type and date, so every field can be gated the same way.
 */
package com.android.zhhr.data.entity;

/**
 * Answer of /user/user_info: the editable profile fields and the avatar upload host. In each field
 * type 1 means it may be changed now; otherwise date is the days left until it may.
 */
public class EditUserInfo {
    private Integer code;
    /**
     * The avatar upload host is sent beside user rather than inside PicBean.
     */
    private String host;
    private UserBean user;

    public Integer getCode() { return code; }
    public String getHost() { return host; }
    public UserBean getUser() { return user; }

    public static class UserBean {
        private NameBean name;
        private PicBean pic;
        private EmailBean email;
        private TextBean text;

        public NameBean getName() { return name; }
        public PicBean getPic() { return pic; }
        public EmailBean getEmail() { return email; }
        public TextBean getText() { return text; }

        public static class NameBean {
            private String u_name;
            /**
             * Primitive ints read 0 when absent, so a missing type counts as not editable and a
             * missing date as 0 days; e.g. type 0 with date 3 means the field can be changed in 3
             * days.
             */
            private int type;
            private int date;

            public String getU_name() { return u_name; }
            public int getType() { return type; }
            public int getDate() { return date; }
        }

        public static class PicBean {
            private String pic;
            private int type;
            private int date;

            public String getPic() { return pic; }
            public int getType() { return type; }
            public int getDate() { return date; }
        }

        public static class EmailBean {
            private String email;
            private int type;
            private int date;

            public String getEmail() { return email; }
            public int getType() { return type; }
            public int getDate() { return date; }
        }

        public static class TextBean {
            private String text;
            private int type;
            private int date;

            public String getText() { return text; }
            public int getType() { return type; }
            public int getDate() { return date; }
        }
    }
}
