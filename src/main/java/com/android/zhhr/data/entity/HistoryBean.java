/*
 * Models one page of a history response: a code, a count in nums, the paging fields pagejs and
 * page, and a list of ListBean entries. All outer numbers are nullable Integers, so any of them
 * can be absent and must be null-checked before unboxing. Each ListBean describes one comic entry,
 * with display Strings plus Integer mid, pid and zid. Everything is Serializable and logic-free,
 * so the list can be stored or passed as a whole.
 */
package com.android.zhhr.data.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 历史记录实体类
 */
public class HistoryBean implements Serializable {

    /**
     * Boxed Integers read null when unset. Unboxing one into an int without a check throws
     * NullPointerException.
     */
    private Integer code;
    private Integer nums;
    private Integer pagejs;
    private Integer page;
    /**
     * Holds the entries for this page only. nums is stored separately and is not recomputed from
     * the list size.
     */
    private List<ListBean> list;

    public Integer getCode() {
        return code;
    }

    public Integer getNums() {
        return nums;
    }

    public Integer getPagejs() {
        return pagejs;
    }

    public Integer getPage() {
        return page;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setNums(Integer nums) {
        this.nums = nums;
    }

    public void setPagejs(Integer pagejs) {
        this.pagejs = pagejs;
    }

    public void setPage(Integer page) {
        this.page = page;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Mixes types: nums is a String here but an Integer on the outer class, and mid, pid and zid
     * are nullable Integers.
     */
    public static class ListBean implements Serializable {

        private String addtime;
        private String pic;
        private String nums;
        private String name;
        private String author;
        private Integer mid;
        private String news_name;
        private String state;
        private Integer pid;
        private String read_name;
        private Integer zid;

        public String getAddtime() {
            return addtime;
        }

        public String getPic() {
            return pic;
        }

        public String getNums() {
            return nums;
        }

        public String getName() {
            return name;
        }

        public String getAuthor() {
            return author;
        }

        public Integer getMid() {
            return mid;
        }

        /**
         * The accessor pairs for news_name and read_name use NewsName and ReadName, so
         * accessor-based and field-based mapping see different names.
         */
        public String getNewsName() {
            return news_name;
        }

        public String getState() {
            return state;
        }

        public Integer getPid() {
            return pid;
        }

        public String getReadName() {
            return read_name;
        }

        public Integer getZid() {
            return zid;
        }

        public void setAddtime(String addtime) {
            this.addtime = addtime;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public void setNums(String nums) {
            this.nums = nums;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setAuthor(String author) {
            this.author = author;
        }

        public void setMid(Integer mid) {
            this.mid = mid;
        }

        public void setNewsName(String news_name) {
            this.news_name = news_name;
        }

        public void setState(String state) {
            this.state = state;
        }

        public void setPid(Integer pid) {
            this.pid = pid;
        }

        public void setReadName(String read_name) {
            this.read_name = read_name;
        }

        public void setZid(Integer zid) {
            this.zid = zid;
        }
    }
}
