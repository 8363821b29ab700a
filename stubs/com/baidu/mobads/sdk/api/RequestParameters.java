// Stands in for the Baidu Mobads SDK (com.baidu.mobads.sdk.api.RequestParameters): request options.
package com.baidu.mobads.sdk.api;

public class RequestParameters {
    public static class Builder {
        public Builder downloadAppConfirmPolicy(int policy) { return this; }
        public Builder addExtra(String key, String value) { return this; }
        public RequestParameters build() { return new RequestParameters(); }
    }
}
