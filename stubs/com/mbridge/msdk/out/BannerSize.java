// Stands in for the Mintegral ad SDK (com.mbridge.msdk.out.BannerSize): a banner size.
package com.mbridge.msdk.out;

public class BannerSize {
    public BannerSize(int type, int width, int height) {}
}
