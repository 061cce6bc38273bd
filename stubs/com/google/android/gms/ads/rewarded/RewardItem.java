/*
 * Stand-in for rewarded.RewardItem of the Google Mobile Ads SDK, which no registry here serves.
 * The code reads none of its members.
 */
package com.google.android.gms.ads.rewarded;

/**
 * The SDK's RewardItem also has getAmount and getType.
 */
public interface RewardItem {
}
