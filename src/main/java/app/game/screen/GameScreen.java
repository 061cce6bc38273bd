/*
 * Draws a five-seat card table on every frame and paces each round's timers, countdown, deal
 * animation and win display around a PokerGame model and RoundController's static state. The
 * constructor builds the seat sprites, win actors and labels, resets the model and starts a game.
 * render then calls renderFrame, the stage's render and renderPauseFrame, in that order.
 * renderFrame picks one branch from the model's start, running, paused or end state. Public static
 * flags such as pendingStart, botActionPending, resultPending, countdownActive, antePending and
 * stopRequested are shared with other classes and decide when RoundController calls run.
 */
package app.game.screen;

import app.game.AnimatedImage;
import app.gamehelper.MainGame;
import app.gamehelper.SpineActor;
import app.belrato.game.TextureCache;
import app.belrato.game.GameAssets;
import app.belrato.game.GameHudScreen;
import app.belrato.game.Layout;
import app.game.gamehelper.common.SpriteTweenAccessor;
import app.game.hud.CashPopup;
import app.game.hud.PayoutPanel;
import app.game.hud.PokerGame;
import app.game.hud.RoundController;
import app.game.hud.TimerBar;
import app.ui.panel.InfoPanel;
import app.ui.panel.PaymentPopup;
import app.ui.panel.ResultDialog;

import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenManager;
import aurelienribon.tweenengine.equations.Quad;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;

import java.util.ArrayList;
import java.util.Random;

/**
 * Most fields are static, so every instance shares them, and building a new screen replaces the
 * labels, seat sprites and tweenManager that static methods and other classes read. root and
 * super.render come from StageScreen. The bubble, pot and table-info labels and the seat sprites
 * are drawn straight through game.batch and are not added to root.
 */
public class GameScreen extends StageScreen {
    /**
     * While set, the running-round branch draws the accept and deny buttons, and a 30000 ms
     * timeout with the human as opponentHand denies the side show instead of packing.
     */
    public static boolean sideShowPending;
    /**
     * Rebuilt by every constructor and advanced at the top of renderFrame with the frame delta.
     * pause and resume freeze and restart it, including the deal timeline that animateChipTally
     * starts on it.
     */
    public static TweenManager tweenManager;
    /**
     * updateTotalLabel replaces this with a new Label on each call, so a reference kept by another
     * class goes stale after the next frame.
     */
    public static Label potLabel;
    static Label.LabelStyle potStyle;
    /**
     * Static so that refreshHandKindImage can swap its drawable. startWinSequence shows it and
     * scales it into view.
     */
    static Image handKindImage;
    /**
     * updateBubbleLabels rebuilds and draws this once per frame, in seat order A to D.
     */
    public static Label bubbleLabelA;
    static Label.LabelStyle bubbleStyleA;
    public static Label bubbleLabelB;
    static Label.LabelStyle bubbleStyleB;
    public static Label bubbleLabelC;
    static Label.LabelStyle bubbleStyleC;
    public static Label bubbleLabelD;
    static Label.LabelStyle bubbleStyleD;
    /**
     * Shows the human's blind or seen state and current balance. humanStakeLabel, placed beside
     * it, shows the human's last stake.
     */
    public static Label bottomBubble;
    static Label.LabelStyle bottomBubbleStyle;
    public static Label humanStakeLabel;
    static Label.LabelStyle humanStakeStyle;
    /**
     * updateTurnTimer waits this many milliseconds before handling botActionPending, as it waits
     * resultDelayMillis for resultPending.
     */
    public static long botDelayMillis = 3000;
    /**
     * Built in the constructor after createLabels, because it needs messageStyle. renderFrame
     * hides it at the start of every frame and only startWinSequence shows it again, so the text
     * appears only in the end round.
     */
    static Label messageLabel;
    static Label.LabelStyle messageStyle;
    public static Label titleLabel;
    static Label.LabelStyle titleStyle;
    /**
     * Assigned by layoutSeatImages. A and B sit on the table's left corners, C and D on its right
     * corners, and E below the table's bottom edge.
     */
    public static Sprite seatImageA;
    public static Sprite seatImageB;
    public static Sprite seatImageC;
    public static Sprite seatImageD;
    public static Sprite seatImageE;
    public static Sprite dealerImage;
    /**
     * Its text is fixed in createLabels, and only the running-round branch draws it.
     */
    public static Label tableInfoLabel;
    static Label.LabelStyle tableInfoStyle;
    /**
     * These times are set at class load. The 7000 ms stop delay, the 30000 ms turn timer and the
     * 200 ms countdown steps are measured from stopRequestTime, roundStartTime and
     * countdownStartTime.
     */
    public static long stopRequestTime = System.currentTimeMillis();
    public static long resultDelayMillis = 5000;
    public static long roundStartTime = System.currentTimeMillis();
    /**
     * When set, renderFrame runs a pending bot action and result on the same frame instead of
     * leaving their timing to updateTurnTimer.
     */
    public static boolean pendingStart = false;
    /**
     * Both updateTurnTimer and renderFrame clear this before calling RoundController.applyAction,
     * so each pending action is applied once.
     */
    public static boolean botActionPending = false;
    /**
     * Read only by settleBetsIfDue, which measures its wait from stopRequestTime.
     */
    public static boolean stopRequested = false;
    public static boolean resultPending = false;
    /**
     * Gates animateChipTally. It stays set from the countdown through the deal until step 35
     * clears it.
     */
    public static boolean countdownActive = false;
    /**
     * Keeps the tick loop from being started again on every frame after 20000 ms. It is cleared
     * again when the turn times out at 30000 ms.
     */
    public static boolean warningShown = false;
    /**
     * updateTurnTimer moves the bar and checks its delays only while this is set. The 30000 ms
     * pack timeout clears it.
     */
    public static boolean roundActive = false;
    /**
     * While set, animateChipTally takes the ante branch on every frame from step 15 onward. The
     * ante is taken and the deal timeline started on the first such frame, and then the flag is
     * cleared.
     */
    public static boolean antePending = false;
    public static long countdownStartTime = System.currentTimeMillis();
    MainGame game;
    AnimatedImage winAnimation;
    SpineActor winSpine;
    Image  winBanner,dealerMarker;
    TimerBar turnTimerBar;
    float elapsedTime;
    PokerGame roundState;
    GameHudScreen hudScreen;
    boolean paused = false;
    /**
     * Starts on 3.png. renderFrame hides it at the start of every frame, so it is on screen only
     * on frames where animateChipTally shows it.
     */
    Image countdownImage = null;
    OrthographicCamera camera;
    float unitSize = Layout.unit * 0.8f;

    /**
     * The order of steps matters. The tween accessor and tweenManager exist before any tween is
     * built, layoutSeatImages runs before any seat sprite is read, and roundState is assigned
     * before createLabels. The fourth argument is stored as roundState.noLimit.
     */
    public GameScreen(MainGame game, PokerGame model, GameHudScreen renderer, boolean isPaused) {
        this.game = game;
        this.camera = new OrthographicCamera(Layout.screenWidth, Layout.screenHeight);
        this.camera.position.set(Layout.screenWidth / 2, Layout.screenHeight / 2, 0f);
        // Registering the accessor lets Tween.to animate Sprite targets. The tween engine keeps
        // registrations globally, and each constructor registers it again.
        Tween.registerAccessor(Sprite.class, new SpriteTweenAccessor());
        tweenManager = new TweenManager();
        layoutSeatImages();
        winAnimation=new AnimatedImage(GameAssets.winnerAnimation);
        winAnimation.setVisible(false);
        // Actors added to root later are drawn over those added earlier. The timer bar, dealer
        // marker, banner, hand-kind image, countdown image and message label therefore sit above
        // the two win animations.
        this.root.addActor(winAnimation);
        // The spine actor loads its atlas and skeleton data from these paths. It stays hidden
        // until a win sequence places it.
        winSpine=new SpineActor("animations/win/win.atlas","animations/win/win.json");
        winSpine.setScale(1f);
        winSpine.setVisible(false);
        this.root.addActor(winSpine);
        // Each seat's startMoney records its getMoney() value before the first game starts.
        model.botOne.startMoney = model.botOne.getMoney();
        model.botTwo.startMoney = model.botTwo.getMoney();
        model.botThree.startMoney = model.botThree.getMoney();
        model.botFour.startMoney = model.botFour.getMoney();
        model.humanPlayer.startMoney = model.humanPlayer.getMoney();
        // Starts on the sequence art. refreshHandKindImage replaces it once a winner's hand kind
        // is known.
        handKindImage=new Image(GameAssets.sequenceImage);
        winBanner=new Image(GameAssets.winTypeImage);
        winBanner.setVisible(false);
        handKindImage.setVisible(false);
        dealerMarker=new Image(GameAssets.dealerImage);
        // The marker is 0.6 units square, smaller than the 1.6-unit seat sprites.
        dealerMarker.setSize(Layout.unit*0.6f,Layout.unit*0.6f);
        dealerMarker.setVisible(false);
        // The marker starts at screen centre with a centred origin. animateChipTally later tweens
        // it from there toward the dealer's seat.
        dealerMarker.setOrigin(dealerMarker.getWidth()/2f,dealerMarker.getHeight()/2f);
        dealerMarker.setPosition(Layout.screenWidth/2,Layout.screenHeight/2);
        // Hidden until updateTurnTimer finds a seat 1 to 5 on turn.
        turnTimerBar = new TimerBar();
        turnTimerBar.setVisible(false);
        this.root.addActor(turnTimerBar);
        this.root.addActor(dealerMarker);
        this.root.addActor(winBanner);
        this.root.addActor(handKindImage);
        countdownImage = new Image(TextureCache.load("images/ui/3.png"));
        this.root.addActor(countdownImage);
        // roundState must be assigned before createLabels, which reads its seats and noLimit flag.
        // normalizeBet runs before startNewGame.
        this.roundState = model;
        this.roundState.noLimit = isPaused;
        RoundController.normalizeBet();
        this.roundState.startNewGame();

        this.hudScreen = renderer;
        // Input goes to hudScreen. setInputProcessor replaces whatever processor was set before.
        Gdx.input.setInputProcessor(this.hudScreen);
        createLabels();
        messageLabel = new Label("", messageStyle);
        this.root.addActor(messageLabel);
    }

    /**
     * This method is static, but it reads handKindImage and messageLabel, which only a
     * constructed GameScreen sets. Calling it earlier throws NullPointerException.
     */
    public static void refreshHandKindImage() {
        // The array is indexed by winnerHand.handKind. Index 0 stays null, 2–3 share the pure
        // sequence image, 4–5 the sequence image, and 6–8 hold colour, pair and high-card art.
        TextureRegion[] handArt = new TextureRegion[9];
        // Index 1 holds the trail art. Only indexes 1 to 8 pass the range check below, and each of
        // them holds art.
        handArt[1] = GameAssets.trailImage;
        handArt[2] = GameAssets.pureSequenceImage;
        handArt[3] = GameAssets.pureSequenceImage;
        handArt[4] = GameAssets.sequenceImage;
        handArt[5] = GameAssets.sequenceImage;
        handArt[6] = GameAssets.colourImage;
        handArt[7] = GameAssets.pairImage;
        handArt[8] = GameAssets.highCardsImage;
        // The value is read from RoundController.winnerHand when this method runs.
        int level = RoundController.winnerHand.handKind;
        // A hand kind outside 1..8 keeps whatever image handKindImage already has.
        if (level > 0 && level < 9) {
            handKindImage.setDrawable(new TextureRegionDrawable(handArt[level]));
        }
        // The text is potLimitReachedText plus a space while lockedIn, and empty otherwise.
        messageLabel.setText((RoundController.lockedIn) ? Layout.potLimitReachedText + " " : "");
        messageLabel.setAlignment(Align.center);
        // The x centring uses the width left by setText. The label's bottom sits 130 units plus
        // its own height above screen centre.
        messageLabel.setPosition((Layout.screenWidth / 2) - (messageLabel.getWidth() / 2), Layout.screenHeight / 2 + 130 + messageLabel.getHeight());
    }

    /**
     * Fans each bot's three cards at a table corner. Slots 5–8 are placed at the corners first.
     * Slots 0–3 are then set a third of a card width left and a tenth of a card height lower, and
     * slots 10–13 a third of a card width to the right, all measured from slots 5–8. With
     * cardWidth 90, slot 0 sits 30 units left of slot 5. Angles 20, 0 and 340 tilt the fan. The
     * human's slots 4, 9 and 14 keep their positions.
     */
    private void layoutCards() {
        roundState.cardSlot0.setAngle(20);
        roundState.cardSlot1.setAngle(20);
        roundState.cardSlot2.setAngle(20);
        roundState.cardSlot3.setAngle(20);
        roundState.cardSlot5.setAngle(0);
        roundState.cardSlot6.setAngle(0);
        roundState.cardSlot7.setAngle(0);
        roundState.cardSlot8.setAngle(0);
        roundState.cardSlot10.setAngle(340);
        roundState.cardSlot11.setAngle(340);
        roundState.cardSlot12.setAngle(340);
        roundState.cardSlot13.setAngle(340);
        roundState.cardSlot0.card.setSize(Layout.cardWidth, Layout.cardHeight);
        roundState.cardSlot1.card.setSize(Layout.cardWidth, Layout.cardHeight);
        roundState.cardSlot2.card.setSize(Layout.cardWidth, Layout.cardHeight);
        roundState.cardSlot3.card.setSize(Layout.cardWidth, Layout.cardHeight);
        roundState.cardSlot5.card.setSize(Layout.cardWidth, Layout.cardHeight);
        roundState.cardSlot6.card.setSize(Layout.cardWidth, Layout.cardHeight);
        roundState.cardSlot7.card.setSize(Layout.cardWidth, Layout.cardHeight);
        roundState.cardSlot8.card.setSize(Layout.cardWidth, Layout.cardHeight);
        roundState.cardSlot10.card.setSize(Layout.cardWidth, Layout.cardHeight);
        roundState.cardSlot11.card.setSize(Layout.cardWidth, Layout.cardHeight);
        roundState.cardSlot12.card.setSize(Layout.cardWidth, Layout.cardHeight);
        roundState.cardSlot13.card.setSize(Layout.cardWidth, Layout.cardHeight);
        // Slots 5 and 8 sit cardHeight/1.5 above the table's bottom edge, and slots 6 and 7 one
        // card height below its top edge. Slots 7 and 8 are inset 2.5 card widths from the right
        // edge, because x is the card's left edge, against 1.5 card widths on the left.
        roundState.cardSlot5.card.setPosition(Layout.screenWidth / 2 - (Layout.tableWidth / 2) + (Layout.cardWidth * 1.5f), Layout.screenHeight / 2 - Layout.tableHeight / 2 + Layout.cardHeight / 1.5f);
        roundState.cardSlot6.card.setPosition(Layout.screenWidth / 2 - (Layout.tableWidth / 2) + (Layout.cardWidth * 1.5f), (Layout.screenHeight / 2 + Layout.tableHeight / 2) - Layout.cardHeight);
        roundState.cardSlot7.card.setPosition(Layout.screenWidth / 2 + (Layout.tableWidth / 2) - (Layout.cardWidth * 2.5f), (Layout.screenHeight / 2 + Layout.tableHeight / 2) - Layout.cardHeight);
        roundState.cardSlot8.card.setPosition(Layout.screenWidth / 2 + (Layout.tableWidth / 2) - (Layout.cardWidth * 2.5f), Layout.screenHeight / 2 - Layout.tableHeight / 2 + Layout.cardHeight / 1.5f);
        // These lines read the positions of slots 5–8, so they must come after the four lines
        // above.
        roundState.cardSlot0.card.setPosition(roundState.cardSlot5.card.getX() - (Layout.cardWidth / 3), roundState.cardSlot5.card.getY() - (Layout.cardHeight * 0.1f));
        roundState.cardSlot1.card.setPosition(roundState.cardSlot6.card.getX() - (Layout.cardWidth / 3), roundState.cardSlot6.card.getY() - (Layout.cardHeight * 0.1f));
        roundState.cardSlot2.card.setPosition(roundState.cardSlot7.card.getX() - (Layout.cardWidth / 3), roundState.cardSlot7.card.getY() - (Layout.cardHeight * 0.1f));
        roundState.cardSlot3.card.setPosition(roundState.cardSlot8.card.getX() - (Layout.cardWidth / 3), roundState.cardSlot8.card.getY() - (Layout.cardHeight * 0.1f));
        roundState.cardSlot10.card.setPosition(roundState.cardSlot5.card.getX() + (Layout.cardWidth / 3), roundState.cardSlot5.card.getY());
        roundState.cardSlot11.card.setPosition(roundState.cardSlot6.card.getX() + (Layout.cardWidth / 3), roundState.cardSlot6.card.getY());
        roundState.cardSlot12.card.setPosition(roundState.cardSlot7.card.getX() + (Layout.cardWidth / 3), roundState.cardSlot7.card.getY());
        roundState.cardSlot13.card.setPosition(roundState.cardSlot8.card.getX() + (Layout.cardWidth / 3), roundState.cardSlot8.card.getY());

    }


    /**
     * Draws the whole table inside one game.batch begin and end, picking one branch by the model's
     * state. After end() it applies pending RoundController calls and updates the popup stages.
     */
    private void renderFrame(float delta) {
        // Advanced first, so positions tweened this frame are drawn in their new place.
        tweenManager.update(delta);
        GL20 gl = Gdx.gl20;
        // Clears to white with zero alpha before the background covers the screen.
        gl.glClearColor(1, 1, 1, 0);
        // clear the colour buffer
        gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        camera.update();
        game.batch.setProjectionMatrix(camera.combined);
        game.batch.enableBlending();
        game.batch.begin();
        game.batch.draw(GameAssets.lobbyBackground,0,0,Layout.screenWidth,Layout.screenHeight);
        // Both are hidden at the top of every frame. Only the countdown step or the win sequence
        // makes them visible again, so neither lingers into other states.
        countdownImage.setVisible(false);
        messageLabel.setVisible(false);
        // Bubbles are drawn before the seat images, so the avatars overlap them.
        updateBubbleLabels();

        if (!roundState.isDealt && roundState.isRunningRound() && !pendingStart) {
            showBetsPlaced();
        } else if (!roundState.isDealt) {
            if (roundState.isEndRound()) {

            }
        }
        if(resultPending){
            hideResultLabels();
        }
        // Seat and dealer sprites are drawn in every state, before the branch-specific content.
        updateSeatImages();

        // Clears the win visuals left from the previous end round. Hiding winSpine also re-arms
        // startWinSequence, which acts only while winSpine is hidden.
        if(roundState.isStartRound()){
            winSpine.setVisible(false);
            winAnimation.setVisible(false);
            winBanner.setVisible(false);
            handKindImage.setVisible(false);
           // Sound and help are drawn in all four state branches.
           hudScreen.btnSound.draw(game.batch, 1.0f);
           hudScreen.btnHelp.draw(game.batch, 1.0f);
            drawPauseButton(game.batch);

            // A human balance below stake selects action 2 instead of running the countdown.
            if(roundState.humanPlayer.getMoney()<RoundController.stake){
                // The check runs on every start-round frame, so action 2 is selected again on each
                // frame while the balance stays below stake.
                hudScreen.onActionSelected(2);
            }else {
                animateChipTally();
            }
            // The panel stays up for 1000 ms after PayoutPanel.shownAt, and then this branch
            // clears shown.
            if(PayoutPanel.shown){
                PayoutPanel.draw(Gdx.graphics.getDeltaTime(),game.batch);
                if(System.currentTimeMillis()>PayoutPanel.shownAt+1000){
                    PayoutPanel.shown=false;
                }

            }
        } else if (roundState.isRunningRound()) {
            // The running round hides the win visuals, then draws the pot, the table info, the
            // human's turn controls and the cards.
            winSpine.setVisible(false);
            winAnimation.setVisible(false);
            winBanner.setVisible(false);
            handKindImage.setVisible(false);

          hudScreen.btnSound.draw(game.batch, 1.0f);
          hudScreen.btnHelp.draw(game.batch, 1.0f);
            hideBetButtons();
            // The pot label is rebuilt on every running-round frame.
            updateTotalLabel();
            tableInfoLabel.draw(game.batch, 1.0f);
            drawTurnControls(game.batch);
            if (sideShowPending) {
                drawAcceptDenyButtons(game.batch);
            }
            // Fast forward is offered only once the human is out of the hand.
            if (!roundState.humanPlayer.inPlay) {
                hudScreen.btnFastForward.draw(game.batch, 1.0f);
            }
            drawCards();
            drawPauseButton(game.batch);

            // See appears only while the human is in the hand and has not yet seen.
            if (!roundState.humanPlayer.seen && roundState.humanPlayer.inPlay) {
                hudScreen.btnSee.draw(game.batch, 1.0f);
            }
            // As with the payout panel, the cash popup is cleared 1000 ms after its shownAt.
            if(CashPopup.shown){
              CashPopup.draw(game.batch);
                if(System.currentTimeMillis()>CashPopup.shownAt+1000){
                    CashPopup.shown=false;
                }
            }
        } else if (roundState.isPaused()) {
            // Paused frames draw the cards and the pause dialog but not the pause button.
            // renderPauseFrame draws the same dialog again later in the frame.
            drawCards();
            drawPauseDialog(game.batch);
          hudScreen.btnSound.draw(game.batch, 1.0f);
            hudScreen.btnHelp.draw(game.batch, 1.0f);
        } else if (roundState.isEndRound()) {
            // Each end-round frame resets the bot card fan with layoutCards before drawing, may
            // start a new game through settleBetsIfDue, and calls startWinSequence, which sets up
            // the win display only while winSpine is hidden.
            turnTimerBar.setVisible(false);
          hudScreen.btnSound.draw(game.batch, 1.0f);
          hudScreen.btnHelp.draw(game.batch, 1.0f);
            layoutCards();
          settleBetsIfDue();
            drawCards();
            startWinSequence();
            drawPauseButton(game.batch);

        }
        // The calls below run after the batch has ended.
        game.batch.end();

        // With pendingStart set, the pending bot action and result run at once, without
        // updateTurnTimer's botDelayMillis and resultDelayMillis waits.
        if (!roundState.isDealt && roundState.isRunningRound()) {
            if (!pendingStart) {
                updateTurnTimer();
            } else {
                if (botActionPending) {
                    botActionPending = false;
                    RoundController.applyAction(roundState);
                }
                if (resultPending) {
                    resultPending = false;
                    RoundController.resolveTurn(roundState);
                }
            }
        }
        // The payment popup's stage is not updated while the model is paused.
        if(PaymentPopup.isOpen){
            if(!roundState.isPaused()) {
                PaymentPopup.updateStage();
            }
        }
        if(InfoPanel.isOpen){
            InfoPanel.refreshStage();
        }
        // While the model reports it is out of cash, the result dialog's stage is updated on every
        // frame.
        if(roundState.isOutOfCash()){
           ResultDialog.updateStage();
        }

    }

    /**
     * Seats that are not in play get 0.66 instead of 1.0. dealerImage is never adjusted here.
     */
    private void updateSeatImages() {
        if(roundState.botOne.inPlay){
            seatImageA.setAlpha(1.0f);
        }else {
            seatImageA.setAlpha(0.66f);
        }
        if(roundState.botTwo.inPlay){
            seatImageB.setAlpha(1.0f);
        }else {
            seatImageB.setAlpha(0.66f);
        }
        if(roundState.botThree.inPlay){
            seatImageC.setAlpha(1.0f);
        }else {
            seatImageC.setAlpha(0.66f);
        }
        if(roundState.botFour.inPlay){
            seatImageD.setAlpha(1.0f);
        }else {
            seatImageD.setAlpha(0.66f);
        }
        if(roundState.humanPlayer.inPlay){
            seatImageE.setAlpha(1.0f);
        }else {
            seatImageE.setAlpha(0.66f);
        }
        // Draw order is A to E, then the dealer image on top.
        seatImageA.draw(game.batch);
        seatImageB.draw(game.batch);
        seatImageC.draw(game.batch);
        seatImageD.draw(game.batch);
        seatImageE.draw(game.batch);
        dealerImage.draw(game.batch);
    }

    /**
     * renderFrame calls this only while sideShowPending is set, and both buttons are drawn at full
     * alpha.
     */
    private void drawAcceptDenyButtons(SpriteBatch batch) {
       hudScreen.btnAccept.draw(batch, 1.0f);
       hudScreen.btnDeny.draw(batch, 1.0f);
    }

    /**
     * Slots k, k+5 and k+10 serve botOne, botTwo, botThree, botFour and humanPlayer for k = 0..4.
     * In the end round a seat draws when cardsShown. Otherwise it draws when in play, passing
     * shownToHuman for bots and seen for the human.
     */
    private void drawCards() {
        // The first draw argument is the same cardsShown flag that gates the call, so it is true
        // whenever a slot is drawn in this branch.
        if (roundState.isEndRound()) {
            if (roundState.botOne.cardsShown) {
                roundState.cardSlot0.draw(roundState.botOne.cardsShown, game.batch);
            }
            if (roundState.botTwo.cardsShown) {
                roundState.cardSlot1.draw(roundState.botTwo.cardsShown, game.batch);
            }
            if (roundState.botThree.cardsShown) {
                roundState.cardSlot2.draw(roundState.botThree.cardsShown, game.batch);
            }
            if (roundState.botFour.cardsShown) {
                roundState.cardSlot3.draw(roundState.botFour.cardsShown, game.batch);
            }
            if (roundState.humanPlayer.cardsShown) {
                roundState.cardSlot4.draw(roundState.humanPlayer.cardsShown, game.batch);
            }
            if (roundState.botOne.cardsShown) {
                roundState.cardSlot5.draw(roundState.botOne.cardsShown, game.batch);
            }
            if (roundState.botTwo.cardsShown) {
                roundState.cardSlot6.draw(roundState.botTwo.cardsShown, game.batch);
            }
            if (roundState.botThree.cardsShown) {
                roundState.cardSlot7.draw(roundState.botThree.cardsShown, game.batch);
            }
            if (roundState.botFour.cardsShown) {
                roundState.cardSlot8.draw(roundState.botFour.cardsShown, game.batch);
            }
            if (roundState.humanPlayer.cardsShown) {
                roundState.cardSlot9.draw(roundState.humanPlayer.cardsShown, game.batch);
            }
            if (roundState.botOne.cardsShown) {
                roundState.cardSlot10.draw(roundState.botOne.cardsShown, game.batch);
            }
            if (roundState.botTwo.cardsShown) {
                roundState.cardSlot11.draw(roundState.botTwo.cardsShown, game.batch);
            }
            if (roundState.botThree.cardsShown) {
                roundState.cardSlot12.draw(roundState.botThree.cardsShown, game.batch);
            }
            if (roundState.botFour.cardsShown) {
                roundState.cardSlot13.draw(roundState.botFour.cardsShown, game.batch);
            }
            if (roundState.humanPlayer.cardsShown) {
                roundState.cardSlot14.draw(roundState.humanPlayer.cardsShown, game.batch);
            }
        } else {
            if (roundState.botOne.inPlay) {
                roundState.cardSlot0.draw(roundState.botOne.shownToHuman, game.batch);
            }
            if (roundState.botTwo.inPlay) {
                roundState.cardSlot1.draw(roundState.botTwo.shownToHuman, game.batch);
            }
            if (roundState.botThree.inPlay) {
                roundState.cardSlot2.draw(roundState.botThree.shownToHuman, game.batch);
            }
            if (roundState.botFour.inPlay) {
                roundState.cardSlot3.draw(roundState.botFour.shownToHuman, game.batch);
            }
            if (roundState.humanPlayer.inPlay) {
                roundState.cardSlot4.draw(roundState.humanPlayer.seen, game.batch);
            }
            if (roundState.botOne.inPlay) {
                roundState.cardSlot5.draw(roundState.botOne.shownToHuman, game.batch);
            }
            if (roundState.botTwo.inPlay) {
                roundState.cardSlot6.draw(roundState.botTwo.shownToHuman, game.batch);
            }
            if (roundState.botThree.inPlay) {
                roundState.cardSlot7.draw(roundState.botThree.shownToHuman, game.batch);
            }
            if (roundState.botFour.inPlay) {
                roundState.cardSlot8.draw(roundState.botFour.shownToHuman, game.batch);
            }
            if (roundState.humanPlayer.inPlay) {
                roundState.cardSlot9.draw(roundState.humanPlayer.seen, game.batch);
            }
            if (roundState.botOne.inPlay) {
                roundState.cardSlot10.draw(roundState.botOne.shownToHuman, game.batch);
            }
            if (roundState.botTwo.inPlay) {
                roundState.cardSlot11.draw(roundState.botTwo.shownToHuman, game.batch);
            }
            if (roundState.botThree.inPlay) {
                roundState.cardSlot12.draw(roundState.botThree.shownToHuman, game.batch);
            }
            if (roundState.botFour.inPlay) {
                roundState.cardSlot13.draw(roundState.botFour.shownToHuman, game.batch);
            }
            if (roundState.humanPlayer.inPlay) {
                roundState.cardSlot14.draw(roundState.humanPlayer.seen, game.batch);
            }
        }

    }

    /**
     * Draws the human's action panel only while the current turn belongs to seat 5. The amount,
     * button texts and alphas are worked out again on each frame from RoundController's static
     * state.
     */
    private void drawTurnControls(SpriteBatch batch) {
        // This panel is drawn only for seat 5 and only while no result is pending.
        if (RoundController.currentHand.seat == 5 && !resultPending) {
            // Pack is always offered while the panel is drawn.
            hudScreen.btnPack.draw(batch, 1.0f);

            // The amount depends on currentHand.seen and raisePending. When seen it is the bet
            // doubled with raisePending set, or the bet itself without. When not seen it is the bet
            // with raisePending set, or half the bet without. With stake 100 that gives 200, 100, 100 and 50.
            String amount = "\u20B9 " + Layout.formatMoney((RoundController.currentHand.seen) ? RoundController.raisePending ? RoundController.stake * 2 : RoundController.stake : RoundController.raisePending ? RoundController.stake : RoundController.stake / 2);
            // The text is reset on every drawn frame, so it follows changes to stake and
            // raisePending at once.
            hudScreen.panelMoney.setText(amount);
            hudScreen.panelMoney.draw(batch, 1.0f);

            // The chaal button reads doubleText while raisePending is set, and chaalText
            // otherwise.
            hudScreen.btnChaal.setText(RoundController.raisePending ? Layout.doubleText : Layout.chaalText);
            hudScreen.btnChaal.draw(batch, 1.0f);

            // The lower control has full alpha only while a raise is pending. Otherwise it is
            // drawn dimmed at 0.66.
            if (RoundController.raisePending) {
                hudScreen.btnLower.draw(batch, 1.0f);
            } else {
                hudScreen.btnLower.draw(batch, 0.66f);
            }
            // At a limit table, the raise control uses 1.0 only below maxBet with raisePending off.
            // At a no-limit table, only raisePending decides.
            if(!roundState.noLimit) {
                // For example, stake 100 with maxBet 200 and no raise pending gives full alpha,
                // while stake 200 with maxBet 200 gives 0.66.
                if (RoundController.stake < RoundController.maxBet && !RoundController.raisePending) {
                    hudScreen.btnRaise.draw(batch, 1.0f);
                } else {
                    hudScreen.btnRaise.draw(batch, 0.66f);
                }
            }else{
                if (!RoundController.raisePending) {
                    hudScreen.btnRaise.draw(batch, 1.0f);
                } else {
                    hudScreen.btnRaise.draw(batch, 0.66f);
                }
            }
            // With more than 2 players left, sideShowText appears only once both hands have seen.
            // With 2 or fewer, showText always appears. Otherwise no text is drawn.
            if (RoundController.currentHand.seen && RoundController.opponentHand.seen &&  RoundController.playersLeft > 2) {
                hudScreen.btnSideShow.setText(Layout.sideShowText);
                hudScreen.btnSideShow.draw(batch, 1.0f);
            } else if (RoundController.playersLeft <= 2) {
                hudScreen.btnSideShow.setText(Layout.showText);
                hudScreen.btnSideShow.draw(batch, 1.0f);
            }
        }
    }

    private void drawPauseButton(SpriteBatch batch) {

        hudScreen.btnPause.draw(batch, 1.0f);

    }


    /**
     * The mask is drawn over the table first, so the panel and its three buttons sit on a dimmed
     * background. Callers pass game.batch as batch.
     */
    private void drawPauseDialog(SpriteBatch batch) {
        game.batch.draw(GameAssets.maskBackground,0, 0, Layout.screenWidth, Layout.screenHeight);
        hudScreen.panelBg.draw(batch, 1.0f);
        hudScreen.btnContinue.draw(batch, 1.0f);
        hudScreen.btnBack.draw(batch, 1.0f);
        hudScreen.btnClose.draw(batch, 1.0f);
    }


    /**
     * Bot bubbles show lastStake through formatAmount. The bottom bubble shows the human's getMoney
     * balance through formatMoney, and humanStakeLabel shows the human's lastStake.
     */
    private void updateBubbleLabels() {
        // Each label is rebuilt and drawn only when getGlyphLayout() returns non-null. A bot's
        // text has three lines: blind or seen, the seat label, and the last stake.
        if (bubbleLabelA.getGlyphLayout() != null) {
            bubbleLabelA.setText((roundState.botOne.seen ? Layout.seenText : Layout.blindText) + "\n" + roundState.botOne.getLabel()
                    + "\n\u20B9 " + Layout.formatAmount(roundState.botOne.lastStake));
            bubbleLabelA.draw(game.batch, 1.0f);
        }
        if (bubbleLabelB.getGlyphLayout() != null) {
            bubbleLabelB.setText((roundState.botTwo.seen ? Layout.seenText : Layout.blindText) + "\n" + roundState.botTwo.getLabel()
                    + "\n\u20B9 " + Layout.formatAmount(roundState.botTwo.lastStake));
            bubbleLabelB.draw(game.batch, 1.0f);
        }
        if (bubbleLabelC.getGlyphLayout() != null) {
            bubbleLabelC.setText((roundState.botThree.seen ? Layout.seenText : Layout.blindText) + "\n" + roundState.botThree.getLabel()
                    + "\n\u20B9 " + Layout.formatAmount(roundState.botThree.lastStake));
            bubbleLabelC.draw(game.batch, 1.0f);
        }
        if (bubbleLabelD.getGlyphLayout() != null) {
            bubbleLabelD.setText((roundState.botFour.seen ? Layout.seenText : Layout.blindText) + "\n" + roundState.botFour.getLabel()
                    + "\n\u20B9 " + Layout.formatAmount(roundState.botFour.lastStake));
            bubbleLabelD.draw(game.batch, 1.0f);
        }
        if (bottomBubble.getGlyphLayout() != null) {
            // The bottom bubble's amount is the human's current balance, not the last stake shown
            // for the bots.
            bottomBubble.setText((roundState.humanPlayer.seen ? Layout.seenText : Layout.blindText)+"\n"+ "\u20B9 " + Layout.formatMoney(roundState.humanPlayer.getMoney()));
            bottomBubble.draw(game.batch, 1.0f);
        }
        if (humanStakeLabel.getGlyphLayout() != null) {
            // The leading newline puts the stake on the label's second line.
            humanStakeLabel.setText( "\n\u20B9 " + Layout.formatAmount(roundState.humanPlayer.lastStake));
            humanStakeLabel.draw(game.batch, 1.0f);
        }
    }

    /**
     * A new label is built on each call, so potLabel always holds the latest pot text.
     */
    private void updateTotalLabel() {
        potLabel = new Label("\u20B9 " + RoundController.pot, potStyle);
        // The label is centred on its own new width, with its bottom at half the screen height.
        potLabel.setPosition(Layout.screenWidth / 2 - potLabel.getWidth() / 2, Layout.screenHeight / 2);
        potLabel.draw(game.batch, 1.0f);
    }


    /**
     * Moves the turn timer bar to the seat on turn and shrinks it over 30000 ms from
     * roundStartTime. It runs delayed bot actions and results, starts a tick loop at 20000 ms, and
     * at 30000 ms forces a pack or a side-show denial. renderFrame calls it only while cards are
     * not dealt, the round is running and pendingStart is clear.
     */
    private void updateTurnTimer() {
        float seatX = 0, seatY = 0;
        Sprite seat;
        // Index 0 repeats seatImageA so that seat numbers 1 to 5 index directly. The range check
        // below keeps index 0 from being read.
        Sprite slots[] = new Sprite[]{seatImageA, seatImageA, seatImageB, seatImageC, seatImageD, seatImageE};

        // currentHand.seat picks the seat on turn, with 1–5 mapping to seats A–E through slots.
        // Any other value takes the else branch with seatX 100000 and seatY 0.
        int slotIndex = RoundController.currentHand.seat;
        if (slotIndex > 0 && slotIndex < 6) {
            seat = slots[slotIndex];
            seatX = seat.getX();
            seatY = seat.getY();

            // The bar is shown only while a seat 1 to 5 is on turn.
            turnTimerBar.setVisible(true);
        } else {
            turnTimerBar.setVisible(false);
            seatX = 100000;
            seatY = 0;
        }


        // elapsed counts milliseconds since roundStartTime. turnTimerBar's progress is 1 −
        // elapsed/30000, so 12000 ms gives 0.6 and it reaches 0 when the turn is forced at 30000
        // ms.
        if (roundActive && !roundState.isDealt) {
            int elapsed = (int) (System.currentTimeMillis() - roundStartTime);
            turnTimerBar.setPosition(seatX, seatY);
            turnTimerBar.setProgress(1.0f-((float)elapsed/30000));
            // botActionPending waits botDelayMillis (3000 by default) and resultPending waits
            // resultDelayMillis (5000 by default). Each flag is cleared before its call so the
            // action runs once.
            if (botActionPending && elapsed >= botDelayMillis) {
                botActionPending = false;
                RoundController.applyAction(roundState);
            }
            if (resultPending && elapsed >= resultDelayMillis) {
                resultPending = false;
                RoundController.resolveTurn(roundState);
            }
            // At 20000 ms the tick sound starts looping once, if sound is on. warningShown blocks
            // repeats on later frames.
            if (elapsed >= 20000 && !warningShown) {
                warningShown = true;
                if(PokerGame.soundEnabled) {
                    GameAssets.timerTickSound.loop();
                }
            }
            // The tick sound is stopped and the warning re-armed whether or not the loop was
            // started.
            if (elapsed >= 30000) {
                GameAssets.timerTickSound.stop();
                warningShown = false;
                // With a side show pending and the human seat asked and in play, the timeout denies
                // the side show instead of packing. The return leaves roundActive true.
                if (sideShowPending) {
                    // Seat 5 is the human's seat, as in drawTurnControls and in the slots mapping,
                    // where 5 is seatImageE.
                    if (RoundController.opponentHand.seat == 5) {
                        if (roundState.humanPlayer.inPlay) {
                            sideShowPending = false;
                            resultPending = false;
                            RoundController.showResult = false;
                            // The turn is resolved with RoundController.showResult and
                            // resultPending both cleared.
                            RoundController.resolveTurn(roundState);
                            return;
                        }
                    }
                }
                // The timer stops advancing until roundActive is set again. pendingAction is set
                // to "Pack" before applyAction runs, so the timeout acts as a pack.
                roundActive = false;
                RoundController.pendingAction = "Pack";
                RoundController.applyAction(roundState);
            }

        }

    }

    /**
     * This is called on every frame of the end round, and the body runs only while
     * winSpine.isVisible() is false.
     */
    private void startWinSequence(){
        // Made visible on every end-round frame, because renderFrame hides it at the top of each
        // frame.
        messageLabel.setVisible(true);
        // These are final so the Runnable below can capture them. seat is a final copy of winner
        // for the same reason.
        final float winnerX, winnerY;
        // Stays null when the seat is out of range, and the null check before the spine callback
        // relies on that.
        Sprite winner = null;
        // This uses the same 1..5 seat mapping as updateTurnTimer.
        Sprite slots[] = new Sprite[]{seatImageA, seatImageA, seatImageB, seatImageC, seatImageD, seatImageE};

        int slotIndex = RoundController.winnerHand.seat;
        // A winnerHand.seat outside 1..5 leaves winner null. The spine callback is then skipped,
        // but the delayed popup check is still queued.
        if (slotIndex > 0 && slotIndex < 6) {
            winner = slots[slotIndex];
            winnerX = winner.getX();
            winnerY = winner.getY();
        } else {
            winnerX = 0;
            winnerY = 0;
        }
        // winSpine's visibility works as the once-per-end-round latch. The start and running
        // branches hide it again.
        if(!winSpine.isVisible()) {
            winSpine.setVisible(true);
            winBanner.setVisible(true);
            handKindImage.setVisible(true);
            // Centred origins make both scale about their middles rather than their lower-left
            // corners.
            winBanner.setOrigin(Align.center);
            handKindImage.setOrigin(Align.center);
            winBanner.setPosition(Layout.screenWidth / 2- winBanner.getWidth() / 2,Layout.screenHeight / 2- winBanner.getHeight() / 2);
            handKindImage.setPosition(Layout.screenWidth / 2-  handKindImage.getWidth() / 2,Layout.screenHeight / 2-  handKindImage.getHeight() / 2);
            // The hand-kind image starts fully collapsed and the banner starts flat, so both grow
            // into view.
            handKindImage.setScale(0, 0);
            winBanner.setScale(1, 0);

            final Sprite seat = winner;
            // The banner grows to full height over 0.2 s with elasticIn. The hand-kind image waits
            // 0.15 s, and then scaleTo, given no duration, sets its scale to 1.4 by 1 at once.
            winBanner.addAction(Actions.scaleTo(1, 1, 0.2f, Interpolation.elasticIn));
            handKindImage.addAction(Actions.sequence(Actions.delay(0.15f),Actions.scaleTo(1.4f,1)));
            if (winner != null) {
                // Both win actors stay at scale 0 for 0.3 s, until the runnable sets their scale,
                // position and animation.
                winSpine.setScale(0.0f);
                winAnimation.setScale(0.0f);
                winSpine.addAction(Actions.sequence(Actions.delay(0.3f), Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        winSpine.setScale(1.0f);
                        // winSpine is centred on the seat sprite's scaled width and placed 100
                        // units above the seat's y.
                        winSpine.setPosition(winnerX+seat.getWidth()*seat.getScaleX()/2,winnerY+100);
                        winSpine.setAnimation(0,"win",false);
                        winAnimation.setVisible(true);
                        winAnimation.setScale(2.0f);
                        winAnimation.getAnimation().setPlayMode(Animation.PlayMode.NORMAL);

                        winAnimation.resetTime();
                        // At scale 2 the offset is 2 × 180 = 360 units left of the seat's centre.
                        winAnimation.setPosition(winnerX-winAnimation.getScaleX()*180+seat.getWidth()*seat.getScaleX()/2,winnerY);
                    }
                } )));
            }
            // Two seconds after the win display starts, one random draw decides whether an
            // interstitial is shown.
            this.root.addAction(Actions.sequence(Actions.delay(2.0f),Actions.run(new Runnable() {
                @Override
                public void run() {
                    Random random = new Random();
                    // nextInt may return a negative value, giving a remainder from −5 to 5. It
                    // equals 4 only for non-negative values of the form 6k + 4, about one draw in
                    // twelve.
                    if (random.nextInt() % 6 == 4) {
                        MainGame.helper.showInterstitialAd(true);
                    }

                }
            })));
        }
    }
    /**
     * Picks five distinct avatar names at random from the thirteen listed. Seats B, C and D get
     * the first three picks and seat A the fifth. Then every seat sprite is sized and placed
     * around the table. Seat E always uses role_1.png and the dealer dealer.png, and neither is in
     * the list, so no two seats share an avatar.
     */
    private void layoutSeatImages() {
        ArrayList<String> remaining = new ArrayList<String>();
        remaining.add("head_female_0.png");
        remaining.add("head_female_1.png");
        remaining.add("head_female_2.png");
        remaining.add("head_female_3.png");
        remaining.add("head_female_4.png");
        remaining.add("head_female_5.png");
        remaining.add("head_female_6.png");
        remaining.add("head_female_7.png");
        remaining.add("role_2.png");
        remaining.add("role_3.png");
        remaining.add("role_4.png");
        remaining.add("role_6.png");
        remaining.add("role_7.png");
        ArrayList<String> select = new ArrayList<String>();
        // Seeding from the current time gives a new arrangement each time a screen is built.
        Random random = new Random(System.currentTimeMillis());
        // Each pick is removed from remaining, so a name is never chosen twice. Five picks always
        // fit within thirteen names.
        for (int i = 0; i < 5; ) {
            int index = random.nextInt(remaining.size());
            select.add(remaining.get(index));
            remaining.remove(index);
            i++;

        }

        seatImageA = new Sprite(GameAssets.avatarAtlas.findRegion(select.get(4)));
        seatImageB = new Sprite(GameAssets.avatarAtlas.findRegion(select.get(0)));
        seatImageC = new Sprite(GameAssets.avatarAtlas.findRegion(select.get(1)));
        seatImageD = new Sprite(GameAssets.avatarAtlas.findRegion(select.get(2)));
        seatImageE = new Sprite(GameAssets.avatarAtlas.findRegion("role_1.png"));
        dealerImage = new Sprite(GameAssets.avatarAtlas.findRegion("dealer.png"));
        // Every seat sprite is 1.6 units square. Centred origins make scaling and rotation act
        // about their middles.
        seatImageA.setSize(Layout.unit * 1.6f, Layout.unit * 1.6f);
        seatImageB.setSize(Layout.unit * 1.6f, Layout.unit * 1.6f);
        seatImageC.setSize(Layout.unit * 1.6f, Layout.unit * 1.6f);
        seatImageD.setSize(Layout.unit * 1.6f, Layout.unit * 1.6f);
        seatImageE.setSize(Layout.unit * 1.6f, Layout.unit * 1.6f);
        dealerImage.setSize(Layout.unit * 1.6f, Layout.unit * 1.6f);
        seatImageA.setOriginCenter();
        seatImageB.setOriginCenter();
        seatImageC.setOriginCenter();
        seatImageD.setOriginCenter();
        seatImageE.setOriginCenter();
        dealerImage.setOriginCenter();





        // A sits at the table's bottom-left corner and B at its top-left. C and D are pulled in by
        // their own width so they stay inside the table's right edge.
        seatImageA.setPosition(Layout.screenWidth / 2 - Layout.tableWidth / 2, Layout.screenHeight / 2 - Layout.tableHeight / 2);
        seatImageB.setPosition(Layout.screenWidth / 2 - Layout.tableWidth / 2, Layout.screenHeight / 2 + Layout.tableHeight / 2 - seatImageB.getHeight());
        seatImageC.setPosition(Layout.screenWidth / 2 + Layout.tableWidth / 2 - seatImageC.getWidth(), Layout.screenHeight / 2 + Layout.tableHeight / 2 - seatImageC.getHeight());
        seatImageD.setPosition(Layout.screenWidth / 2 + Layout.tableWidth / 2 - seatImageD.getWidth(), Layout.screenHeight / 2 - Layout.tableHeight / 2);
        // E is centred horizontally and sits two thirds of its height below the table's bottom
        // edge. The dealer's bottom sits a third of a seat height below the top edge.
        seatImageE.setPosition(Layout.screenWidth / 2 - seatImageE.getWidth() / 2, Layout.screenHeight / 2 - Layout.tableHeight / 2 - seatImageE.getHeight() / 6 * 4);
        dealerImage.setPosition(Layout.screenWidth / 2 - dealerImage.getWidth() / 2, Layout.screenHeight / 2 + Layout.tableHeight / 2 - seatImageE.getHeight() / 6 * 2);


    }


    /**
     * Builds every label style and every label drawn through game.batch, and places them on
     * screen. It reads roundState's seats and noLimit and RoundController's ante, maxBet and
     * potLimit, so their values at construction fix the table-info text.
     */
    private void createLabels() {
        potStyle = new Label.LabelStyle();
        // The 14-pixel nine-patch borders keep the background's corners unstretched when the
        // label's size changes.
        potStyle.background = new NinePatchDrawable(new NinePatch(TextureCache.load("images/ui/small_bg.png"), 14, 14, 14, 14));
        potStyle.font = GameAssets.fontTiny;

        tableInfoStyle = new Label.LabelStyle();
        tableInfoStyle.background = new NinePatchDrawable(new NinePatch(TextureCache.load("images/ui/small_bg.png"), 14, 14, 14, 14));
        tableInfoStyle.font = GameAssets.fontTiny;


        // A no-limit start shows noLimitText in place of the max bet and pot limit.
        // The text is fixed when the label is created.
        tableInfoLabel = new Label(Layout.bootTitle + ": \u20B9 " + Layout.formatMoney(RoundController.ante)
                + (roundState.noLimit ? " | " + Layout.noLimitText : " | " + Layout.maxBetTitle + ": \u20B9 " + Layout.formatMoney(RoundController.maxBet)
                + " | " + Layout.potTitle + ": \u20B9 " + Layout.formatMoney(RoundController.potLimit)), tableInfoStyle);
        tableInfoLabel.setAlignment(Align.center);
        // The table info is centred at the top edge of the screen.
        tableInfoLabel.setPosition(Layout.screenWidth / 2 - tableInfoLabel.getWidth() / 2, Layout.screenHeight - tableInfoLabel.getHeight());

        titleStyle =new Label.LabelStyle();
        titleStyle.font = GameAssets.fontBold;
        titleLabel = new Label(Layout.titleText, titleStyle);
        titleLabel.setPosition(Layout.screenWidth / 2 - titleLabel.getWidth() / 2, Layout.unitHeight * 7);


        messageStyle =new Label.LabelStyle();
        messageStyle.font = GameAssets.fontSmall;

        bubbleStyleA = new Label.LabelStyle();
        bubbleStyleA.background = new TextureRegionDrawable(TextureCache.load("images/ui/bubble1.png"));
        bubbleStyleA.font = GameAssets.fontTiny;


        // updateBubbleLabels replaces this starting text on the first frame and applies
        // formatAmount to the stake.
        bubbleLabelA = new Label(((roundState.botOne.seen ? Layout.seenText : Layout.blindText)) + "\n" + roundState.botOne.getLabel() + "\n\u20B9 " + roundState.botOne.lastStake, bubbleStyleA);
        bubbleLabelA.setAlignment(Align.center);
        // Each bot bubble spans 2/16 of the screen width and 2/9 of its height. A and D sit 2/9
        // up, B and C 5.4/9 up. A and B start half a sixteenth from the left and C and D at 13.5
        // sixteenths, so on a screen 1600 units wide x is 50 or 1350.
        bubbleLabelA.setSize(Layout.screenWidth / 16f * 2, Layout.screenHeight / 9f * 2);
        bubbleLabelA.setPosition(Layout.screenWidth / 16f * 0.5f, Layout.screenHeight / 9f *2);

        bubbleStyleB = new Label.LabelStyle();
        bubbleStyleB.background = new TextureRegionDrawable(TextureCache.load("images/ui/bubble1.png"));
        bubbleStyleB.font = GameAssets.fontTiny;


        bubbleLabelB = new Label(((roundState.botOne.seen ? Layout.seenText : Layout.blindText)) + "\n" + roundState.botTwo.getLabel() + "\n\u20B9 " + roundState.botTwo.lastStake, bubbleStyleB);
        bubbleLabelB.setAlignment(Align.center);
        bubbleLabelB.setSize(Layout.screenWidth / 16f * 2, Layout.screenHeight / 9f * 2);
        bubbleLabelB.setPosition(Layout.screenWidth / 16f * 0.5f, Layout.screenHeight / 9f * 5.4f);

        bubbleStyleC = new Label.LabelStyle();
        bubbleStyleC.background = new TextureRegionDrawable(TextureCache.load("images/ui/bubble2.png"));
        bubbleStyleC.font = GameAssets.fontTiny;


        bubbleLabelC = new Label(((roundState.botOne.seen ? Layout.seenText : Layout.blindText)) + "\n" + roundState.botThree.getLabel() + "\n\u20B9 " + roundState.botThree.lastStake, bubbleStyleC);
        bubbleLabelC.setAlignment(Align.center);
        bubbleLabelC.setSize(Layout.screenWidth / 16f * 2, Layout.screenHeight / 9f * 2);
        bubbleLabelC.setPosition(Layout.screenWidth / 16f * 13.5f, Layout.screenHeight / 9f * 5.4f);

        bubbleStyleD = new Label.LabelStyle();
        bubbleStyleD.background = new TextureRegionDrawable(TextureCache.load("images/ui/bubble2.png"));
        bubbleStyleD.font = GameAssets.fontTiny;


        bubbleLabelD = new Label(((roundState.botOne.seen ? Layout.seenText : Layout.blindText)) + "\n" + roundState.botFour.getLabel() + "\n\u20B9 " + roundState.botFour.lastStake, bubbleStyleD);
        bubbleLabelD.setAlignment(Align.center);
        bubbleLabelD.setSize(Layout.screenWidth / 16f * 2, Layout.screenHeight / 9f * 2);
        bubbleLabelD.setPosition(Layout.screenWidth / 16f * 13.5f, Layout.screenHeight / 9f * 2);

        bottomBubbleStyle = new Label.LabelStyle();
        // The borders are 10 + 4 = 14 pixels, the same as the pot style.
        bottomBubbleStyle.background = new NinePatchDrawable(new NinePatch(TextureCache.load("images/ui/bubble3.png"), 10 + 4, 10 + 4, 10 + 4, 10 + 4));
        bottomBubbleStyle.font = GameAssets.fontTiny;


        // updateBubbleLabels replaces this on every frame with the blind or seen state and the
        // balance.
        bottomBubble = new Label(roundState.humanPlayer.getLabel() + "\n\u20B9 " + roundState.humanPlayer.lastStake, bottomBubbleStyle);
        bottomBubble.setAlignment(Align.left);
        bottomBubble.setSize(Layout.screenWidth / 16f * 4.6f, Layout.screenHeight / 9f * 1.5f);
        bottomBubble.setPosition(Layout.screenWidth / 2 - Layout.unit * 2.3f, Layout.screenHeight / 9f);

        humanStakeStyle = new Label.LabelStyle();
        humanStakeStyle.font = GameAssets.fontTiny;


        humanStakeLabel = new Label(roundState.humanPlayer.getLabel() + "\n\u20B9 " + roundState.humanPlayer.lastStake, humanStakeStyle);
        // Right alignment in the same 4.6/16-wide box keeps the stake text on the right side of
        // the bottom bubble.
        humanStakeLabel.setAlignment(Align.right);
        humanStakeLabel.setSize(Layout.screenWidth / 16f * 4.6f, Layout.screenHeight / 9f * 1.5f);
        humanStakeLabel.setPosition(Layout.screenWidth / 2 - Layout.unit * 2.4f, Layout.screenHeight / 9f * 1.2f);

    }

    @Override
    public void show() {

    }

    @Override
    public void resize(int width, int height) {

    }

    @Override
    public void resume() {
        // Restarts the tweens that pause froze.
        tweenManager.resume();
    }

    /**
     * Closes any open payment, info or result popup, then pauses the game through hudScreen and
     * freezes all tweens so they resume where they stopped.
     */
    @Override
    public void pause() {
        if(PaymentPopup.isOpen){
            PaymentPopup.closePopup();
        }
        if(InfoPanel.isOpen){
            InfoPanel.closePanel();
        }
        if(ResultDialog.isOpen){
           ResultDialog.closeDialog();
        }
        hudScreen.pauseGame();
        tweenManager.pause();
    }

    /**
     * A table screen is never shown again once hidden, so the win animations' batches are released.
     */
    @Override
    public void hide() {
        winAnimation.dispose();
        winSpine.dispose();
    }

    /**
     * The order is timers, then the table frame, then super.render, then renderPauseFrame, so the
     * pause and info drawing comes last in each frame.
     */
    @Override
    public void render(float delta) {
        elapsedTime += delta;
        updateTimers();
        renderFrame(delta);
        // super.render draws root's actors between the table frame and renderPauseFrame, so stage
        // actors sit above the table and below the pause redraw.
        super.render(delta);
        renderPauseFrame();
    }

    /**
     * When InfoPanel is open, the table is redrawn without the round-state branches, and the
     * panel's stage is refreshed after game.batch.end().
     */
    private void renderPauseFrame() {
        camera.update();
        game.batch.setProjectionMatrix(camera.combined);
        game.batch.enableBlending();
        game.batch.begin();
        // While paused, the table and pause dialog are redrawn over the stage, so the dialog
        // covers the stage actors.
        if (roundState.isPaused()) {
            game.batch.draw(GameAssets.lobbyBackground,0, 0, Layout.screenWidth, Layout.screenHeight);
            // Cards, bubbles and seats are redrawn in the order renderFrame's paused branch uses,
            // with the dialog on top.
            drawCards();
            updateBubbleLabels();
            updateSeatImages();
            hideBetButtons();
            drawPauseDialog(game.batch);
        }
        // The batch is ended in both branches before any popup stage is updated.
        if(InfoPanel.isOpen){
            game.batch.draw(GameAssets.lobbyBackground,0, 0, Layout.screenWidth, Layout.screenHeight);
            drawCards();
            updateBubbleLabels();
            updateSeatImages();
            hideBetButtons();
            game.batch.end();
            InfoPanel.refreshStage();
        } else{
            game.batch.end();
            if(PaymentPopup.isOpen){
                if(!roundState.isPaused()) {
                    PaymentPopup.updateStage();
                }
            }
        }

    }

    private void updateTimers() {
    }

    private void hideResultLabels() {
    }

    private void showBetsPlaced() {
    }

    private void hideBetButtons() {

    }

    /**
     * This acts only with stopRequested set and cards not dealt, once more than 7000 ms have
     * passed since stopRequestTime. Clearing the flag first makes startNewGame run once.
     */
    public void settleBetsIfDue() {
        if (stopRequested) {
            if (!roundState.isDealt) {
                // The comparison below is strict, so the new game starts once the elapsed time
                // reaches 7001 ms or more.
                int elapsed = (int) (System.currentTimeMillis() - stopRequestTime);
                if (elapsed > 7000) {
                    stopRequested = false;
                    roundState.startNewGame();
                }
            }
        }
    }

    /**
     * Runs the pre-deal sequence on start-round frames while countdownActive is set and cards are
     * not dealt. A 3-2-1 countdown runs for 3000 ms, then the ante is taken and the deal animated,
     * then the pot and cards stay on screen until 7000 ms, when the round is run and started.
     */
    public void animateChipTally() {
        if (countdownActive) {
            if (!roundState.isDealt) {
                hideBetButtons();
                // Each step is 200 ms since countdownStartTime, so steps 0–14 cover the first 3000
                // ms and step 35 begins at 7000 ms. A step acts only if some frame lands inside its
                // 200 ms window, except steps 15 and 35, which a long frame past them still
                // reaches.
                int step = (int) ((System.currentTimeMillis() - countdownStartTime) / 200);
                if (step < 15) {
                    // Five steps per countdown image: steps 0–4 give countdownIndex 0, 5–9 give 1
                    // and 10–14 give 2. For example, 1200 ms gives step 6, countdownIndex 1 and
                    // countdownNumber 2.
                    int countdownIndex = step / 5;
                    // countdown images 3, 2, 1
                    int countdownNumber = 4 - (countdownIndex + 1);
                    if (countdownNumber > -1 && countdownNumber < 4) {
                        // The image is loaded through TextureCache on every countdown frame. The
                        // range check always passes here, since countdownNumber is 1 to 3.
                        countdownImage.setDrawable(new TextureRegionDrawable(TextureCache.load("images/ui/" + countdownNumber + ".png")));
                        countdownImage.setVisible(true);
                    }
                    // The position is worked out again on every countdown frame from the current
                    // image size.
                    countdownImage.setPosition(Layout.screenWidth / 2 - countdownImage.getWidth() / 2, Layout.screenHeight / 2 - countdownImage.getHeight() / 2);
                }else if (step == 15 || antePending) {
                    // This branch runs on the frame where step is 15 or while antePending is set.
                    // The ante and deal happen only while antePending is set, which is cleared
                    // once they start.
                    updateTotalLabel();
                    if (antePending) {
                        // The pot becomes five antes, one per seat, and each of the five seats
                        // pays one ante. With ante 10 the pot is 50 and every balance drops by 10.
                        RoundController.pot = RoundController.ante * 5;
                        roundState.botOne.setMoney(roundState.botOne.getMoney() - RoundController.ante);
                        roundState.botTwo.setMoney(roundState.botTwo.getMoney() - RoundController.ante);
                        roundState.botThree.setMoney(roundState.botThree.getMoney() - RoundController.ante);
                        roundState.botFour.setMoney(roundState.botFour.getMoney() - RoundController.ante);
                        roundState.humanPlayer.setMoney(roundState.humanPlayer.getMoney() - RoundController.ante);
                        // renderFrame's start-round branch then draws PayoutPanel while its shown
                        // flag stays set.
                        PayoutPanel.show();
                        Runnable runnable = new Runnable() {
                            @Override
                            public void run() {

                                if(PokerGame.soundEnabled) {
                                    GameAssets.cardDealSound.play();
                                }
                            }
                        };
                        // The deal sound plays nine times: first after 0.8 s, then every 0.06 s,
                        // with the last at 1.28 s.
                        root.addAction(Actions.sequence(Actions.delay(0.8f), Actions.run(runnable), Actions.delay(0.06f),Actions.run(runnable),Actions.delay(0.06f),Actions.run(runnable),Actions.delay(0.06f),Actions.run(runnable),Actions.delay(0.06f),Actions.run(runnable),Actions.delay(0.06f),Actions.run(runnable),Actions.delay(0.06f),Actions.run(runnable),Actions.delay(0.06f)
                                ,Actions.run(runnable),Actions.delay(0.06f),Actions.run(runnable)));
                        dealerMarker.setVisible(true);
                        int dealerIndex = RoundController.dealerSeat;
                        // This uses the same 1..5 seat mapping as updateTurnTimer.
                        Sprite slots[] = new Sprite[]{seatImageA, seatImageA, seatImageB, seatImageC, seatImageD, seatImageE};
                        Sprite dealerSeat;
                        // When the dealer seat is outside 1 to 5, both start values stay 0, so the
                        // marker moves to the screen origin.
                        float startX = 0, startY = 0;
                        if (dealerIndex > 0 && dealerIndex < 6) {
                            dealerSeat = slots[dealerIndex];
                            // The marker lines up with the seat's right edge and bottom.
                            startX = dealerSeat.getX()+dealerSeat.getWidth()-dealerMarker.getWidth();
                            startY = dealerSeat.getY();
                        }


                        // Slots k, k+5 and k+10 for each k from 0 to 4 belong to one seat, as
                        // drawCards shows. Slots 4, 9 and 14 are humanPlayer's and are placed
                        // from Layout.chipWidth around screen centre, while the bot slots use
                        // fixed unit multiples.
                        Timeline.createSequence().beginParallel().push(Tween.to(dealerMarker, 1, 0.6f).target(startX,startY).ease(Quad.INOUT))
                                .push(Tween.to(PayoutPanel.label1, 1, 0.8f).target(Layout.screenWidth / 2 - PayoutPanel.label5.getWidth() / 2, Layout.screenHeight / 2).ease(Quad.INOUT))
                                .push(Tween.to(PayoutPanel.label2, 1, 0.8f).target(Layout.screenWidth / 2 - PayoutPanel.label5.getWidth() / 2, Layout.screenHeight / 2).ease(Quad.INOUT))
                                .push(Tween.to(PayoutPanel.label3, 1, 0.8f).target(Layout.screenWidth / 2 - PayoutPanel.label5.getWidth() / 2, Layout.screenHeight / 2).ease(Quad.INOUT))
                                .push(Tween.to(PayoutPanel.label4, 1, 0.8f).target(Layout.screenWidth / 2 - PayoutPanel.label5.getWidth() / 2, Layout.screenHeight / 2).ease(Quad.INOUT))
                                .push(Tween.to(PayoutPanel.label5, 1, 0.8f).target(Layout.screenWidth / 2 - PayoutPanel.label5.getWidth() / 2, Layout.screenHeight / 2).ease(Quad.INOUT))
                                .end().beginParallel()
                                .push(Tween.to(roundState.cardSlot0.card, 1, 0.06f).target(Layout.unit * 3.85f, Layout.unitHeight * 3.6f).ease(Quad.INOUT))
                                .push(Tween.to(roundState.cardSlot0.card, 4, 0.06f).target(344).ease(Quad.INOUT)).end().beginParallel()
                                .push(Tween.to(roundState.cardSlot1.card, 1, 0.06f).target(Layout.unit * 4.25f, Layout.unitHeight * 5.05f).ease(Quad.INOUT))
                                .push(Tween.to(roundState.cardSlot1.card, 4, 0.06f).target(255).ease(Quad.INOUT)).end().beginParallel()
                                .push(Tween.to(roundState.cardSlot2.card, 1, 0.06f).target(Layout.unit * 11.6f, Layout.unitHeight * 4.6f).ease(Quad.INOUT))
                                .push(Tween.to(roundState.cardSlot2.card, 4, 0.06f).target(165).ease(Quad.INOUT)).end().beginParallel()
                                .push(Tween.to(roundState.cardSlot3.card, 1, 0.06f).target(Layout.unit * 11.2f, Layout.unitHeight * 3.25f).ease(Quad.INOUT))
                                .push(Tween.to(roundState.cardSlot3.card, 4, 0.06f).target(75).ease(Quad.INOUT)).end().beginParallel()
                                .push(Tween.to(roundState.cardSlot4.card, 1, 0.06f).target(Layout.screenWidth / 2 - Layout.chipWidth / 2 - Layout.chipWidth / 3
                                        , Layout.screenHeight / 2 - Layout.tableHeight / 2 + Layout.seatGap / 4 - Layout.unitHeight * 0.1f).ease(Quad.INOUT))
                                .push(Tween.to(roundState.cardSlot4.card, 4, 0.06f).target(20).ease(Quad.INOUT)).end().beginParallel()
                                .push(Tween.to(roundState.cardSlot5.card, 1, 0.06f).target(Layout.unit * 4.1f, Layout.unitHeight * 3.5f).ease(Quad.INOUT))
                                .push(Tween.to(roundState.cardSlot5.card, 4, 0.06f).target(315).ease(Quad.INOUT)).end().beginParallel()
                                .push(Tween.to(roundState.cardSlot6.card, 1, 0.06f).target(Layout.unit * 4.1f, Layout.unitHeight * 4.8f).ease(Quad.INOUT))
                                .push(Tween.to(roundState.cardSlot6.card, 4, 0.06f).target(225).ease(Quad.INOUT)).end().beginParallel()
                                .push(Tween.to(roundState.cardSlot7.card, 1, 0.06f).target(Layout.unit * 11.35f, Layout.unitHeight * 4.7f).ease(Quad.INOUT))
                                .push(Tween.to(roundState.cardSlot7.card, 4, 0.06f).target(135).ease(Quad.INOUT)).end().beginParallel()
                                .push(Tween.to(roundState.cardSlot8.card, 1, 0.06f).target(Layout.unit * 11.3f, Layout.unitHeight * 3.45f).ease(Quad.INOUT))
                                .push(Tween.to(roundState.cardSlot8.card, 4, 0.06f).target(45).ease(Quad.INOUT)).end().beginParallel()
                                .push(Tween.to(roundState.cardSlot9.card, 1, 0.06f).target(Layout.screenWidth / 2 - Layout.chipWidth / 2
                                        , Layout.screenHeight / 2 - Layout.tableHeight / 2 + Layout.seatGap / 4).ease(Quad.INOUT))
                                .push(Tween.to(roundState.cardSlot9.card, 4, 0.06f).target(0).ease(Quad.INOUT)).end().beginParallel()
                                .push(Tween.to(roundState.cardSlot10.card, 1, 0.06f).target(Layout.unit * 4.2f, Layout.unitHeight * 3.25f).ease(Quad.INOUT))
                                .push(Tween.to(roundState.cardSlot10.card, 4, 0.06f).target(285).ease(Quad.INOUT)).end().beginParallel()
                                .push(Tween.to(roundState.cardSlot11.card, 1, 0.06f).target(Layout.unit * 3.85f, Layout.unitHeight * 4.65f).ease(Quad.INOUT))
                                .push(Tween.to(roundState.cardSlot11.card, 4, 0.06f).target(195).ease(Quad.INOUT)).end().beginParallel()
                                .push(Tween.to(roundState.cardSlot12.card, 1, 0.06f).target(Layout.unit * 11.25f, Layout.unitHeight * 4.9f).ease(Quad.INOUT))
                                .push(Tween.to(roundState.cardSlot12.card, 4, 0.06f).target(105).ease(Quad.INOUT)).end().beginParallel()
                                .push(Tween.to(roundState.cardSlot13.card, 1, 0.06f).target(Layout.unit * 11.5f, Layout.unitHeight * 3.6f).ease(Quad.INOUT))
                                .push(Tween.to(roundState.cardSlot13.card, 4, 0.06f).target(15).ease(Quad.INOUT)).end().beginParallel()
                                .push(Tween.to(roundState.cardSlot14.card, 1, 0.06f).target(Layout.screenWidth / 2 - Layout.chipWidth / 2 + Layout.chipWidth / 3
                                        , Layout.screenHeight / 2 - Layout.tableHeight / 2 + Layout.seatGap / 4 - Layout.unitHeight * 0.1f).ease(Quad.INOUT))
                                .push(Tween.to(roundState.cardSlot14.card, 4, 0.06f).target(340).ease(Quad.INOUT)).end().start(tweenManager);

                        // Clearing antePending after the timeline starts keeps the ante and deal
                        // from repeating on later frames. The timeline first runs the dealer and
                        // payout-label tweens together for 0.8 s, then one 0.06 s block per card
                        // slot in order 0 to 14, so the deal ends at 1.7 s.
                        antePending = false;
                    }

                } else if (step == 16 || step == 17 || step == 18 || step == 19) {
                    // Steps 16 to 19, from 3200 to 4000 ms, show only the pot.
                    updateTotalLabel();
                } else if (step == 20) {
                    // From step 20, at 4000 ms, the cards are drawn along with the pot.
                    updateTotalLabel();
                    drawCards();
                } else if (step > 20 && step < 35) {
                    updateTotalLabel();
                    drawCards();
                }else if (step >= 35) {
                    // From step 35 the pot and cards are drawn once more before the round is
                    // handed on.
                    updateTotalLabel();
                    drawCards();
                    // countdownActive is cleared after runRound and startRound so that this method
                    // stops acting on later frames.
                    roundState.runRound();
                    RoundController.startRound(roundState);
                    countdownActive = false;
                }
            }
        }
    }

}
