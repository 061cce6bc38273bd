/*
 * Hosts a libGDX game in a full-screen Android activity and answers the game's platform requests
 * through the GameHelperListener methods. onCreate builds the game view, the game helper and the
 * ad manager, and onStart and onStop keep the helper tied to this activity. A rewarded ad goes
 * from showRewardedAd to creditAccount, which adds the reward to the balance in saved preferences
 * or in the live lobby state and then posts a dialog back to the main thread. Permission,
 * device-time and device-id checks read system settings directly.
 */
package com.cymetec.belrato.free;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import app.ads.AdManager;
import app.ads.RewardListener;
import app.gamehelper.GameHelper;
import app.gamehelper.GameHelperListener;
import app.gamehelper.MainGame;
import app.game.screen.LobbyScreen;
import app.belrato.game.GameSettings;

import java.util.UUID;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;

public class AndroidLauncher extends AndroidApplication implements GameHelperListener {
    protected View gameView;
    public GameHelper gameHelper;
    String deviceId = null;
    public String offlinePayload = "ProperPayLoadKalaBazarBelraToOfflineExampleGames";

    /**
     * initializeForView starts the libGDX backend for MainGame and returns its view, which is
     * stored in gameView and stretched to fill the parent layout.
     */
    private View createGameView(AndroidApplicationConfiguration cfg) {
        gameView = initializeForView(new MainGame(this), cfg);
        gameView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        return gameView;
    }

    /**
     * Set in onCreate on the main thread, so posted work runs on the main looper; creditAccount
     * needs it to exist first.
     */
    Handler handler;

    /**
     * Adds amount to the player balance for slot 5, then shows a dialog with the new balance. If
     * the lobby state cannot be updated, for example because no lobby exists yet, the catch writes
     * preferences directly; from the default of 100000, a 5000 reward stores 105000.
     */
    public void creditAccount(long amount) {

        SharedPreferences preferences = getSharedPreferences("Teen-Patti-Top", Context.MODE_PRIVATE);
        try {
            LobbyScreen.gameState.humanPlayer.setMoney(GameSettings.getPlayerMoney(5) + amount);

            if (LobbyScreen.balanceLabel != null) {
                LobbyScreen.refreshBalanceLabel();
            }
        } catch (Exception e) {
            SharedPreferences.Editor editor = preferences.edit();
            long virtualPlayerMoney = preferences.getLong("player_money_" + 5, 100000);
            editor.putLong("player_money_" + 5, virtualPlayerMoney + amount);
            editor.commit();
        }
        // The dialog text reads the balance from preferences, not from the lobby state, using the
        // same key and default as the fallback.
        final AlertDialog.Builder alert = new AlertDialog.Builder(this);
        alert.setTitle("Congratulations");
        alert.setMessage("₹ " + Long.toString(amount) + " Added to your Account" + "\nNow your Balance is ₹ " + preferences.getLong("player_money_" + 5, 100000));
        alert.setNeutralButton("OK", null);
        Log.d("BelraTo", "Showing alert dialog: ₹ " + amount + " Added to your Account" + "\nYour Balance is ₹ " + preferences.getLong("player_money_" + 5, 100000));
        // Showing is posted to the main thread because callers such as ad callbacks may run
        // elsewhere; the isFinishing check stops a dialog from attaching to a closing window.
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!isFinishing()) {
                    alert.create().show();
                }
            }
        });
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handler=new Handler();
        // Must come before setContentView, or Android rejects the window feature request.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        AndroidApplicationConfiguration cfg = new AndroidApplicationConfiguration();
        // The helper is created once per instance; 1 and a sign-in attempt limit of 0 are passed
        // to GameHelper as given.
        if (gameHelper == null) {
            gameHelper = new GameHelper(this, 1);
            gameHelper.setDebugLog(true);
            gameHelper.setMaxSignInAttempts(0);
        }

        RelativeLayout layout = new RelativeLayout(this);
        layout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));

        layout.addView(createGameView(cfg));
        setContentView(layout);
        // Ad setup runs after the content view exists, so ads load while the game is already on
        // screen.
        AdManager.getInstance().initFlurry(this);
        AdManager.getInstance().init(this, null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Not calling super keeps the back key from finishing the activity.
     */
    public void onBackPressed() {
    }

    @Override
    public void onStart() {
        super.onStart();
        // Gives the helper the current activity on every start; onStop forwards the matching stop.
        gameHelper.setActivity(this);
    }

    public void onStop() {
        super.onStop();
        gameHelper.onStop();
    }


    @Override
    public void connect() {

    }

    // Reports whether the device takes its time from the network.
    @Override
    public boolean isAutoTimeEnabled() {
        // Settings.Global exists from API 17; older devices keep the flag in Settings.System. A
        // missing value defaults to 0, giving false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            return android.provider.Settings.Global.getInt(
                    getContentResolver(), android.provider.Settings.Global.AUTO_TIME, 0) == 1;
        } else {
            return android.provider.Settings.System.getInt(
                    getContentResolver(), android.provider.Settings.System.AUTO_TIME, 0) == 1;
        }
    }

    @Override
    public boolean hasStoragePermissions() {
        // Before API 23 permissions are granted at install, so no runtime check is needed.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        } else {
            int hasWriteExternalStoragePermission = checkSelfPermission(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE);
            int hasReadExternalStoragePermission = checkSelfPermission(
                    Manifest.permission.READ_EXTERNAL_STORAGE);
            int hasGetAccountPermission = checkSelfPermission(
                    Manifest.permission.GET_ACCOUNTS);
            // If any of the three is missing, all three are requested and false is returned; the
            // answer arrives asynchronously, so callers must ask again later.
            if (hasWriteExternalStoragePermission != PackageManager.PERMISSION_GRANTED ||
                    hasReadExternalStoragePermission != PackageManager.PERMISSION_GRANTED ||
                    hasGetAccountPermission != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(
                        this,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.GET_ACCOUNTS},
                        27412741);
                return false;
            }
            return true;
        }
    }

    @Override
    public String newDeviceId() {
        // A random UUID without hyphens gives 32 hex characters; each call makes a new id and
        // replaces the stored one.
        deviceId = UUID.randomUUID().toString().replaceAll("-", "");

        return deviceId;
    }

    @Override
    public void disconnect() {

    }

    /**
     * Permission results are not acted on; hasStoragePermissions checks the grants again each time
     * it is called.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }

    @Override
    public void showRewardedAd(boolean show) {
        // Ad and Toast calls run on the UI thread, since the game calls this from its render
        // thread.
        runOnUiThread(new Runnable() {
           @Override
           public void run() {
               if(AdManager.getInstance().isAdReady()){
                   AdManager.getInstance().showRewardedAd(new RewardListener() {
                       @Override
                       public void onRewarded(String placementId) {
                           // Each completed reward credits 5000 through creditAccount.
                           creditAccount(5000);
                       }
                   });
               }else{
                   Toast.makeText(getContext(),"Video is Loading Try again later...",Toast.LENGTH_SHORT).show();
               }
           }
       });

    }

    @Override
    public void showInterstitialAd(boolean show) {
        // Only a true flag shows the interstitial; the call is made on the current thread.
        if(show) {
            AdManager.getInstance().showInterstitialAd();
        }

    }
}
