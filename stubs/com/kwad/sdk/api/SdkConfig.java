// Stands in for the Kuaishou ad SDK (com.kwad.sdk.api.SdkConfig): the builder calls the adapters make.
package com.kwad.sdk.api;

public class SdkConfig {
    public static class Builder {
        public Builder appId(String appId) { return this; }
        public Builder showNotification(boolean show) { return this; }
        public Builder debug(boolean debug) { return this; }
        public Builder customController(KsCustomController controller) { return this; }
        public SdkConfig build() { return new SdkConfig(); }
    }
}
