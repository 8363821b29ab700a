/*
 * Pairs an int code with a UserBean that carries three int counters: guankan, shichang and jiange.
 */
package com.android.zhhr.data.entity;

public class JiangliBean {

    private int code;
    /**
     * Null until setUser runs, so chaining getUser().getGuankan() throws NullPointerException
     * unless it is checked first.
     */
    private UserBean user;

    public int getCode() {
        return code;
    }

    public UserBean getUser() {
        return user;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    public static class UserBean {

        /**
         * These explicit 0 initialisers equal Java's int default, so a UserBean with no setters
         * called reports 0 for all three.
         */
        private int guankan = 0;
        private int shichang = 0;
        private int jiange = 0;

        public int getGuankan() {
            return guankan;
        }

        public int getShichang() {
            return shichang;
        }

        public int getJiange() {
            return jiange;
        }

        public void setGuankan(int guankan) {
            this.guankan = guankan;
        }

        public void setShichang(int shichang) {
            this.shichang = shichang;
        }

        public void setJiange(int jiange) {
            this.jiange = jiange;
        }
    }
}
