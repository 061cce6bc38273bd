/*
 * Stand-in for rewarded.RewardedAdLoadCallback of the Google Mobile Ads SDK, which no registry
 * here serves. A failed load is reported with the checkout's m (LoadAdError).
 */
package com.google.android.gms.ads.rewarded;

import com.google.android.gms.ads.m;

/**
 * Every callback is empty, so subclasses override only the ones they need.
 */
public abstract class RewardedAdLoadCallback {

    public void onAdFailedToLoad(m loadAdError) {
    }

    public void onAdLoaded(RewardedAd rewardedAd) {
    }
}
