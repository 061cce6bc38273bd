/*
 * Stand-in for the hidden ad request builder of the Google Mobile Ads SDK
 * (com.google.android.gms.internal.ads), which no registry here serves: only the members the
 * checkout's AdRequest calls. No ad is really fetched, so the request details are not kept.
 */
package com.google.android.gms.internal.ads;

import android.location.Location;
import android.os.Bundle;

import java.util.Date;

import com.google.android.gms.ads.mediation.NetworkExtras;

public class ex {

    public void x(String keyword) {
    }

    public void y(Class<?> adapterClass, Bundle networkExtras) {
    }

    public void z(String testDevice) {
    }

    public void A(String emulatorLiveAdsDevice) {
    }

    public void B(Date birthday) {
    }

    public void a(int gender) {
    }

    public void b(Location location) {
    }

    public void c(boolean tagForChildDirectedTreatment) {
    }

    public void d(boolean tagForUnderAgeOfConsent) {
    }

    public void e(NetworkExtras extras) {
    }
}
