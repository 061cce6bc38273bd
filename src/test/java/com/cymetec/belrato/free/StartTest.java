/*
 * Seeds a balance for seat 5, starts the program, and checks that it reaches the lobby showing
 * that balance in lakh grouping, 123456 as 1,23,456.
 */
package com.cymetec.belrato.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.game.screen.LobbyScreen;

/** Start and load, then the lobby: the README's start command runs this. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void startLoadsAndOpensTheLobbyWithTheStoredBalance() {
        // The balance is written before the start so that the lobby loads it.
        RuntimeEnvironment.getApplication().getSharedPreferences("Teen-Patti-Top", Context.MODE_PRIVATE)
                .edit().putLong("player_money_5", 123456).commit();

        GameRun.startToLobby();

        assertTrue(GameRun.game().getScreen() instanceof LobbyScreen);
        assertEquals("\u20b9 1,23,456", LobbyScreen.balanceLabel.getText().toString());
    }
}
