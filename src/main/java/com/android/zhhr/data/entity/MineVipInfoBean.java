package com.android.zhhr.data.entity;

/**
 * Holds seven fields, all Strings except vip_exp_num, and extends BaseBean; each getter and setter
 * keeps the field's snake_case name. Because vip_exp and vip_user_exp are Strings while
 * vip_exp_num is an int, any arithmetic that combines them needs parsing by the caller. Every
 * String field stays null and vip_exp_num stays 0 until set.
 */
public class MineVipInfoBean extends BaseBean {

    private String vip_id;
    private String vip_name;
    private String vip_exp;
    private String vip_text;
    private String vip_grade;
    private int vip_exp_num;
    private String vip_user_exp;

    public String getVip_id() {
        return vip_id;
    }

    public void setVip_id(String vip_id) {
        this.vip_id = vip_id;
    }

    public String getVip_name() {
        return vip_name;
    }

    public void setVip_name(String vip_name) {
        this.vip_name = vip_name;
    }

    public String getVip_exp() {
        return vip_exp;
    }

    public void setVip_exp(String vip_exp) {
        this.vip_exp = vip_exp;
    }

    public String getVip_text() {
        return vip_text;
    }

    public void setVip_text(String vip_text) {
        this.vip_text = vip_text;
    }

    public String getVip_grade() {
        return vip_grade;
    }

    public void setVip_grade(String vip_grade) {
        this.vip_grade = vip_grade;
    }

    public int getVip_exp_num() {
        return vip_exp_num;
    }

    public void setVip_exp_num(int vip_exp_num) {
        this.vip_exp_num = vip_exp_num;
    }

    public String getVip_user_exp() {
        return vip_user_exp;
    }

    public void setVip_user_exp(String vip_user_exp) {
        this.vip_user_exp = vip_user_exp;
    }
}
