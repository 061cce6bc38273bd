/*
 * Drives your betting bar at a limit table: See, Raise and Lower, blind and seen Chaal and Double,
 * the side show in both directions, and fast forward after you pack. Each test calls sit(), which
 * starts the program, waits for your turn and packs rounds until at least two bots are still in.
 * pay() taps a button and checks that what left your balance went into the pot, so each bet test
 * also checks the money moves as one. The tests write RoundController's static fields directly to
 * set the stake or the action the bot on turn takes next.
 */
package com.cymetec.belrato.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.belrato.game.GameAssets;
import app.belrato.game.GameHudScreen;
import app.belrato.game.Layout;
import app.game.hud.PokerGame;
import app.game.hud.Robot;
import app.game.hud.RoundController;
import app.game.screen.GameScreen;
import app.game.screen.LobbyScreen;

/** Your betting bar and See, fast forward after you pack. */
@RunWith(RobolectricTestRunner.class)
public class TableControlsTest {
    private PokerGame table;
    private GameHudScreen hud;

    private void sit() {
        GameRun.startToLobby();
        hud = LobbyScreen.hudScreen;
        table = GameRun.sitToYourTurn();
        untilTwoOthersAreIn();
    }

    /** Side shows and fast forward need two bots still in: pack a round where fewer are. */
    private void untilTwoOthersAreIn() {
        // playersLeft counts you too, so below 3 means at most one bot is in; each pass packs and
        // waits for your next turn, and the loop gives up after 50 rounds.
        for (int round = 0; round < 50 && RoundController.playersLeft < 3; round++) {
            GameRun.tap(hud.btnPack);
            GameRun.untilYourTurn(table);
        }
    }

    private String money() {
        return hud.panelMoney.label.getText().toString();
    }

    private boolean faceDown() {
        // The card counts as face down when its texture coordinates u and v match those of the
        // card back region.
        return table.cardSlot4.card.getU() == GameAssets.cardBackImage.getU() && table.cardSlot4.card.getV() == GameAssets.cardBackImage.getV();
    }

    /** Taps a bar button and returns what you paid. */
    private long pay(app.game.hud.ActionButton button) {
        // The pot must grow by exactly what left your balance: with a balance of 10000 and a pot
        // of 500, paying 100 must leave 9900 and 600.
        long balance = table.humanPlayer.getMoney(), pot = RoundController.pot;
        GameRun.tap(button);
        assertEquals(pot + balance - table.humanPlayer.getMoney(), RoundController.pot);
        return balance - table.humanPlayer.getMoney();
    }

    @Test
    public void yourBarSeesRaisesLowersAndPaysTheSeenStake() {
        sit();
        long stake = RoundController.stake;
        assertTrue(faceDown());
        // Blind, the bar shows half the stake; a stake of 200 shows ₹ 100.
        assertEquals("\u20b9 " + Layout.formatMoney(stake / 2), money());

        GameRun.tap(hud.btnSee);
        assertTrue(table.humanPlayer.seen);
        assertFalse(faceDown());
        // Once you have seen, the bar shows the full stake, and a pending raise shows twice that.
        assertEquals("\u20b9 " + Layout.formatMoney(stake), money());
        GameRun.tap(hud.btnRaise);
        assertTrue(RoundController.raisePending);
        assertEquals("\u20b9 " + Layout.formatMoney(stake * 2), money());
        GameRun.tap(hud.btnLower);
        assertFalse(RoundController.raisePending);

        GameRun.frames(1260); // the turn warning at 20 s
        assertTrue(GameScreen.warningShown);
        // Lower cancelled the raise, so Chaal pays the plain seen stake, and paying clears the
        // turn warning.
        assertEquals(stake, pay(hud.btnChaal));
        assertFalse(GameScreen.warningShown);
        assertEquals("Chaal", table.humanPlayer.action);
        // The turn has moved on from seat 5, your seat.
        assertNotEquals(5, RoundController.currentHand.seat);
    }

    @Test
    public void blindPaysHalfARaisedChaalDoublesAndRaiseStopsAtMaxBetOnALimitTable() {
        sit();
        long stake = RoundController.stake;
        // A blind Chaal costs half the stake.
        assertEquals(stake / 2, pay(hud.btnChaal));

        // blind double: pays the stake, then doubles it
        GameRun.untilYourTurn(table);
        // With an ante of 100 the stake becomes 200; a blind double then pays 200 and leaves the
        // stake at 400.
        stake = RoundController.stake = RoundController.ante * 2; // below the cap the bots may have reached
        GameRun.tap(hud.btnRaise);
        assertEquals(stake, pay(hud.btnChaal));
        assertEquals("Double", table.humanPlayer.action);
        assertEquals(stake * 2, RoundController.stake);

        // seen double: doubles the stake, then pays it
        GameRun.untilYourTurn(table);
        GameRun.tap(hud.btnSee);
        stake = RoundController.stake = RoundController.ante * 2;
        GameRun.tap(hud.btnRaise);
        // Seen, the order is reversed: a stake of 200 doubles to 400 and you pay 400.
        assertEquals(stake * 2, pay(hud.btnChaal));
        assertEquals(stake * 2, RoundController.stake);

        GameRun.untilYourTurn(table);
        // At maxBet a raise is refused and nothing is pending, until the table is switched to no
        // limit.
        RoundController.stake = RoundController.maxBet;
        GameRun.tap(hud.btnRaise);
        assertFalse(RoundController.raisePending);
        table.noLimit = true; // a no-limit table has no cap
        GameRun.tap(hud.btnRaise);
        assertTrue(RoundController.raisePending);
    }

    @Test
    public void aBotsSideShowRequestIsAnsweredOnceByDenyOrAccept() {
        sit();
        GameRun.tap(hud.btnChaal);
        Robot asker = RoundController.currentHand;
        RoundController.pendingAction = "SideShow"; // the bot after you asks you
        GameRun.until(() -> GameScreen.sideShowPending, 400);
        assertSame(table.humanPlayer, RoundController.opponentHand);
        GameRun.tap(hud.btnDeny);
        assertEquals("Denied", table.humanPlayer.action);
        assertFalse(GameScreen.sideShowPending);
        Robot next = RoundController.currentHand;
        assertNotSame(asker, next);
        // Clearing the action first shows that a second Deny, with no request pending, neither
        // records Denied again nor moves the turn.
        table.humanPlayer.action = "";
        GameRun.tap(hud.btnDeny);
        assertSame(next, RoundController.currentHand);
        assertEquals("", table.humanPlayer.action);

        GameRun.untilYourTurn(table);
        untilTwoOthersAreIn();
        GameRun.tap(hud.btnChaal);
        Robot asker2 = RoundController.currentHand;
        RoundController.pendingAction = "SideShow";
        GameRun.until(() -> GameScreen.sideShowPending, 400);
        GameRun.tap(hud.btnAccept);
        assertTrue(asker2.shownToHuman); // its cards are shown to you
        // After an accepted side show exactly one of the asker and you is still in, since the
        // loser packs.
        assertTrue(asker2.inPlay ^ table.humanPlayer.inPlay);
    }

    @Test
    public void yourSideShowNeedsBothSeenAndCostsTheStake() {
        sit();
        GameRun.tap(hud.btnSee);
        Robot before = RoundController.opponentHand;
        // With the opponent blind the side show is refused and costs nothing; once it is marked
        // seen, it costs one stake.
        before.seen = false;
        assertEquals(0, pay(hud.btnSideShow));
        before.seen = true;
        assertEquals(RoundController.stake, pay(hud.btnSideShow));
        assertTrue(GameScreen.resultPending);
        GameRun.tap(hud.btnPack); // no bets while the answer is pending
        assertTrue(table.humanPlayer.inPlay);
        GameRun.until(() -> !GameScreen.resultPending, 400);
        // The bot may deny, or the comparison leaves exactly one of you two in play.
        assertTrue(before.action.equals("Denied") || (before.inPlay ^ table.humanPlayer.inPlay));
    }

    @Test
    public void fastForwardAfterYouPackPlaysTheRoundOutAtOnce() {
        sit();
        GameRun.tap(hud.btnPack);
        assertFalse(table.humanPlayer.inPlay);
        assertTrue(table.isRunningRound());
        Robot onTurn = RoundController.currentHand;
        long pot = RoundController.pot;
        GameRun.tap(hud.btnFastForward);
        assertTrue(GameScreen.pendingStart);
        // Fast forward must move the round on at once: the turn changed, the pot changed, or the
        // round has already ended.
        assertTrue(RoundController.currentHand != onTurn || RoundController.pot != pot || table.isEndRound());
        GameRun.until(table::isEndRound, 3000);
        GameRun.until(table::isStartRound, 1000);
        assertFalse(GameScreen.pendingStart);
    }
}
