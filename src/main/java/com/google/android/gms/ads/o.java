package com.google.android.gms.ads;

import android.content.Context;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.internal.ads.mx;

public class o
{
    public static void a(@RecentlyNonNull Context context)
    {
        // Only the context is forwarded; the other two arguments are always null.
        mx.d().e(context, null, null);
    }

    public static void b(@RecentlyNonNull t requestConfiguration) {
        // Passes the configuration unchanged to the shared mx instance.
        mx.d().j(requestConfiguration);
    }
}
