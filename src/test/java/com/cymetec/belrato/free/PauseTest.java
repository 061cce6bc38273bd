/*
 * Tests how the table pauses and resumes. A paused turn must survive the turn timer, the back key
 * toggles the pause, and Android pausing the activity pauses the table until you close the pause.
 * A second test checks that a bot move still pending when you leave a table does not act for you
 * at the next one.
 */
package com.cymetec.belrato.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.belrato.game.GameHudScreen;
import app.belrato.game.GameSettings;
import app.game.hud.PokerGame;
import app.game.hud.RoundController;
import app.game.screen.GameScreen;
import app.game.screen.LobbyScreen;

/** Pause, continue, back to the lobby; Android's pause of the activity. */
@RunWith(RobolectricTestRunner.class)
public class PauseTest {
    @Test
    public void pauseHoldsYourTurnContinueResumesItAndBackLeavesForTheLobby() {
        GameRun.startToLobby();
        GameHudScreen hud = LobbyScreen.hudScreen;
        PokerGame table = GameRun.sitToYourTurn();
        GameRun.tap(hud.btnPause);
        assertTrue(table.isPaused());
        // 2000 frames of 16 ms make 32 s, longer than the turn timer, yet your turn and your seat
        // in play must remain.
        GameRun.frames(2000); // past the 30 s turn timer
        GameRun.tap(hud.btnContinue);
        assertTrue(table.isRunningRound());
        assertEquals(5, RoundController.currentHand.seat);
        assertTrue(table.humanPlayer.inPlay);

        // The first back key pauses, and the second resumes the round.
        GameRun.backKey();
        assertTrue(table.isPaused());
        GameRun.backKey();
        assertTrue(table.isRunningRound());

        GameRun.controller.pause();
        assertTrue(table.isPaused());
        GameRun.controller.resume();
        GameRun.frames(2);
        // Resuming the activity does not unpause the table; only the close button ends the pause.
        assertTrue(table.isPaused());
        GameRun.tap(hud.btnClose);
        assertTrue(table.isRunningRound());

        GameRun.tap(hud.btnPause);
        GameRun.tap(hud.btnBack);
        assertTrue(GameRun.game().getScreen() instanceof LobbyScreen);
        assertTrue(LobbyScreen.gameState.isMainMenu());
    }

    @Test
    public void aTableLeftWhileABotWasAboutToActDoesNotPlayYourFirstTurnAtTheNext() {
        GameRun.startToLobby();
        PokerGame table = GameRun.sitToYourTurn();
        GameRun.tap(LobbyScreen.hudScreen.btnChaal);
        // Right after your chaal, a bot's move is scheduled but not yet played.
        assertTrue(GameScreen.botActionPending);
        GameRun.tap(LobbyScreen.hudScreen.btnPause);
        GameRun.tap(LobbyScreen.hudScreen.btnBack);

        // Dealer 4 makes seat 5, you, open the next round.
        GameSettings.setDealer(4); // you open the next round
        PokerGame next = GameRun.sitToYourTurn();
        long balance = next.humanPlayer.getMoney();
        // 400 frames are about 6.4 s. No action recorded and no change in balance show the pending
        // move from the left table did not play for you.
        GameRun.frames(400);
        assertEquals(5, RoundController.currentHand.seat);
        assertEquals("", next.humanPlayer.action);
        assertEquals(balance, next.humanPlayer.getMoney());
    }
}
