/*
 * Adds no members to Comic; only its runtime type sets it apart.
 */
package com.android.zhhr.data.entity;

public class HomeHorizontalVerticalItem extends Comic{
}
