package app.game.hud;

import app.belrato.game.Assets2;
import app.belrato.game.GameAssets;
import app.belrato.game.Layout;
import com.badlogic.gdx.graphics.g2d.f;
import com.badlogic.gdx.graphics.g2d.m;
import com.badlogic.gdx.math.l;
import d.a.a.y.a.k.h;
import d.a.a.y.a.l.i;

/**
 * Five labels, one per position type 1 to 5. All show the same ante text.
 */
public class PayoutPanel {
    static h.a_2 labelStyle;
    public static h label1;
    public static h label2;
    public static h label3;
    public static h label4;
    public static h label5;
    public static l pos1 = new l();
    public static l pos2 = new l();
    public static l pos3 = new l();
    public static l pos4 = new l();
    public static l pos5 = new l();
    public static String text;
    public static boolean shown;
    public static long shownAt;

    /**
     * show() must run first, or the labels are null.
     */
    public static void draw(float delta, m batch) {
        label1.s(batch, 1);
        label2.s(batch, 1);
        label3.s(batch, 1);
        label4.s(batch, 1);
        label5.s(batch, 1);
    }

    /**
     * Every slot is offset by label1.I(). This holds for all five only because they share the same
     * text and style.
     */
    private static l positionFor(int type) {

        if (type == 1) {
            return new l(Layout.unitWidth * 4.2f - label1.I() / 2, Layout.unitHeight * 3);
        } else if (type == 2) {
            return new l(Layout.unitWidth * 4.1f - label1.I() / 2, Layout.unitHeight * 5);
        } else if (type == 3) {
            return new l(Layout.unitWidth * 11.35f - label1.I() / 2, Layout.unitHeight * 4.7f);
        } else if (type == 4) {
            return new l(Layout.unitWidth * 11.3f - label1.I() / 2, Layout.unitHeight * 3.45f);
        } else if (type == 5) {
            return new l(Layout.screenWidth / 2.0f - label1.I() / 2, Layout.screenHeight / 2.0f - Layout.panelHeight / 2.0f + Layout.topMargin / 4.0f);
        }

        return new l(Layout.screenWidth / 2.0f, Layout.screenHeight / 2.0f);

    }

    public static void show() {
        // Reads the ante once. Later ante changes are not shown until show() runs again.
        text = "\u20B9" + " " + RoundController.ante;
        labelStyle = new h.a_2();
        // One style, rebuilt on each show, is shared by all five labels.
        labelStyle.c = new i(new f(Assets2.getTexture("images/ui/small_bg.png"), 14, 14, 14, 14));
        labelStyle.a = GameAssets.fontScore;

        // The labels must exist before positionFor, which reads label1.
        label1 = new h(text, labelStyle);
        label2 = new h(text, labelStyle);
        label3 = new h(text, labelStyle);
        label4 = new h(text, labelStyle);
        label5 = new h(text, labelStyle);
        pos1.c(positionFor(1));
        pos2.c(positionFor(2));
        pos3.c(positionFor(3));
        pos4.c(positionFor(4));
        pos5.c(positionFor(5));
        label1.e0(pos1.f, pos1.g);
        label2.e0(pos2.f, pos2.g);
        label3.e0(pos3.f, pos3.g);
        label4.e0(pos4.f, pos4.g);
        label5.e0(pos5.f, pos5.g);

        shown = true;
        if (PokerGame.soundEnabled) {
            GameAssets.panelSkin.w();
        }
        // Wall-clock stamp, so callers can time how long the panel stays up.
        shownAt = System.currentTimeMillis();

    }

}
