// Stands in for the SJM SDK's relocated Glide BitmapPool (com.sjm.bumptech.glide.load.engine.bitmap_recycle.BitmapPool): type only.
package com.sjm.bumptech.glide.load.engine.bitmap_recycle;

public interface BitmapPool {
}
