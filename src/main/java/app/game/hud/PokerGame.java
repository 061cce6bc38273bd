package app.game.hud;

import com.badlogic.gdx.math.Vector2;

import java.util.ArrayList;
import java.util.Collections;

import app.game.screen.GameScreen;
import app.belrato.game.GameSettings;
import app.belrato.game.HandRanker;
import app.belrato.game.Layout;

/**
 * The {@code PokerGame} class holds the state of a round: its phase,
 * the dealt cards and the players.
 */
public class PokerGame {

    /**
     * Static and shared by every game. Each constructor overwrites it from the saved settings.
     */
    public static boolean soundEnabled = true;

    /**
     * nextPhase starts as null. resetTimers copies it into phase, so it must be set first;
     * otherwise every isX() check returns false.
     */
    public GamePhase nextPhase;

    public enum GamePhase {
        MAIN_MENU, START_ROUND, RUNNING_ROUND, END_ROUND, PAUSED, OUT_OF_CASH
    }

    Vector2 tableCenter;
    public CardView cardSlot0, cardSlot1, cardSlot2, cardSlot3;
    public CardView cardSlot4, cardSlot5, cardSlot6, cardSlot7;
    public CardView cardSlot8, cardSlot9, cardSlot10, cardSlot11;
    public CardView cardSlot12, cardSlot13, cardSlot14;

    ArrayList<Integer> deckOrder;

    public boolean isDealt = false;
    public boolean roundOver = false;

    int anteAmount = 10;

    boolean firstTurn = true;

    public GamePhase phase = GamePhase.START_ROUND;

    public boolean noLimit = false;

    /**
     * Seats 1 to 4 are bots with empty names. Seat 5 is the human, shown as "You".
     */
    public Robot botOne = new Robot("", 1), botTwo = new Robot("", 2), botThree = new Robot("", 3), botFour = new Robot("", 4), humanPlayer = new Robot("You", 5);

    float cardSpacing = 19F;

    /**
     * Constructs a new {@code PokerGame}, resetting the round counter and reading the sound setting.
     */
    public PokerGame() {
        // This counter is static on RoundController, so creating a game resets it for everyone.
        RoundController.gamesPlayed = 0;
        soundEnabled = GameSettings.isPlaySound();
    }

    /**
     * Shuffles the deck and deals three cards to each player.
     */

    private void dealCards() {
        // Setup and shuffle deck
        deckOrder = new ArrayList<Integer>();
        // Indices 0-51 match CardView's index-to-card mapping, so each card appears exactly once.
        for (int i = 0; i < 52; i++) {deckOrder.add(i);}
        Collections.shuffle(deckOrder);
        // Every card starts stacked at one point: the screen centre moved back by half a card.
        tableCenter = new Vector2(Layout.screenWidth / 2F - Layout.cardWidth / 2F, Layout.screenHeight / 2F - Layout.cardHeight / 2F);

        // Deal the cards
        this.cardSlot0 = new CardView(tableCenter, deckOrder.get(0), 0F, false);
        this.cardSlot1 = new CardView(tableCenter, deckOrder.get(1), 0F, false);
        this.cardSlot2 = new CardView(tableCenter, deckOrder.get(2), 0F, false);
        this.cardSlot3 = new CardView(tableCenter, deckOrder.get(3), 0F, false);
        // Only slots 4, 9 and 14 are built face-up size. Those slots are the human's hand.
        this.cardSlot4 = new CardView(tableCenter, deckOrder.get(4), 0F, true);

        this.cardSlot5 = new CardView(tableCenter, deckOrder.get(5), 0F, false);
        this.cardSlot6 = new CardView(tableCenter, deckOrder.get(6), 0F, false);
        this.cardSlot7 = new CardView(tableCenter, deckOrder.get(7), 0F, false);
        this.cardSlot8 = new CardView(tableCenter, deckOrder.get(8), 0F, false);
        this.cardSlot9 = new CardView(tableCenter, deckOrder.get(9), 0F, true);

        this.cardSlot10 = new CardView(tableCenter, deckOrder.get(10), 0F, false);
        this.cardSlot11 = new CardView(tableCenter, deckOrder.get(11), 0F, false);
        this.cardSlot12 = new CardView(tableCenter, deckOrder.get(12), 0F, false);
        this.cardSlot13 = new CardView(tableCenter, deckOrder.get(13), 0F, false);
        this.cardSlot14 = new CardView(tableCenter, deckOrder.get(14), 0F, true);

        // Cards go round the table one at a time: bot one gets slots 0, 5 and 10, bot two gets 1,
        // 6 and 11, and so on. The human gets 4, 9 and 14. Each hand is scored right after its
        // third card.
        botOne.cards.add(cardSlot0.toMap());
        botOne.cards.add(cardSlot5.toMap());
        botOne.cards.add(cardSlot10.toMap());
        botOne.handKind = HandRanker.rankHand(botOne.cards);

        botTwo.cards.add(cardSlot1.toMap());
        botTwo.cards.add(cardSlot6.toMap());
        botTwo.cards.add(cardSlot11.toMap());
        botTwo.handKind = HandRanker.rankHand(botTwo.cards);

        botThree.cards.add(cardSlot2.toMap());
        botThree.cards.add(cardSlot7.toMap());
        botThree.cards.add(cardSlot12.toMap());
        botThree.handKind = HandRanker.rankHand(botThree.cards);

        botFour.cards.add(cardSlot3.toMap());
        botFour.cards.add(cardSlot8.toMap());
        botFour.cards.add(cardSlot13.toMap());
        botFour.handKind = HandRanker.rankHand(botFour.cards);

        humanPlayer.cards.add(cardSlot4.toMap());
        humanPlayer.cards.add(cardSlot9.toMap());
        humanPlayer.cards.add(cardSlot14.toMap());
        humanPlayer.handKind = HandRanker.rankHand(humanPlayer.cards);
    }

    /**
     * Restores the saved phase and restarts the timers that are running.
     */

    public void resetTimers() {
        // Each timer is restarted only if its flag is set. Restarting from now discards any time
        // that passed before this call.
        phase = nextPhase;
        if (GameScreen.countdownActive) {GameScreen.countdownStartTime = System.currentTimeMillis();}
        if (GameScreen.roundActive) {GameScreen.roundStartTime = System.currentTimeMillis();}
        if (GameScreen.stopRequested) {GameScreen.stopRequestTime = System.currentTimeMillis();}
    }

    public boolean isMainMenu() { return phase == GamePhase.MAIN_MENU; }

    public boolean isOutOfCash() { return phase == GamePhase.OUT_OF_CASH; }

    public boolean isPaused() { return phase == GamePhase.PAUSED; }

    public boolean isEndRound() { return phase == GamePhase.END_ROUND; }

    public boolean isRunningRound() { return phase == GamePhase.RUNNING_ROUND; }

    public boolean isStartRound() { return phase == GamePhase.START_ROUND; }

    public void pause() { phase = GamePhase.PAUSED; }

    public void showMainMenu() { phase = GamePhase.MAIN_MENU; }

    public void showOutOfCash() { phase = GamePhase.OUT_OF_CASH; }

    public void endRound() { phase = GamePhase.END_ROUND; }

    public void runRound() { phase = GamePhase.RUNNING_ROUND; }

    public void startRound() { phase = GamePhase.START_ROUND; }

    /**
     * Clears the round-over flag and the saved phase before the model is handed to a new table.
     */
    public void reset() { roundOver = false; nextPhase = null; }

    /**
     * A touch in a phase the HUD does not handle (out of cash) needs nothing here: the dialog
     * that phase opens holds the input.
     */
    public void checkState() { }

    /**
     * Initializes a new round of play with new cards and the start phase.
     */
    public void startNewGame() {
        // dealCards rebuilds the deck and all fifteen card views. Only after that are
        // countdownStartTime and countdownActive set, so a later resetTimers restarts
        // countdownStartTime.
        RoundController.resetRound(this);
        dealCards();
        GameScreen.countdownStartTime = System.currentTimeMillis();
        GameScreen.countdownActive = true;
        phase = GamePhase.START_ROUND;
    }

}
