/*
 * Helper that every test in this package goes through. startToLobby builds the launcher activity
 * with Robolectric and runs the game on the headless backend until the lobby screen is current. It
 * keeps the controller and launcher in static fields that the other helpers and the tests reuse,
 * so it must run before any tap, key or controller call. Game time moves only through frames,
 * which idle the main looper 16 ms at a time, so until, tap and backKey all advance the game by
 * whole frames. Touches and keys go to the launcher's gameView, as Android delivers them.
 */
package com.cymetec.belrato.free;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import app.belrato.game.Layout;
import app.game.screen.LobbyScreen;
import app.gamehelper.MainGame;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.headless.HeadlessApplication;

/** Starts AndroidLauncher as Android does and drives its game loop, touches and keys. */
final class GameRun {
    /**
     * Kept so tests can drive Android's lifecycle directly with pause, resume, stop and start.
     */
    static ActivityController<AndroidLauncher> controller;
    static AndroidLauncher launcher;

    private GameRun() {
    }

    /** Creates, starts and resumes the launcher, then runs frames until the lobby is up. */
    static AndroidLauncher startToLobby() {
        // Sends Robolectric's log output to standard output so log lines show in test runs.
        ShadowLog.stream = System.out;
        // setup() takes the activity through create, start and resume before returning.
        controller = Robolectric.buildActivity(AndroidLauncher.class).setup();
        launcher = controller.get();
        // The first frame creates the game; its assets are then loaded to the end, as the loading
        // screen's frames would, and the next frame opens the lobby.
        frames(1);
        try {
            // The assets field is private, so it is read by reflection. finishLoading blocks until
            // every queued asset is loaded, so no loading frames are needed.
            java.lang.reflect.Field assets = MainGame.class.getDeclaredField("assets");
            assets.setAccessible(true);
            ((app.belrato.game.Assets) assets.get(game())).manager.finishLoading();
        } catch (ReflectiveOperationException e) {
            // A renamed or missing field fails the test with the reflection error as its cause.
            throw new AssertionError(e);
        }
        // At most 10 frames are allowed for the lobby to appear after loading.
        until(() -> game().getScreen() instanceof LobbyScreen, 10);
        return launcher;
    }

    static MainGame game() {
        // Returns null before the game exists. The cast holds only while Gdx.app is the headless
        // backend.
        return Gdx.app == null ? null : (MainGame) ((HeadlessApplication) Gdx.app).getApplicationListener();
    }

    static void frames(int count) {
        // Each pass idles the main looper by 16 ms, about one frame at 60 fps; frames(125) is
        // about 2 s of game time.
        for (int i = 0; i < count; i++) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
    }

    static void until(BooleanSupplier condition, int maxFrames) {
        // The condition is checked before each frame, so a condition already true costs no frame.
        // After maxFrames it is checked once more, then the helper throws.
        for (int i = 0; i < maxFrames && !condition.getAsBoolean(); i++) frames(1);
        if (!condition.getAsBoolean()) throw new AssertionError("not reached in " + maxFrames + " frames");
    }

    /** Taps the game View at x, y in game coordinates (y from the bottom), then runs a frame. */
    static void tap(float x, float y) {
        // Game y counts from the bottom and View y from the top. If screenHeight were 720, a game
        // y of 100 would become 620.
        int screenY = (int) (Layout.screenHeight - y);
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, screenY, 0);
        // The release comes at the same spot 50 ms after the press, which makes one full tap.
        MotionEvent up = MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, screenY, 0);
        launcher.gameView.dispatchTouchEvent(down);
        launcher.gameView.dispatchTouchEvent(up);
        // One frame lets the game handle the touch before the caller checks anything.
        frames(1);
    }

    /** Taps the middle of a HUD button. */
    static void tap(app.game.hud.ActionButton button) {
        // Aims at the button's centre, from its position and size.
        tap(button.x + button.buttonWidth / 2, button.y + button.buttonHeight / 2);
    }

    /** Runs frames until you are to bet: your turn, still in, no show or side-show request pending. */
    static void untilYourTurn(app.game.hud.PokerGame table) {
        // Waits, up to 20000 frames or about 320 s of game time, for seat 5, the human, to be in
        // play and to act with no show or side-show pending.
        until(() -> table.isRunningRound() && app.game.hud.RoundController.currentHand.seat == 5 && table.humanPlayer.inPlay
                && !app.game.screen.GameScreen.resultPending && !app.game.screen.GameScreen.sideShowPending, 20000);
        frames(1); // your bar is drawn
    }

    /** From the lobby, sits at the limit table (btnPlayLimit) and runs frames until your turn. */
    static app.game.hud.PokerGame sitToYourTurn() {
        tap(LobbyScreen.hudScreen.btnPlayLimit);
        app.game.hud.PokerGame table = LobbyScreen.hudScreen.gameTable;
        untilYourTurn(table);
        return table;
    }

    /** The Activity's SharedPreferences that the game's settings live in. */
    static android.content.SharedPreferences prefs() {
        // Mode 0 is MODE_PRIVATE, the same file OutOfCashTest opens by name.
        return org.robolectric.RuntimeEnvironment.getApplication().getSharedPreferences("Teen-Patti-Top", 0);
    }

    /** Presses and releases the back key on the game View, then runs a frame. */
    static void backKey() {
        // Both a down and an up event are sent so the View sees a complete key press.
        launcher.gameView.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
        launcher.gameView.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_BACK));
        frames(1);
    }
}
