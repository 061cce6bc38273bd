/*
 * Drives the on-screen controls of a card-game table. It builds every button and the pause panel
 * once. Then, as the libGDX input processor, it routes each touch to the buttons that belong to
 * the table's current phase. touchDown mostly marks buttons pressed, while touchUp decides actions
 * by reading the PokerGame phase checks and the static turn state in RoundController and
 * GameScreen. Bets are queued by writing RoundController.pendingAction and calling applyAction,
 * and side-show answers set showResult before resolveTurn. Pausing, resuming and leaving also
 * disconnect or connect MainGame.helper, and a shortage of chips goes through onActionSelected.
 */
package app.belrato.game;

import app.game.hud.ActionButton;
import app.game.hud.PokerGame;
import app.game.hud.RoundController;
import app.gamehelper.MainGame;
import app.game.screen.GameScreen;
import app.game.screen.LobbyScreen;
import app.ui.panel.LanguageDialog;
import app.ui.panel.InfoPanel;
import app.ui.panel.PaymentPopup;
import app.ui.panel.ShopDialog;
import app.ui.panel.ResultDialog;

import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.equations.Cubic;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;

/**
 * All buttons are public fields assigned in layoutButtons. touchDown returns true and consumes the
 * touch, while touchUp and the key callbacks return false, so other processors can still see those
 * events.
 */
public class GameHudScreen implements InputProcessor {
    /**
     * Shared table whose phase checks (main menu, start, running, end, paused) choose which
     * buttons respond; this same instance goes into every GameScreen built here.
     */
    public PokerGame gameTable;
    public MainGame game;

    /**
     * Widgets are built here, so the Layout sizes and the GameAssets fonts are read at
     * construction and need to be set up before this object is created.
     */
    public GameHudScreen(MainGame game, PokerGame gameTable) {
        this.gameTable = gameTable;
        this.game = game;
        layoutButtons();
    }

    /**
     * Positions are computed once from Layout values, so a later change to those values has no
     * effect until this method runs again.
     */
    public void layoutButtons() {
        // Seat buttons
    	btnSeatOne = new ActionButton(Layout.screenWidth / 2 - Layout.buttonWidth / 2,
                Layout.screenHeight / 2 - Layout.buttonHeight / 2, Layout.unit * 2,
                Layout.unit * 2, "button", Layout.buttonLabel, GameAssets.fontSmall);
        // Seats one to four sit at the corners of a buttonWidth by buttonHeight box centred on the
        // screen. Each is 2 units square and inset by its own size so it stays inside the box.
        // Seat one takes the minimum x and y corner. Seat two keeps the minimum x but uses y = cy
        // + bh/2 - 2u, so its far edge meets the box edge.
        btnSeatTwo = new ActionButton(Layout.screenWidth / 2 - Layout.buttonWidth / 2,
                Layout.screenHeight / 2 + Layout.buttonHeight / 2 - Layout.unit
                - Layout.unit, Layout.unit*2,
        		Layout.unit*2, "button",Layout.buttonLabel,GameAssets.fontSmall);
        // Seat three subtracts two units from both the maximum x and the maximum y of the box;
        // seat four below keeps that x but uses the minimum y.
        btnSeatThree = new ActionButton(Layout.screenWidth / 2 + Layout.buttonWidth / 2
                - Layout.unit -  Layout.unit, Layout.screenHeight
                / 2 + Layout.buttonHeight / 2 - Layout.unit - Layout.unit,
                Layout.unit*2,  Layout.unit*2,
        		"button",Layout.buttonLabel,GameAssets.fontSmall);
        btnSeatFour = new ActionButton(Layout.screenWidth / 2 + Layout.buttonWidth / 2
                - Layout.unit -  Layout.unit, Layout.screenHeight
                / 2 - Layout.buttonHeight / 2, Layout.unit*2,  Layout.unit*2,
        		"button",Layout.buttonLabel,GameAssets.fontSmall);



        // The human seat is offset 50 from the box in each axis and is 28 shorter than the bot
        // seats.
        btnSeatHuman = new ActionButton(Layout.screenWidth/2-Layout.unit/2-50,
                (Layout.screenHeight/2-Layout.buttonHeight/2-Layout.unit/6*4)
                        -Layout.unit+50, Layout.unit*2,  Layout.unit*2-28f,
                "button",Layout.buttonLabel,GameAssets.fontSmall);



        // The icon is chosen from the saved sound setting at build time; toggleSound rebuilds this
        // button with the same geometry to swap the icon.
        btnSound = new ActionButton(Layout.screenWidth - Layout.unit * 1.2f, Layout.screenHeight - Layout.unit - Layout.barHeight * 0.2f, 85f, 86f, GameSettings.isPlaySound() ? "soundon" : "soundoff", "", GameAssets.fontTiny);
        // Help sits 1.2 units left of sound (x = w - 2.4u against w - 1.2u) on the same top row,
        // and both are 85 by 86.
        btnHelp = new ActionButton(Layout.screenWidth - Layout.unit * 2 - Layout.unit * 0.4f, Layout.screenHeight - Layout.unit - Layout.barHeight * 0.2f, 85f, 86f, "help", "", GameAssets.fontSmall);
        btnLanguage = new ActionButton(Layout.screenWidth - Layout.unit * 3.1f + 100000, Layout.barHeight * 0.2f + Layout.unit, Layout.unit * 3, Layout.unit, "button5", Layout.languageLabel, GameAssets.fontSmall);
        btnRewardVideo = new ActionButton(Layout.screenWidth - 210, Layout.barHeight * 0.4f + Layout.unit * 1, 184f, 189f, "reward_video_btn", "", GameAssets.fontTiny);
        btnRate = new ActionButton(Layout.screenWidth - Layout.unit * 1.2f * 100000, Layout.barHeight * 0.50f + Layout.unit * 4, Layout.unit, Layout.unit, "rate", "", GameAssets.fontTiny);
        // Pause mirrors sound on the left edge, using the same top-row y.
        btnPause = new ActionButton(Layout.unit * 0.4f, Layout.screenHeight - Layout.unit - Layout.barHeight * 0.2f, 85f, 86f, "pause", "", GameAssets.fontSmall);
        // Menu buttons span 6/16 to 10/16 of the screen width, so they are centred. This one sits
        // 1.8 bar heights above btnPlayNoLimit, leaving a 0.7 bar-height gap.
        btnPlayLimit = new ActionButton(Layout.screenWidth / 16 * 6, Layout.screenHeight - Layout.unit*3.2f - Layout.barHeight * 1.2f,
                Layout.screenWidth / 16 * 4, Layout.barHeight * 1.1f, "button_green", Layout.playLimitLabel, GameAssets.fontSmall);
        btnPlayNoLimit = new ActionButton(Layout.screenWidth / 16 * 6, Layout.screenHeight - Layout.unit*3.2f - Layout.barHeight * 3.0f, Layout.screenWidth / 16 * 4, Layout.barHeight * 1.1f,
                "button_blue", Layout.playNoLimitLabel, GameAssets.fontSmall);
        // Continue and back share the centred column of the menu buttons. Back sits 1.4 bar
        // heights below continue (5.0 against 3.6), leaving a 0.3 bar-height gap. Both are only
        // handled while the table is paused.
        btnContinue = new ActionButton(Layout.screenWidth / 16 * 6, Layout.barHeight * 5.0f, Layout.screenWidth / 16 * 4, Layout.barHeight * 1.1f,
                "button_green", Layout.continueLabel, GameAssets.fontBold);
        btnBack = new ActionButton(Layout.screenWidth / 16 * 6, Layout.barHeight * 3.6f, Layout.screenWidth / 16 * 4, Layout.barHeight * 1.1f,
                "button_blue", Layout.leaveTableLabel, GameAssets.fontBold);

        // Betting bar
        btnPack = new ActionButton(Layout.unit * 0.32f, 0f, Layout.unit * 2, Layout.barHeight, "button_red", Layout.packLabel, GameAssets.fontSmall);
        // Left to right the bar reads pack 0.32–2.32u, minus 2.64–3.64u, money 3.84–8.84u, plus
        // 9.04–10.04u, chaal 10.36–12.36u, then side show 12.68–15.68u. The gaps are 0.32u, except
        // 0.2u on each side of the money panel.
        btnRaise = new ActionButton(Layout.unit * 9.04f, 0f, Layout.unit, Layout.barHeight, "plus", "", GameAssets.fontSmall);
        btnLower = new ActionButton(Layout.unit * 2.64f, 0f, Layout.unit, Layout.barHeight, "minus", "", GameAssets.fontSmall);
        // Shows the text "Money" in the bar; this class never passes it to press or release.
        panelMoney = new ActionButton(Layout.unit * 3.84f, 0f, Layout.unit * 5, Layout.barHeight, "small_bg", "Money", GameAssets.fontSmall);
        btnChaal = new ActionButton(Layout.unit * 10.36f, 0f, Layout.unit * 2, Layout.barHeight, "button_blue", Layout.chaalLabel, GameAssets.fontSmall);
        btnSideShow = new ActionButton(Layout.unit * 12.68f, 0f, Layout.unit * 3, Layout.barHeight, "button_orange", Layout.sideShowLabel, GameAssets.fontSmall);

        // Bottom-right button: x = w - 1.5u with a one-unit width puts its right edge half a unit
        // from the screen edge.
        btnFastForward = new ActionButton(Layout.screenWidth - Layout.unit - Layout.unit * 0.5f, Layout.barHeight * 0.1f, Layout.unit, Layout.unit, "fastforward", "", GameAssets.fontSmall);
        // Centred horizontally: x = w/2 - 0.6u with a width of 1.2u.
        btnSee = new ActionButton(Layout.screenWidth / 2 - Layout.unit * 1.2f / 2, Layout.barHeight * 2.6f, Layout.unit * 1.2f, Layout.barHeight * 0.8f,
                "button_orange", Layout.seeLabel, GameAssets.fontSmall);

        // Side show answer buttons
        btnAccept = new ActionButton(Layout.unit * 0.5f, 0f, Layout.unit * 2, Layout.barHeight, "button_blue", Layout.acceptLabel, GameAssets.fontSmall);
        // Accept spans 0.5–2.5u and deny 3–5u on the same bar row as pack and minus. touchUp acts
        // on them only while GameScreen.sideShowPending is set.
        btnDeny = new ActionButton(Layout.unit * 3f, 0f, Layout.unit * 2, Layout.barHeight, "button_red", Layout.denyLabel, GameAssets.fontSmall);

        // Pause panel background, framing the continue and back buttons
        float panelX = btnBack.x - 120f;
        float backY = btnBack.y;
        float panelY = backY - 120f;
        float panelWidth = btnBack.buttonWidth + 240f;
        // The panel spans from the bottom of back to the top of continue, plus a 120 margin on
        // each side. In bar heights the inner span is 5.0b + 1.1b - 3.6b = 2.5b, so the height is
        // 2.5b + 240.
        float panelHeight = btnContinue.y + btnContinue.buttonHeight - backY + 240f;
        panelBg = new Image(new NinePatchDrawable(new NinePatch(TextureCache.load("images/ui/bg_small.png"))));
        panelBg.setPosition(panelX, panelY);
        panelBg.setWidth(panelWidth);
        panelBg.setHeight(panelHeight);
        // The close button is 81 square but placed 66 in from the panel's right and top edges, so
        // it overhangs both edges by 15.
        btnClose = new ActionButton(panelX + panelWidth - 66f, panelY + panelHeight - 66f, 81f, 81f, "btn_close", "", GameAssets.fontSmall);
    }

    /**
     * Acts as a toggle: the first call opens the info panel with this screen and the table, and
     * the next call only marks it closed.
     */
    public void openHelp(){
        if(!InfoPanel.isOpen) {
            InfoPanel.show(this, gameTable);
        }else{
            InfoPanel.isOpen = false;
            // Closing hands input back to this screen, so its buttons respond again.
            Gdx.input.setInputProcessor(this);
        }
    }

    /**
     * id 1 only opens the dialog with the more-chips title. ids 2 and 3 also end the round under a
     * roundOver guard, and any other id does nothing.
     */
    public void onActionSelected(int id) {
        if (id == 1) {
            ResultDialog.show(game,gameTable,this, id);
            ResultDialog.setTitle(Layout.getMoreChipsTitle);

        } else if (id == 2) {
            ResultDialog.show(game,gameTable,this, id);
            ResultDialog.setTitle(Layout.outOfChipsTitle);

            // The roundOver flag makes ending idempotent. nextPhase is taken before showOutOfCash().
            if(!gameTable.roundOver) {
                gameTable.roundOver = true;
                gameTable.nextPhase = gameTable.phase;
                gameTable.showOutOfCash();
            }

        }  else if (id == 3) {
            ResultDialog.show(game,gameTable,this, id);
            ResultDialog.setTitle(Layout.notEnoughChipsTitle);

            // Same guard as id 2, so an unaffordable chaal or side show ends the round just like
            // running out of chips, apart from the dialog title.
            if(!gameTable.roundOver) {
                gameTable.roundOver = true;
                gameTable.nextPhase = gameTable.phase;
                gameTable.showOutOfCash();
            }

        }
    }

    /**
     * Only the back key is handled, and it is never consumed because the method returns false.
     */
    @Override
    public boolean keyDown(int keycode) {

        // back key
        if (keycode == Input.Keys.BACK) {

            // During any of the three round phases, back pauses; while paused it resumes instead,
            // so pressing it twice toggles the pause.
            if (gameTable.isEndRound() || gameTable.isRunningRound() || gameTable.isStartRound()) {
                pauseGame();
            } else if (gameTable.isPaused()) {
                resumeGame();
            } else if (gameTable.isMainMenu()) {
                // On the main menu, back quits the application.
                Gdx.app.exit();
            }
        }

        return false;
    }

    /**
     * Can be called repeatedly: the helper disconnect, the warning reset and the sound stops run
     * every time, while the phase save and pause() run only when the table is not yet paused.
     */
    public void pauseGame() {

        MainGame.helper.disconnect();
        if(!gameTable.isPaused()) {
            // The phase is saved before pause(), mirroring the round-end path.
            gameTable.nextPhase = gameTable.phase;
            gameTable.pause();
        }

        // warningShown is cleared and both looping sounds are stopped even when the table was
        // already paused.
        GameScreen.warningShown=false;
        GameAssets.timerTickSound.stop();
        GameAssets.packSound.stop();
    }

    public void resumeGame() {

        // The connect runs on every call, pairing with the disconnect in pauseGame, even when the
        // table was not paused.
        MainGame.helper.connect();
        // Guarded like pauseGame, so repeated resumes only call resetTimers() once. nextPhase is
        // left unchanged.
        if(gameTable.isPaused()) {
            gameTable.resetTimers();
        }
    }

    /**
     * Flips the shared sound flag, saves it through GameSettings, then rebuilds the sound button.
     */
    public void toggleSound() {

        PokerGame.soundEnabled = !PokerGame.soundEnabled;
        GameSettings.setPlaySound(PokerGame.soundEnabled);

        // isPlaySound() is read after the setter, so the rebuilt button shows the new state; its
        // geometry must match the one in layoutButtons.
        btnSound = new ActionButton(Layout.screenWidth - Layout.unit * 1.2f, Layout.screenHeight - Layout.unit - Layout.barHeight * 0.2f, 85f, 86f, GameSettings.isPlaySound() ? "soundon" : "soundoff", "", GameAssets.fontTiny);

    }

    /**
     * Only presses buttons; the matching actions happen in touchUp, which must check the same
     * buttons for each phase.
     */
    @Override
    public boolean touchDown(int screenX, int screenY, int pointer, int button) {
        if (gameTable.isMainMenu()) {
            btnSound.press(screenX, screenY);
            btnHelp.press(screenX, screenY);
            btnPlayLimit.press(screenX, screenY);
            btnPlayNoLimit.press(screenX, screenY);
            btnLanguage.press(screenX, screenY);
            btnRewardVideo.press(screenX, screenY);
            btnRate.press(screenX, screenY);
        } else if (!gameTable.isStartRound() && !gameTable.isEndRound()) {
            if (gameTable.isRunningRound()) {
                btnSeatOne.press(screenX, screenY);
                btnSeatTwo.press(screenX, screenY);
                btnSeatThree.press(screenX, screenY);
                btnSeatFour.press(screenX, screenY);
                btnSeatHuman.press(screenX, screenY);
                btnSound.press(screenX, screenY);
                btnHelp.press(screenX, screenY);
                btnPause.press(screenX, screenY);
                btnPack.press(screenX, screenY);
                btnChaal.press(screenX, screenY);
                btnRaise.press(screenX, screenY);
                btnLower.press(screenX, screenY);
                btnSideShow.press(screenX, screenY);
                btnSee.press(screenX, screenY);
                btnAccept.press(screenX, screenY);
                btnDeny.press(screenX, screenY);
                btnFastForward.press(screenX, screenY);
            } else if (gameTable.isPaused()) {
                btnSound.press(screenX, screenY);
                btnHelp.press(screenX, screenY);
                btnContinue.press(screenX, screenY);
                btnBack.press(screenX, screenY);
                btnClose.press(screenX, screenY);
            } else {
                // In any phase that is neither menu, running nor paused, a touch asks the table to
                // re-check its state instead of pressing buttons.
                gameTable.checkState();
            }
        } else {
            // During the start and end of a round, the seats, sound, help and pause stay
            // pressable, but the betting bar does not.
            btnSeatOne.press(screenX, screenY);
            btnSeatTwo.press(screenX, screenY);
            btnSeatThree.press(screenX, screenY);
            btnSeatFour.press(screenX, screenY);
            btnSeatHuman.press(screenX, screenY);
            btnSound.press(screenX, screenY);
            btnHelp.press(screenX, screenY);
            btnPause.press(screenX, screenY);
        }
        return true;
    }

    /**
     * Each release() is the left operand of its condition, so a button is released before the turn
     * guards are checked.
     */
    @Override
    public boolean touchUp(int screenX, int screenY, int pointer, int button) {
        if (gameTable.isMainMenu()) {
            // Menu buttons only react when no dialog is open
            if (!ShopDialog.isOpen && !ResultDialog.isOpen && !PaymentPopup.isOpen && !InfoPanel.isOpen) {
                if (btnHelp.release(screenX, screenY)) {
                    openHelp();
                }
                if (btnSound.release(screenX, screenY)) {
                    toggleSound();
                }
                if (btnPlayLimit.release(screenX, screenY)) {
                    // The table is reset and the helper connected before the new GameScreen is
                    // built around the same table and this HUD.
                    gameTable.reset();
                    MainGame.helper.connect();
                    MainGame.helper.showInterstitialAd(false);
                    this.game.setScreen(new GameScreen(this.game, gameTable, this, false));
                }
                if (btnPlayNoLimit.release(screenX, screenY)) {
                    gameTable.reset();
                    MainGame.helper.connect();
                    MainGame.helper.showInterstitialAd(false);
                    // Identical to the btnPlayLimit path except that the last GameScreen argument
                    // is true.
                    this.game.setScreen(new GameScreen(this.game, gameTable, this, true));
                }
                if (btnLanguage.release(screenX, screenY)) {
                    LanguageDialog.showLanguageDialog(this.game, 2);
                }
                if (btnRewardVideo.release(screenX, screenY)) {
                    MainGame.helper.showRewardedAd(true);
                }
                btnRate.release(screenX, screenY);
            }
        } else if (!gameTable.isStartRound() && !gameTable.isEndRound()) {
            if (gameTable.isRunningRound()) {
                // Seeing works only once per hand and only while the human is still in play. A
                // release that fails the check falls through to the seat tests below.
                if (btnSee.release(screenX, screenY) && !gameTable.humanPlayer.seen && gameTable.humanPlayer.inPlay) {
                    if (PokerGame.soundEnabled) {
                        GameAssets.seenSound.play();
                    }
                    gameTable.humanPlayer.seen = true;
                    // Reset the three cards' rotation, then spin them together
                    Timeline timeline = Timeline.createSequence().push(Tween.set(gameTable.cardSlot4.card, 4).targetRelative(0.0F)).push(Tween.set(gameTable.cardSlot9.card, 4).targetRelative(0.0F))
                            .push(Tween.set(gameTable.cardSlot14.card, 4).targetRelative(0.0F)).beginParallel();
                    // All three cards tween together by +360 over 0.5 s with Cubic.OUT. The
                    // timeline advances only while GameScreen.tweenManager is updated.
                    timeline.push(Tween.to(gameTable.cardSlot4.card, 4, 0.5F).targetRelative(360.0F).ease(Cubic.OUT)).push(Tween.to(gameTable.cardSlot9.card, 4, 0.5F).targetRelative(360.0F).ease(Cubic.OUT))
                            .push(Tween.to(gameTable.cardSlot14.card, 4, 0.5F).targetRelative(360.0F).ease(Cubic.OUT)).end().start(GameScreen.tweenManager);
                } else if (btnSeatOne.release(screenX, screenY) && !PaymentPopup.isOpen) {
                    // In this else-if chain a single release opens at most one popup, and the
                    // isOpen check keeps a second popup from opening over the first.
                    PaymentPopup.showPopup(gameTable.botOne, this, false);
                } else if (btnSeatTwo.release(screenX, screenY) && !PaymentPopup.isOpen) {
                    PaymentPopup.showPopup(gameTable.botTwo, this, false);
                } else if (btnSeatThree.release(screenX, screenY) && !PaymentPopup.isOpen) {
                    PaymentPopup.showPopup(gameTable.botThree, this, false);
                } else if (btnSeatFour.release(screenX, screenY) && !PaymentPopup.isOpen) {
                    PaymentPopup.showPopup(gameTable.botFour, this, false);
                } else if (btnSeatHuman.release(screenX, screenY) && !PaymentPopup.isOpen) {
                    PaymentPopup.showPopup(gameTable.humanPlayer, this, false);
                }
                if (btnHelp.release(screenX, screenY)) {
                    openHelp();
                }
                if (btnSound.release(screenX, screenY)) {
                    toggleSound();
                }
                // Fast forward only takes effect once the human is out of the hand, by flagging
                // GameScreen.pendingStart.
                if (btnFastForward.release(screenX, screenY) && !gameTable.humanPlayer.inPlay) {
                    GameScreen.pendingStart = true;
                }
                if (btnPause.release(screenX, screenY)) {
                    pauseGame();
                }
                // Betting actions require the current hand to be seat 5, the human's, and no
                // pending side show.
                if (btnPack.release(screenX, screenY) && RoundController.currentHand.seat == 5 && !GameScreen.resultPending) {
                    RoundController.raisePending = false;
                    GameAssets.timerTickSound.stop();
                    GameScreen.warningShown = false;
                    RoundController.pendingAction = "Pack";
                    RoundController.applyAction(gameTable);
                }
                if (btnChaal.release(screenX, screenY) && RoundController.currentHand.seat == 5 && !GameScreen.resultPending) {
                    GameAssets.timerTickSound.stop();
                    GameScreen.warningShown = false;
                    // A raise is consumed here, not by the raise button. With stake 100, a
                    // raised chaal needs 200 in money, otherwise the round ends through id 3.
                    if (RoundController.raisePending) {
                        RoundController.raisePending = false;
                        // The product uses the long 2L, so it is evaluated in long arithmetic.
                        if (RoundController.currentHand.getMoney() >= RoundController.stake * 2L) {
                            RoundController.pendingAction = "Double";
                            RoundController.applyAction(gameTable);
                        } else {
                            onActionSelected(3);
                        }
                    } else if (RoundController.currentHand.getMoney() >= RoundController.stake) {
                        RoundController.pendingAction = "Chaal";
                        RoundController.applyAction(gameTable);
                    } else {
                        onActionSelected(3);
                    }
                }
                // Minus only disarms a pending raise; it does not change the stake itself.
                if (btnLower.release(screenX, screenY) && RoundController.currentHand.seat == 5 && !GameScreen.resultPending) {
                    RoundController.raisePending = false;
                }
                // With a limit, raising is refused once stake reaches maxBet. Without a limit
                // it is uncapped.
                if (!gameTable.noLimit) {
                    // With a limit, a stake of 100 and maxBet 100, plus is refused. Plus only arms
                    // raisePending, and the doubled bet happens on the next chaal.
                    if (btnRaise.release(screenX, screenY) && RoundController.currentHand.seat == 5 && RoundController.stake < RoundController.maxBet && !GameScreen.resultPending) {
                        RoundController.raisePending = true;
                    }
                } else if (btnRaise.release(screenX, screenY) && RoundController.currentHand.seat == 5 && !GameScreen.resultPending) {
                    RoundController.raisePending = true;
                }
                // A side show first needs the stake in money. With more than two players left,
                // both hands must have been seen. With two or fewer, it goes ahead whether or not
                // the hands were seen.
                if (btnSideShow.release(screenX, screenY) && RoundController.currentHand.seat == 5 && !GameScreen.resultPending) {
                    RoundController.raisePending = false;
                    GameAssets.timerTickSound.stop();
                    GameScreen.warningShown = false;
                    if (RoundController.currentHand.getMoney() < RoundController.stake) {
                        onActionSelected(3);
                    } else if (RoundController.currentHand.seen && RoundController.opponentHand.seen && RoundController.playersLeft > 2) {
                        RoundController.pendingAction = "SideShow";
                        RoundController.applyAction(gameTable);
                    } else if (RoundController.playersLeft <= 2) {
                        RoundController.pendingAction = "SideShow";
                        RoundController.applyAction(gameTable);
                    }
                }
                // Both flags are cleared and the answer stored before resolveTurn reads it.
                if (btnAccept.release(screenX, screenY) && GameScreen.sideShowPending) {
                    GameAssets.timerTickSound.stop();
                    GameScreen.warningShown = false;
                    GameScreen.sideShowPending = false;
                    GameScreen.resultPending = false;
                    RoundController.showResult = Boolean.TRUE;
                    RoundController.resolveTurn(gameTable);
                }
                // Mirrors accept but stores FALSE, so resolveTurn receives the refusal.
                if (btnDeny.release(screenX, screenY) && GameScreen.sideShowPending) {
                    GameAssets.timerTickSound.stop();
                    GameScreen.warningShown = false;
                    GameScreen.sideShowPending = false;
                    GameScreen.resultPending = false;
                    RoundController.showResult = Boolean.FALSE;
                    RoundController.resolveTurn(gameTable);
                }
            } else if (gameTable.isPaused()) {
                // Sound and help behave as in a running round; continue and close both resume.
                if (btnHelp.release(screenX, screenY)) {
                    openHelp();
                }
                if (btnSound.release(screenX, screenY)) {
                    toggleSound();
                }
                if (btnContinue.release(screenX, screenY) || btnClose.release(screenX, screenY)) {
                    resumeGame();
                }
                // Leaving stops looping sounds before switching screens; GameSettings.doNothing()
                // saves nothing, since every setter already flushes. The table is neither resumed
                // nor reset.
                if (btnBack.release(screenX, screenY)) {
                    GameAssets.timerTickSound.stop();
                    GameAssets.packSound.stop();
                    MainGame.helper.disconnect();
                    GameSettings.doNothing();
                    // A new LobbyScreen is created on each exit, and this HUD is not passed to it.
                    game.setScreen(new LobbyScreen(game));
                }
            }
        } else {
            // Unlike the running-round chain, each seat is tested on its own. PaymentPopup.isOpen
            // becomes the guard after the first popup opens.
            if (btnSeatOne.release(screenX, screenY) && !PaymentPopup.isOpen) {
                PaymentPopup.showPopup(gameTable.botOne, this, false);
            }
            if (btnSeatTwo.release(screenX, screenY) && !PaymentPopup.isOpen) {
                PaymentPopup.showPopup(gameTable.botTwo, this, false);
            }
            if (btnSeatThree.release(screenX, screenY) && !PaymentPopup.isOpen) {
                PaymentPopup.showPopup(gameTable.botThree, this, false);
            }
            if (btnSeatFour.release(screenX, screenY) && !PaymentPopup.isOpen) {
                PaymentPopup.showPopup(gameTable.botFour, this, false);
            }
            if (btnSeatHuman.release(screenX, screenY) && !PaymentPopup.isOpen) {
                PaymentPopup.showPopup(gameTable.humanPlayer, this, false);
            }
            if (btnHelp.release(screenX, screenY)) {
                openHelp();
            }
            if (btnSound.release(screenX, screenY)) {
                toggleSound();
            }
            // Pausing is allowed during the start and end of a round too, matching keyDown.
            if (btnPause.release(screenX, screenY)) {
                pauseGame();
            }
        }
        // Releases are not consumed, so other processors can still handle them.
        return false;
    }

    /**
     * Key releases, typed characters, mouse movement, scrolling and dragging are ignored and left
     * unconsumed.
     */
    @Override
    public boolean keyUp(int keycode) {
        return false;
    }

    @Override
    public boolean mouseMoved(int screenX, int screenY) {
        return false;
    }

    @Override
    public boolean keyTyped(char character) {
        return false;
    }

    @Override
    public boolean scrolled(float amountX, float amountY) {
        return false;
    }

    @Override
    public boolean touchDragged(int screenX, int screenY, int pointer) {
        return false;
    }

    /**
     * These are assigned in layoutButtons; btnSound is replaced on each toggleSound, so code
     * holding the old reference sees a stale button.
     */
    public ActionButton btnSeatOne, btnSeatThree, btnSound, btnHelp, btnLanguage, btnPause, btnRate;
    public ActionButton btnChaal, btnPack, btnPlayLimit, btnSeatFour, btnPlayNoLimit, btnSeatTwo, btnSeatHuman, btnRewardVideo, btnFastForward;
    public ActionButton btnContinue, btnBack, btnClose, btnRaise, btnLower, btnSideShow, btnSee, btnAccept, btnDeny;
    /**
     * Nine-patch background sized in layoutButtons to frame continue and back; this class only
     * positions it.
     */
    public Image panelBg;
    public ActionButton panelMoney;


}
