/*
 * Stand-in for AdView of the Google Mobile Ads SDK, which no registry here serves: a banner view
 * that shows nothing, with only the members AdMobAds calls.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {
    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    private AdListener adListener;

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * The banner loads at once: the listener hears onAdLoaded before this returns.
     */
    public void loadAd(AdRequest adRequest) {
        // Fires onAdLoaded at once, while the SDK fetches over the network and reports later.
        adListener.onAdLoaded();
    }
}
