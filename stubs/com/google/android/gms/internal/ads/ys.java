/*
 * Stand-in for the hidden ad error parcel of the Google Mobile Ads SDK
 * (com.google.android.gms.internal.ads), which no registry here serves: AdapterResponseInfo
 * turns it into an AdError.
 */
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.AdError;

public class ys {
    private final AdError error;

    public ys(AdError error) {
        this.error = error;
    }

    public AdError c() {
        return error;
    }
}
