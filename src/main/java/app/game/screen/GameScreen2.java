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
import app.belrato.game.ActorTweenAccessor;
import app.belrato.game.Assets2;
import app.belrato.game.GameAssets;
import app.belrato.game.GameHudScreen;
import app.belrato.game.GameSettings;
import app.belrato.game.Layout;
import d.a.a.i;
import d.a.a.v.f;
import d.a.a.v.j;
import d.a.a.y.a.k.h;

import java.util.Calendar;

/**
 * Lobby screen that draws the background, the balance label and every HUD layer. It pays the daily
 * bonus when created and again each time b runs.
 */
public class GameScreen2 extends StageScreen {

    public static PokerGame gameState;
    public static GameHudScreen gameView;
    MainGame game;

    public static h balanceLabel;
    static h.a_2 labelStyle;
    public static c.a.h stage;
    j viewport;

    public GameScreen2(MainGame game) {
        viewport = new j(Layout.width, Layout.height);
        this.game = game;
        gameState = new PokerGame();
        gameView = new GameHudScreen(game, gameState);
        i.d.b(gameView);

        viewport.a.l(Layout.width / 2f, Layout.height / 2f, 0f);
        c.a.d_2.C(d.a.a.y.a.k.e.class, new ActorTweenAccessor());
        stage = new c.a.h();

        gameState = new PokerGame();
        gameState.showMainMenu();
        Layout.applyLanguage(GameSettings.getLanguage());
        System.out.println(GameSettings.getLanguage());
        gameView = new GameHudScreen(game, gameState);
        i.d.b(gameView);

        createBalanceLabel();
        refreshBalanceLabel();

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
        Calendar newTime = Calendar.getInstance();
        newTime.setTimeInMillis(System.currentTimeMillis());

        Calendar oldTime = Calendar.getInstance();
        oldTime.setTimeInMillis(GameSettings.getDate());

        int newYear = newTime.get(Calendar.YEAR);
        int newMonth = newTime.get(Calendar.MONTH);
        int newDay = newTime.get(Calendar.DAY_OF_MONTH);

        int oldYear = oldTime.get(Calendar.YEAR);
        int oldMonth = oldTime.get(Calendar.MONTH);
        int oldDay = oldTime.get(Calendar.DAY_OF_MONTH);

        // Offline, a bonus is only possible once the midnight flag has been set.
        if (!MainGame.helper.isConnecting() && !GameSettings.isMidnightHappened()) return;

        if (newDay > oldDay && newMonth == oldMonth && newYear == oldYear) {
            grantDailyBonus(newTime, oldTime);
        } else if (newMonth > oldMonth && newYear == oldYear) {
            grantDailyBonus(newTime, oldTime);
        } else if (newYear > oldYear) {
            grantDailyBonus(newTime, oldTime);
        }
    }

    /**
     * Each frame runs the stage update and the clear, then draws the background, the balance label
     * and the HUD layers from base to front. Each later layer draws over the earlier ones. Open
     * dialogs are handled after the last batch call.
     */
    private void renderFrame(float deltaTime) {
        stage.d(deltaTime);

        f gl = i.h;
        gl.d(1f, 0f, 0f, 1f);
        gl.e0(16384); // color buffer bit

        viewport.c();
        game.batch.P(viewport.f);

        game.batch.m();
        game.batch.D();
        game.batch.G(GameAssets.lobbyBackground, 0f, 0f, Layout.width, Layout.height);

        balanceLabel.s(game.batch, 1.0f);

        gameView.btnSound.draw(game.batch, 1.0f);
        gameView.btnHelp.draw(game.batch, 1.0f);
        gameView.btnOrangeRight.draw(game.batch, 1.0f);
        gameView.btnBlueLower.draw(game.batch, 1.0f);
        gameView.btnExtra.draw(game.batch, 1.0f);
        gameView.btnRewardVideo.draw(game.batch, 1.0f);
        gameView.btnRate.draw(game.batch, 1.0f);

        game.batch.h();

        if (ShopOverlay.shown) ShopOverlay.clearStage();
        if (ButtonOverlay.shown) ButtonOverlay.clearStage();
        if (InfoPanel.isOpen) InfoPanel.refreshStage();
        if (ResultDialog.isOpen) ResultDialog.updateStage();
        if (ShopDialog.isOpen) ShopDialog.refreshShop();
        if (LanguageDialog.isShowing) LanguageDialog.updateStage();
    }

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
                } else if (newTime.get(Calendar.MONTH) == 0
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
                gameState.humanPlayer.setTime(GameSettings.getPlayerMoney(5) + bonusAmount);
                refreshBalanceLabel();
                ShopDialog.showShop(gameView);
                // Clearing the flag stops offline bonuses until it is set again.
                GameSettings.setMidnightHappened(false);

            } else {
                // A broken streak restarts at 1 and pays the day-one amount, 750 per level.
                GameSettings.setBonusNumber(1);
                GameSettings.setDate(System.currentTimeMillis());
                gameState.humanPlayer.setTime(
                    GameSettings.getPlayerMoney(5) + 15 * 50 * GameSettings.getLevel(5));
                refreshBalanceLabel();
                ShopDialog.showShop(gameView);
                GameSettings.setMidnightHappened(false);
            }

        }
    }

    private static void createBalanceLabel() {
        labelStyle = new h.a_2();
        labelStyle.c = new d.a.a.y.a.l.i(new com.badlogic.gdx.graphics.g2d.f(
            Assets2.loadTexture("images/ui/small_bg.png"), 14, 14, 14, 14));
        labelStyle.a = GameAssets.fontSmall;

        balanceLabel = new h("\u20b9 " + Layout.formatAmount(GameSettings.getPlayerMoney(5)), labelStyle);
        balanceLabel.y0(1);
        balanceLabel.i0(balanceLabel.I() + Layout.unitWidth / 2f, Layout.unitHeight * 0.9f);
        balanceLabel.e0(0f - balanceLabel.I(), Layout.height - Layout.unitHeight * 1.12f);
    }

    /**
     * Builds a new label each time instead of changing the text. renderFrame reads the static
     * field every frame, so the new label is drawn from then on. Creates the style first if the
     * constructor has not run.
     */
    public static void refreshBalanceLabel() {
        if (labelStyle == null) createBalanceLabel();

        balanceLabel = new h("\u20b9 " + Layout.formatAmount(GameSettings.getPlayerMoney(5)), labelStyle);
        balanceLabel.y0(1);
        balanceLabel.i0(balanceLabel.I() + Layout.unitWidth / 2f, Layout.unitHeight * 0.9f);
        balanceLabel.e0(Layout.unitWidth * 0.65f, Layout.height - Layout.unitHeight * 1.12f);
    }

    @Override
    public void a() {
        // Only when Flags.enabled: hands the current view's game, table and view to a new
        // GameScreen.
        if (Flags.enabled) {
            GameScreen2.gameView.gameTable.reset();
            MainGame.helper.connect();
            MainGame.helper.setAutoConnect(false);
            GameScreen2.gameView.game.f(
                new GameScreen(GameScreen2.gameView.game, GameScreen2.gameView.gameTable, GameScreen2.gameView, false));
        }
    }

    private void clearInput() {
    }

    @Override
    public void b() {
        checkDailyReward();
    }

    @Override
    public void c(int width, int height) {

    }

    @Override
    public void e() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void d(float deltaTime) {
        // This screen's frame is drawn before the base root calls.
        clearInput();
        renderFrame(deltaTime);
        super.d(deltaTime);
    }
}
