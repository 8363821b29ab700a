/*
 * One shape serves many answers, so each call fills only some of the five top-level fields and
 * leaves the rest null: list for pages, info for a single post, row for the comment whose replies
 * are listed, and code and msg for every call. The nested types are shared: UserInfo and VipInfo
 * describe authors in posts, replies and the single-post view, and ListsBean is the comic card
 * that InfoBean reuses. Rows in list can also be ad rows built on the device through the transient
 * setters. A row built that way carries none of the server fields.
 */
package com.android.zhhr.data.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of the square (/square/*) and comic comment (/comments/*) endpoints: a page of posts,
 * comments or replies (list), one post (info), the comment whose replies are listed (row), or only
 * code and msg for a write.
 */
public class CircleFriendListBean {
    /**
     * code is boxed and stays null when the answer has none, so comparing it as an int throws
     * NullPointerException; msg is the server's text for a write.
     */
    private Integer code;
    private String msg;
    /**
     * Null when the answer has no list key, so a null list and an empty page are distinct cases.
     */
    private List<ListBean> list;
    /**
     * InfoBean uses zan as the like flag and zhits as the count, while ListBean uses zan as the
     * count and is_zan as the flag.
     */
    private InfoBean info;
    /**
     * Filled only by the reply-list calls; the replies themselves arrive in list.
     */
    private UpRowBean row;

    public Integer getCode() { return code; }
    public String getMsg() { return msg; }
    public List<ListBean> getList() { return list; }
    public InfoBean getInfo() { return info; }
    public UpRowBean getRow() { return row; }

    /** Who wrote a post, comment or reply; type 1 is an official account. */
    public static class UserInfo {
        private String uid;
        private String u_name;
        private String pic;
        /**
         * Boxed, so an absent type reads as null rather than 0, and unboxing it then throws.
         */
        private Integer type;

        public String getUid() { return uid; }
        public String getU_name() { return u_name; }
        public String getPic() { return pic; }
        public Integer getType() { return type; }
    }

    public static class VipInfo {
        private String vip_grade;

        public String getVip_grade() { return vip_grade; }
    }

    /** The book list a post shares, as a card. */
    public static class ShudanBean {
        private String id;
        private String name;
        private String text;
        private String pic;

        public String getId() { return id; }
        public String getName() { return name; }
        public String getText() { return text; }
        public String getPic() { return pic; }
    }

    /**
     * A post, a comment or a square category (id, name). zan and is_zan are the like count and
     * whether the user likes it (1). adsType, appAdsBean and sjmNativeAd make an ad row on the
     * device; the server sends none of them.
     */
    public static class ListBean {
        private String id;
        private String uid;
        private String name;
        private String text;
        private String addtime;
        /**
         * Counts come in mixed types: zan is a boxed Integer, is_zan a primitive int that reads 0
         * when absent, and nums, zhits and reply_num are text that must be parsed before any
         * arithmetic.
         */
        private Integer zan;
        /**
         * setZan and setIs_zan each change one field, so the two stay in step only if both are
         * set: setIs_zan(1) on a row with zan 5 still shows 5 until setZan(6).
         */
        private int is_zan;
        private String nums;
        private String zhits;
        private String reply_num;
        private String reply_user_name;
        private String user_name;
        private String unichen;
        private String img_url;
        private UserInfo user_info;
        private VipInfo vip_info;
        /**
         * reply holds the replies under a comment and lists the attached comics; either is null
         * when the answer omits it.
         */
        private List<ReplyBean> reply;
        private List<ListsBean> lists;
        /**
         * The shared book-list card arrives under the key info here but under shudan in InfoBean,
         * so the same card is read through different getters.
         */
        private ShudanBean info;
        /**
         * transient, so Java serialization and field-based JSON mappers that honour the modifier
         * skip these; they live only on the device.
         */
        private transient int adsType;
        private transient AppAdsBean.MsgBean appAdsBean;
        private transient app.ad.SjmNativeAd sjmNativeAd;

        public String getId() { return id; }
        public String getUid() { return uid; }
        public String getName() { return name; }
        public String getText() { return text; }
        public String getAddtime() { return addtime; }
        public Integer getZan() { return zan; }
        public void setZan(Integer zan) { this.zan = zan; }
        public int getIs_zan() { return is_zan; }
        public void setIs_zan(int is_zan) { this.is_zan = is_zan; }
        public String getNums() { return nums; }
        public String getZhits() { return zhits; }
        public void setZhits(String zhits) { this.zhits = zhits; }
        public String getReply_num() { return reply_num; }
        public String getReply_user_name() { return reply_user_name; }
        public String getUser_name() { return user_name; }
        public String getUnichen() { return unichen; }
        public String getImg_url() { return img_url; }
        public UserInfo getUser_info() { return user_info; }
        public VipInfo getVip_info() { return vip_info; }
        public List<ReplyBean> getReply() { return reply; }
        public List<ListsBean> getLists() { return lists; }
        public ShudanBean getInfo() { return info; }
        /**
         * When unset, adsType is 0, so only a nonzero value marks a row as an ad.
         */
        public int getAdsType() { return adsType; }
        public void setAdsType(int adsType) { this.adsType = adsType; }
        public AppAdsBean.MsgBean getAppAdsBean() { return appAdsBean; }
        public void setAppAdsBean(AppAdsBean.MsgBean appAdsBean) { this.appAdsBean = appAdsBean; }
        public app.ad.SjmNativeAd getSjmNativeAd() { return sjmNativeAd; }
        public void setSjmNativeAd(app.ad.SjmNativeAd sjmNativeAd) { this.sjmNativeAd = sjmNativeAd; }

        /** A comic attached to a post or comment; screens pass picked ones back in an Intent. */
        public static class ListsBean implements Serializable {
            /**
             * Serializable with only Integer and String fields, so the whole card survives an
             * Intent; its ids are Integer here but text in the other types.
             */
            private Integer id;
            private Integer mid;
            private String name;
            private String author;
            private String pic;
            private String text;
            private String hits;

            public Integer getId() { return id; }
            public void setId(Integer id) { this.id = id; }
            public Integer getMid() { return mid; }
            public void setMid(Integer mid) { this.mid = mid; }
            public String getName() { return name; }
            public void setName(String name) { this.name = name; }
            public String getAuthor() { return author; }
            public void setAuthor(String author) { this.author = author; }
            public String getPic() { return pic; }
            public void setPic(String pic) { this.pic = pic; }
            public String getText() { return text; }
            public void setText(String text) { this.text = text; }
            public String getHits() { return hits; }
            public void setHits(String hits) { this.hits = hits; }
        }

        /** A reply under a comment; reply_* name the user it answers, if any. */
        public static class ReplyBean {
            private String id;
            private String cid;
            private String uid;
            private String text;
            private String addtime;
            /**
             * zan is text here, unlike the Integer in ListBean, so it must be parsed before
             * counting.
             */
            private String zan;
            private String user_name;
            private String reply_user_name;
            private UserInfo user_info;
            private VipInfo vip_info;
            private UserInfo reply_user_info;
            private VipInfo reply_vip_info;

            public String getId() { return id; }
            public String getCid() { return cid; }
            public String getUid() { return uid; }
            public String getText() { return text; }
            public String getAddtime() { return addtime; }
            public String getZan() { return zan; }
            public String getUser_name() { return user_name; }
            public String getReply_user_name() { return reply_user_name; }
            public UserInfo getUser_info() { return user_info; }
            public VipInfo getVip_info() { return vip_info; }
            public UserInfo getReply_user_info() { return reply_user_info; }
            public VipInfo getReply_vip_info() { return reply_vip_info; }
        }
    }

    /** One post (/square/info): zan is 1 when the user likes it, zhits the like count. */
    public static class InfoBean {
        private String id;
        private String uid;
        private String text;
        private String addtime;
        private String nums;
        private String zhits;
        /**
         * Primitive int, so an answer without zan reads as 0, the same as not liked.
         */
        private int zan;
        private UserInfo user_info;
        private VipInfo vip_info;
        /**
         * Reuses ListBean.ListsBean, so these comics can go into an Intent just like those in a
         * list row.
         */
        private List<ListBean.ListsBean> lists;
        private ShudanBean shudan;

        public String getId() { return id; }
        public String getUid() { return uid; }
        public String getText() { return text; }
        public String getAddtime() { return addtime; }
        public String getNums() { return nums; }
        public String getZhits() { return zhits; }
        public int getZan() { return zan; }
        public UserInfo getUser_info() { return user_info; }
        public VipInfo getVip_info() { return vip_info; }
        public List<ListBean.ListsBean> getLists() { return lists; }
        public ShudanBean getShudan() { return shudan; }
    }

    /** The comment whose replies are listed (/comments/reply, /square/reply). */
    public static class UpRowBean {
        private String id;
        private String uid;
        private String text;
        private String addtime;
        /**
         * zan is text and is_zan a primitive int here, matching neither ListBean nor InfoBean
         * exactly; an absent is_zan reads 0.
         */
        private String zan;
        private int is_zan;
        private String reply_num;
        private String unichen;
        private VipInfo vip_info;

        public String getId() { return id; }
        public String getUid() { return uid; }
        public String getText() { return text; }
        public String getAddtime() { return addtime; }
        public String getZan() { return zan; }
        public int getIs_zan() { return is_zan; }
        public String getReply_num() { return reply_num; }
        public String getUnichen() { return unichen; }
        public VipInfo getVip_info() { return vip_info; }
    }
}
