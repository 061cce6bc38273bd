/*
 * A single shared AdManager drives two ad networks. init stores the activity and starts Flurry
 * analytics unless initFlurry already did. It then builds the Unity Ads and AdMob wrappers, which
 * start loading their own ads. The show methods switch to the UI thread, use AdMob when it has an
 * ad loaded, and otherwise fall back to Unity Ads. init must run before isAdReady or either show
 * method, because those read the fields init sets.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

public class AdManager {

    protected Activity activity = null;

    protected FlurryInitializer flurryInitializer = null;
    protected UnityAdsManager unityAds = null;
    protected AdMobAds admobAds = null;

    protected static AdManager instance = null;

    public AdManager() {
    }

    /**
     * Creates the manager on the first call; every later call returns that same object.
     */
    public static AdManager getInstance() {
        if (instance == null)
            instance = new AdManager();
        return instance;
    }

    public boolean isAdReady() {
        // True when either network holds a rewarded ad; for example, AdMob empty but Unity loaded
        // still gives true.
        return admobAds.isRewardedReady() || unityAds.isRewardReady();
    }

    public void initFlurry(Context context) {
        flurryInitializer = new FlurryInitializer(context);
    }

    public void init(Activity activity, ViewGroup adView) {
        this.activity = activity;
        System.out.println("android: onMACreate ");
        // Skips creation when initFlurry already ran, so analytics is built once per manager.
        if (flurryInitializer == null)
            flurryInitializer = new FlurryInitializer(activity);
        unityAds = new UnityAdsManager(activity, adView);
        // The banner callbacks do nothing here; AdMobAds still hides a failed or timed-out banner
        // itself.
        admobAds = new AdMobAds(activity, adView, new AdMobAds.AdListener() {
            @Override
            public void onBannerLoaded() {
            }

            @Override
            public void onBannerClosed() {
            }
        });

    }
    public void showInterstitialAd() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // With no AdMob interstitial loaded, a fresh AdMob load is requested for later and
                // Unity Ads shows one in the meantime.
                if (admobAds.isInterstitialReady()) {
                    admobAds.showInterstitial();
                }
                else {
                    admobAds.loadInterstitial();
                    unityAds.showInterstitial();
                }
            }
        });
    }

    public void showRewardedAd(final RewardListener listener) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // AdMob wins when both networks are ready; the listener goes to whichever network
                // shows the ad.
                if (admobAds.isRewardedReady())
                    admobAds.showRewarded(listener);
                else
                    unityAds.showReward(listener);
            }
        });
    }
}
