/*
 * Wraps the Google Mobile Ads SDK for one activity. The constructor reads the app id and three ad
 * unit ids from string resources. initAds then sets request options, initializes the SDK,
 * optionally adds a bottom banner to the given container, and starts one interstitial load and one
 * rewarded load. Readiness is whether interstitialAd or rewardedAd is non-null. Load callbacks
 * fill those fields, and full-screen callbacks clear them before requesting a replacement, so each
 * format holds at most one loaded ad.
 */
package app.ads;

import android.app.Activity;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.card.game.belrato.offline.R;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import java.util.Arrays;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class AdMobAds {
	public interface AdListener {
		void onBannerLoaded();
		void onBannerClosed();
	}

	protected String admobAppId = "";
	protected String bannerAdUnitId = "";
	protected String interstitialAdUnitId = "";
	protected String rewardAdUnitId = "";

	protected AdView bannerView = null;
	protected InterstitialAd interstitialAd;
	protected RewardedAd rewardedAd = null;

	protected Activity activity = null;

	/**
	 * Set when the banner loads; nothing shown here resets it.
	 */
	protected boolean bannerLoaded = false;

	public AdMobAds(Activity activity, ViewGroup adContainer, AdMobAds.AdListener listener) {
		this.activity = activity;

		admobAppId = activity.getResources().getString(R.string.admob_id);
		bannerAdUnitId = activity.getResources().getString(R.string.admob_banner_id);
		interstitialAdUnitId = activity.getResources().getString(R.string.admob_interstitial_id);
		rewardAdUnitId = activity.getResources().getString(R.string.admob_reward_id);

		initAds(activity, adContainer, listener);
	}

	protected void initAds(final Activity activity, ViewGroup adContainer, AdMobAds.AdListener listener) {

		List<String> testDeviceIds = Arrays.asList("901729C107A3566CDBEEBD1A4C048C17", "AA11A98D1A307AD7C2B32F049C462AF2");
		// Requests allow content rated up to MA, and the listed device ids receive test ads.
		RequestConfiguration configuration = new RequestConfiguration.Builder().setMaxAdContentRating("MA").setTestDeviceIds(testDeviceIds).build();
		MobileAds.setRequestConfiguration(configuration);

		// No completion listener is passed; the banner and full-screen loads below are issued
		// right away.
		MobileAds.initialize(activity);

		// The banner is built only when a container is supplied and no banner exists yet, so a
		// second call adds no second banner.
		if (adContainer != null && bannerView == null) {
			// The timeout task and the banner listener share this timer; a load or a failure
			// cancels it.
			final Timer timer = new Timer();

			// Hide the banner if it has not loaded within ten seconds.
			timer.schedule(new TimerTask() {
				public void run() {
					timer.cancel();
					// TimerTask runs on the timer's thread, so the view change is posted to the UI
					// thread.
					activity.runOnUiThread( new Runnable() {
						@Override
						public void run() {
							// The visibility check keeps onBannerClosed from firing twice when a
							// load failure has already hidden the banner.
							if(bannerView.getVisibility() != View.GONE) {
								bannerView.setVisibility(View.GONE);
								listener.onBannerClosed();
							}
						}
					});
				}
			}, 1000 * 10);
			// Wraps content and pins the banner to the bottom centre of the container.
			FrameLayout.LayoutParams layout = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
			layout.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;

			bannerView = new AdView(activity);

			adContainer.addView(bannerView, layout);
			bannerView.bringToFront();

			// Uses the full screen width with an adaptive height for the current orientation.
			AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, AdSize.FULL_WIDTH);
			bannerView.setAdSize(adSize);
			bannerView.setAdUnitId(bannerAdUnitId);

			bannerView.setAdListener(new com.google.android.gms.ads.AdListener() {
				@Override
				public void onAdFailedToLoad (LoadAdError error) {
					// The failure is handled here, so the pending ten-second timeout is dropped.
					timer.cancel();
					if(bannerView.getVisibility() != View.GONE) {
						bannerView.setVisibility(View.GONE);
						listener.onBannerClosed();
					}
				}

				@Override
				public void onAdLoaded () {
					super.onAdLoaded();
					bannerLoaded = true;
					listener.onBannerLoaded();
					// Cancelling stops the timeout from hiding a banner that loaded in time, for
					// example one that loaded after four seconds.
					timer.cancel();
				}
			});
			bannerView.loadAd(new AdRequest.Builder().build());
		}
		// Both full-screen formats load whether or not a banner was created.
		loadInterstitial();
		loadRewarded();
	}
	public boolean isInterstitialReady() {
		return interstitialAd != null;
	}
	public boolean isRewardedReady() {
		return rewardedAd != null;
	}

	public void loadInterstitial() {
		// The interstitial request is posted to the UI thread, whereas loadRewarded issues its
		// request on the calling thread.
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				AdRequest adRequest = new AdRequest.Builder()
						.build();
				InterstitialAd.load(activity, interstitialAdUnitId, adRequest,
						new InterstitialAdLoadCallback() {
							@Override
							public void onAdFailedToLoad(LoadAdError loadAdError) {
								// No retry happens here; AdManager.showInterstitial requests
								// another load when it finds no interstitial ready.
								interstitialAd = null;
							}

							@Override
							public void onAdLoaded(InterstitialAd ad) {
								interstitialAd = ad;
							}
						});
			}
		});
	}

	public void loadRewarded() {
		AdRequest adRequest = new AdRequest.Builder()
				.build();
		RewardedAd.load(activity, rewardAdUnitId, adRequest,
				new RewardedAdLoadCallback() {
					@Override
					public void onAdFailedToLoad(LoadAdError loadAdError) {
						// The slot stays null with no retry in this class, so AdManager falls back
						// to Unity Ads for rewards.
						rewardedAd = null;
					}

					@Override
					public void onAdLoaded(RewardedAd ad) {
						rewardedAd = ad;
						// Readiness stays true until dismissal or a failed show.
						rewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
							// Nothing happens on show, so isRewardedReady stays true while the ad
							// is on screen.
							@Override
							public void onAdShowedFullScreenContent() {
							}

							@Override
							public void onAdFailedToShowFullScreenContent(AdError adError) {
								// Called when ad fails to show: drop it and load the next one.
								rewardedAd = null;
								loadRewarded();
							}

							@Override
							public void onAdDismissedFullScreenContent() {
								// Called when ad is dismissed.
								rewardedAd = null;
								// The next rewarded ad is requested only after the current one is
								// dismissed or has failed to show.
								loadRewarded();
							}
						});
					}
				});
	}

	/**
	 * One shared callback is attached to each interstitial that is shown. It clears the slot as
	 * soon as the ad appears and preloads the next one, so a dismissal only logs.
	 */
	FullScreenContentCallback interstitialCallback = new FullScreenContentCallback() {
		@Override
		public void onAdShowedFullScreenContent() {
			// Drop the shown ad and load the next one.
			interstitialAd = null;
			loadInterstitial();
		}

		@Override
		public void onAdFailedToShowFullScreenContent(AdError adError) {
			// Called when ad fails to show: drop it and load the next one.
			Log.d("TAG", "The ad failed to show.");
			interstitialAd = null;
			loadInterstitial();
		}

		@Override
		public void onAdDismissedFullScreenContent() {
			// Called when ad is dismissed.
			Log.d("TAG", "The ad was dismissed.");
		}
	};

	/**
	 * Does nothing when no interstitial is loaded.
	 */
	public void showInterstitial() {
		activity.runOnUiThread(new  Runnable() {
			@Override
			public void run() {
				if (interstitialAd != null) {
					interstitialAd.show(activity);
					interstitialAd.setFullScreenContentCallback(interstitialCallback);
				}
			}
		});
	}

	/**
	 * No switch to the UI thread here; AdManager.showRewarded already calls this from its
	 * UI-thread runnable.
	 */
	public void showRewarded(final RewardListener listener) {
		if(rewardedAd != null) {
			rewardedAd.show(activity, new OnUserEarnedRewardListener() {
				@Override
				public void onUserEarnedReward(RewardItem reward) {
					// The reward item is not forwarded, and the listener gets a constant string,
					// whereas Unity Ads passes its placement id.
					listener.onRewarded("");
				}
			});
		}
	}
}
