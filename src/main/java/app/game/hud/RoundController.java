package app.game.hud;

import app.game.screen.GameScreen;
import app.belrato.game.GameAssets;
import app.belrato.game.GameSettings;
import app.belrato.game.HandRanker;

import com.badlogic.gdx.Gdx;

/**
 * All round state is static, so one table exists at a time. Seat types 1 to 4 are the bots and 5
 * is the human, matching the seat order used by nextHand and countActiveHands.
 */
public class RoundController {

    public static Robot activeHand;
    public static Robot currentHand;
    public static Robot dealerHand;
    public static String state;

    public static long pot;
    public static boolean doubled;
    public static boolean flag;
    public static int startSlot     = 1;
    public static int turnSlot      = 1;

    public static Boolean showResult;
    public static int gamesPlayed;
    public static int roundCount;
    public static boolean lockedIn;

    public static int playersLeft   = 5;
    public static long ante         = 10;
    public static long pickBaseBet  = 10;
    public static long maxBet;
    public static long limit;

    /**
     * Applies the action in state to currentHand. Each stake paid is taken from the hand with
     * setTime, stored in elapsed and added to pot, so pot grows by exactly what the hand paid.
     */
    public static void applyAction(PokerGame game) {
        currentHand.title = state;

        //  Side Show resolution
        if (currentHand.title.equalsIgnoreCase("SideShow")) {
            // A side show costs the full stake whether or not the hand is done.
            currentHand.setTime(currentHand.getTime() - pickBaseBet);
            currentHand.elapsed = pickBaseBet;
            if (!GameScreen.pendingStart) CashPopup.show(currentHand.type, Long.toString(currentHand.elapsed));
            pot += pickBaseBet;

            // With three or more players left, the previous ready hand answers. A bot decides at
            // once, while the human seat only starts a timer. With two left, the request becomes a
            // full show, resolved after a 1000 ms delay.
            if (playersLeft > 2) {
                if (dealerHand.type != 5) {
                    showResult = BotStrategy.shouldShow(dealerHand);
                } else {
                    if (PokerGame.soundEnabled) {
                        GameAssets.chipSkin.play();
                        Gdx.input.vibrate(500);
                    }
                    GameScreen.autoSpinEnabled = true;
                    GameScreen.roundStartTime = System.currentTimeMillis();
                }
            } else if (playersLeft == 2) {
                currentHand.title = "Show";
                showResult = true;
                doubled = true;
                GameScreen.resultDelayMillis = 1000;
                GameScreen.resultPending = true;
            }
            // a side show waits for its answer, so the turn does not move on here
            return;

        } else if (currentHand.title.equalsIgnoreCase("Chaal")) {
            // A done hand pays the full stake and any other hand pays half. With a stake of 20
            // that is 20 or 10.
            if (currentHand.done) {
                currentHand.setTime(currentHand.getTime() - pickBaseBet);
                currentHand.elapsed = pickBaseBet;
                if (!GameScreen.pendingStart) CashPopup.show(currentHand.type, Long.toString(currentHand.elapsed));
                pot += pickBaseBet;
            } else {
                currentHand.setTime(currentHand.getTime() - pickBaseBet / 2);
                currentHand.elapsed = pickBaseBet / 2;
                if (!GameScreen.pendingStart) CashPopup.show(currentHand.type, Long.toString(currentHand.elapsed));
                pot += pickBaseBet / 2;
            }

        } else if (currentHand.title.equalsIgnoreCase("Double")) {
            // A done hand doubles the stake before paying it, so a stake of 20 costs 40 and stays
            // 40. While game.paused, the maxBet cap is not checked.
            if (currentHand.done) {
                if (game.paused) {
                    pickBaseBet *= 2;
                    currentHand.setTime(currentHand.getTime() - pickBaseBet);
                    currentHand.elapsed = pickBaseBet;
                    if (!GameScreen.pendingStart) CashPopup.show(currentHand.type, Long.toString(currentHand.elapsed));
                    pot += pickBaseBet;
                } else if (pickBaseBet < maxBet) {
                    pickBaseBet *= 2;
                    currentHand.setTime(currentHand.getTime() - pickBaseBet);
                    currentHand.elapsed = pickBaseBet;
                    if (!GameScreen.pendingStart) CashPopup.show(currentHand.type, Long.toString(currentHand.elapsed));
                    pot += pickBaseBet;
                } else {
                    // At or above maxBet the double becomes a chaal at the unchanged stake.
                    currentHand.title = "Chaal";
                    currentHand.setTime(currentHand.getTime() - pickBaseBet);
                    currentHand.elapsed = pickBaseBet;
                    if (!GameScreen.pendingStart) CashPopup.show(currentHand.type, Long.toString(currentHand.elapsed));
                    pot += pickBaseBet;
                }
            } else {
                // A hand that is not done pays the current stake and then doubles it: a stake of
                // 20 costs 20 and becomes 40.
                if (game.paused) {
                    currentHand.setTime(currentHand.getTime() - pickBaseBet);
                    currentHand.elapsed = pickBaseBet;
                    if (!GameScreen.pendingStart) CashPopup.show(currentHand.type, Long.toString(currentHand.elapsed));
                    pot += pickBaseBet;
                    pickBaseBet *= 2;
                } else if (pickBaseBet < maxBet) {
                    currentHand.setTime(currentHand.getTime() - pickBaseBet);
                    currentHand.elapsed = pickBaseBet;
                    if (!GameScreen.pendingStart) CashPopup.show(currentHand.type, Long.toString(currentHand.elapsed));
                    pot += pickBaseBet;
                    pickBaseBet *= 2;
                } else {
                    // Capped here too: the hand pays half the stake, as in a chaal, and is
                    // relabelled as one.
                    currentHand.setTime(currentHand.getTime() - pickBaseBet / 2);
                    currentHand.elapsed = pickBaseBet / 2;
                    if (!GameScreen.pendingStart) CashPopup.show(currentHand.type, Long.toString(currentHand.elapsed));
                    pot += pickBaseBet / 2;
                    currentHand.title = "Chaal";
                }
            }

        } else if (currentHand.title.equalsIgnoreCase("Pack")) {
            // Packing removes the hand from every ready count and from playersLeft.
            currentHand.ready = false;
            playersLeft--;
            if (PokerGame.soundEnabled) GameAssets.buttonSkin.play();
        }

        // Every action except a side show ends by passing the turn.
        advanceTurn(game);
    }

    /**
     * Settles a show or side show between currentHand and dealerHand. showResult must be set
     * first, because a null value fails on unboxing. A result[0] of 1 eliminates the dealer hand,
     * 2 eliminates the current hand, and anything else eliminates neither.
     */
    public static void resolveTurn(PokerGame game) {
        if (showResult) {
            if (doubled) {
                dealerHand.active = true;
                currentHand.active = true;
            }

            if (currentHand.type == 5) {
                dealerHand.busy = true;
            } else if (dealerHand.type == 5) {
                currentHand.busy = true;
            }

            int[] result = HandRanker.compareHands(currentHand.history, dealerHand.history);

            if (result[0] == 1) {
                dealerHand.ready = false;
                dealerHand.title = doubled ? "Lost" : "SS Lost";
                playersLeft--;
            }

            if (result[0] == 2) {
                currentHand.ready = false;
                // On a full show the losing current hand keeps the title Show.
                currentHand.title = doubled ? "Show" : "SS Lost";
                if (doubled) dealerHand.title = "Won";
                playersLeft--;
            }

        } else {
            // A denied side show compares nothing and still passes the turn.
            dealerHand.title = "Denied";
        }

        advanceTurn(game);
    }

    public static void requestStop() {
        GameScreen.startTime = System.currentTimeMillis();
        GameScreen.stopRequested = true;
    }

    /**
     * Moves the turn to the next ready hand. dealerHand becomes the ready hand before it, which is
     * the hand a side show is asked of.
     */
    public static void startRound(PokerGame game) {
        GameScreen.roundStartTime = System.currentTimeMillis();
        GameScreen.roundActive = true;

        currentHand = firstHand(game);

        // A hand is forced to done after more than 4 passes of turnSlot. While paused, this
        // happens only after more than 9 passes, and only once the human has packed.
        if (!currentHand.done && roundCount > 4 && !game.paused) currentHand.done = true;
        if (game.paused && !game.humanPlayer.ready && roundCount > 9) currentHand.done = true;

        dealerHand = previousHand(game);

        // Only bots choose here; for the human seat, state is not set by this method.
        if (currentHand.type != 5) {
            state = BotStrategy.decideAction(currentHand, dealerHand, game);
        } else {
            if (PokerGame.soundEnabled) {
                Gdx.input.vibrate(151);
                GameAssets.chipSkin.play();
            }
        }
    }

    static void syncHands(PokerGame game) {
        game.botOne.active = game.botOne.ready;
        game.botTwo.active = game.botTwo.ready;
        game.botThree.active = game.botThree.ready;
        game.botFour.active = game.botFour.ready;
        game.humanPlayer.active = game.humanPlayer.ready;
    }

    // ─── Turn advancement ─────────────────────────────────────────────────────

    private static void advanceTurn(PokerGame game) {
        // roundCount counts each time the turn-marker seat turnSlot acts. If that seat just
        // packed, or lost a side show it was asked for, the marker moves to the previous ready
        // seat so counting goes on.
        if (currentHand.type == turnSlot) {
            roundCount++;
            if (!currentHand.ready) {
                turnSlot = previousHand(game).type;
            }
        } else if (dealerHand.type == turnSlot && !dealerHand.ready) {
            turnSlot = previousHand(game).type;
        }

        // While paused the pot limit is never checked, and play goes on until one ready hand
        // remains.
        if (game.paused) {
            if (countActiveHands(game) > 1) startRound(game);
            else {
                activeHand = firstHand(game);
                activeHand.active = true;
                finishRound(game);
            }
        } else if (pot > limit) {
            lockedIn = true;
            game.botOne.done = true;
            game.botTwo.done = true;
            game.botThree.done = true;
            game.botFour.done = true;
            game.humanPlayer.done = true;

            syncHands(game); // every hand's active flag follows its ready flag

            // pickNextHand is only reached with two or more ready hands.
            if (countActiveHands(game) > 1) {
                activeHand = pickNextHand(game);
            } else {
                activeHand = firstHand(game);
            }

            finishRound(game);
        } else if (countActiveHands(game) > 1) {
            startRound(game);
        } else {
            activeHand = firstHand(game);
            activeHand.active = true;
            finishRound(game);
        }
    }

    /**
     * Compares hands pairwise playersLeft - 1 times, clearing ready on each loser, and returns the
     * last winner. With playersLeft of 1 or less no comparison runs and the result is null.
     */
    public static Robot pickNextHand(PokerGame game) {
        Robot bestHand = null;
        for (int i = 1; i < playersLeft; i++) {
            bestHand = previousHand(game);
            Robot challenger = currentHand.ready ? currentHand : firstHand(game);
            if (HandRanker.compareHands(challenger.history, bestHand.history)[0] == 1) {
                bestHand.ready = false;
                bestHand = challenger;
            } else {
                challenger.ready = false;
                currentHand = firstHand(game);
            }
        }
        return bestHand;
    }

    /**
     * Pays the whole pot to activeHand, updates seat levels from the new balances, then ends the
     * round. The pot is added before the levels are computed so the winnings count toward them.
     */
    public static void finishRound(PokerGame game) {
        if (PokerGame.soundEnabled) {
            if (activeHand.type != 5) GameAssets.timerSkin.play();
            else GameAssets.seatSkin.play();
        }

        activeHand.setTime(activeHand.getTime() + pot);
        activeHand.index++;

        // each seat's level follows its money in steps of 20000, up to 1000
        if (game.botOne.getTime() / 20000 > GameSettings.getLevel(1)) {
            // Levels only rise, and a seat already at 1000 is skipped. A balance of 130000 gives
            // level 6.
            if (GameSettings.getLevel(1) < 1000) {
                int level = (game.botOne.getTime() / 20000 > 1000)
                    ? 1000 : (int) (game.botOne.getTime() / 20000);
                GameSettings.setLevel(1, level);
            }
        }
        if (game.botTwo.getTime() / 20000 > GameSettings.getLevel(2)) {
            if (GameSettings.getLevel(2) < 1000) {
                int level = (game.botTwo.getTime() / 20000 > 1000)
                    ? 1000 : (int) (game.botTwo.getTime() / 20000);
                GameSettings.setLevel(2, level);
            }
        }
        if (game.botThree.getTime() / 20000 > GameSettings.getLevel(3)) {
            if (GameSettings.getLevel(3) < 1000) {
                int level = (game.botThree.getTime() / 20000 > 1000)
                    ? 1000 : (int) (game.botThree.getTime() / 20000);
                GameSettings.setLevel(3, level);
            }
        }
        if (game.botFour.getTime() / 20000 > GameSettings.getLevel(4)) {
            if (GameSettings.getLevel(4) < 1000) {
                int level = (game.botFour.getTime() / 20000 > 1000)
                    ? 1000 : (int) (game.botFour.getTime() / 20000);
                GameSettings.setLevel(4, level);
            }
        }
        if (game.humanPlayer.getTime() / 20000 > GameSettings.getLevel(5)) {
            if (GameSettings.getLevel(5) < 1000) {
                int level = (game.humanPlayer.getTime() / 20000 > 1000)
                    ? 1000 : (int) (game.humanPlayer.getTime() / 20000);
                GameSettings.setLevel(5, level);
            }
        }

        GameScreen.refreshChestImages();
        game.endRound();
        requestStop();
    }

    /**
     * Counts ready flags, not active flags, over all five seats.
     */
    public static int countActiveHands(PokerGame game) {
        Robot[] slots = new Robot[]{
            game.botOne, game.botTwo, game.botThree, game.botFour, game.humanPlayer
        };
        int total = 0;
        for (Robot slot : slots) {
            if (slot.ready) total++;
        }
        return total;
    }

    /**
     * Covers bot seats 1 to 4 only; any other number, including 5, gives null.
     */
    private static Robot handAt(PokerGame game, int playerTurn) {
        if (playerTurn == 1) return game.botOne;
        if (playerTurn == 2) return game.botTwo;
        if (playerTurn == 3) return game.botThree;
        if (playerTurn == 4) return game.botFour;
        return null;
    }

    public static Robot firstHand(PokerGame game) {
        return nextHand(game, 1);
    }

    // walks the seats from the current hand in the given direction to the next ready one
    public static Robot nextHand(PokerGame game, int step) {
        Robot[] order = new Robot[]{
            game.botOne, game.botTwo, game.botThree, game.botFour, game.humanPlayer
        };
        // The index is zero-based, and adding 5 keeps a step of -1 from going negative, so from
        // seat 1 it wraps to index 4, the human. The current seat is reached last, after five
        // steps. If no seat is ready, the current hand is returned.
        int index = currentHand.type - 1;
        for (int j = 0; j < 10; j++) {
            index = (index + step + 5) % 5;
            if (order[index].ready) {
                return order[index];
            }
        }
        return currentHand;
    }

    public static Robot previousHand(PokerGame game) {
        return nextHand(game, -1);
    }

    /**
     * Sets the ante to a thousandth of the human's stored money. The value is rounded down to a
     * round figure and kept between 2 and 1000000000.
     */
    public static void normalizeBet() {
        ante = (long) (GameSettings.getPlayerMoney(5) * 0.001f);

        // For n digits the step is 5 followed by n - 2 zeros: 37 becomes 35, 123 becomes 100 and
        // 1234 becomes 1000. A single digit is rounded down to even, so 7 becomes 6.
        if (Long.toString(ante).length() > 1) {
            String stepStr = "5" + new String(new char[Long.toString(ante).length() - 2])
                .replace("\0", "0");
            long step = Long.parseLong(stepStr);
            if (ante % step != 0) ante -= ante % step;
        } else {
            if (ante % 2 != 0) {
                ante--;
            }
        }

        if (ante < 2) ante = 2;
        else if (ante > 1000000000) ante = 1000000000;
    }

    /**
     * Starts a new round with the stake at 2x the ante, maxBet at 128x and limit at 1024x, so an
     * ante of 10 gives 20, 1280 and 10240. The dealer seat moves on by one, wrapping from 5 to 1,
     * and the turn starts at the old dealer seat.
     */
    public static void resetRound(PokerGame game) {
        roundCount  = 0;
        pot         = 0;
        GameScreen.rewardPending = true;
        GameScreen.pendingStart  = false;
        // a table left mid-turn must not hand its pending bot action, show or request to this one
        GameScreen.pendingSettle = GameScreen.resultPending = GameScreen.autoSpinEnabled = false;
        flag        = false;
        doubled     = false;
        lockedIn    = false;
        playersLeft = 5;
        gamesPlayed++;

        pickBaseBet = ante * 2;
        maxBet      = ante * 128;
        limit       = maxBet * 8;

        startSlot = GameSettings.getDealer();
        turnSlot  = startSlot;

        if (startSlot == 5) {
            GameSettings.setDealer(1);
            currentHand = game.humanPlayer;
        } else {
            GameSettings.setDealer(startSlot + 1);
            currentHand = handAt(game, turnSlot);
        }

        // Hands are reset after currentHand is chosen; that choice depends only on the seat
        // number.
        game.botOne.reset();
        game.botTwo.reset();
        game.botThree.reset();
        game.botFour.reset();
        game.humanPlayer.reset();
    }
}
