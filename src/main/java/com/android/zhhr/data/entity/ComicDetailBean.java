/*
 * Models a comic-detail response: a nullable Integer code plus one ComicBean that carries the
 * comic's descriptive strings, numeric ids, user data, type tags, related comics, comments and
 * chapter list. Every class here is a Serializable getter/setter holder with no logic, so the
 * whole object graph can be passed through Java serialization. ComicBean also holds reading and
 * collection state (isCollected, collectTime, clickTime, currentChapter, current_page_all,
 * comic_status), which callers set through setters alongside the response data. The nested
 * UserBean, TypeBean, ChapterListBean and LoveListBean are reached only through ComicBean's list
 * and user getters.
 */
package com.android.zhhr.data.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 漫画详情实体类
 */
public class ComicDetailBean implements Serializable {

    /**
     * This is a boxed Integer, so it stays null when it is never set. Callers that unbox it into
     * an int must check for null first, or they get a NullPointerException.
     */
    private Integer code;
    /**
     * Holds all of the comic's content. If it is null, every detail lookup must stop at this
     * getter.
     */
    private ComicBean comic;

    public Integer getCode() {
        return code;
    }

    public ComicBean getComic() {
        return comic;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setComic(ComicBean comic) {
        this.comic = comic;
    }

    /**
     * Mixes two kinds of fields: response fields, mostly Strings even where they hold counts or
     * scores, and primitive state fields that default to 0 or false. Because it is Serializable,
     * Java serialization of a ComicBean also needs every element placed in commentList to be
     * Serializable.
     */
    public static class ComicBean implements Serializable {
        /**
         * A primitive boolean, so it reads false until setIsCollected is called. Its accessor is
         * named getIsCollected, not isCollected.
         */
        private boolean isCollected;
        /**
         * Both times are primitive longs and read 0 when never set. The explicit = 0 on clickTime
         * gives the same value as the implicit default on collectTime.
         */
        private long collectTime;
        private long clickTime = 0;
        private String addtime;
        private String author;
        private String cid;
        private String cion;
        private String cionName;
        private String cionRank;
        private String comic_download;
        private String comic_image;
        private String contents;
        /**
         * hits, nums and score are kept as Strings, so arithmetic or sorting on them needs parsing
         * at the call site.
         */
        private String hits;
        private String id;
        private String nums;
        private String pic;
        private String picx;
        private String read_name;
        private String score;
        private String shareTxt;
        private String shareUrl;
        private String shits;
        private String sid;
        private String state;
        private String text;
        private String ticket;
        private String ticket_rank;
        /**
         * zid, fav and pid are boxed Integers that may be null, while current_page below is a
         * primitive int that defaults to 0.
         */
        private Integer zid;
        private int current_page;
        private Integer fav;
        private Integer pid;
        private UserBean user;
        /**
         * The wildcard element type means callers can read elements only as Object and must cast
         * to whatever type was stored.
         */
        private List<?> commentList;
        private List<TypeBean> type;
        // 当前章节序列号
        private int currentChapter = 0;

        // 当前页码
        private int current_page_all = 0;
        // 当前漫画的状态
        private int comic_status = 0;

        /**
         * A list of related comics, each a LoveListBean with its own id, name, author, images and
         * score.
         */
        private List<LoveListBean> loveList;

        // 漫画评论数
        private Integer commentNums;

        public String getAddtime() {
            return addtime;
        }

        public String getAuthor() {
            return author;
        }

        public String getCid() {
            return cid;
        }

        public String getCion() {
            return cion;
        }

        public String getCionName() {
            return cionName;
        }

        public String getCionRank() {
            return cionRank;
        }

        public long getClickTime() {
            return clickTime;
        }

        public long getCollectTime() {
            return collectTime;
        }

        public String getComic_download() {
            return comic_download;
        }

        public String getComic_image() {
            return comic_image;
        }

        public int getComic_status() {
            return comic_status;
        }

        /**
         * Returns the stored list itself, so changes the caller makes to it are visible through
         * this bean.
         */
        public List<?> getCommentList() {
            return commentList;
        }

        public Integer getCommentNums() {
            return commentNums;
        }

        public String getContents() {
            return contents;
        }

        public int getCurrentChapter() {
            return currentChapter;
        }

        public int getCurrent_page() {
            return current_page;
        }

        public int getCurrent_page_all() {
            return current_page_all;
        }

        public Integer getFav() {
            return fav;
        }

        public String getHits() {
            return hits;
        }

        public String getId() {
            return id;
        }

        /**
         * The getter name keeps the "Is" prefix of the field, which matters to any tool that
         * matches accessor names to fields.
         */
        public boolean getIsCollected() {
            return isCollected;
        }

        public List<LoveListBean> getLoveList() {
            return loveList;
        }

        /**
         * Returns the name field, which is declared further down, just above UserBean. Its
         * position in the class does not affect initialization, since it has no initializer.
         */
        public String getName() {
            return name;
        }

        public String getNums() {
            return nums;
        }

        public String getPic() {
            return pic;
        }

        public String getPicx() {
            return picx;
        }

        public Integer getPid() {
            return pid;
        }

        public String getRead_name() {
            return read_name;
        }

        public String getScore() {
            return score;
        }

        public String getShareTxt() {
            return shareTxt;
        }

        public String getShareUrl() {
            return shareUrl;
        }

        public String getShits() {
            return shits;
        }

        public String getSid() {
            return sid;
        }

        public String getState() {
            return state;
        }

        public String getText() {
            return text;
        }

        public String getTicket() {
            return ticket;
        }

        /**
         * The accessor pair is named TicketRank while the field is ticket_rank, so anything
         * matching by field name sees ticket_rank, and anything matching by accessor sees
         * TicketRank.
         */
        public String getTicketRank() {
            return ticket_rank;
        }

        public List<TypeBean> getType() {
            return type;
        }

        public UserBean getUser() {
            return user;
        }

        public Integer getZid() {
            return zid;
        }

        public void setAddtime(String addtime) {
            this.addtime = addtime;
        }

        public void setAuthor(String author) {
            this.author = author;
        }

        public void setCid(String cid) {
            this.cid = cid;
        }

        public void setCion(String cion) {
            this.cion = cion;
        }

        public void setCionName(String cionName) {
            this.cionName = cionName;
        }

        public void setCionRank(String cionRank) {
            this.cionRank = cionRank;
        }

        public void setClickTime(long clickTime) {
            this.clickTime = clickTime;
        }

        public void setCollectTime(long collectTime) {
            this.collectTime = collectTime;
        }

        public void setComic_download(String comic_download) {
            this.comic_download = comic_download;
        }

        public void setComic_image(String comic_image) {
            this.comic_image = comic_image;
        }

        public void setComic_status(int comic_status) {
            this.comic_status = comic_status;
        }

        public void setCommentList(List<?> commentList) {
            this.commentList = commentList;
        }

        public void setCommentNums(Integer commentNums) {
            this.commentNums = commentNums;
        }

        public void setContents(String contents) {
            this.contents = contents;
        }

        public void setCurrentChapter(int currentChapter) {
            this.currentChapter = currentChapter;
        }

        public void setCurrent_page(int current_page) {
            this.current_page = current_page;
        }

        public void setCurrent_page_all(int current_page_all) {
            this.current_page_all = current_page_all;
        }

        public void setFav(Integer fav) {
            this.fav = fav;
        }

        public void setHits(String hits) {
            this.hits = hits;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIsCollected(boolean isCollected) {
            this.isCollected = isCollected;
        }

        public void setLoveList(List<LoveListBean> loveList) {
            this.loveList = loveList;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNums(String nums) {
            this.nums = nums;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public void setPicx(String picx) {
            this.picx = picx;
        }

        public void setPid(Integer pid) {
            this.pid = pid;
        }

        public void setRead_name(String read_name) {
            this.read_name = read_name;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public void setShareTxt(String shareTxt) {
            this.shareTxt = shareTxt;
        }

        public void setShareUrl(String shareUrl) {
            this.shareUrl = shareUrl;
        }

        public void setShits(String shits) {
            this.shits = shits;
        }

        public void setSid(String sid) {
            this.sid = sid;
        }

        public void setState(String state) {
            this.state = state;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setTicket(String ticket) {
            this.ticket = ticket;
        }

        public void setTicketRank(String ticket_rank) {
            this.ticket_rank = ticket_rank;
        }

        public void setType(List<TypeBean> type) {
            this.type = type;
        }

        public void setUser(UserBean user) {
            this.user = user;
        }

        public void setZid(Integer zid) {
            this.zid = zid;
        }

        /**
         * Declared after the accessors; it is ComicBean's own name, separate from
         * ChapterListBean.name and LoveListBean.name.
         */
        private String name;


        /**
         * User data attached to the comic: cion and ticket as Strings, log and vip as nullable
         * Integers. Note that ComicBean has its own cion and ticket fields too.
         */
        public static class UserBean implements Serializable {

            private String cion;
            private Integer log;
            private String ticket;
            private Integer vip;

            public String getCion() {
                return cion;
            }

            public Integer getLog() {
                return log;
            }

            public String getTicket() {
                return ticket;
            }

            public Integer getVip() {
                return vip;
            }

            public void setCion(String cion) {
                this.cion = cion;
            }

            public void setLog(Integer log) {
                this.log = log;
            }

            public void setTicket(String ticket) {
                this.ticket = ticket;
            }

            public void setVip(Integer vip) {
                this.vip = vip;
            }
        }

        /**
         * Wraps a single type string. ComicBean.getType returns a list of these, one object per
         * tag.
         */
        public static class TypeBean implements Serializable {

            private String type;

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }
        }

        /**
         * One entry of the chapter list. All seven fields are Strings, including pnum and vip, so
         * numeric checks on them need parsing.
         */
        public static class ChapterListBean implements Serializable {

            private String addtime;
            private String cion;
            private String id;
            private String img;
            private String name;
            private String pnum;
            private String vip;

            public String getAddtime() {
                return addtime;
            }

            public String getCion() {
                return cion;
            }

            public String getId() {
                return id;
            }

            public String getImg() {
                return img;
            }

            public String getName() {
                return name;
            }

            public String getPnum() {
                return pnum;
            }

            public String getVip() {
                return vip;
            }

            public void setAddtime(String addtime) {
                this.addtime = addtime;
            }

            public void setCion(String cion) {
                this.cion = cion;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setPnum(String pnum) {
                this.pnum = pnum;
            }

            public void setVip(String vip) {
                this.vip = vip;
            }
        }

        // 章节列表
        private List<ChapterListBean> chapter_list;

        /**
         * The accessor is named ChapterList while the field is chapter_list, the same
         * field-versus-accessor naming split as TicketRank.
         */
        public List<ChapterListBean> getChapterList() {
            return chapter_list;
        }

        public void setChapterList(List<ChapterListBean> chapter_list) {
            this.chapter_list = chapter_list;
        }


        /**
         * A related-comic entry with the same id, name, author, pic, picx and score fields as the
         * parent ComicBean, all as Strings.
         */
        public static class LoveListBean implements Serializable {

            private String author;
            private String id;
            private String name;
            private String pic;
            private String picx;
            private String  score;

            public String getAuthor() {
                return author;
            }

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getPic() {
                return pic;
            }

            public String getPicx() {
                return picx;
            }

            public String getScore() {
                return score;
            }

            public void setAuthor(String author) {
                this.author = author;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setPic(String pic) {
                this.pic = pic;
            }

            public void setPicx(String picx) {
                this.picx = picx;
            }

            public void setScore(String score) {
                this.score = score;
            }
        }



    }
}
