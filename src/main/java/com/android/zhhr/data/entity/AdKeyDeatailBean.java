/*
 * Holds seven ad id strings exposed through getters only, with no setters, so they are filled by
 * direct field access.
 */
package com.android.zhhr.data.entity;

/**
 * The decoded ad ids of /init/ads_key. A key the JSON lacks stays null.
 */
public class AdKeyDeatailBean {
    /**
     * Each getter's name is get followed by its field's name, as getAD_APP_KEY for AD_APP_KEY;
     * rename both together.
     */
    private String AD_APP_KEY;
    private String AD_JILI_ID;
    private String AD_SPLASH_ID;
    private String AD_XIN_XI_LIU_ID;
    private String AD_XIN_XI_LIU_CUSTOM_ID;
    private String AD_HENG_FU_ID;
    private String AD_CHA_PING_ID;

    public String getAD_APP_KEY() { return AD_APP_KEY; }
    public String getAD_JILI_ID() { return AD_JILI_ID; }
    public String getAD_SPLASH_ID() { return AD_SPLASH_ID; }
    public String getAD_XIN_XI_LIU_ID() { return AD_XIN_XI_LIU_ID; }
    public String getAD_XIN_XI_LIU_CUSTOM_ID() { return AD_XIN_XI_LIU_CUSTOM_ID; }
    public String getAD_HENG_FU_ID() { return AD_HENG_FU_ID; }
    public String getAD_CHA_PING_ID() { return AD_CHA_PING_ID; }
}
