/*
 * Stand-in for the hidden adapter response of the Google Mobile Ads SDK
 * (com.google.android.gms.internal.ads), which no registry here serves: only the fields the
 * checkout's AdapterResponseInfo reads.
 */
package com.google.android.gms.internal.ads;

import android.os.Bundle;

public class pt {
    /**
     * Adapter class name.
     */
    public String c;
    /**
     * Latency in milliseconds.
     */
    public long d;
    /**
     * Null when the adapter reported no error.
     */
    public ys e;
    /**
     * Credentials of the ad network.
     */
    public Bundle f = new Bundle();
}
