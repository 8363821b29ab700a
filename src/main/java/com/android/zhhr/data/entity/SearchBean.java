package com.android.zhhr.data.entity;

import java.util.List;

/**
 * Answer of /comic/search_index: the comics matching a keyword as it is typed.
 */
public class SearchBean {
    private Integer code;
    private List<SearchListBean.ListBean> data;

    public Integer getCode() { return code; }
    public List<SearchListBean.ListBean> getData() { return data; }
}
