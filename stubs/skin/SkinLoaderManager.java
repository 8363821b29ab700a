/*
 * Stand-in for Android-skin-support's SkinCompatManager (ximsfei, served by no registry here; the first commit calls it
 * f8.a_2 in MyApplication): the app's one skin manager. It keeps which skin is current ("" = the default skin,
 * "night" = the built-in night skin) and tells the load listener and the SkinObservers (it is the SkinSubject) when it
 * changes; it re-skins no views itself, the app's own views and SwitchSkin callbacks do that.
 */
package skin;

import android.app.Application;

public class SkinLoaderManager extends SkinSubject {
    private static SkinLoaderManager sInstance;
    private String mSkinName = "";

    public interface SkinLoaderListener {
        void onStart();

        void onSuccess();

        void onFailed(String errMsg);
    }

    /** The library's view inflaters (j8.a_2, h8.a_2, g8.b_2); the stand-in inflates nothing itself. */
    public interface SkinLayoutInflater {
    }

    public static SkinLoaderManager withoutActivity(Application application) {
        return getInstance();
    }

    public static synchronized SkinLoaderManager getInstance() {
        if (sInstance == null) sInstance = new SkinLoaderManager();
        return sInstance;
    }

    public SkinLoaderManager addInflater(SkinLayoutInflater inflater) {
        return this;
    }

    public SkinLoaderManager setSkinStatusBarColorEnable(boolean enable) {
        return this;
    }

    public SkinLoaderManager setSkinWindowBackgroundEnable(boolean enable) {
        return this;
    }

    /** Loads the skin saved last time: nothing is saved here, MyApplication sets the skin from Hawk "model" itself. */
    public void loadSkin() {
    }

    public String getCurSkinName() {
        return mSkinName;
    }

    public void restoreSkin() {
        loadSkin("", null, -1);
    }

    /** strategy 1 = a skin built into the app's resources ("night"); -1 = the default skin. */
    public void loadSkin(String skinName, SkinLoaderListener listener, int strategy) {
        if (listener != null) listener.onStart();
        mSkinName = skinName;
        if (listener != null) listener.onSuccess();
        notifySkinChanged();
    }
}
