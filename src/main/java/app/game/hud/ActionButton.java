package app.game.hud;

import com.badlogic.gdx.graphics.g2d.c_2;
import com.badlogic.gdx.graphics.g2d.f;
import com.badlogic.gdx.graphics.g2d.m;
import com.badlogic.gdx.math.k;

import app.belrato.game.Assets2;
import app.belrato.game.Layout;
import d.a.a.y.a.k.e;
import d.a.a.y.a.k.h;

/**
 * A button drawn as a stretched background image with a label on top, plus its own rectangle for
 * hit-testing touches.
 */
public class ActionButton {

    private boolean pressed = false;
    private k bounds;
    public float originX, originY;
    public float buttonWidth, buttonHeight;
    public e background;
    h.a_2 labelStyle;
    public h label;

    /**
     * (x, y) is the lower-left corner in drawing coordinates. For example, with screenHeight 720,
     * y 100 and height 50, the touch rectangle's top is at 720 - 100 - 50 = 570.
     */
    public ActionButton(float x, float y, float buttonWidth, float buttonHeight, String buttonImage, String buttonLabel, c_2 font) {
        this.originX = x;
        this.originY = y;
        this.buttonWidth = buttonWidth;
        this.buttonHeight = buttonHeight;
        f buttonBackgroundPatch = new f(Assets2.loadTexture("images/ui/" + buttonImage + ".png"), 14, 14, 14, 14);
        background = new e(buttonBackgroundPatch);
        background.e0(x, y);
        background.i0(buttonWidth, buttonHeight);
        background.b0(buttonWidth / 2, buttonHeight / 2);

        this.labelStyle = new h.a_2();
        labelStyle.a = font;

        label = new h(buttonLabel, labelStyle);
        label.y0(1);
        label.e0(this.originX, this.originY);
        label.a0(this.buttonHeight);
        label.m0(this.buttonWidth);

        // Touch bounds use a y axis that grows downwards
        this.bounds = new k(x, Layout.screenHeight - y - buttonHeight, buttonWidth, buttonHeight);

    }


    public void draw(m batch, float parentAlpha) {
        background.s(batch, parentAlpha);
        label.s(batch, parentAlpha);
    }

    /**
     * Touch coordinates must use the same downward y axis as bounds. Only a hit inside the
     * rectangle arms the button.
     */
    public boolean press(int x, int y) {
        if (bounds.a(x, y)) {
            pressed = true;
            return true;
        }
        return false;
    }

    /**
     * Fires only when the press and the release both landed inside bounds. pressed is always
     * cleared, so releasing outside cancels the press.
     */
    public boolean release(int x, int y) {
        if (bounds.a(x, y) && pressed) {
            pressed = false;
            return true;
        }
        pressed = false;
        return false;
    }

    public void setText(String text) {
        label.C0(text);
    }

}
