/*
 * Exercises the lobby's dialogs by tapping game coordinates: the sound toggle, the rules panel, a
 * player's popup from a seat, and the language dialog. Each dialog exposes static open flags and
 * panel bounds, which the tests read to place taps and check state. Every way of closing must hand
 * Gdx input back to the lobby's hud.
 */
package com.cymetec.belrato.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.belrato.game.TextureCache;
import app.belrato.game.GameHudScreen;
import app.game.hud.ActionButton;
import app.game.hud.PokerGame;
import app.game.screen.LobbyScreen;
import app.ui.panel.InfoPanel;
import app.ui.panel.LanguageDialog;
import app.ui.panel.PaymentPopup;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;

/** Sound, the rules panel, the player info popup, the language: touches on the game View. */
@RunWith(RobolectricTestRunner.class)
public class LobbyDialogsTest {
    private static Object icon(ActionButton b) {
        // Reaches the texture inside the button's nine-patch background. A background that is not
        // a NinePatchDrawable would throw ClassCastException here.
        return ((NinePatchDrawable) b.background.getDrawable()).getPatch().getTexture();
    }

    @Test
    public void soundButtonFlipsIconStoredSettingAndTheFlagSoundsRead() {
        GameRun.startToLobby();
        GameHudScreen hud = LobbyScreen.hudScreen;
        // Sound starts on. One tap must flip the flag, the "playsound" preference and the icon
        // together.
        assertTrue(PokerGame.soundEnabled);

        GameRun.tap(hud.btnSound);
        assertFalse(PokerGame.soundEnabled);
        // The getter's default is true, so reading false proves the key was written. The check
        // after the second tap uses default false for the same reason.
        assertFalse(GameRun.prefs().getBoolean("playsound", true));
        // Compared by identity, which relies on TextureCache.load returning the same Texture the
        // button draws.
        assertSame(TextureCache.load("images/ui/soundoff.png").getTexture(), icon(hud.btnSound));

        GameRun.tap(hud.btnSound);
        assertTrue(PokerGame.soundEnabled);
        assertTrue(GameRun.prefs().getBoolean("playsound", false));
        assertSame(TextureCache.load("images/ui/soundon.png").getTexture(), icon(hud.btnSound));
    }

    @Test
    public void helpButtonOpensTheRulesPanelItsCloseButtonAndTheBackKeyCloseIt() {
        GameRun.startToLobby();
        GameHudScreen hud = LobbyScreen.hudScreen;

        GameRun.tap(hud.btnHelp);
        assertTrue(InfoPanel.isOpen);
        GameRun.frames(2);
        // The close button sits at the usual 54 px in from the right and 60 px down from the
        // panel's top.
        GameRun.tap(InfoPanel.panelX + InfoPanel.panelWidth - 54, InfoPanel.panelY + InfoPanel.panelHeight - 60);
        assertFalse(InfoPanel.isOpen);
        assertSame(hud, Gdx.input.getInputProcessor());

        GameRun.tap(hud.btnHelp);
        assertTrue(InfoPanel.isOpen);
        // The back key must close the panel as the close button does and restore the hud as the
        // input processor.
        GameRun.backKey();
        assertFalse(InfoPanel.isOpen);
        assertSame(hud, Gdx.input.getInputProcessor());
    }

    @Test
    public void tappingASeatOpensThatPlayersFiguresAndItsCloseButtonClosesThem() {
        // Sets seat one's level, which the popup must show as Level: 7.
        GameRun.prefs().edit().putInt("level_1", 7).commit();
        GameRun.startToLobby();
        GameHudScreen hud = LobbyScreen.hudScreen;
        GameRun.tap(hud.btnPlayLimit);
        GameRun.frames(2);

        GameRun.tap(hud.btnSeatOne);
        assertTrue(PaymentPopup.isOpen);
        String balance = app.belrato.game.Layout.formatAmount(hud.gameTable.botOne.getMoney());
        // The expected popup is four lines: the formatted balance, the level, the table profit and
        // the wins.
        assertEquals("\u20b9 " + balance + "\nLevel: 7\nTable Profit: \u20b9 0\nWins: 0/1", popupText());

        GameRun.tap(PaymentPopup.popupX + PaymentPopup.popupWidth - 54, PaymentPopup.popupY + PaymentPopup.popupHeight - 60);
        assertFalse(PaymentPopup.isOpen);
        assertSame(hud, Gdx.input.getInputProcessor());

        GameRun.tap(hud.btnSeatHuman);
        // Your own popup starts with the default balance, 1,00,000, and level 1.
        assertTrue(popupText(), popupText().startsWith("\u20b9 1,00,000\nLevel: 1\n"));
        GameRun.backKey();
        assertFalse(PaymentPopup.isOpen);
    }

    private static String popupText() {
        // Returns the text of the first Label among the stage's actors, or null when there is
        // none.
        for (Object actor : PaymentPopup.stage.getActors()) {
            if (actor instanceof Label) return ((Label) actor).getText().toString();
        }
        return null;
    }

    @Test
    public void languageButtonSwitchesEveryTextBetweenEnglishAndHindi() {
        GameRun.startToLobby();
        GameHudScreen hud = LobbyScreen.hudScreen;
        // Options are spaced in steps of dialogHeight / 3.7 above contentY. From the assertions,
        // 1.1 steps picks Hindi and 2.6 steps picks English, with x at the content's centre.
        float step = LanguageDialog.dialogHeight / 3.7f, x = LanguageDialog.contentX + LanguageDialog.contentWidth / 2;

        // btnLanguage lies 100000 px right of the screen; the View takes a touch there as any
        // other.
        GameRun.tap(hud.btnLanguage);
        assertTrue(LanguageDialog.isShowing);
        GameRun.tap(x, LanguageDialog.contentY + step * 1.1f);
        assertFalse(LanguageDialog.isShowing);
        // Reads the current hud again, so the label checks and the final input check use whichever
        // hud is current after the switch.
        hud = LobbyScreen.hudScreen;
        assertEquals("Hindi", GameRun.prefs().getString("language", ""));
        assertEquals("\u093f\u0932\u093f\u092e\u091f \u0916\u0947\u0932\u0947\u0902", hud.btnPlayLimit.label.getText().toString());
        assertEquals("\u0928\u094b \u093f\u0932\u093f\u092e\u091f \u0916\u0947\u0932\u0947\u0902", hud.btnPlayNoLimit.label.getText().toString());
        assertEquals("\u092d\u093e\u0937\u093e", hud.btnLanguage.label.getText().toString());
        assertEquals("\u092a\u0948\u0915", hud.btnPack.label.getText().toString());

        // Reopens the dialog with the same button before choosing the other option.
        GameRun.tap(hud.btnLanguage);
        GameRun.tap(x, LanguageDialog.contentY + step * 2.6f);
        assertEquals("English", GameRun.prefs().getString("language", ""));
        assertEquals("Play Limit", hud.btnPlayLimit.label.getText().toString());
        assertEquals("Play No Limit", hud.btnPlayNoLimit.label.getText().toString());
        assertEquals("Language", hud.btnLanguage.label.getText().toString());
        assertEquals("Pack", hud.btnPack.label.getText().toString());
        // After both switches, touches must still reach the lobby hud.
        assertSame(hud, Gdx.input.getInputProcessor());
    }
}
