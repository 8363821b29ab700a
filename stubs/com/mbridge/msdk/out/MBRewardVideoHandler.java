// Stands in for the Mintegral ad SDK (com.mbridge.msdk.out.MBRewardVideoHandler): no ad network here, load loads nothing.
package com.mbridge.msdk.out;

public class MBRewardVideoHandler {
    public void setRewardVideoListener(RewardVideoListener listener) {}
    public void playVideoMute(int mute) {}
    public void setRewardPlus(boolean plus) {}
    public void load() {}
    public void show(String rewardId) {}
}
