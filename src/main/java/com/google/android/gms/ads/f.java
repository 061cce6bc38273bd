package com.google.android.gms.ads;

import android.location.Location;
import android.os.Bundle;

import androidx.annotation.RecentlyNonNull;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.internal.ads.ex;
import com.google.android.gms.internal.ads.fx;

import java.util.Date;

public class f {
    protected final fx a;

    protected f(@RecentlyNonNull a_2 builder) {
        this.a = new fx(builder.a, null);
    }

    public fx a() {
        return this.a;
    }

    /**
     * Builder whose setters all return this, so calls can be chained.
     */
    public static class a_2 {
        protected final ex a = new ex();

        public a_2() {
            // Every new builder passes this fixed string to z before any other setter runs.
            this.a.z("B3EEABB8EE11C2BE770B684D95219ECB");
        }

        @RecentlyNonNull
        public a_2 a(@RecentlyNonNull String keyword) {
            this.a.x(keyword);
            return this;
        }

        /**
         * The extras are always added. For AdMobAdapter only, a true "_emulatorLiveAds" flag also
         * passes the same fixed string to A.
         */
        @RecentlyNonNull
        public a_2 b(@RecentlyNonNull Class<?> adapterClass, @RecentlyNonNull Bundle networkExtras) {
            this.a.y(adapterClass, networkExtras);
            // equals is exact, so a subclass of AdMobAdapter does not match.
            if ((adapterClass.equals(AdMobAdapter.class)) && (networkExtras.getBoolean("_emulatorLiveAds"))) {
                this.a.A("B3EEABB8EE11C2BE770B684D95219ECB");
            }
            return this;
        }

        @RecentlyNonNull
        public f c() {
            return new f(this);
        }

        @Deprecated
        @RecentlyNonNull
        public a_2 d(@RecentlyNonNull com.google.android.gms.ads.e0.a_2 extras) {
            this.a.e(extras);
            return this;
        }

        @RecentlyNonNull
        public a_2 e(@RecentlyNonNull Location location) {
            this.a.b(location);
            return this;
        }

        @Deprecated
        @RecentlyNonNull
        public final a_2 f(@RecentlyNonNull String deviceId) {
            this.a.z(deviceId);
            return this;
        }

        @Deprecated
        @RecentlyNonNull
        public final a_2 g(@RecentlyNonNull Date birthday) {
            this.a.B(birthday);
            return this;
        }

        @Deprecated
        @RecentlyNonNull
        public final a_2 h(int gender) {
            this.a.a(gender);
            return this;
        }

        @Deprecated
        @RecentlyNonNull
        public final a_2 i(boolean tagForChildDirectedTreatment) {
            this.a.c(tagForChildDirectedTreatment);
            return this;
        }

        @Deprecated
        @RecentlyNonNull
        public final a_2 j(boolean tagForUnderAgeOfConsent) {
            this.a.d(tagForUnderAgeOfConsent);
            return this;
        }
    }
}
