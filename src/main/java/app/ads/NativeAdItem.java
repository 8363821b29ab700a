/*
 * Keeps nothing: the constructor accepts a NativeAdRaw and discards it.
 */
package app.ads;

import app.loader.NativeAdRaw;

public class NativeAdItem {
    public NativeAdItem(NativeAdRaw nativeAdRaw) {
    }


}
