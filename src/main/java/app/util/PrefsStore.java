/*
 * A static key-value store over one private SharedPreferences file, holding login data, ad
 * settings, reader options and counters. init must run first, because it fills the shared prefs
 * and editor fields that every getter and setter dereferences; any call before init throws
 * NullPointerException. Each setter writes one key through the single shared editor and commits it
 * synchronously, so the value is stored when the call returns. Lists are kept as JSON text and
 * read back through JsonUtils.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.android.zhhr.application.MyApplication;
import com.android.zhhr.data.entity.ReportReasonListBean;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class PrefsStore {

    public static SharedPreferences prefs;
    public static SharedPreferences.Editor editor;
    public static String PREF_NAME = "com.example.manhua";

    public static void init(Context context) {
        // Getting the same name again returns the same SharedPreferences instance, so a repeat
        // init reopens the same file.
        prefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        if (prefs != null) {
            editor = prefs.edit();
        }
    }

    public static boolean isFirstIn() {
        // Defaults to true, so a fresh install or a cleared store reports a first launch until
        // setFirstIn(false) is called.
        return prefs.getBoolean("firstIn", true);
    }

    public static void setFirstIn(boolean firstIn) {
        // commit blocks until the write finishes and returns whether it succeeded, and every
        // setter here ignores that result.
        editor.putBoolean("firstIn", firstIn).commit();
    }

    public static void setAdAppKey(String s) {
        editor.putString("AD_APP_KEY", s).commit();
    }

    public static String getAdAppKey() {
        // Ad identifiers default to an empty string, not null, when they were never set.
        return prefs.getString("AD_APP_KEY", "");
    }

    public static void setAdXinXiLiuId(String s) {
        editor.putString("AD_XIN_XI_LIU_ID", s).commit();
    }

    public static String getAdXinXiLiuId() {
        return prefs.getString("AD_XIN_XI_LIU_ID", "");
    }

    public static void setAdXinXiLiuCustomId(String s) {
        editor.putString("AD_XIN_XI_LIU_CUSTOM_ID", s).commit();
    }

    public static String getAdXinXiLiuCustomId() {
        return prefs.getString("AD_XIN_XI_LIU_CUSTOM_ID", "");
    }

    public static void setAdChaPingId(String s) {
        editor.putString("AD_CHA_PING_ID", s).commit();
    }

    public static String getAdChaPingId() {
        return prefs.getString("AD_CHA_PING_ID", "");
    }

    public static void setAdHengFuId(String s) {
        editor.putString("AD_HENG_FU_ID", s).commit();
    }

    public static String getAdHengFuId() {
        return prefs.getString("AD_HENG_FU_ID", "");
    }

    public static void setAdSplashId(String s) {
        editor.putString("AD_SPLASH_ID", s).commit();
    }

    public static String getAdSplashId() {
        return prefs.getString("AD_SPLASH_ID", "");
    }

    public static void setAdJiliId(String s) {
        editor.putString("AD_JILI_ID", s).commit();
    }

    public static String getAdJiliId() {
        return prefs.getString("AD_JILI_ID", "");
    }

    public static void setTgUrl(String url) {
        editor.putString("tgUrl", url).commit();
    }

    public static void setAutoPlaySpeed(int speed) {
        editor.putInt("autoPlaySpeed", speed).commit();
    }

    public static void setDanmuAlpha(float a) {
        editor.putFloat("danmuAlpha", a).commit();
    }

    public static void setDanmuSpeed(float s) {
        editor.putFloat("danmuSpeed", s).commit();
    }

    /**
     * Writes "childMode", a different key from "isOpenChildMode", which isOpenChildMode reads and
     * resetAll clears.
     */
    public static void setChildMode(boolean open) {
        editor.putBoolean("childMode", open).commit();
    }

    public static String getBackUpUrl() {
        // When no backup URL is stored, the current value of MyApplication.authToken is returned.
        // getGuanWangUrl uses the same fallback.
        return prefs.getString("backUpUrl", MyApplication.authToken);
    }

    public static void setBackUpUrl(String url) {
        editor.putString("backUpUrl", url).commit();
    }

    public static void setToken(String token) {
        // Passing null removes the key, so getToken then returns its null default; resetAll relies
        // on this.
        editor.putString("token", token).commit();
    }

    public static String getToken() {
        return prefs.getString("token", null);
    }

    public static void setUserId(String userId) {
        editor.putString("userId", userId).commit();
    }

    public static String getUserId() {
        return prefs.getString("userId", null);
    }

    public static void setVip(boolean vip) {
        editor.putBoolean("isVip", vip).commit();
    }

    public static boolean isVip() {
        return prefs.getBoolean("isVip", false);
    }

    public static void setHosts(String hosts) {
        editor.putString("hosts", hosts).commit();
    }

    public static void setGuanWangUrl(String s) {
        editor.putString("guanWangUrl", s).commit();
    }

    public static String getGuanWangUrl() {
        return prefs.getString("guanWangUrl", MyApplication.authToken);
    }

    public static void setAdMostTimes(int i) {
        editor.putInt("adMostTimes", i).commit();
    }

    public static int getAdMostTimes() {
        // Defaults when never stored: 5 here, 10 for adJiange and 30 for adShichang.
        return prefs.getInt("adMostTimes", 5);
    }

    public static void setAdJiange(int i) {
        editor.putInt("adJiange", i).commit();
    }

    public static int getAdJiange() {
        return prefs.getInt("adJiange", 10);
    }

    public static void setAdShichang(int i) {
        editor.putInt("adShichang", i).commit();
    }

    public static int getAdShichang() {
        return prefs.getInt("adShichang", 30);
    }

    public static void setReportReasonList(List<ReportReasonListBean.DataBean> list) {
        Gson gson = new Gson();
        // The list is stored as a JSON array string. Passing null stores the text null, which
        // getReportReasonList later rejects with JsonParseException.
        String jsonString = gson.toJson(list);
        editor.putString("reportReasonList", jsonString).commit();
    }

    public static List<ReportReasonListBean.DataBean> getReportReasonList(){
        String jsonString = prefs.getString("reportReasonList", null);
        List<ReportReasonListBean.DataBean> list;
        // A missing key yields an empty list, while a stored value that is not a JSON array makes
        // JsonUtils throw.
        if (jsonString != null) {
            list = JsonUtils.fromJsonList(jsonString, ReportReasonListBean.DataBean.class);
        } else {
            list = new ArrayList<>();
        }
        return list;
    }

    public static void setCancelAp(boolean b) {
        editor.putBoolean("isCancelAp", b).commit();
    }

    public static boolean isCancelAp() {
        return prefs.getBoolean("isCancelAp", false);
    }

    public static boolean isOpenChargeVip() {
        return prefs.getBoolean("isOpenChargeVip", true);
    }

    public static void setTodayShowAd(long adCount) {
        editor.putLong("todayShowAd", adCount).commit();
    }

    public static long getTodayShowAd() {
        // Returns 0 when nothing has been saved.
        return prefs.getLong("todayShowAd", 0);
    }

    public static void setDeviceidToken(String deviceidToken) {
        editor.putString("deviceid_token", deviceidToken).commit();
    }

    public static String getDeviceidToken() {
        return prefs.getString("deviceid_token", null);
    }

    public static void clearAll() {
        // Removes every key in one commit, including ad ids and reader options; unlike resetAll,
        // nothing is kept.
        editor.clear();
        editor.commit();
    }

    public static void resetAll() {
        // Resets only session values. The three identifiers are removed by passing null, the flags
        // go back to false and the read counters to 0, while ad settings and reader options stay.
        // Each call commits separately, so an interruption midway leaves a partial reset.
        PrefsStore.setToken(null);
        PrefsStore.setUserId(null);
        PrefsStore.setDeviceidToken(null);
        PrefsStore.setOpenChildMode(false);
        PrefsStore.setVip(false);
        PrefsStore.setReadTime(0);
        PrefsStore.setReadDate(0L);
        PrefsStore.setCancelAp(false);
    }

    public static void setLightBySystem(boolean lightBySystem) {
        editor.putBoolean("lightBySystem", lightBySystem).commit();
    }

    public static boolean isLightBySystem() {
        return prefs.getBoolean("lightBySystem", true);
    }

    public static int getLightProgress() {
        return prefs.getInt("lightProgress", 0);
    }

    public static void setLightProgress(int lightProgress) {
        editor.putInt("lightProgress", lightProgress).commit();
    }

    public static boolean isOnlyCenterScale() {
        return prefs.getBoolean("onlyCenterScale", true);
    }

    public static void setOnlyCenterScale(boolean onlyCenterScale) {
        editor.putBoolean("onlyCenterScale", onlyCenterScale).commit();
    }

    public static int getReadTime() {
        return prefs.getInt("readTime", 0);
    }

    public static void setReadTime(int readTime) {
        editor.putInt("readTime", readTime).commit();
    }

    public static long getReadDate() {
        return prefs.getLong("readDate", 0l);
    }

    public static void setReadDate(long date) {
        editor.putLong("readDate", date).commit();
    }

    public static int getReadType() {
        return prefs.getInt("readType", 2);
    }

    public static void setReadType(int readType) {
        editor.putInt("readType", readType).commit();
    }

    public static boolean isOpenChildMode() {
        return prefs.getBoolean("isOpenChildMode", false);
    }

    public static void setOpenChildMode(boolean isOpenChildMode) {
        editor.putBoolean("isOpenChildMode", isOpenChildMode).commit();
    }

    public static boolean isVoiceDown() {
        return prefs.getBoolean("voiceDown", true);
    }

    public static void setVoiceDown(boolean ad) {
        editor.putBoolean("voiceDown", ad).commit();
    }

    public static boolean isShowSysInfo() {
        return prefs.getBoolean("showSysInfo", true);
    }

    public static void setShowSysInfo(boolean ad) {
        editor.putBoolean("showSysInfo", ad).commit();
    }

    public static int getDanmuNum() {
        return prefs.getInt("danmuNum", 0);
    }

    public static void setDanmuNum(int num) {
        editor.putInt("danmuNum", num).commit();
    }

    public static float getDanmuSpeed() {
        return prefs.getFloat("danmuSpeed", 1.3f);
    }

    public static float getDanmuAlpha() {
        return prefs.getFloat("danmuAlpha", 1.0f);
    }

    public static int getAutoPlaySpeed() {
        // Returns 5 when no speed has been stored.
        return prefs.getInt("autoPlaySpeed", 5);
    }
}
