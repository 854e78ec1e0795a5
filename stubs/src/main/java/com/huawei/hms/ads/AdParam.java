// Stand-in for the Huawei Ads SDK (an ad service that no registry here serves): only what this adapter calls.
package com.huawei.hms.ads;

public class AdParam {
    /** Error code of a request that no ad fills. */
    public static final int ERROR_CODE_NO_AD = 3;

    private boolean supportTemplate;

    public static class Builder {
        private final AdParam param = new AdParam();

        public Builder setSupportTemplate(boolean supportTemplate) {
            param.supportTemplate = supportTemplate;
            return this;
        }

        public AdParam build() {
            return param;
        }
    }
}
