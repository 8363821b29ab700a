package app.ads.adapter;

/**
 * Whether the Pangle (CSJ) SDK has been initialised (set by app.ads.platform.TTInitAdapter).
 */
public class TTSdkInitAdapter {
    public static boolean initialized;
}
