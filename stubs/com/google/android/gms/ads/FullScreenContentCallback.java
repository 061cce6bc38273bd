/*
 * Stand-in for FullScreenContentCallback of the Google Mobile Ads SDK, which no registry here
 * serves. The names are the ones AdMobAds overrides: e is onAdShowedFullScreenContent and b is
 * onAdDismissedFullScreenContent.
 */
package com.google.android.gms.ads;

/**
 * Every callback is empty, so subclasses override only the ones they need.
 */
public abstract class FullScreenContentCallback {

    public void b() {
    }

    public void onAdFailedToShowFullScreenContent(a_2 adError) {
    }

    public void e() {
    }
}
