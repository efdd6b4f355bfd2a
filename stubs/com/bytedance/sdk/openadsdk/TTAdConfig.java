// Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk, not served): plain ads built in code, no network.
// TTAdConfig: the app id and the personalised-ads flag given to TTAdSdk.init.
package com.bytedance.sdk.openadsdk;

public class TTAdConfig {

    private String appId;
    private boolean personalized;

    public static class Builder {
        private final TTAdConfig config = new TTAdConfig();

        public Builder appId(String appId) {
            config.appId = appId;
            return this;
        }

        public Builder personalized(boolean personalized) {
            config.personalized = personalized;
            return this;
        }

        public TTAdConfig build() {
            return config;
        }
    }
}
