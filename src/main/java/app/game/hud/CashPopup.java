package app.game.hud;

import app.game.screen.GameScreen;
import app.belrato.game.Assets2;
import app.belrato.game.GameAssets;
import app.belrato.game.Layout;
import com.badlogic.gdx.graphics.g2d.f;
import com.badlogic.gdx.graphics.g2d.m;
import com.badlogic.gdx.math.l;
import d.a.a.y.a.k.h;
import d.a.a.y.a.l.i;

/**
 * All state is static and shared, so only one popup exists at a time. show() must run before
 * draw(), because label stays null until then.
 */
public class CashPopup {
    static h.a_2 labelStyle;
    public static h label;
    public static l labelPos = new l();
    public static float maxWidth = 350;
    public static String text;
    public static l targetPos = new l();
    public static boolean shown;
    public static long shownAt;

    public static void draw(m batch) {
        label.s(batch, 1);
    }

    /**
     * Types 1 to 5 map to fixed spots offset by half of label.I(). Any other type falls back to
     * mid-screen without that offset. This reads label, so label must already be built.
     */
    private static l positionFor(int type) {

        if (type == 1) {
            return new l(Layout.unitWidth * 4.2f - label.I() / 2, Layout.unitHeight * 3);
        } else if (type == 2) {
            return new l(Layout.unitWidth * 4.1f - label.I() / 2, Layout.unitHeight * 5);
        } else if (type == 3) {
            return new l(Layout.unitWidth * 11.35f - label.I() / 2, Layout.unitHeight * 4.7f);
        } else if (type == 4) {
            return new l(Layout.unitWidth * 11.3f - label.I() / 2, Layout.unitHeight * 3.45f);
        } else if (type == 5) {
            return new l(Layout.screenWidth / 2.0f - label.I() / 2, Layout.screenHeight / 2.0f - Layout.panelHeight / 2.0f + Layout.topMargin / 4.0f);
        }

        return new l(Layout.screenWidth / 2.0f, Layout.screenHeight / 2.0f);

    }

    public static void show(int type, String value) {
        // Prefixes the amount with the rupee sign and a space.
        text = "\u20B9" + " " + value;
        // Each call builds a fresh style and label, replacing the previous ones.
        labelStyle = new h.a_2();
        labelStyle.c = new i(new f(Assets2.getTexture("images/ui/small_bg.png"), 14, 14, 14, 14));
        labelStyle.a = GameAssets.fontScore;

        label = new h(text, labelStyle);
        labelPos.c(positionFor(type));
        label.e0(labelPos.f, labelPos.g);
        c.a.d_2.J(label, 1, 1).G(Layout.screenWidth / 2.0f - label.I() / 2, Layout.screenHeight / 2.0f).z(c.a.k.b_2.c).s(GameScreen.stageRenderer);
        shown = true;
        if (PokerGame.soundEnabled) {
            GameAssets.panelSkin.w();
        }
        // Wall-clock stamp, so callers can measure how long the popup has been up.
        shownAt = System.currentTimeMillis();

    }

}
