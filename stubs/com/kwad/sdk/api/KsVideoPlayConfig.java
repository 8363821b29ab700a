// Stands in for the Kuaishou ad SDK (com.kwad.sdk.api.KsVideoPlayConfig): video play options.
package com.kwad.sdk.api;

public class KsVideoPlayConfig {
    public static class Builder {
        public Builder showLandscape(boolean landscape) { return this; }
        public KsVideoPlayConfig build() { return new KsVideoPlayConfig(); }
    }
}
