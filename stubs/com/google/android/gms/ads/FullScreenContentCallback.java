/*
 * Stand-in for FullScreenContentCallback of the Google Mobile Ads SDK, which no registry here
 * serves.
 */
package com.google.android.gms.ads;

/**
 * Every callback is empty, so subclasses override only the ones they need.
 */
public abstract class FullScreenContentCallback {

    /**
     * The SDK's class also has onAdClicked and onAdImpression, which are absent here.
     */
    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdShowedFullScreenContent() {
    }
}
