/*
 * Sets up the lobby: the constructor builds the camera, tween manager, game state and HUD, gives
 * input to the HUD, applies the stored language, builds the balance label and then checks the
 * daily bonus. Each render call draws the background, the balance label and the HUD buttons in one
 * batch pass. It then updates whichever static dialogs are open and lets the base screen render.
 * The daily bonus compares today's calendar date with the stored date and pays an amount scaled by
 * the streak day and the level. It then stores today, so the same day cannot pay twice. Much of
 * the state is static, so other classes read balanceLabel, hudScreen, gameState and tweenManager
 * directly.
 */
package app.game.screen;

import app.gamehelper.Flags;
import app.gamehelper.MainGame;
import app.game.hud.PokerGame;
import app.ui.panel.ButtonOverlay;
import app.ui.panel.InfoPanel;
import app.ui.panel.LanguageDialog;
import app.ui.panel.ResultDialog;
import app.ui.panel.ShopDialog;
import app.ui.panel.ShopOverlay;
import app.belrato.game.ImageTweenAccessor;
import app.belrato.game.TextureCache;
import app.belrato.game.GameAssets;
import app.belrato.game.GameHudScreen;
import app.belrato.game.GameSettings;
import app.belrato.game.Layout;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenManager;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;
import com.badlogic.gdx.utils.Align;

import java.util.Calendar;

/**
 * Lobby screen that draws the background, the balance label and every HUD layer. It pays the daily
 * bonus when created and again each time resume runs.
 */
public class LobbyScreen extends StageScreen {

    /**
     * Static so the bonus code and other classes can reach the human player; replaced whenever the
     * constructor runs.
     */
    public static PokerGame gameState;
    public static GameHudScreen hudScreen;
    MainGame game;

    /**
     * Replaced rather than edited by refreshBalanceLabel, so anything holding an earlier reference
     * keeps the earlier text.
     */
    public static Label balanceLabel;
    /**
     * Shared by every balance label built here; a non-null value tells refreshBalanceLabel that
     * createBalanceLabel has already run.
     */
    static Label.LabelStyle labelStyle;
    /**
     * Advanced once per frame in renderFrame by the frame's delta time, so tweens started on it
     * move only while this screen renders.
     */
    public static TweenManager tweenManager;
    OrthographicCamera camera;

    public LobbyScreen(MainGame game) {
        camera = new OrthographicCamera(Layout.width, Layout.height);
        this.game = game;
        gameState = new PokerGame();
        hudScreen = new GameHudScreen(game, gameState);
        Gdx.input.setInputProcessor(hudScreen);

        camera.position.set(Layout.width / 2f, Layout.height / 2f, 0f);
        // Tween.registerAccessor is static, so every later tween on an Image actor goes through
        // ImageTweenAccessor.
        Tween.registerAccessor(Image.class, new ImageTweenAccessor());
        tweenManager = new TweenManager();

        gameState = new PokerGame();
        // showMainMenu runs on the fresh game state before the HUD that receives it is built.
        gameState.showMainMenu();
        // The stored language is applied before the HUD and the balance label below are built.
        Layout.applyLanguage(GameSettings.getLanguage());
        System.out.println(GameSettings.getLanguage());
        hudScreen = new GameHudScreen(game, gameState);
        Gdx.input.setInputProcessor(hudScreen);

        createBalanceLabel();
        refreshBalanceLabel();

        // The first-start flag reads true only until the first lobby is constructed.
        if (GameSettings.isFirstStart()) GameSettings.clearFirstStart();

        // Runs last because a bonus writes to gameState.humanPlayer and rebuilds the balance
        // label, both of which are set up above.
        checkDailyReward();
    }

    /**
     * Pays at most once per calendar day: a bonus is due only when today's date is later than the
     * stored one. A clock set back to an earlier date pays nothing.
     */
    private void checkDailyReward() {
        // Only the year, month and day fields are compared here; the hour of day matters only in
        // grantDailyBonus.
        Calendar newTime = Calendar.getInstance();
        newTime.setTimeInMillis(System.currentTimeMillis());

        Calendar oldTime = Calendar.getInstance();
        // The stored value is the epoch milliseconds written by grantDailyBonus when it last paid.
        oldTime.setTimeInMillis(GameSettings.getDate());

        int newYear = newTime.get(Calendar.YEAR);
        int newMonth = newTime.get(Calendar.MONTH);
        int newDay = newTime.get(Calendar.DAY_OF_MONTH);

        int oldYear = oldTime.get(Calendar.YEAR);
        int oldMonth = oldTime.get(Calendar.MONTH);
        int oldDay = oldTime.get(Calendar.DAY_OF_MONTH);

        // Offline, a bonus is only possible once the midnight flag has been set.
        if (!MainGame.helper.isAutoTimeEnabled() && !GameSettings.isMidnightHappened()) return;

        // Example: stored 30 April, today 2 May falls to the month branch and pays; stored 31
        // December, today 1 January falls to the year branch and pays. Today 5 May after a stored
        // 20 June of the same year matches no branch and pays nothing.
        if (newDay > oldDay && newMonth == oldMonth && newYear == oldYear) {
            grantDailyBonus(newTime, oldTime);
        } else if (newMonth > oldMonth && newYear == oldYear) {
            grantDailyBonus(newTime, oldTime);
        } else if (newYear > oldYear) {
            grantDailyBonus(newTime, oldTime);
        }
    }

    /**
     * Each frame runs the tween update and the clear, then draws the background, the balance label
     * and the HUD layers from base to front. Each later layer draws over the earlier ones. Open
     * dialogs are handled after the last batch call.
     */
    private void renderFrame(float deltaTime) {
        // Tweens advance before drawing, so this frame shows their updated values.
        tweenManager.update(deltaTime);

        GL20 gl = Gdx.gl20;
        gl.glClearColor(1f, 0f, 0f, 1f);
        gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        camera.update();
        // The camera spans Layout.width by Layout.height and is centred on them, so drawing
        // coordinates run from 0 to the layout size, not screen pixels.
        game.batch.setProjectionMatrix(camera.combined);

        game.batch.enableBlending();
        game.batch.begin();
        // Drawn first and across the whole layout, so everything drawn after it in this batch
        // appears on top.
        game.batch.draw(GameAssets.lobbyBackground, 0f, 0f, Layout.width, Layout.height);

        balanceLabel.draw(game.batch, 1.0f);

        hudScreen.btnSound.draw(game.batch, 1.0f);
        hudScreen.btnHelp.draw(game.batch, 1.0f);
        hudScreen.btnPlayLimit.draw(game.batch, 1.0f);
        hudScreen.btnPlayNoLimit.draw(game.batch, 1.0f);
        hudScreen.btnLanguage.draw(game.batch, 1.0f);
        hudScreen.btnRewardVideo.draw(game.batch, 1.0f);
        hudScreen.btnRate.draw(game.batch, 1.0f);

        game.batch.end();

        // Called after batch.end, outside this batch's begin and end pair; each dialog runs only
        // while its static flag is set.
        if (ShopOverlay.shown) ShopOverlay.updateStage();
        if (ButtonOverlay.shown) ButtonOverlay.updateStage();
        if (InfoPanel.isOpen) InfoPanel.refreshStage();
        if (ResultDialog.isOpen) ResultDialog.updateStage();
        if (ShopDialog.isOpen) ShopDialog.refreshShop();
        if (LanguageDialog.isShowing) LanguageDialog.updateStage();
    }

    /**
     * Called only when checkDailyReward has found a later date. It decides whether exactly one day
     * has passed, updates the streak in GameSettings, credits the bonus, rebuilds the label and
     * opens the shop.
     */
    private void grantDailyBonus(Calendar newTime, Calendar oldTime) {
        // Pays only from 06:00 on. Before then nothing is stored, so a later check on the same day
        // can still pay.
        if (newTime.get(Calendar.HOUR_OF_DAY) > 5) {
            boolean consecutive = false;

            // A day counts as consecutive in these cases:
            if (newTime.get(Calendar.DAY_OF_MONTH) == oldTime.get(Calendar.DAY_OF_MONTH) + 1
                && newTime.get(Calendar.MONTH) == oldTime.get(Calendar.MONTH)
                && newTime.get(Calendar.YEAR) == oldTime.get(Calendar.YEAR)) {
                consecutive = true;
            } else if (oldTime.get(Calendar.DAY_OF_MONTH) == oldTime.getActualMaximum(Calendar.DAY_OF_MONTH) && newTime.get(Calendar.DAY_OF_MONTH) == 1) {
                if (newTime.get(Calendar.MONTH) == oldTime.get(Calendar.MONTH) + 1
                    && newTime.get(Calendar.YEAR) == oldTime.get(Calendar.YEAR)) {
                    consecutive = true;
                } else if (newTime.get(Calendar.MONTH) == Calendar.JANUARY
                    && newTime.get(Calendar.YEAR) == oldTime.get(Calendar.YEAR) + 1) {
                    consecutive = true;
                }
            }

            if (consecutive) {
                // The streak counts up to 7 and then stays there.
                if (GameSettings.getBonusNumber() < 7) {
                    GameSettings.setBonusNumber(GameSettings.getBonusNumber() + 1);
                }

                // The bonus is a day factor times 50 times the human's level. Day 2 at level 3
                // gives 45 * 50 * 3 = 6750; day 7 at level 1000 gives 4500000.
                long bonusAmount;

                // The streak number is read again after the increment, so a streak that stood at 3
                // pays the day-4 factor of 66. Any other stored value, such as 0, falls to the
                // day-one factor of 15.
                if (GameSettings.getBonusNumber() == 1) {
                    bonusAmount = 15 * 50 * GameSettings.getLevel(5);
                } else if (GameSettings.getBonusNumber() == 2) {
                    bonusAmount = 45 * 50 * GameSettings.getLevel(5);
                } else if (GameSettings.getBonusNumber() == 3) {
                    bonusAmount = 57 * 50 * GameSettings.getLevel(5);
                } else if (GameSettings.getBonusNumber() == 4) {
                    bonusAmount = 66 * 50 * GameSettings.getLevel(5);
                } else if (GameSettings.getBonusNumber() == 5) {
                    bonusAmount = 75 * 50 * GameSettings.getLevel(5);
                } else if (GameSettings.getBonusNumber() == 6) {
                    bonusAmount = 84 * 50 * GameSettings.getLevel(5);
                } else if (GameSettings.getBonusNumber() == 7) {
                    bonusAmount = 90 * 50 * GameSettings.getLevel(5);
                } else {
                    bonusAmount = 15 * 50 * GameSettings.getLevel(5);
                }

                // Storing today first means later checks on the same day find no newer date.
                GameSettings.setDate(System.currentTimeMillis());
                // The new amount is the balance from GameSettings plus the bonus;
                // refreshBalanceLabel also reads GameSettings, not humanPlayer.
                gameState.humanPlayer.setMoney(GameSettings.getPlayerMoney(5) + bonusAmount);
                refreshBalanceLabel();
                // The shop opens after every paid bonus, whether the streak held or not.
                ShopDialog.showShop(hudScreen);
                // Clearing the flag stops offline bonuses until it is set again.
                GameSettings.setMidnightHappened(false);

            } else {
                // A broken streak restarts at 1 and pays the day-one amount, 750 per level.
                GameSettings.setBonusNumber(1);
                GameSettings.setDate(System.currentTimeMillis());
                gameState.humanPlayer.setMoney(
                    GameSettings.getPlayerMoney(5) + 15 * 50 * GameSettings.getLevel(5));
                refreshBalanceLabel();
                ShopDialog.showShop(hudScreen);
                GameSettings.setMidnightHappened(false);
            }

        }
    }

    /**
     * Builds the shared style from a nine-patch with 14-pixel borders on every side and the small
     * font, then a label padded by half a unit. This first label sits one label width left of x =
     * 0, so it starts off screen; refreshBalanceLabel rebuilds it at 0.65 units from the left.
     */
    private static void createBalanceLabel() {
        labelStyle = new Label.LabelStyle();
        labelStyle.background = new NinePatchDrawable(new NinePatch(
            TextureCache.load("images/ui/small_bg.png"), 14, 14, 14, 14));
        labelStyle.font = GameAssets.fontSmall;

        balanceLabel = new Label("\u20b9 " + Layout.formatAmount(GameSettings.getPlayerMoney(5)), labelStyle);
        balanceLabel.setAlignment(Align.center);
        // Right after construction getWidth is the text's preferred width, so half a unit is added
        // as padding around the centred text.
        balanceLabel.setSize(balanceLabel.getWidth() + Layout.unitWidth / 2f, Layout.unitHeight * 0.9f);
        balanceLabel.setPosition(0f - balanceLabel.getWidth(), Layout.height - Layout.unitHeight * 1.12f);
    }

    /**
     * Builds a new label each time instead of changing the text. renderFrame reads the static
     * field every frame, so the new label is drawn from then on. Creates the style first if the
     * constructor has not run.
     */
    public static void refreshBalanceLabel() {
        if (labelStyle == null) createBalanceLabel();

        // Same text, alignment and size as in createBalanceLabel; only the x position differs.
        balanceLabel = new Label("\u20b9 " + Layout.formatAmount(GameSettings.getPlayerMoney(5)), labelStyle);
        balanceLabel.setAlignment(Align.center);
        balanceLabel.setSize(balanceLabel.getWidth() + Layout.unitWidth / 2f, Layout.unitHeight * 0.9f);
        balanceLabel.setPosition(Layout.unitWidth * 0.65f, Layout.height - Layout.unitHeight * 1.12f);
    }

    @Override
    public void show() {
        // Only when Flags.enabled: hands the current view's game, table and view to a new
        // GameScreen.
        if (Flags.enabled) {
            // The table is reset before GameScreen receives it, so the new screen starts from a
            // cleared table.
            LobbyScreen.hudScreen.gameTable.reset();
            MainGame.helper.connect();
            MainGame.helper.showInterstitialAd(false);
            LobbyScreen.hudScreen.game.setScreen(
                new GameScreen(LobbyScreen.hudScreen.game, LobbyScreen.hudScreen.gameTable, LobbyScreen.hudScreen, false));
        }
    }

    private void clearInput() {
    }

    @Override
    public void resume() {
        // A resume on a day that has already paid finds the stored date equal to today and pays
        // nothing. A resume after the date has changed, from 06:00 on, can pay.
        checkDailyReward();
    }

    @Override
    public void resize(int width, int height) {

    }

    @Override
    public void hide() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void render(float deltaTime) {
        // This screen's frame is drawn before the base root calls.
        clearInput();
        renderFrame(deltaTime);
        super.render(deltaTime);
    }
}
