/*
 * Shows one amount in a framed label at one of five fixed table spots and tweens it toward screen
 * center. show builds the style and the label, places the label with positionFor, starts the
 * tween, plays a sound if sound is enabled and records the time. draw then renders the label. All
 * state is static, so each show call replaces the previous label.
 */
package app.game.hud;

import app.game.screen.GameScreen;
import app.belrato.game.TextureCache;
import app.belrato.game.GameAssets;
import app.belrato.game.Layout;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.equations.Quad;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;

public class CashPopup {
    static Label.LabelStyle labelStyle;
    public static Label label;
    public static Vector2 labelPos = new Vector2();
    public static float maxWidth = 350;
    public static String text;
    public static Vector2 targetPos = new Vector2();
    public static boolean shown;
    public static long shownAt;

    public static void draw(SpriteBatch batch) {
        // Draws at full parent alpha; label stays null until show has run, so draw must come after
        // show.
        label.draw(batch, 1);
    }

    /**
     * Types 1 to 5 map to fixed spots offset by half of label.getWidth(). Any other type falls back
     * to mid-screen without that offset. This reads label, so label must already be built.
     */
    private static Vector2 positionFor(int type) {

        if (type == 1) {
            // Example: with unitWidth 80 and a label 100 wide, x is 80 * 4.2 - 50 = 286, which
            // centers the label on 4.2 units.
            return new Vector2(Layout.unitWidth * 4.2f - label.getWidth() / 2, Layout.unitHeight * 3);
        } else if (type == 2) {
            return new Vector2(Layout.unitWidth * 4.1f - label.getWidth() / 2, Layout.unitHeight * 5);
        } else if (type == 3) {
            return new Vector2(Layout.unitWidth * 11.35f - label.getWidth() / 2, Layout.unitHeight * 4.7f);
        } else if (type == 4) {
            return new Vector2(Layout.unitWidth * 11.3f - label.getWidth() / 2, Layout.unitHeight * 3.45f);
        } else if (type == 5) {
            return new Vector2(Layout.screenWidth / 2.0f - label.getWidth() / 2, Layout.screenHeight / 2.0f - Layout.panelHeight / 2.0f + Layout.topMargin / 4.0f);
        }

        return new Vector2(Layout.screenWidth / 2.0f, Layout.screenHeight / 2.0f);

    }

    public static void show(int type, String value) {
        // A fixed symbol and a space go in front of value.
        text = "\u20B9" + " " + value;
        labelStyle = new Label.LabelStyle();
        labelStyle.background = new NinePatchDrawable(new NinePatch(TextureCache.load("images/ui/small_bg.png"), 14, 14, 14, 14));
        labelStyle.font = GameAssets.fontTiny;

        label = new Label(text, labelStyle);
        // positionFor reads the width of the label built just above, so this call cannot move
        // before it.
        labelPos.set(positionFor(type));
        label.setPosition(labelPos.x, labelPos.y);
        // The targets center the label horizontally at half the screen height, with in-out easing.
        // The tween advances only when GameScreen.tweenManager is updated.
        Tween.to(label, 1, 1).target(Layout.screenWidth / 2.0f - label.getWidth() / 2, Layout.screenHeight / 2.0f).ease(Quad.INOUT).start(GameScreen.tweenManager);
        shown = true;
        if (PokerGame.soundEnabled) {
            GameAssets.riseSound.play();
        }
        shownAt = System.currentTimeMillis();

    }

}
