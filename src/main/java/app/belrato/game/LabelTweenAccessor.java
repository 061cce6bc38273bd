/*
 * Gives the tween engine the same numbered values for a Label as ImageTweenAccessor gives for an
 * Image, with one difference: type 3 drives the font scale instead of the actor scale, so tweening
 * it resizes the glyphs. Types 1 and 2 read and set the lower-left corner or the centre, 4 is
 * rotation, 5 alpha and 6 red, green and blue. getValues returns how many slots it filled, and
 * setValues reads those slots back in the same order.
 */
package app.belrato.game;

import aurelienribon.tweenengine.TweenAccessor;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

/**
 * Reads and writes tween values for the given target by tween type. The return value is how many
 * slots were filled.
 */
public class LabelTweenAccessor implements TweenAccessor<Label>  {

    @Override
    public int getValues(Label target, int tweenType, float[] returnValues) {
        switch (tweenType) {
            case 1:
                returnValues[0] = target.getX();
                returnValues[1] = target.getY();
                return 2;

            case 2:
                // Stores the centre, i.e. getX()+getWidth()/2 and getY()+getHeight()/2. The setter
                // subtracts the same halves, so values round-trip.
                returnValues[0] = target.getX() + target.getWidth() / 2;
                returnValues[1] = target.getY() + target.getHeight() / 2;
                return 2;

            case 3:
                returnValues[0] = target.getFontScaleX();
                returnValues[1] = target.getFontScaleY();
                return 2;

            case 4:
                returnValues[0] = target.getRotation();
                return 1;

            case 5:
                returnValues[0] = target.getColor().a;
                return 1;

            case 6:
                returnValues[0] = target.getColor().r;
                returnValues[1] = target.getColor().g;
                returnValues[2] = target.getColor().b;
                return 3;

            default:
                // An unknown type fills nothing and returns 0, so the engine has no values to
                // tween.
                return 0;
        }
    }

    @Override
    public void setValues(Label target, int tweenType, float[] newValues) {
        // Unknown types fall through the switch and change nothing.
        switch (tweenType) {
            case 1:
                target.setPosition(newValues[0], newValues[1]);
                break;

            case 2:
                // Width 80 at centre 100 puts the left edge at 60.
                target.setPosition(newValues[0] - target.getWidth() / 2, newValues[1] - target.getHeight() / 2);
                break;

            case 3:

                // Zero in either component is never passed on; 0.01 is used instead.
                if (newValues[0] == 0) {
                    // The substitute is written into newValues itself. A tween that ends at 0
                    // therefore leaves the text at scale 0.01 on that axis.
                    newValues[0] = 0.01f;
                }
                if (newValues[1] == 0) {
                    newValues[1] = 0.01f;
                }

                target.setFontScale(newValues[0], newValues[1]);
                break;

            case 4:
                target.setRotation(newValues[0]);
                break;

            // Changes only the fourth component and keeps the other three; case 6 does the
            // reverse.
            case 5: {
                Color color = target.getColor();
                color.set(color.r, color.g, color.b, newValues[0]);
                target.setColor(color);
            }
            break;

            case 6: {
                Color color = target.getColor();
                color.set(newValues[0], newValues[1], newValues[2], color.a);
                target.setColor(color);
            }
            break;
        }
    }
}
