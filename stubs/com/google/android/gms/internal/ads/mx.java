/*
 * Stand-in for the hidden MobileAds singleton of the Google Mobile Ads SDK
 * (com.google.android.gms.internal.ads), which no registry here serves: only the members the
 * checkout's MobileAds calls.
 */
package com.google.android.gms.internal.ads;

import android.content.Context;

import com.google.android.gms.ads.RequestConfiguration;

public class mx {
    private static final mx instance = new mx();

    private mx() {
    }

    public static mx d() {
        return instance;
    }

    /**
     * Initialize. There is nothing to start: ads load at once. The other two arguments are
     * always null in MobileAds; their types are not known, so they are taken as Object.
     */
    public void e(Context context, Object other, Object listener) {
    }

    public void j(RequestConfiguration requestConfiguration) {
    }
}
