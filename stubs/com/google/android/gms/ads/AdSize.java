/*
 * Stand-in for AdSize of the Google Mobile Ads SDK, which no registry here serves: only the
 * members AdMobAds calls.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.DisplayMetrics;

public final class AdSize {
    public static final int FULL_WIDTH = -1;

    private final int width;
    private final int height;

    private AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /**
     * The anchored adaptive banner size for the current orientation. FULL_WIDTH takes the
     * screen's width in dp; the height is the standard banner's 50 dp.
     */
    public static com.google.android.gms.ads.AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        if (width == FULL_WIDTH) {
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            width = (int) (metrics.widthPixels / metrics.density);
        }
        // The height is fixed at 50 dp, while the SDK picks an adaptive height for the device.
        return new com.google.android.gms.ads.AdSize(width, 50);
    }
}
