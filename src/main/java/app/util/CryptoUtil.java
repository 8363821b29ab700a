package app.util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * Decodes the data the server sends encoded (a chapter's piclist, the ad ids): Base64 of UTF-8
 * text, here JSON.
 */
public class CryptoUtil {
    /** The decoded text; null for null, empty or non-Base64 input. */
    public static String decode(String data) {
        if (data == null || data.isEmpty()) return null;
        try {
            return new String(Base64.decode(data, Base64.DEFAULT), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
