// Stands in for the Pangle (CSJ) ad SDK (com.bytedance.sdk.openadsdk.TTAdConfig): the builder calls the adapters make.
package com.bytedance.sdk.openadsdk;

public class TTAdConfig {
    public static class Builder {
        public Builder appId(String appId) { return this; }
        public Builder data(String data) { return this; }
        public Builder useMediation(boolean use) { return this; }
        public Builder customController(TTCustomController controller) { return this; }
        public TTAdConfig build() { return new TTAdConfig(); }
    }
}
