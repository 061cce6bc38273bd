/*
 * Tests the ad flows on the real launcher driven by GameRun: the rewarded video from the lobby
 * button and from the result dialog, the switch from one ad provider to the other, the replacement
 * of a rewarded ad that fails to show, and the interstitial after a round. Each test starts a
 * fresh lobby and checks three things after a reward: the balance stored under "player_money_5",
 * the lobby label, and the congratulation AlertDialog that Robolectric's ShadowAlertDialog
 * records. The get and set helpers reach AdManager's internals by field name. A renamed field
 * therefore fails only when the test runs, with NoSuchFieldException.
 */
package com.cymetec.belrato.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import com.google.android.gms.ads.FullScreenContentCallback;

import app.ads.AdManager;
import app.belrato.game.GameHudScreen;
import app.game.hud.RoundController;
import app.game.screen.LobbyScreen;
import app.ui.panel.ResultDialog;

/** The interstitial after a round, rewarded videos for +5000, on the ad stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    /**
     * Joins title and message with "|" so one assertEquals checks both. Returns null when no
     * AlertDialog has been shown since start or since ShadowAlertDialog.reset(), which the no-ad
     * case below relies on.
     */
    private static String latestDialog() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        return dialog == null ? null : shadowOf(dialog).getTitle() + "|" + shadowOf(dialog).getMessage();
    }

    @Test
    public void lobbyVideoButtonAdds5000ShownOnTheLabelStoredAndInTheDialog() {
        GameRun.startToLobby();

        GameRun.tap(LobbyScreen.hudScreen.btnRewardVideo);
        // Two more frames let the work the tap started finish before the balance and label are
        // read.
        GameRun.frames(2);

        // The default starting balance of 100000 plus the 5000 reward gives 105000.
        assertEquals(105000, GameRun.prefs().getLong("player_money_5", 0));
        // The label groups digits as the last three, then pairs, so 105000 reads 1,05,000.
        assertEquals("\u20b9 1,05,000", LobbyScreen.balanceLabel.getText().toString());
        // Unlike the label, the dialog message carries the raw, ungrouped balance.
        assertEquals("Congratulations|\u20b9 5000 Added to your Account\nNow your Balance is \u20b9 105000", latestDialog());
    }

    /** Sets a protected ad field, as when the ad service had nothing to serve. */
    private static void set(Object owner, String name, Object value) throws Exception {
        // getDeclaredField looks only at the runtime class itself, so a field inherited from a
        // superclass is not found here.
        Field field = owner.getClass().getDeclaredField(name);
        // Needed because the ad fields are not public; without it field.set throws
        // IllegalAccessException.
        field.setAccessible(true);
        field.set(owner, value);
    }

    private static Object get(Object owner, String name) throws Exception {
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    @Test
    public void resultDialogVideoButtonsUnityFallbackAndTheToastWithNoAd() throws Exception {
        // commit writes synchronously before the game starts, so it reads a balance of 3. Every
        // later check is 3 plus multiples of 5000.
        GameRun.prefs().edit().putLong("player_money_5", 3).commit();
        GameRun.startToLobby();
        GameRun.tap(LobbyScreen.hudScreen.btnPlayLimit);
        // A balance of 3 is below the smallest stake, so sitting at the table opens the
        // out-of-cash ResultDialog that offers the videos. The test waits up to 100 frames for it.
        GameRun.until(() -> ResultDialog.isOpen, 100);

        // The video image (AdMob's rewarded ad) and the reward text button: +5000 each.
        GameRun.tap(ResultDialog.panelX + ResultDialog.panelWidth / 8 * 3 + 20, ResultDialog.panelY + ResultDialog.panelHeight / 2 + 20);
        GameRun.frames(2);
        // 3 + 5000 = 5003.
        assertEquals(5003, GameRun.prefs().getLong("player_money_5", 0));
        assertEquals("Congratulations|\u20b9 5000 Added to your Account\nNow your Balance is \u20b9 5003", latestDialog());

        // With AdMob's rewarded ad gone, Unity's is shown and grants it.
        Object admob = get(AdManager.getInstance(), "admobAds");
        set(admob, "rewardedAd", null);
        // The reward text button is placed from the panel bounds: x at the middle of the width, y
        // three tenths of the height above the panel's bottom. GameRun.tap counts y from the
        // bottom.
        float rewardX = ResultDialog.panelX + ResultDialog.panelWidth / 16 * 8, rewardY = ResultDialog.panelY + ResultDialog.panelHeight / 10 * 3;
        GameRun.tap(rewardX, rewardY);
        GameRun.frames(2);
        // With the first provider's ad cleared, the second provider pays the same 5000: 5003 +
        // 5000 = 10003.
        assertEquals(10003, GameRun.prefs().getLong("player_money_5", 0));
        assertEquals("\u20b9 10,003", LobbyScreen.balanceLabel.getText().toString());

        // With neither ready: the toast, and no chips.
        set(admob, "rewardedAd", null);
        set(get(AdManager.getInstance(), "unityAds"), "rewardLoaded", false);
        // Clears the recorded dialog, so the null check below proves that no new congratulation
        // was shown.
        ShadowAlertDialog.reset();
        GameRun.tap(rewardX, rewardY);
        GameRun.frames(2);
        assertEquals("Video is Loading Try again later...", ShadowToast.getTextOfLatestToast());
        // No ad was shown, so the balance stays at 10003.
        assertEquals(10003, GameRun.prefs().getLong("player_money_5", 0));
        assertNull(latestDialog());
        // The close button sits 54 px in from the panel's right edge and 60 px below its top, the
        // same offsets the other panels' close buttons use.
        GameRun.tap(ResultDialog.panelX + ResultDialog.panelWidth - 54, ResultDialog.panelY + ResultDialog.panelHeight - 60);
        assertFalse(ResultDialog.isOpen);
    }

    @Test
    public void aRewardedAdThatFailsToShowIsReplacedByANewOne() throws Exception {
        GameRun.startToLobby();
        Object admob = get(AdManager.getInstance(), "admobAds");
        // Keeps the first ad object, so the test can tell after the failure that the field holds a
        // different one.
        Object failed = get(admob, "rewardedAd");

        ((FullScreenContentCallback) get(failed, "callback")).onAdFailedToShowFullScreenContent(null);

        // The failure callback is called directly with a null error. It must leave a new, non-null
        // ad in the field and not the failed instance.
        assertNotNull(get(admob, "rewardedAd"));
        assertNotSame(failed, get(admob, "rewardedAd"));
    }

    @Test
    public void anInterstitialShowsAfterSomeRound() {
        GameRun.startToLobby();
        // The hud is captured once; the loop and its lambdas keep using the same table.
        GameHudScreen hud = LobbyScreen.hudScreen;
        GameRun.tap(hud.btnPlayLimit);

        // 2 s after a round's end one in twelve shows the ad: play rounds (pack, fast forward) until
        // one has; 200 rounds all miss with a chance of (11/12)^200, about 3e-8.
        for (int round = 0; round < 200 && ShadowLog.getLogsForTag("TAG").isEmpty(); round++) {
            // Seat 5 is the human's, so this waits, up to 6000 frames, for your turn in a running
            // round.
            GameRun.until(() -> hud.gameTable.isRunningRound() && RoundController.currentHand.seat == 5, 6000);
            // Packing takes you out, and fast forward then plays the bots to the round's end.
            GameRun.tap(hud.btnPack);
            GameRun.tap(hud.btnFastForward);
            GameRun.until(() -> hud.gameTable.isEndRound(), 3000);
            // 130 frames of 16 ms make about 2.08 s, just past the 2 s delay before the ad.
            GameRun.frames(130);
        }
        // The loop stops at the first log under "TAG"; that first entry must be the dismissal
        // message.
        assertEquals("The ad was dismissed.", ShadowLog.getLogsForTag("TAG").get(0).msg);
    }
}
