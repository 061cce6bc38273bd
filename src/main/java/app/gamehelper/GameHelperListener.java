/*
 * Declares the callbacks the game calls on its host for checks, device ids, connection and ads.
 */
package app.gamehelper;

public interface GameHelperListener {
    boolean isAutoTimeEnabled();

    boolean hasStoragePermissions();

    String newDeviceId();

    void connect();

    void disconnect();

    void showInterstitialAd(boolean show);

    void showRewardedAd(boolean show);
}
