/*
 * Carries only the status code of a history upload, which is null when absent.
 */
package com.android.zhhr.data.entity;

/**
 * Answer of /read/add.
 */
public class UploadHistoryBean {
    private Integer code;

    public Integer getCode() { return code; }
}
