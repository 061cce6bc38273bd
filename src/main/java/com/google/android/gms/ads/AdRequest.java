/*
 * Describes one ad request, assembled through the nested Builder. Each Builder setter forwards its
 * value to the builder's ex object and returns the builder. build wraps that ex in a new fx with
 * null as the second argument, and the request returns the fx from a(). A new builder first passes
 * a fixed string to ex.z, and addNetworkExtrasBundle may pass the same string to ex.A.
 */
package com.google.android.gms.ads;

import android.location.Location;
import android.os.Bundle;

import androidx.annotation.RecentlyNonNull;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.internal.ads.ex;
import com.google.android.gms.internal.ads.fx;

import java.util.Date;

import com.google.android.gms.ads.mediation.NetworkExtras;

public class AdRequest {
    protected final fx a;

    protected AdRequest(@RecentlyNonNull AdRequest.Builder builder) {
        // The constructor is protected, so outside callers get requests through Builder.build or a
        // subclass.
        this.a = new fx(builder.a, null);
    }

    public fx a() {
        return this.a;
    }

    /**
     * Builder whose setters all return this, so calls can be chained.
     */
    public static class Builder {
        /**
         * Every setter writes into this one object, so values build up across a chain of calls.
         */
        protected final ex a = new ex();

        public Builder() {
            // Every new builder passes this fixed string to z before any other setter runs.
            this.a.z("B3EEABB8EE11C2BE770B684D95219ECB");
        }

        @RecentlyNonNull
        public AdRequest.Builder addKeyword(@RecentlyNonNull String keyword) {
            this.a.x(keyword);
            return this;
        }

        /**
         * The extras are always added. For AdMobAdapter only, a true "_emulatorLiveAds" flag also
         * passes the same fixed string to A.
         */
        @RecentlyNonNull
        public AdRequest.Builder addNetworkExtrasBundle(@RecentlyNonNull Class<?> adapterClass, @RecentlyNonNull Bundle networkExtras) {
            this.a.y(adapterClass, networkExtras);
            // equals is exact, so a subclass of AdMobAdapter does not match.
            if ((adapterClass.equals(AdMobAdapter.class)) && (networkExtras.getBoolean("_emulatorLiveAds"))) {
                this.a.A("B3EEABB8EE11C2BE770B684D95219ECB");
            }
            return this;
        }

        @RecentlyNonNull
        public AdRequest build() {
            // Each call makes a new AdRequest from the same ex, so one builder can produce several
            // requests.
            return new AdRequest(this);
        }

        @Deprecated
        @RecentlyNonNull
        public AdRequest.Builder addNetworkExtras(@RecentlyNonNull NetworkExtras extras) {
            this.a.e(extras);
            return this;
        }

        @RecentlyNonNull
        public AdRequest.Builder setLocation(@RecentlyNonNull Location location) {
            this.a.b(location);
            return this;
        }

        @Deprecated
        @RecentlyNonNull
        public final AdRequest.Builder addTestDevice(@RecentlyNonNull String deviceId) {
            // Uses the same z method the constructor uses for the fixed string, so a device id is
            // added the same way.
            this.a.z(deviceId);
            return this;
        }

        @Deprecated
        @RecentlyNonNull
        public final AdRequest.Builder setBirthday(@RecentlyNonNull Date birthday) {
            this.a.B(birthday);
            return this;
        }

        @Deprecated
        @RecentlyNonNull
        public final AdRequest.Builder setGender(int gender) {
            // The int goes to ex.a unchanged, with no range check here.
            this.a.a(gender);
            return this;
        }

        @Deprecated
        @RecentlyNonNull
        public final AdRequest.Builder tagForChildDirectedTreatment(boolean tagForChildDirectedTreatment) {
            this.a.c(tagForChildDirectedTreatment);
            return this;
        }

        @Deprecated
        @RecentlyNonNull
        public final AdRequest.Builder j(boolean tagForUnderAgeOfConsent) {
            this.a.d(tagForUnderAgeOfConsent);
            return this;
        }
    }
}
