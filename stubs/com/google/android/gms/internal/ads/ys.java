/*
 * Stand-in for the hidden ad error parcel of the Google Mobile Ads SDK
 * (com.google.android.gms.internal.ads), which no registry here serves: the checkout's j
 * (AdapterResponseInfo) turns it into an a_2 (AdError).
 */
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.a_2;

public class ys {
    private final a_2 error;

    public ys(a_2 error) {
        this.error = error;
    }

    public a_2 c() {
        return error;
    }
}
