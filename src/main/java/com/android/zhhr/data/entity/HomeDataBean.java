/*
 * Models a two-level response: a top record with cid and code holds a list of MobanDataBean
 * groups, and each group has id, moban and name strings plus a list of HomeBookBean entries.
 * Getters return the stored references as they are, so every list field is null until its setter
 * runs, and callers share the same List object rather than a copy. Nothing here checks or converts
 * values, so every field keeps exactly what was set.
 */
package com.android.zhhr.data.entity;

import java.util.List;

public class HomeDataBean {

    private String cid;
    /**
     * Boxed Integer, so it is null when never set; unboxing it without a null check throws
     * NullPointerException.
     */
    private Integer code;
    /**
     * Null until setData is called, which is not the same state as an empty list; callers
     * iterating it must handle both.
     */
    private List<MobanDataBean> data;

    public String getCid() {
        return cid;
    }

    public Integer getCode() {
        return code;
    }

    public List<MobanDataBean> getData() {
        return data;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setData(List<MobanDataBean> data) {
        this.data = data;
    }

    /**
     * Static nested, so a MobanDataBean can be created without an enclosing HomeDataBean; its id
     * is a String, unlike the int mobanId fields of HomeTitle and HomeBottomTitle.
     */
    public static class MobanDataBean {

        private String id;
        private String moban;
        private String name;
        /**
         * Null until setBook is called; getBook hands back this same list.
         */
        private List<HomeBookBean> book;

        public String getId() {
            return id;
        }

        public String getMoban() {
            return moban;
        }

        public String getName() {
            return name;
        }

        public List<HomeBookBean> getBook() {
            return book;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setMoban(String moban) {
            this.moban = moban;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setBook(List<HomeBookBean> book) {
            this.book = book;
        }


        /**
         * Every field is a String, including nums, so any numeric use means parsing by the caller,
         * and that parse fails on non-numeric or null text.
         */
        public static class HomeBookBean {

            private String pic;
            private String picx;
            private String name;
            private String author;
            private String id;
            private String nums;
            private String text;
            private String serialize;

            public String getPic() {
                return pic;
            }

            public String getPicx() {
                return picx;
            }

            public String getName() {
                return name;
            }

            public String getAuthor() {
                return author;
            }

            public String getId() {
                return id;
            }

            public String getNums() {
                return nums;
            }

            public String getText() {
                return text;
            }

            public String getSerialize() {
                return serialize;
            }

            public void setPic(String pic) {
                this.pic = pic;
            }

            public void setPicx(String picx) {
                this.picx = picx;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setAuthor(String author) {
                this.author = author;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setNums(String nums) {
                this.nums = nums;
            }

            public void setText(String text) {
                this.text = text;
            }

            public void setSerialize(String serialize) {
                this.serialize = serialize;
            }
        }
    }
}
