/*
 * Stand-in for the Unity Ads SDK, which no registry here serves: only the members
 * UnityAdsManager calls. Initialization completes at once, every placement loads at once, and a
 * shown ad starts and completes at once.
 */
package com.unity3d.ads;

import android.app.Activity;
import android.content.Context;

public final class UnityAds {
    private static boolean initialized = false;

    private UnityAds() {
    }

    public static boolean isInitialized() {
        return initialized;
    }

    /**
     * The stand-in logs nothing either way.
     */
    public static void setDebugMode(boolean debugMode) {
    }

    /**
     * The listener hears onInitializationComplete before this returns.
     */
    public static void initialize(Context context, String gameId, IUnityAdsInitializationListener listener) {
        initialized = true;
        // Completes synchronously, while Unity Ads initializes in the background and calls back
        // later.
        listener.onInitializationComplete();
    }

    /**
     * The listener hears onUnityAdsAdLoaded before this returns.
     */
    public static void load(String placementId, IUnityAdsLoadListener listener) {
        listener.onUnityAdsAdLoaded(placementId);
    }

    /**
     * The listener hears the start and then the completion, as a view watched to the end.
     */
    public static void show(Activity activity, String placementId, IUnityAdsShowListener listener) {
        listener.onUnityAdsShowStart(placementId);
        listener.onUnityAdsShowComplete(placementId, UnityAdsShowCompletionState.COMPLETED);
    }

    public enum UnityAdsInitializationError {
    }

    public enum UnityAdsLoadError {
    }

    public enum UnityAdsShowError {
    }

    public enum UnityAdsShowCompletionState {
        /**
         * Unity Ads also has SKIPPED; here every show completes.
         */
        COMPLETED
    }
}
