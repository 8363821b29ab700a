package com.android.zhhr.data.entity;

import java.io.Serializable;

/**
 * Common parent of some beans; it adds no members.
 */
public class BaseBean implements Serializable {
}
