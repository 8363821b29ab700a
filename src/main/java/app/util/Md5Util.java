/*
 * Hashes the string's default-charset bytes with MD5 and returns the 16-byte digest as a
 * 32-character uppercase hex string.
 */
package app.util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Util {
    // 计算字符串的MD5散列值
    public static String md5(String data) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] hashBytes = digest.digest(data.getBytes());
            StringBuffer hexString = new StringBuffer();
            for (byte item : hashBytes) {
                // %02X treats a negative byte as unsigned, so -1 becomes FF and 10 becomes 0A.
                hexString.append(String.format("%02X", item));
            }
            return hexString.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException("不支持MD5算法", e);
        }
    }
}
