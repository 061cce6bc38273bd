/*
 * Callback base for ad events; onAdFailedToLoad receives the LoadAdError describing the failure,
 * marked as never null.
 */
package com.google.android.gms.ads;

import androidx.annotation.RecentlyNonNull;

/**
 * Every callback is empty, so subclasses override only the ones they need.
 */
public abstract class AdListener {

    public void onAdFailedToLoad(@RecentlyNonNull LoadAdError error) {
    }


    public void onAdClicked() {
    }

    public void p() {
    }

    public void onAdLoaded() {
    }

    public void j() {
    }

    public void t() {
    }
}
