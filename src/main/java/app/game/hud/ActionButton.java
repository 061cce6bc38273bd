/*
 * Draws a nine-patch button with a centred text label and turns touches into taps. press arms the
 * button on a hit inside a touch rectangle kept in flipped y. release reports a tap only when the
 * button was armed and the release is also inside, and it disarms the button either way.
 */
package app.game.hud;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

import app.belrato.game.TextureCache;
import app.belrato.game.Layout;

public class ActionButton {

    /**
     * Set by a press inside the bounds and cleared by every release call; a press outside leaves
     * it unchanged.
     */
    private boolean pressed = false;
    private Rectangle bounds;
    public float x, y;
    public float buttonWidth, buttonHeight;
    public Image background;
    Label.LabelStyle labelStyle;
    public Label label;

    public ActionButton(float x, float y, float buttonWidth, float buttonHeight, String buttonImage, String buttonLabel, BitmapFont font) {
        this.x = x;
        this.y = y;
        this.buttonWidth = buttonWidth;
        this.buttonHeight = buttonHeight;
        // The four 14-pixel insets keep the edges unstretched when the image is sized to the
        // button.
        NinePatch buttonBackgroundPatch = new NinePatch(TextureCache.load("images/ui/" + buttonImage + ".png"), 14, 14, 14, 14);
        background = new Image(buttonBackgroundPatch);
        background.setPosition(x, y);
        background.setSize(buttonWidth, buttonHeight);
        background.setOrigin(buttonWidth / 2, buttonHeight / 2);

        this.labelStyle = new Label.LabelStyle();
        labelStyle.font = font;

        label = new Label(buttonLabel, labelStyle);
        label.setAlignment(Align.center);
        label.setPosition(this.x, this.y);
        label.setHeight(this.buttonHeight);
        // Giving the label the button's full rectangle lets the centre alignment centre the text
        // within the button.
        label.setWidth(this.buttonWidth);

        // Touch bounds use a y axis that grows downwards
        this.bounds = new Rectangle(x, Layout.screenHeight - y - buttonHeight, buttonWidth, buttonHeight);

    }


    public void draw(SpriteBatch batch, float parentAlpha) {
        background.draw(batch, parentAlpha);
        label.draw(batch, parentAlpha);
    }

    /**
     * Touch y must use the downward axis of the bounds: with screen height 720, a button at y 100
     * and 80 high is hit for touch y 540 to 620.
     */
    public boolean press(int x, int y) {
        if (bounds.contains(x, y)) {
            pressed = true;
            return true;
        }
        return false;
    }

    public boolean release(int x, int y) {
        if (bounds.contains(x, y) && pressed) {
            pressed = false;
            return true;
        }
        pressed = false;
        return false;
    }

    public void setText(String text) {
        label.setText(text);
    }

}
