package app.util;

/**
 * The server answers code 0 for success.
 */
public class ResponseChecker {
    public static boolean isSuccess(Integer code) {
        return code != null && code == 0;
    }
}
