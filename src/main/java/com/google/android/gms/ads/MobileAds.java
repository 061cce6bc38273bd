/*
 * Static entry points for the ads library. Both methods forward straight to the shared object from
 * mx.d(): one starts the library with a context, the other applies a RequestConfiguration.
 */
package com.google.android.gms.ads;

import android.content.Context;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.internal.ads.mx;

public class MobileAds
{
    public static void initialize(@RecentlyNonNull Context context)
    {
        // Only the context is forwarded; the other two arguments are always null.
        mx.d().e(context, null, null);
    }

    public static void setRequestConfiguration(@RecentlyNonNull RequestConfiguration requestConfiguration) {
        // Passes the configuration unchanged to the shared mx instance.
        mx.d().j(requestConfiguration);
    }
}
