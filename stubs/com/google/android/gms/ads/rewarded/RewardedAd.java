/*
 * Stand-in for rewarded.RewardedAd of the Google Mobile Ads SDK, which no registry here serves:
 * an ad that loads at once and, when shown, grants its reward and closes at once.
 */
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

public class RewardedAd {
    private FullScreenContentCallback callback;

    private RewardedAd() {
    }

    /**
     * The callback hears onAdLoaded before this returns.
     */
    public static void load(Context context, String adUnitId, AdRequest adRequest, RewardedAdLoadCallback loadCallback) {
        // Calls back at once, not later after a network fetch as the SDK does.
        loadCallback.onAdLoaded(new RewardedAd());
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    /**
     * On the main thread's next turn, as the SDK does: shown, the reward, then dismissed.
     */
    public void show(Activity activity, final OnUserEarnedRewardListener rewardListener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onAdShowedFullScreenContent();
                }
                // The reward always comes here; in the SDK it needs the user to watch long enough.
                rewardListener.onUserEarnedReward(new RewardItem() {
                });
                if (callback != null) {
                    callback.onAdDismissedFullScreenContent();
                }
            }
        });
    }
}
