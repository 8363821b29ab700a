package com.android.zhhr.data.entity;

/**
 * One choice of a category filter: type is the filter (theme, finish, audience), title what is
 * shown, value what is sent, index its position.
 */
public class Type {
    private final String type;
    private final String title;
    private final String value;
    private final int index;

    public Type(String type, String title, String value, int index) {
        this.type = type;
        this.title = title;
        this.value = value;
        this.index = index;
    }

    public String getType() { return type; }
    public String getTitle() { return title; }
    public String getValue() { return value; }
    public int getIndex() { return index; }
}
