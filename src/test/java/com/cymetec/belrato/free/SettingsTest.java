/*
 * Checks that game state written during one run is read back after the activity is torn down and
 * started again, and that the first start fills in only the preference keys that are missing. The
 * first test changes sound, your balance, a level, the dealer, the bonus number and the language,
 * then destroys the activity and starts a fresh one. The second test seeds a few keys before any
 * start and checks which of them the start keeps and which it overwrites.
 */
package com.cymetec.belrato.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.belrato.game.GameSettings;
import app.belrato.game.Layout;
import app.game.hud.PokerGame;
import app.game.screen.LobbyScreen;

/** Settings and progress kept in "Teen-Patti-Top" across starts of AndroidLauncher. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    @Test
    public void valuesWrittenInARunAreReadBackByTheNextStart() {
        GameRun.startToLobby();
        GameRun.tap(LobbyScreen.hudScreen.btnSound);
        LobbyScreen.gameState.humanPlayer.setMoney(123456);
        GameSettings.setLevel(5, 7);
        GameSettings.setDealer(2);
        GameSettings.setBonusNumber(3);
        GameSettings.setLanguage("Hindi");
        // Pausing, stopping and destroying the activity before the second start means the asserts
        // below can only pass if each value was stored and loaded again.
        GameRun.controller.pause().stop().destroy();

        GameRun.startToLobby();

        assertEquals("\u20b9 1,23,456", LobbyScreen.balanceLabel.getText().toString());
        assertFalse(PokerGame.soundEnabled);
        assertEquals("Hindi", GameSettings.getLanguage());
        assertEquals("\u092d\u093e\u0937\u093e", Layout.languageLabel);
        assertEquals(7, GameSettings.getLevel(5));
        assertEquals(2, GameSettings.getDealer());
        assertEquals(3, GameSettings.getBonusNumber());
    }

    @Test
    public void theFirstStartSeedsOnlyMissingKeys() {
        // commit writes these at once, so the start that follows sees them as already present.
        GameRun.prefs().edit().putLong("player_money_3", 5).putInt("level_2", 4).putInt("notopenedcount", 9).commit();

        GameRun.startToLobby();

        SharedPreferences p = GameRun.prefs();
        for (int i = 1; i <= 5; i++) {
            // Seat 3 keeps its seeded 5 and seat 2 its level 4, while every other seat gets the
            // default: a balance of 100000 and level 1.
            assertEquals(i == 3 ? 5 : 100000, p.getLong("player_money_" + i, -1));
            assertEquals(i == 2 ? 4 : 1, p.getInt("level_" + i, -1));
        }
        // The seeded 9 is reset to 0, so this key is overwritten at first start, not kept.
        assertEquals(0, p.getInt("notopenedcount", -1));
        assertTrue(p.getString("uniquecode", "").matches("[0-9a-f]{32}"));
        assertTrue(p.contains("date"));
        assertEquals("English", p.getString("language", ""));
        assertFalse(p.getBoolean("firststart", true));
    }
}
