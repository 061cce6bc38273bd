/*
 * Tests the out-of-cash ResultDialog in its two modes. Mode 2 opens when the balance is below the
 * smallest stake as you sit down, and its close leads to a new lobby. Mode 3 opens when a bet on
 * your turn costs more than you hold, and its close returns you to the same turn with your balance
 * untouched. startWith writes the balance before startToLobby so the game starts with it.
 */
package com.cymetec.belrato.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.belrato.game.GameHudScreen;
import app.belrato.game.Layout;
import app.game.hud.ActionButton;
import app.game.hud.PokerGame;
import app.game.hud.RoundController;
import app.game.screen.LobbyScreen;
import app.ui.panel.ResultDialog;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

/** Out of cash: the dialog at round start and mid-round, and what its close does. */
@RunWith(RobolectricTestRunner.class)
public class OutOfCashTest {
    private static void startWith(long balance) {
        RuntimeEnvironment.getApplication().getSharedPreferences("Teen-Patti-Top", Context.MODE_PRIVATE)
                .edit().putLong("player_money_5", balance).commit();
        GameRun.startToLobby();
    }

    private static void assertDialog(int mode, PokerGame table) {
        assertTrue(ResultDialog.isOpen);
        assertEquals(mode, ResultDialog.mode);
        // Both modes require the table itself to report out of cash, not just the dialog to be
        // open.
        assertTrue(table.isOutOfCash());
    }

    private static void closeDialog() {
        GameRun.tap(ResultDialog.panelX + ResultDialog.panelWidth - 54, ResultDialog.panelY + ResultDialog.panelHeight - 60);
        assertFalse(ResultDialog.isOpen);
    }

    @Test
    public void belowTheStakeAtRoundStartTheDialogClosesToANewLobby() {
        startWith(3); // the smallest stake is 4
        GameHudScreen lobby = LobbyScreen.hudScreen;
        GameRun.tap(lobby.btnPlayLimit);
        GameRun.frames(2);
        assertDialog(2, lobby.gameTable);
        boolean subtitleShown = false;
        // Scans every actor on the dialog's stage for a Label whose text is Layout.subtitleText.
        for (Object actor : ResultDialog.stage.getActors()) {
            subtitleShown |= actor instanceof Label && ((Label) actor).getText().toString().equals(Layout.subtitleText);
        }
        assertTrue(subtitleShown);
        closeDialog();
        assertTrue(GameRun.game().getScreen() instanceof LobbyScreen);
        // Closing in mode 2 builds a fresh lobby hud rather than reusing the old one.
        assertNotSame(lobby, LobbyScreen.hudScreen);
        assertTrue(LobbyScreen.gameState.isMainMenu());
        // Touches must go to the new hud after the dialog closes.
        assertSame(LobbyScreen.hudScreen, Gdx.input.getInputProcessor());
    }

    @Test
    public void aBetYouCannotAffordOpensTheDialogAndTheTableGoesOnAfterIt() {
        GameRun.startToLobby();
        PokerGame table = GameRun.sitToYourTurn();
        GameHudScreen hud = LobbyScreen.hudScreen;
        // For a stake of 4 the balance is 7: a plain chaal of 4 fits, but after the raise the bet
        // is 8.
        long balance = RoundController.stake * 2 - 1; // enough for a chaal, not for a double
        table.humanPlayer.setMoney(balance);
        GameRun.tap(hud.btnRaise);
        GameRun.tap(hud.btnChaal);
        assertDialog(3, table);
        closeDialog();
        assertTrue(table.isRunningRound());
        assertEquals(5, RoundController.currentHand.seat);
        // The refused bet took no chips, and you still hold the turn.
        assertEquals(balance, table.humanPlayer.getMoney());

        // Now even a single stake is out of reach, so chaal and side show must each open mode 3.
        table.humanPlayer.setMoney(RoundController.stake - 1);
        for (ActionButton bet : new ActionButton[]{hud.btnChaal, hud.btnSideShow}) {
            GameRun.tap(bet);
            assertDialog(3, table);
            closeDialog();
        }
        // Packing costs nothing, so it still works with too little money and takes you out of the
        // round.
        GameRun.tap(hud.btnPack);
        assertFalse(table.humanPlayer.inPlay);
    }
}
