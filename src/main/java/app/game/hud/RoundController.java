package app.game.hud;

import app.game.screen.GameScreen;
import app.belrato.game.GameAssets;
import app.belrato.game.GameSettings;
import app.belrato.game.HandRanker;

import com.badlogic.gdx.Gdx;

/**
 * All round state is static, so one table exists at a time. Seats 1 to 4 are the bots and 5
 * is the human, matching the seat order used by nextHand and countActiveHands.
 */
public class RoundController {

    public static Robot winnerHand;
    public static Robot currentHand;
    public static Robot opponentHand;
    public static String pendingAction;

    public static long pot;
    public static boolean fullShow;
    public static boolean raisePending;
    public static int dealerSeat     = 1;
    public static int turnSeat      = 1;

    public static Boolean showResult;
    public static int gamesPlayed;
    public static int roundCount;
    public static boolean lockedIn;

    public static int playersLeft   = 5;
    public static long ante         = 10;
    public static long stake  = 10;
    public static long maxBet;
    public static long potLimit;

    /**
     * Applies pendingAction to currentHand. Each stake paid is taken from the hand with
     * setMoney, stored in lastStake and added to pot, so pot grows by exactly what the hand paid.
     */
    public static void applyAction(PokerGame game) {
        currentHand.action = pendingAction;

        //  Side Show resolution
        if (currentHand.action.equalsIgnoreCase("SideShow")) {
            // A side show costs the full stake whether or not the hand has seen.
            currentHand.setMoney(currentHand.getMoney() - stake);
            currentHand.lastStake = stake;
            if (!GameScreen.pendingStart) CashPopup.show(currentHand.seat, Long.toString(currentHand.lastStake));
            pot += stake;

            // With three or more players left, the previous hand in play answers. A bot decides at
            // once, while the human seat only starts a timer. With two left, the request becomes a
            // full show, resolved after a 1000 ms delay.
            if (playersLeft > 2) {
                if (opponentHand.seat != 5) {
                    showResult = BotStrategy.shouldShow(opponentHand);
                } else {
                    if (PokerGame.soundEnabled) {
                        GameAssets.yourTurnSound.play();
                        Gdx.input.vibrate(500);
                    }
                    GameScreen.sideShowPending = true;
                    GameScreen.roundStartTime = System.currentTimeMillis();
                }
            } else if (playersLeft == 2) {
                currentHand.action = "Show";
                showResult = true;
                fullShow = true;
                GameScreen.resultDelayMillis = 1000;
                GameScreen.resultPending = true;
            }
            // a side show waits for its answer, so the turn does not move on here
            return;

        } else if (currentHand.action.equalsIgnoreCase("Chaal")) {
            // A seen hand pays the full stake and any other hand pays half. With a stake of 20
            // that is 20 or 10.
            if (currentHand.seen) {
                currentHand.setMoney(currentHand.getMoney() - stake);
                currentHand.lastStake = stake;
                if (!GameScreen.pendingStart) CashPopup.show(currentHand.seat, Long.toString(currentHand.lastStake));
                pot += stake;
            } else {
                currentHand.setMoney(currentHand.getMoney() - stake / 2);
                currentHand.lastStake = stake / 2;
                if (!GameScreen.pendingStart) CashPopup.show(currentHand.seat, Long.toString(currentHand.lastStake));
                pot += stake / 2;
            }

        } else if (currentHand.action.equalsIgnoreCase("Double")) {
            // A seen hand doubles the stake before paying it, so a stake of 20 costs 40 and stays
            // 40. While game.noLimit, the maxBet cap is not checked.
            if (currentHand.seen) {
                if (game.noLimit) {
                    stake *= 2;
                    currentHand.setMoney(currentHand.getMoney() - stake);
                    currentHand.lastStake = stake;
                    if (!GameScreen.pendingStart) CashPopup.show(currentHand.seat, Long.toString(currentHand.lastStake));
                    pot += stake;
                } else if (stake < maxBet) {
                    stake *= 2;
                    currentHand.setMoney(currentHand.getMoney() - stake);
                    currentHand.lastStake = stake;
                    if (!GameScreen.pendingStart) CashPopup.show(currentHand.seat, Long.toString(currentHand.lastStake));
                    pot += stake;
                } else {
                    // At or above maxBet the double becomes a chaal at the unchanged stake.
                    currentHand.action = "Chaal";
                    currentHand.setMoney(currentHand.getMoney() - stake);
                    currentHand.lastStake = stake;
                    if (!GameScreen.pendingStart) CashPopup.show(currentHand.seat, Long.toString(currentHand.lastStake));
                    pot += stake;
                }
            } else {
                // A hand that has not seen pays the current stake and then doubles it: a stake of
                // 20 costs 20 and becomes 40.
                if (game.noLimit) {
                    currentHand.setMoney(currentHand.getMoney() - stake);
                    currentHand.lastStake = stake;
                    if (!GameScreen.pendingStart) CashPopup.show(currentHand.seat, Long.toString(currentHand.lastStake));
                    pot += stake;
                    stake *= 2;
                } else if (stake < maxBet) {
                    currentHand.setMoney(currentHand.getMoney() - stake);
                    currentHand.lastStake = stake;
                    if (!GameScreen.pendingStart) CashPopup.show(currentHand.seat, Long.toString(currentHand.lastStake));
                    pot += stake;
                    stake *= 2;
                } else {
                    // Capped here too: the hand pays half the stake, as in a chaal, and is
                    // relabelled as one.
                    currentHand.setMoney(currentHand.getMoney() - stake / 2);
                    currentHand.lastStake = stake / 2;
                    if (!GameScreen.pendingStart) CashPopup.show(currentHand.seat, Long.toString(currentHand.lastStake));
                    pot += stake / 2;
                    currentHand.action = "Chaal";
                }
            }

        } else if (currentHand.action.equalsIgnoreCase("Pack")) {
            // Packing removes the hand from every in-play count and from playersLeft.
            currentHand.inPlay = false;
            playersLeft--;
            if (PokerGame.soundEnabled) GameAssets.packSound.play();
        }

        // Every action except a side show ends by passing the turn.
        advanceTurn(game);
    }

    /**
     * Settles a show or side show between currentHand and opponentHand. showResult must be set
     * first, because a null value fails on unboxing. A result[0] of 1 eliminates the opponent hand,
     * 2 eliminates the current hand, and anything else eliminates neither.
     */
    public static void resolveTurn(PokerGame game) {
        if (showResult) {
            if (fullShow) {
                opponentHand.cardsShown = true;
                currentHand.cardsShown = true;
            }

            if (currentHand.seat == 5) {
                opponentHand.shownToHuman = true;
            } else if (opponentHand.seat == 5) {
                currentHand.shownToHuman = true;
            }

            int[] result = HandRanker.compareHands(currentHand.cards, opponentHand.cards);

            if (result[0] == 1) {
                opponentHand.inPlay = false;
                opponentHand.action = fullShow ? "Lost" : "SS Lost";
                playersLeft--;
            }

            if (result[0] == 2) {
                currentHand.inPlay = false;
                // On a full show the losing current hand keeps the action Show.
                currentHand.action = fullShow ? "Show" : "SS Lost";
                if (fullShow) opponentHand.action = "Won";
                playersLeft--;
            }

        } else {
            // A denied side show compares nothing and still passes the turn.
            opponentHand.action = "Denied";
        }

        advanceTurn(game);
    }

    public static void requestStop() {
        GameScreen.stopRequestTime = System.currentTimeMillis();
        GameScreen.stopRequested = true;
    }

    /**
     * Moves the turn to the next hand in play. opponentHand becomes the hand in play before it,
     * which is the hand a side show is asked of.
     */
    public static void startRound(PokerGame game) {
        GameScreen.roundStartTime = System.currentTimeMillis();
        GameScreen.roundActive = true;

        currentHand = firstHand(game);

        // A hand is forced to seen after more than 4 passes of turnSeat. At a no-limit table, this
        // happens only after more than 9 passes, and only once the human has packed.
        if (!currentHand.seen && roundCount > 4 && !game.noLimit) currentHand.seen = true;
        if (game.noLimit && !game.humanPlayer.inPlay && roundCount > 9) currentHand.seen = true;

        opponentHand = previousHand(game);

        // Only bots choose here; for the human seat, pendingAction is not set by this method.
        if (currentHand.seat != 5) {
            pendingAction = BotStrategy.decideAction(currentHand, opponentHand, game);
        } else {
            if (PokerGame.soundEnabled) {
                Gdx.input.vibrate(151);
                GameAssets.yourTurnSound.play();
            }
        }
    }

    static void syncHands(PokerGame game) {
        game.botOne.cardsShown = game.botOne.inPlay;
        game.botTwo.cardsShown = game.botTwo.inPlay;
        game.botThree.cardsShown = game.botThree.inPlay;
        game.botFour.cardsShown = game.botFour.inPlay;
        game.humanPlayer.cardsShown = game.humanPlayer.inPlay;
    }

    // ─── Turn advancement ─────────────────────────────────────────────────────

    private static void advanceTurn(PokerGame game) {
        // roundCount counts each time the turn-marker seat turnSeat acts. If that seat just
        // packed, or lost a side show it was asked for, the marker moves to the previous in-play
        // seat so counting goes on.
        if (currentHand.seat == turnSeat) {
            roundCount++;
            if (!currentHand.inPlay) {
                turnSeat = previousHand(game).seat;
            }
        } else if (opponentHand.seat == turnSeat && !opponentHand.inPlay) {
            turnSeat = previousHand(game).seat;
        }

        // At a no-limit table the pot limit is never checked, and play goes on until one hand in
        // play remains.
        if (game.noLimit) {
            if (countActiveHands(game) > 1) startRound(game);
            else {
                winnerHand = firstHand(game);
                winnerHand.cardsShown = true;
                finishRound(game);
            }
        } else if (pot > potLimit) {
            lockedIn = true;
            game.botOne.seen = true;
            game.botTwo.seen = true;
            game.botThree.seen = true;
            game.botFour.seen = true;
            game.humanPlayer.seen = true;

            syncHands(game); // every hand's cardsShown flag follows its inPlay flag

            // pickNextHand is only reached with two or more hands in play.
            if (countActiveHands(game) > 1) {
                winnerHand = pickNextHand(game);
            } else {
                winnerHand = firstHand(game);
            }

            finishRound(game);
        } else if (countActiveHands(game) > 1) {
            startRound(game);
        } else {
            winnerHand = firstHand(game);
            winnerHand.cardsShown = true;
            finishRound(game);
        }
    }

    /**
     * Compares hands pairwise playersLeft - 1 times, clearing inPlay on each loser, and returns the
     * last winner. With playersLeft of 1 or less no comparison runs and the result is null.
     */
    public static Robot pickNextHand(PokerGame game) {
        Robot bestHand = null;
        for (int i = 1; i < playersLeft; i++) {
            bestHand = previousHand(game);
            Robot challenger = currentHand.inPlay ? currentHand : firstHand(game);
            if (HandRanker.compareHands(challenger.cards, bestHand.cards)[0] == 1) {
                bestHand.inPlay = false;
                bestHand = challenger;
            } else {
                challenger.inPlay = false;
                currentHand = firstHand(game);
            }
        }
        return bestHand;
    }

    /**
     * Pays the whole pot to winnerHand, updates seat levels from the new balances, then ends the
     * round. The pot is added before the levels are computed so the winnings count toward them.
     */
    public static void finishRound(PokerGame game) {
        if (PokerGame.soundEnabled) {
            if (winnerHand.seat != 5) GameAssets.gameOverSound.play();
            else GameAssets.rewardSound.play();
        }

        winnerHand.setMoney(winnerHand.getMoney() + pot);
        winnerHand.wins++;

        // each seat's level follows its money in steps of 20000, up to 1000
        if (game.botOne.getMoney() / 20000 > GameSettings.getLevel(1)) {
            // Levels only rise, and a seat already at 1000 is skipped. A balance of 130000 gives
            // level 6.
            if (GameSettings.getLevel(1) < 1000) {
                int level = (game.botOne.getMoney() / 20000 > 1000)
                    ? 1000 : (int) (game.botOne.getMoney() / 20000);
                GameSettings.setLevel(1, level);
            }
        }
        if (game.botTwo.getMoney() / 20000 > GameSettings.getLevel(2)) {
            if (GameSettings.getLevel(2) < 1000) {
                int level = (game.botTwo.getMoney() / 20000 > 1000)
                    ? 1000 : (int) (game.botTwo.getMoney() / 20000);
                GameSettings.setLevel(2, level);
            }
        }
        if (game.botThree.getMoney() / 20000 > GameSettings.getLevel(3)) {
            if (GameSettings.getLevel(3) < 1000) {
                int level = (game.botThree.getMoney() / 20000 > 1000)
                    ? 1000 : (int) (game.botThree.getMoney() / 20000);
                GameSettings.setLevel(3, level);
            }
        }
        if (game.botFour.getMoney() / 20000 > GameSettings.getLevel(4)) {
            if (GameSettings.getLevel(4) < 1000) {
                int level = (game.botFour.getMoney() / 20000 > 1000)
                    ? 1000 : (int) (game.botFour.getMoney() / 20000);
                GameSettings.setLevel(4, level);
            }
        }
        if (game.humanPlayer.getMoney() / 20000 > GameSettings.getLevel(5)) {
            if (GameSettings.getLevel(5) < 1000) {
                int level = (game.humanPlayer.getMoney() / 20000 > 1000)
                    ? 1000 : (int) (game.humanPlayer.getMoney() / 20000);
                GameSettings.setLevel(5, level);
            }
        }

        GameScreen.refreshHandKindImage();
        game.endRound();
        requestStop();
    }

    /**
     * Counts inPlay flags, not cardsShown flags, over all five seats.
     */
    public static int countActiveHands(PokerGame game) {
        Robot[] slots = new Robot[]{
            game.botOne, game.botTwo, game.botThree, game.botFour, game.humanPlayer
        };
        int total = 0;
        for (Robot slot : slots) {
            if (slot.inPlay) total++;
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

    // walks the seats from the current hand in the given direction to the next one in play
    public static Robot nextHand(PokerGame game, int step) {
        Robot[] order = new Robot[]{
            game.botOne, game.botTwo, game.botThree, game.botFour, game.humanPlayer
        };
        // The index is zero-based, and adding 5 keeps a step of -1 from going negative, so from
        // seat 1 it wraps to index 4, the human. The current seat is reached last, after five
        // steps. If no seat is in play, the current hand is returned.
        int index = currentHand.seat - 1;
        for (int j = 0; j < 10; j++) {
            index = (index + step + 5) % 5;
            if (order[index].inPlay) {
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
     * Starts a new round with the stake at 2x the ante, maxBet at 128x and potLimit at 1024x, so an
     * ante of 10 gives 20, 1280 and 10240. The dealer seat moves on by one, wrapping from 5 to 1,
     * and the turn starts at the old dealer seat.
     */
    public static void resetRound(PokerGame game) {
        roundCount  = 0;
        pot         = 0;
        GameScreen.antePending = true;
        GameScreen.pendingStart  = false;
        // a table left mid-turn must not hand its pending bot action, show or request to this one
        GameScreen.botActionPending = GameScreen.resultPending = GameScreen.sideShowPending = false;
        raisePending        = false;
        fullShow     = false;
        lockedIn    = false;
        playersLeft = 5;
        gamesPlayed++;

        stake = ante * 2;
        maxBet      = ante * 128;
        potLimit       = maxBet * 8;

        dealerSeat = GameSettings.getDealer();
        turnSeat  = dealerSeat;

        if (dealerSeat == 5) {
            GameSettings.setDealer(1);
            currentHand = game.humanPlayer;
        } else {
            GameSettings.setDealer(dealerSeat + 1);
            currentHand = handAt(game, turnSeat);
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
