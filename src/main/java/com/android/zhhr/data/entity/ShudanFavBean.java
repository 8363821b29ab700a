package com.android.zhhr.data.entity;

/**
 * The answer of the book-list writes (/shu/add, zan, fav, del, add_comic, comic_del).
 */
public class ShudanFavBean {
    private Integer code;
    private String msg;

    public Integer getCode() { return code; }
    public String getMsg() { return msg; }
}
