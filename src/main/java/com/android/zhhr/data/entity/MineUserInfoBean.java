/*
 * Names the user behind an interaction message: a text id, a display name and an avatar picture,
 * all read-only after parsing.
 */
package com.android.zhhr.data.entity;

/**
 * Who caused an interaction message (CommentMsgListBean).
 */
public class MineUserInfoBean extends BaseBean {
    private String uid;
    private String u_name;
    private String pic;

    public String getUid() { return uid; }
    public String getU_name() { return u_name; }
    public String getPic() { return pic; }
}
