/*
 * Wraps the Unity Ads SDK. The constructor reads the game id from resources, fixes three placement
 * ids, and initializes the SDK. Once that succeeds, loadAds requests an interstitial and a
 * rewarded ad, and load callbacks track each in a boolean. showAd shows a placement on the UI
 * thread. After a show completes or fails, it reloads both placements and calls the reward
 * listener only for a fully completed show.
 */
package app.ads;

import android.app.Activity;
import android.view.ViewGroup;

import com.card.game.belrato.offline.R;
import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.banners.BannerView;

public class UnityAdsManager {
	protected String unityGameId = "";
	protected String bannerPlacementId = "";
	protected String interstitialPlacementId = "";
	protected String rewardPlacementId = "";

	protected Activity activity = null;

	protected BannerView bannerView = null;
	protected boolean interstitialLoaded = false;
	protected boolean rewardLoaded = false;

	public UnityAdsManager(Activity activity, ViewGroup adContainer) {
		unityGameId = activity.getResources().getString(R.string.unityads_id);
		this.activity = activity;

		bannerPlacementId = "Banner_Android";
		interstitialPlacementId = "Interstitial_Android";
		rewardPlacementId = "Reward_Android";

		UnityAds.isInitialized();
		// Debug logging from the SDK is switched off.
		UnityAds.setDebugMode(false);
		UnityAds.initialize(activity, unityGameId, new IUnityAdsInitializationListener() {
			@Override
			public void onInitializationComplete() {
				System.out.println("unity onInitializationComplete");
				// Loading starts only after a successful initialization; a failure just logs, so
				// rewardLoaded stays false and isRewardReady reports false.
				loadAds();
			}

			@Override
			public void onInitializationFailed(UnityAds.UnityAdsInitializationError error, String message) {
				System.out.println("unity onInitializationFailed");
			}
		});
	}

	public boolean isRewardReady() {
		return rewardLoaded;
	}

	protected void loadAds() {
		// Both flags are cleared first so that stale readiness is not reported while the new loads
		// are pending.
		interstitialLoaded = false;
		rewardLoaded = false;

		loadInterstitial();
		loadReward();
	}

	protected void loadInterstitial() {
		UnityAds.load(interstitialPlacementId, new IUnityAdsLoadListener() {
			@Override
			public void onUnityAdsAdLoaded(String placementId) {
				interstitialLoaded = true;
			}

			@Override
			public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {
				interstitialLoaded = false;
			}
		});
	}

	protected void loadReward() {
		UnityAds.load(rewardPlacementId, new IUnityAdsLoadListener() {
			@Override
			public void onUnityAdsAdLoaded(String placementId) {
				rewardLoaded = true;
			}

			@Override
			public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {
				rewardLoaded = false;
			}
		});
	}

	public void showAd(final String placementId, final RewardListener listener) {
		activity.runOnUiThread( new Runnable() {
			@Override
			public void run() {
				// A null or empty placement id is ignored, and nothing is shown.
				if(placementId == null || placementId.equals(""))
					return;
				UnityAds.show(activity, placementId, new IUnityAdsShowListener() {
					@Override
					public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {
						// A failed show still reloads both placements, so the next request gets
						// fresh ads.
						loadAds();
					}

					@Override
					public void onUnityAdsShowStart(String placementId) {

					}

					@Override
					public void onUnityAdsShowClick(String placementId) {
					}

					@Override
					public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
						loadAds();

						// Skipped or otherwise incomplete shows give no reward; interstitials pass
						// a null listener, so for them only the reload happens.
						if(state == UnityAds.UnityAdsShowCompletionState.COMPLETED && listener != null) {
							listener.onRewarded(placementId);
						}
					}
				});
			}
		});
	}

	public void showInterstitial() {
		// No listener is passed, so finishing this ad only triggers the reloads.
		showAd(interstitialPlacementId, null);
	}

	public void showReward(RewardListener listener) {
		// The listener receives the rewarded placement id when the viewer completes the ad.
		showAd(rewardPlacementId, listener);
	}
}
