package util;

/**
 * Whether a splash ad type reports its exposure to the app listener; every type does.
 */
public class OnRefreshListener {
    public static boolean isEnabled(int adType) {
        return true;
    }
}
