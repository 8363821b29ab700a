package com.android.zhhr.utils;

import android.content.Context;

import java.io.File;
import java.util.Locale;

/**
 * The app's cache directories (internal and external): their size and clearing them.
 */
public class CacheManager {
    private static final CacheManager INSTANCE = new CacheManager();

    public static CacheManager getInstance() {
        return INSTANCE;
    }

    /** The total size of the cache directories, for example "1.25MB". */
    public String getTotalCacheSize(Context context) {
        long size = size(context.getCacheDir()) + size(context.getExternalCacheDir());
        return String.format(Locale.US, "%.2fMB", size / (1024.0 * 1024.0));
    }

    /** Deletes everything inside the cache directories; the directories stay. */
    public void clearAllCache(Context context) {
        clear(context.getCacheDir());
        clear(context.getExternalCacheDir());
    }

    private static long size(File file) {
        if (file == null) return 0;
        File[] children = file.listFiles();
        if (children == null) return file.length();
        long size = 0;
        for (File child : children) size += size(child);
        return size;
    }

    private static void clear(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) return;
        for (File child : children) {
            clear(child);
            child.delete();
        }
    }
}
