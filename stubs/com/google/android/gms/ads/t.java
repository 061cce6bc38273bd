/*
 * Stand-in for RequestConfiguration of the Google Mobile Ads SDK, which no registry here serves.
 * The checkout's o (MobileAds) takes it under this short name; its builder keeps the names
 * AdMobAds calls. The stand-in ads load the same whatever it asks for.
 */
package com.google.android.gms.ads;

import java.util.List;

public class t {
    private t() {
    }

    /**
     * Builder whose setters all return this, so calls can be chained.
     */
    public static class Builder {
        public Builder setMaxAdContentRating(String maxAdContentRating) {
            return this;
        }

        public Builder setTestDeviceIds(List<String> testDeviceIds) {
            return this;
        }

        public t build() {
            return new t();
        }
    }
}
