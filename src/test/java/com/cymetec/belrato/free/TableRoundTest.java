/*
 * Plays whole rounds on the started program and checks the money and turn rules: the boot, the
 * deal, bot turns, your time-out, side shows, the winner's payout and the next round. Tests start
 * through sit(), which taps the limit button in the lobby, then let frames run until the game
 * reaches the state they wait for. To steer a round they write RoundController's static fields,
 * such as pendingAction for the bot on turn, or give seats fixed cards through deal(). The last
 * test also calls normalizeBet and resetRound directly to check the derived stake, max bet and pot
 * limit.
 */
package com.cymetec.belrato.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

import app.belrato.game.GameAssets;
import app.belrato.game.GameSettings;
import app.belrato.game.HandRanker;
import app.game.hud.PokerGame;
import app.game.hud.Robot;
import app.game.hud.RoundController;
import app.game.screen.GameScreen;
import app.game.screen.LobbyScreen;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

/** Sitting down, boot and deal, turns, the winner and next round, on the started program. */
@RunWith(RobolectricTestRunner.class)
public class TableRoundTest {

    @Test
    public void limitTableTakesBootMaxBetAndPotLimitFromTheBalance() {
        RuntimeEnvironment.getApplication().getSharedPreferences("Teen-Patti-Top", Context.MODE_PRIVATE)
                .edit().putLong("player_money_5", 250000).commit();
        PokerGame g = sit();

        assertTrue(GameRun.game().getScreen() instanceof GameScreen);
        assertTrue(g.isStartRound());
        assertFalse(g.noLimit);
        assertEquals(500, RoundController.stake);
        // A balance of 250000 gives a boot of 250 and a stake of 500; the max bet is 128 boots
        // (32,000) and the pot limit 1024 boots (2,56,000).
        assertEquals("Boot: \u20b9 250 | Max Bet: \u20b9 32,000 | Pot Limit: \u20b9 2,56,000", GameScreen.tableInfoLabel.getText().toString());
    }

    @Test
    public void everySeatPaysTheBootAndGetsThreeOfFifteenCards() {
        PokerGame g = sit();
        Robot[] seats = seats(g);
        long[] before = new long[5];
        for (int k = 0; k < 5; k++) before[k] = seats[k].getMoney();

        GameRun.until(g::isRunningRound, 600);

        // With the default balance, five seats each pay a boot of 100, so the pot is 500 and each
        // balance drops by 100.
        assertEquals(500, RoundController.pot);
        Set<HashMap<String, Integer>> cards = new HashSet<>();
        for (int k = 0; k < 5; k++) {
            assertEquals(before[k] - 100, seats[k].getMoney());
            assertEquals(3, seats[k].cards.size());
            cards.addAll(seats[k].cards);
            assertEquals(HandRanker.rankHand(seats[k].cards), seats[k].handKind);
        }
        // Cards are suit and rank maps with value equality, so the set counts distinct cards: 15
        // means no card was dealt twice.
        assertEquals(15, cards.size());
    }

    @Test
    public void aLongFramePastTheBootAndTheDealStepsStillTakesTheBootAndStartsTheRound() {
        PokerGame g = sit();
        GameRun.until(() -> GameScreen.countdownActive && GameScreen.antePending, 100);
        // A single long frame must still run the steps it jumped over: the boot is taken even
        // though step 15 never ran as a frame of its own.
        ShadowSystemClock.advanceBy(Duration.ofMillis(3300)); // step 16, past step 15
        GameRun.frames(1);
        assertEquals(500, RoundController.pot);
        // Likewise the deal at step 35 is not skipped, so the round runs and the countdown ends.
        ShadowSystemClock.advanceBy(Duration.ofMillis(4000)); // step 36, past step 35
        GameRun.frames(1);
        assertTrue(g.isRunningRound());
        assertFalse(GameScreen.countdownActive);
    }

    @Test
    public void botsPlayTheirTurnsThenYourTurnWarnsAndTimesOut() {
        PokerGame g = sit();
        Robot[] seats = seats(g);
        // trails: no bot packs, so the turn comes round to you
        for (int k = 0; k < 4; k++) deal(seats[k], 0, k + 2, 1, k + 2, 2, k + 2);
        GameRun.until(g::isRunningRound, 600);
        long[] before = new long[5];
        for (int k = 0; k < 5; k++) before[k] = seats[k].getMoney();

        GameRun.until(() -> RoundController.currentHand == g.humanPlayer, 2000);

        long bets = 0;
        for (int k = 0; k < 4; k++) {
            assertTrue(seats[k].action, seats[k].action.equals("Chaal") || seats[k].action.equals("Double"));
            assertEquals(before[k] - seats[k].lastStake, seats[k].getMoney());
            bets += seats[k].lastStake;
        }
        // The pot holds the 500 boot plus each bot's last bet, so every chip that left a bot went
        // into it.
        assertEquals(500 + bets, RoundController.pot);
        // The warning comes while you are still in; the 320 frames after it time your turn out,
        // which packs you, leaves 4 in, and passes the turn to botOne.
        GameRun.frames(1560);
        assertTrue(GameScreen.warningShown);
        assertTrue(g.humanPlayer.inPlay);
        GameRun.frames(320);
        assertFalse(g.humanPlayer.inPlay);
        assertEquals("Pack", g.humanPlayer.action);
        assertEquals(4, RoundController.playersLeft);
        assertSame(g.botOne, RoundController.currentHand);
    }

    @Test
    public void sideShowAskedOfYouIsDeniedWhenTimeRunsOut() {
        PokerGame g = sit();
        GameRun.until(() -> g.isRunningRound() && RoundController.currentHand == g.botOne, 600);
        // Forcing botOne to pack makes you the seat in play just before botTwo.
        RoundController.pendingAction = "Pack";
        GameRun.until(() -> RoundController.currentHand == g.botTwo, 400);
        // bot two, whose previous seat in play is you, asks you for a side show
        RoundController.pendingAction = "SideShow";
        GameRun.until(() -> GameScreen.sideShowPending, 400);
        assertSame(g.humanPlayer, RoundController.opponentHand);

        // Letting the answer time run out denies for you: nobody packs and the turn goes on to
        // botThree.
        GameRun.frames(1900);

        assertFalse(GameScreen.sideShowPending);
        assertEquals("Denied", g.humanPlayer.action);
        assertTrue(g.botTwo.inPlay);
        assertTrue(g.humanPlayer.inPlay);
        assertEquals(4, RoundController.playersLeft);
        assertSame(g.botThree, RoundController.currentHand);
    }

    @Test
    public void aTurnMarkerSeatThatLosesASideShowHandsTheMarkerToAReadySeat() {
        PokerGame g = sit();
        GameRun.until(() -> g.isRunningRound() && RoundController.currentHand == g.botOne, 600);
        deal(g.botTwo, 0, 5, 1, 5, 2, 5);   // a trail
        deal(g.botOne, 0, 13, 1, 7, 2, 4);  // a high card
        // showResult without fullShow makes resolveTurn settle the pair: botTwo's trail beats
        // botOne's high card, so botOne, which holds the marker at seat 1, packs and the marker
        // goes to seat 5.
        RoundController.turnSeat = 1;
        RoundController.currentHand = g.botTwo;
        RoundController.opponentHand = g.botOne;
        RoundController.showResult = true;
        RoundController.fullShow = false;

        RoundController.resolveTurn(g);

        assertFalse(g.botOne.inPlay);
        assertEquals(5, RoundController.turnSeat);
    }

    @Test
    public void winnerTakesThePotLevelsRiseAndTheNextRoundStartsByItself() {
        PokerGame g = sit();
        Robot[] seats = seats(g);
        for (int k = 0; k < 4; k++) deal(seats[k], 0, k + 2, 1, k + 2, 2, k + 2);
        GameRun.until(() -> g.isRunningRound() && RoundController.currentHand == g.humanPlayer, 2000);
        // The pot plus all balances before the showdown must equal the balances alone after it, so
        // the winner received exactly the pot.
        long sum = RoundController.pot;
        for (Robot r : seats) sum += r.getMoney();
        GameRun.tap(LobbyScreen.hudScreen.btnPack);
        GameRun.tap(LobbyScreen.hudScreen.btnFastForward);

        GameRun.until(g::isEndRound, 1000);

        Robot winner = RoundController.winnerHand;
        assertTrue(winner.inPlay);
        assertEquals(1, winner.wins);
        for (Robot r : seats) {
            sum -= r.getMoney();
            // A seat's level is its balance divided by 20000, with at least 1: 250000 gives 12,
            // and 15000 gives 1.
            assertEquals(Math.max(1, r.getMoney() / 20000), GameSettings.getLevel(r.seat));
        }
        assertEquals(0, sum);
        GameRun.until(g::isStartRound, 500);
        assertEquals(0, RoundController.pot);
        // The next round has seat 1 as its dealer, starts with an empty pot, and then takes the
        // 500 boot by itself.
        assertEquals(1, RoundController.dealerSeat);
        GameRun.until(() -> RoundController.pot == 500, 300);
    }

    @Test
    public void potLimitShowdownComparesTheHandsInTurnAndPaysTheBest() throws Exception {
        PokerGame g = sit();
        deal(g.botOne, 0, 1, 1, 2, 2, 3);     // A-2-3: a sequence, wins the tie on the ace's suit
        deal(g.humanPlayer, 1, 1, 0, 2, 3, 3);
        deal(g.botFour, 0, 9, 1, 9, 2, 5);    // a pair, below a sequence even after a tie-break
        deal(g.botTwo, 0, 13, 1, 7, 2, 4);
        deal(g.botThree, 3, 12, 1, 8, 0, 4);
        g.botOne.handKind = HandRanker.rankHand(g.botOne.cards);
        GameRun.until(() -> g.isRunningRound() && RoundController.currentHand == g.botOne, 600);
        // Putting the pot at its limit makes botOne's Chaal lock the round into a showdown in
        // which every hand is shown and compared in turn.
        RoundController.pot = RoundController.potLimit;
        RoundController.pendingAction = "Chaal";
        long balance = g.botOne.getMoney();

        GameRun.until(g::isEndRound, 400);

        assertTrue(RoundController.lockedIn);
        assertSame(g.botOne, RoundController.winnerHand);
        // botOne's balance lost its last bet and gained the whole pot.
        assertEquals(balance - g.botOne.lastStake + RoundController.pot, g.botOne.getMoney());
        for (Robot r : seats(g)) {
            assertTrue(r.cardsShown);
            assertEquals(r == g.botOne, r.inPlay);
        }
        // handKindImage is a private static field, so reflection reads it with a null instance; it
        // must show the sequence art for the winning hand.
        Field art = GameScreen.class.getDeclaredField("handKindImage");
        art.setAccessible(true);
        assertSame(GameAssets.sequenceImage, ((TextureRegionDrawable) ((Image) art.get(null)).getDrawable()).getRegion());
    }

    @Test
    public void stakeAndLimitFollowTheBalanceAndANoLimitTableHasNoPotLimit() {
        GameRun.startToLobby();
        // Each pair is a balance and the ante normalizeBet must derive from it, for example 37000
        // gives 35 and 1000 gives 2; the assert message names the balance of a failing pair.
        long[][] anteFor = {{37000, 35}, {7000, 6}, {1000, 2}, {10000000000000L, 1000000000}};
        for (long[] c : anteFor) {
            GameSettings.setPlayerMoney(5, c[0]);
            RoundController.normalizeBet();
            assertEquals(c[0] + "", c[1], RoundController.ante);
        }
        GameSettings.setPlayerMoney(5, 100000);
        GameSettings.setDealer(4);
        PokerGame g = LobbyScreen.gameState;
        RoundController.normalizeBet();
        // With dealer 4 set, resetRound moves the dealer to 5 and gives the first turn to botFour.
        RoundController.resetRound(g);
        assertEquals(200, RoundController.stake);
        // A balance of 100000 gives a boot of 100, a stake of 200, a max bet of 128 boots and a
        // pot limit of 1024 boots.
        assertEquals(12800, RoundController.maxBet);
        assertEquals(102400, RoundController.potLimit);
        assertSame(g.botFour, RoundController.currentHand);
        assertEquals(5, GameSettings.getDealer());
        assertEquals(199999, g.botOne.getMoney());

        GameRun.tap(LobbyScreen.hudScreen.btnPlayNoLimit);
        assertTrue(g.noLimit);
        assertEquals("Boot: \u20b9 100 | No Limit", GameScreen.tableInfoLabel.getText().toString());
        GameRun.until(() -> g.isRunningRound() && RoundController.currentHand == g.botOne, 600);
        // On a no-limit table, a pot above the limit and a stake at maxBet still let botOne
        // double; the round keeps running and nothing is locked.
        RoundController.pot = RoundController.potLimit + 1;
        RoundController.pendingAction = "Double";
        RoundController.stake = RoundController.maxBet;
        GameRun.until(() -> RoundController.currentHand != g.botOne, 400);
        assertTrue(g.isRunningRound());
        assertEquals("Double", g.botOne.action);
        assertFalse(RoundController.lockedIn);
    }

    /** Starts the program and sits at a limit table. */
    private static PokerGame sit() {
        GameRun.startToLobby();
        GameRun.tap(LobbyScreen.hudScreen.btnPlayLimit);
        return LobbyScreen.gameState;
    }

    private static Robot[] seats(PokerGame g) {
        return new Robot[]{g.botOne, g.botTwo, g.botThree, g.botFour, g.humanPlayer};
    }

    /** Gives a seat three cards as suit, rank pairs, in the form CardView.toMap makes. */
    private static void deal(Robot r, int... suitRank) {
        // The seat's own list is replaced in place, so the seat holds the new cards; only the
        // first six values are read, and passing fewer throws.
        List<HashMap<String, Integer>> h = r.cards;
        h.clear();
        for (int i = 0; i < 6; i += 2) {
            HashMap<String, Integer> card = new HashMap<>();
            card.put("suit", suitRank[i]);
            card.put("rank", suitRank[i + 1]);
            h.add(card);
        }
    }
}
