package app.util;

import java.io.IOException;
import java.net.SocketTimeoutException;

import retrofit2.HttpException;

/**
 * The text the screens show (toast or error view) when a request fails.
 */
public class ErrorMessages {
    public static String getMessage(Throwable e) {
        if (e instanceof SocketTimeoutException) return "网络连接超时，请稍后再试";
        if (e instanceof HttpException) return "服务器错误(" + ((HttpException) e).code() + ")";
        if (e instanceof IOException) return "网络连接失败，请检查网络";
        return e == null || e.getMessage() == null ? "未知错误" : e.getMessage();
    }
}
