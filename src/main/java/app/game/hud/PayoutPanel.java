/*
 * Shows the current ante in five framed labels, one at each fixed table spot, with no movement.
 * show builds all five labels first and then computes each spot with positionFor into pos1 to
 * pos5. It then places the labels, plays a sound if sound is enabled and records the time. draw
 * renders all five labels. All state is static, so each show call replaces the previous set.
 */
package app.game.hud;

import app.belrato.game.TextureCache;
import app.belrato.game.GameAssets;
import app.belrato.game.Layout;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;

public class PayoutPanel {
    static Label.LabelStyle labelStyle;
    public static Label label1;
    public static Label label2;
    public static Label label3;
    public static Label label4;
    public static Label label5;
    public static Vector2 pos1 = new Vector2();
    public static Vector2 pos2 = new Vector2();
    public static Vector2 pos3 = new Vector2();
    public static Vector2 pos4 = new Vector2();
    public static Vector2 pos5 = new Vector2();
    public static String text;
    public static boolean shown;
    public static long shownAt;

    public static void draw(float delta, SpriteBatch batch) {
        // All five labels are null until show has run, so draw must come after show.
        label1.draw(batch, 1);
        label2.draw(batch, 1);
        label3.draw(batch, 1);
        label4.draw(batch, 1);
        label5.draw(batch, 1);
    }

    /**
     * Every slot is offset by label1.getWidth(). This holds for all five only because they share
     * the same text and style.
     */
    private static Vector2 positionFor(int type) {

        if (type == 1) {
            return new Vector2(Layout.unitWidth * 4.2f - label1.getWidth() / 2, Layout.unitHeight * 3);
        } else if (type == 2) {
            return new Vector2(Layout.unitWidth * 4.1f - label1.getWidth() / 2, Layout.unitHeight * 5);
        } else if (type == 3) {
            return new Vector2(Layout.unitWidth * 11.35f - label1.getWidth() / 2, Layout.unitHeight * 4.7f);
        } else if (type == 4) {
            return new Vector2(Layout.unitWidth * 11.3f - label1.getWidth() / 2, Layout.unitHeight * 3.45f);
        } else if (type == 5) {
            // Example: with screenHeight 720, panelHeight 400 and topMargin 80, y is 360 - 200 +
            // 20 = 180.
            return new Vector2(Layout.screenWidth / 2.0f - label1.getWidth() / 2, Layout.screenHeight / 2.0f - Layout.panelHeight / 2.0f + Layout.topMargin / 4.0f);
        }

        return new Vector2(Layout.screenWidth / 2.0f, Layout.screenHeight / 2.0f);

    }

    public static void show() {
        // Every label gets this same text: the ante with a fixed symbol and a space in front.
        text = "\u20B9" + " " + RoundController.ante;
        labelStyle = new Label.LabelStyle();
        labelStyle.background = new NinePatchDrawable(new NinePatch(TextureCache.load("images/ui/small_bg.png"), 14, 14, 14, 14));
        labelStyle.font = GameAssets.fontTiny;

        // All five labels must exist before the positions below are computed, because positionFor
        // measures label1.
        label1 = new Label(text, labelStyle);
        label2 = new Label(text, labelStyle);
        label3 = new Label(text, labelStyle);
        label4 = new Label(text, labelStyle);
        label5 = new Label(text, labelStyle);
        // Slots 1 to 5 are requested in turn, so the mid-screen fallback in positionFor never
        // applies here.
        pos1.set(positionFor(1));
        pos2.set(positionFor(2));
        pos3.set(positionFor(3));
        pos4.set(positionFor(4));
        pos5.set(positionFor(5));
        label1.setPosition(pos1.x, pos1.y);
        label2.setPosition(pos2.x, pos2.y);
        label3.setPosition(pos3.x, pos3.y);
        label4.setPosition(pos4.x, pos4.y);
        label5.setPosition(pos5.x, pos5.y);

        // Nothing tweens these labels; each stays where it was placed.
        shown = true;
        if (PokerGame.soundEnabled) {
            GameAssets.riseSound.play();
        }
        shownAt = System.currentTimeMillis();

    }

}
