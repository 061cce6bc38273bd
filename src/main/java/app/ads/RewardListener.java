/*
 * Callback invoked when a rewarded ad grants its reward, given a placement id.
 */
package app.ads;

public interface RewardListener {
	void onRewarded(String placementId);
}
