package com.cymetec.belrato.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.provider.Settings;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.card.game.belrato.offline.R;

import app.analytics.config.AnalyticsAgent;
import app.belrato.game.GameSettings;
import app.game.screen.GameScreen;
import app.game.screen.GameScreen2;
import app.gamehelper.GameHelper;
import app.ui.panel.ShopDialog;

/** J21 analytics start, J22 the back key and Android's lifecycle on AndroidLauncher. */
@RunWith(RobolectricTestRunner.class)
public class LifecycleTest {
    @Test
    public void analyticsStartsWithTheKeyFromResources() {
        AndroidLauncher launcher = GameRun.startToLobby();
        assertEquals(launcher.getString(R.string.flurry_api_key), AnalyticsAgent.getStartedKey());
    }

    @Test
    public void backKeyInTheLobbyExits() {
        AndroidLauncher launcher = GameRun.startToLobby();
        GameRun.backKey();
        assertTrue(launcher.isFinishing());
    }

    @Test
    public void pauseResumeStopAndStartReachTheScreensAndGameHelper() throws Exception {
        AndroidLauncher launcher = GameRun.startToLobby();
        // Lobby: a resume on the next day pays the daily bonus.
        Settings.Global.putInt(launcher.getContentResolver(), Settings.Global.AUTO_TIME, 1);
        SystemClock.setCurrentTimeMillis(36 * 3600 * 1000L); // the next day's noon
        GameRun.controller.pause().resume();
        GameRun.frames(1);
        assertEquals(100750, GameSettings.getPlayerMoney(5));
        assertTrue(ShopDialog.isOpen);
        GameRun.backKey();
        assertFalse(ShopDialog.isOpen);

        // Table: Android's pause pauses it, and it stays paused on resume.
        GameRun.tap(GameScreen2.gameView.btnOrangeRight);
        GameRun.until(() -> GameRun.game().getScreen() instanceof GameScreen, 10);
        GameRun.frames(5);
        GameRun.controller.pause();
        assertTrue(GameScreen2.gameView.gameTable.isPaused());
        GameRun.controller.resume();
        GameRun.frames(5);
        assertTrue(GameScreen2.gameView.gameTable.isPaused());

        Field activity = GameHelper.class.getDeclaredField("activity");
        activity.setAccessible(true);
        GameRun.controller.pause().stop();
        assertNull(activity.get(launcher.gameHelper));
        GameRun.controller.start();
        assertSame(launcher, activity.get(launcher.gameHelper));
    }
}
