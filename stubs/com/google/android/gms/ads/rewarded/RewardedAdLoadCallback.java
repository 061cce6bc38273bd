/*
 * Stand-in for rewarded.RewardedAdLoadCallback of the Google Mobile Ads SDK, which no registry
 * here serves. A failed load is reported with the checkout's LoadAdError.
 */
package com.google.android.gms.ads.rewarded;

import com.google.android.gms.ads.LoadAdError;

/**
 * Every callback is empty, so subclasses override only the ones they need.
 */
public abstract class RewardedAdLoadCallback {

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }

    public void onAdLoaded(RewardedAd rewardedAd) {
    }
}
