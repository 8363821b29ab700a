/*
 * Wraps a code and a list of SearchHot entries, and each entry holds three string fields named
 * mname, mid and id. Both top-level fields start out null, because code is a boxed Integer and
 * data is a List reference.
 */
package com.android.zhhr.data.entity;

import java.util.List;

public class HotSearchBean extends BaseBean {

    /**
     * Boxed, so a missing value reads as null, not 0.
     */
    private Integer code;
    private List<SearchHot> data;

    public Integer getCode() {
        return code;
    }

    public List<SearchHot> getData() {
        return data;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setData(List<SearchHot> data) {
        this.data = data;
    }

    /**
     * Static nested entry whose three String fields stay null until set; getters return them
     * unchanged.
     */
    public static class SearchHot {

        private String mname;
        private String mid;
        private String id;

        public String getMname() {
            return mname;
        }

        public String getMid() {
            return mid;
        }

        public String getId() {
            return id;
        }

        public void setMname(String mname) {
            this.mname = mname;
        }

        public void setMid(String mid) {
            this.mid = mid;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
