package com.android.zhhr.data.entity;

import java.util.List;

/**
 * Answer of /task/index: the tasks and the seconds read today (read_time).
 */
public class RenwuBean {
    private Integer code;
    private String read_time;
    private List<ListBean> list;

    public Integer getCode() { return code; }
    public String getRead_time() { return read_time; }
    public List<ListBean> getList() { return list; }

    /** init: 0 to do, 1 done and claimable, 2 claimed; nums of daynum is the progress. */
    public static class ListBean {
        private String id;
        private String name;
        private String exp;
        private String text;
        private String daynum;
        private String nums;
        private int init;

        public String getId() { return id; }
        public String getName() { return name; }
        public String getExp() { return exp; }
        public String getText() { return text; }
        public String getDaynum() { return daynum; }
        public String getNums() { return nums; }
        public int getInit() { return init; }
    }
}
