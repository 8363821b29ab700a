/*
 * Keeps no state: the constructor ignores its three arguments and only creates a Handler on the
 * main looper, which it does not store.
 */
package app.bitmap;

import android.os.Handler;
import android.os.Looper;

import com.sjm.bumptech.glide.load.DecodeFormat;
import com.sjm.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import app.cache.MemoryCacheConfig;

public final class MainThreadBitmapHelper {

    public MainThreadBitmapHelper(MemoryCacheConfig memoryCacheConfig, BitmapPool bitmapPool, DecodeFormat decodeFormat) {
        new Handler(Looper.getMainLooper());
    }


}
