/*
 * Stand-in for the hidden feature flag list of the Google Mobile Ads SDK
 * (com.google.android.gms.internal.ads), which no registry here serves: only the flag the
 * checkout's LoadAdError reads.
 */
package com.google.android.gms.internal.ads;

public class dz {
    /**
     * Whether a LoadAdError gives out its response info. On, so getResponseInfo returns what it was
     * given.
     */
    public static final vy<Boolean> X5 = new vy<>(Boolean.TRUE);
}
