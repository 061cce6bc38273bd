/*
 * Stand-in for RequestConfiguration of the Google Mobile Ads SDK, which no registry here serves.
 * The checkout's MobileAds takes it; its builder has the members AdMobAds calls. The stand-in ads
 * load the same whatever it asks for.
 */
package com.google.android.gms.ads;

import java.util.List;

public class RequestConfiguration {
    private RequestConfiguration() {
    }

    /**
     * Builder whose setters all return this, so calls can be chained.
     */
    public static class Builder {
        /**
         * Arguments are dropped, while the SDK's builder keeps the rating and test device ids.
         */
        public RequestConfiguration.Builder setMaxAdContentRating(String maxAdContentRating) {
            return this;
        }

        public RequestConfiguration.Builder setTestDeviceIds(List<String> testDeviceIds) {
            return this;
        }

        public RequestConfiguration build() {
            return new RequestConfiguration();
        }
    }
}
