package app.game.hud;

import java.util.HashMap;
import java.util.List;

import app.game.screen.GameScreen;
import app.belrato.game.HandRanker;

/**
 * The {@code BotStrategy} class determines the AI's action in a Teen Patti round based on
 * hand tier, the bot's own money and the state of the round.
 */
public class BotStrategy {
    /**
     * These statics are shared by all bots. decideAction overwrites lastBotMoney and
     * lastBotAggressive on every call, and chooseAction and shouldShow read whatever the latest
     * call left.
     */
    static long lastBotMoney;
    static boolean lastBotAggressive;
    static long delayMs = 20000L;
    private static boolean anyPlayerCanShow;


    /** Chooses the AI's action and sets the corresponding delay. */
    public static String decideAction(Robot bot, Robot opponent, PokerGame game) {
        // This is reset on every call. One player who is both in play and seen is enough, so the
        // checks stop at the first match.
        anyPlayerCanShow = false;
        // Is any player both in play and seen?
        if (game.botOne.inPlay && game.botOne.seen) {anyPlayerCanShow = true;}
        else if (game.botTwo.inPlay && game.botTwo.seen) {anyPlayerCanShow = true;}
        else if (game.botThree.inPlay && game.botThree.seen) {anyPlayerCanShow = true;}
        else if (game.botFour.inPlay && game.botFour.seen) {anyPlayerCanShow = true;}
        else if (game.humanPlayer.inPlay && game.humanPlayer.seen) {anyPlayerCanShow = true;}

        lastBotMoney = bot.getMoney();

        lastBotAggressive = bot.aggressive;

        // "Double" survives only through the big-stack branches when the bot is aggressive.
        // Every other path replaces it.
        String action = "Double";
        //Case: the bot's money is lower than the base bet: pack
        if (RoundController.stake > bot.getMoney()) {
            delayMs = 3000;
            action = "Pack";
        } else if (bot.seen) {
            action = chooseAction(bot.cards, opponent);
        // Case: the bot holds over 15 base bets early in the round
        } else if (lastBotMoney > (RoundController.stake * 15)
                && bot.fast
                && RoundController.roundCount < 3
                && RoundController.playersLeft > 2) {
            // Double when the bot is aggressive, else Chaal
            if (lastBotAggressive) {
                delayMs = 2000;
            } else {
                delayMs = 3000;
                action = "Chaal";
            }
        // Case: the bot holds over 15 base bets and no player can show
        } else if (lastBotMoney > (RoundController.stake * 15)
                && bot.fast
                && RoundController.roundCount < 11
                && RoundController.playersLeft > 2
                && !anyPlayerCanShow){
            // Double when the bot is aggressive, else Chaal
            if (lastBotAggressive) {
                delayMs = 2000;
            } else {
                delayMs = 3000;
                action = "Chaal";
            }
        } else {
            // Marking the bot seen sends every later call for it into the bot.seen branch.
            bot.seen = true;
            action = chooseAction(bot.cards, opponent);
        }

        // Every path sets delayMs before reaching here, so the screen always gets a delay for this
        // decision.
        GameScreen.botActionPending = true;
        GameScreen.botDelayMillis = delayMs;
        return action;
    }

    /** Determines if the bot should show cards based on hand strength and its money. */
    static boolean shouldShow(Robot bot) {
        boolean showDecision = true;
        boolean bigStack = bot.getMoney() > RoundController.stake * 10;
        int handTier = HandRanker.rankHand(bot.cards);
        int handStrength;
        if (handTier == 8) {handStrength = 0;}
        else if (handTier == 7) {handStrength = 1;}
        else {handStrength = 2;}

        // Tier 8: show regardless of stakes
        if (handStrength == 0) {
            showDecision = true;
            GameScreen.resultDelayMillis = 2000;
            GameScreen.resultPending = true;

        // Tier 7: show on a small stack; on a big stack only when the last deciding bot was not
        // aggressive
        } else if (handStrength == 1 && !bigStack) {
            showDecision = true;
            GameScreen.resultDelayMillis = 3000;
            GameScreen.resultPending = true;
        } else if (handStrength == 1 && bigStack) {
            if (lastBotAggressive) {
                showDecision = false;
                GameScreen.resultDelayMillis = 2000;
                GameScreen.resultPending = true;
            } else {
                showDecision = true;
                GameScreen.resultDelayMillis = 3000;
                GameScreen.resultPending = true;
            }

        // Other hands: show only on a small stack
        } else if (handStrength == 2 && !bigStack) {
            showDecision = true;
            GameScreen.resultDelayMillis = 3000;
            GameScreen.resultPending = true;
        } else if (handStrength == 2 && bigStack) {
            showDecision = false;
            GameScreen.resultDelayMillis = 2000;
            GameScreen.resultPending = true;
        } else {
            showDecision = false;
            GameScreen.resultDelayMillis = 2000;
            GameScreen.resultPending = true;
        }
        return showDecision;
    }

    /**
     * Picks the bot's action from its hand tier and its money, and sets the delay.
     */
    private static String chooseAction(List<HashMap<String, Integer>> botHand, Robot opponent) {
        // This is strictly more than 10 base bets, the same cutoff that shouldShow uses.
        boolean bigStack = lastBotMoney > (RoundController.stake * 10);
        int handTier = HandRanker.rankHand(botHand);
        int handStrength;
        if (handTier == 8) {
            botHand = HandRanker.sortByRank(botHand);
            // An ace with a rank above 12 counts as the middle strength
            if (botHand.get(2).get("rank") == 1 && botHand.get(0).get("rank") > 12) {handStrength = 1;}
            else {handStrength = 0;}
        }
        else if (handTier == 7) {handStrength = 1;}
        else {handStrength = 2;}

        // The weakest tier sends SideShow only when the bot holds over 10 base bets and playersLeft
        // is at most 2. Otherwise it packs after 1000 ms.
        if (handStrength == 0) {
            if (RoundController.playersLeft > 2) {
                delayMs = 1000;
                return "Pack";
            }
            else if (bigStack) {
                delayMs = 2000;
                return "SideShow";
            } else {
                delayMs = 1000;
                return "Pack";
            }

        } else if (handStrength == 1 && !bigStack) {
            if (RoundController.playersLeft <= 2) {
                delayMs = 2000;
                return "SideShow";
            } else if (opponent.seen) {
                delayMs = 5000;
                return "SideShow";
            } else if (lastBotMoney > RoundController.stake * 5) {
                delayMs = 5000;
                return "Chaal";
            } else {
                delayMs = 5000;
                return "Pack";
            }
        } else if (handStrength == 1 && bigStack) {
            if (RoundController.playersLeft > 2) {
                if (lastBotAggressive) {
                    delayMs = 1000;
                    return "Double";
                } else {
                    delayMs = 3000;
                    return "Chaal";
                }
            }
            else if (RoundController.roundCount >= 11) {delayMs = 2000;return "SideShow";}
            else if (lastBotAggressive) {delayMs = 1000;return "Double";}
            else {delayMs = 3000;return "Chaal";}

        } else if (handStrength == 2 && !bigStack) {
            if (RoundController.playersLeft <= 2) {
                delayMs = 2000;
                return "SideShow";
            } else if (opponent.seen) {
                delayMs = 5000;
                return "SideShow";
            } else if (lastBotMoney >= RoundController.stake * 5) {
                delayMs = 5000;
                return "Chaal";
            } else {
                delayMs = 5000;
                return "Pack";
            }
        } else if (handStrength == 2 && bigStack) {
            if (RoundController.playersLeft > 2) {
                if (lastBotAggressive) {
                    delayMs = 1000;
                    return "Double";
                } else {
                    delayMs = 3000;
                    return "Chaal";
                }
            } else if (RoundController.roundCount >= 21) {
                delayMs = 2000;
                return "SideShow";
            } else if (lastBotAggressive) {
                delayMs = 1000;
                return "Double";
            } else {
                delayMs = 3000;
                return "Chaal";
            }
        } else {
            return "Error";
        }

    }
}
