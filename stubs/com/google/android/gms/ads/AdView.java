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

    private c_2 adListener;

    public void setAdListener(c_2 adListener) {
        this.adListener = adListener;
    }

    /**
     * The banner loads at once: the listener hears q (loaded) before this returns.
     */
    public void loadAd(f adRequest) {
        adListener.q();
    }
}
