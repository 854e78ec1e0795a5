// Stand-in for the Huawei Ads SDK (an ad service that no registry here serves): only what this adapter calls.
package com.huawei.hms.ads;

public class VideoConfiguration {
    private int autoPlayNetwork;
    private boolean startMuted = true;

    public static class Builder {
        private final VideoConfiguration configuration = new VideoConfiguration();

        public Builder setAutoPlayNetwork(int autoPlayNetwork) {
            configuration.autoPlayNetwork = autoPlayNetwork;
            return this;
        }

        public Builder setStartMuted(boolean startMuted) {
            configuration.startMuted = startMuted;
            return this;
        }

        public VideoConfiguration build() {
            return configuration;
        }
    }
}
