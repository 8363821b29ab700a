package app.util;

import android.provider.Settings;

import com.android.zhhr.application.MyApplication;

/**
 * The parameters every request starts with. The names do not say what is sent: getChannel goes out
 * as deviceid, getVersion as facility and getDeviceId as timestamp.
 */
public class ApiUtil {
    /** This device's Android id. */
    public static String getChannel() {
        return Settings.Secure.getString(MyApplication.appContext.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /** The platform. */
    public static String getVersion() {
        return "android";
    }

    /** The current time in seconds since the epoch. */
    public static Long getDeviceId() {
        return System.currentTimeMillis() / 1000;
    }

    /** The start of every signed text: the three parameters above as a query string. */
    public static String getBaseUrl() {
        return "deviceid=" + getChannel() + "&facility=" + getVersion() + "&timestamp=" + getDeviceId();
    }
}
