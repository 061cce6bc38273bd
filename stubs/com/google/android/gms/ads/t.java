/*
 * Stand-in for RequestConfiguration of the Google Mobile Ads SDK, which no registry here serves.
 * The checkout's o (MobileAds) takes it under this short name; its builder keeps the names
 * AdMobAds calls.
 */
package com.google.android.gms.ads;

import java.util.ArrayList;
import java.util.List;

public class t {
    private final String maxAdContentRating;
    private final List<String> testDeviceIds;

    private t(Builder builder) {
        this.maxAdContentRating = builder.maxAdContentRating;
        this.testDeviceIds = new ArrayList<>(builder.testDeviceIds);
    }

    /**
     * Builder whose setters all return this, so calls can be chained.
     */
    public static class Builder {
        private String maxAdContentRating = "";
        private List<String> testDeviceIds = new ArrayList<>();

        public Builder setMaxAdContentRating(String maxAdContentRating) {
            this.maxAdContentRating = maxAdContentRating;
            return this;
        }

        public Builder setTestDeviceIds(List<String> testDeviceIds) {
            this.testDeviceIds = testDeviceIds;
            return this;
        }

        public t build() {
            return new t(this);
        }
    }
}
