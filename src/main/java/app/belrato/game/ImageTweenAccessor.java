/*
 * Lets the tween engine read and write an Image's position, centre, scale, rotation, alpha and RGB
 * by numbered tween type. getValues fills the engine's array and returns how many slots it used,
 * and setValues reads the same slots back in the same order. Types 1 and 2 both move the actor: 1
 * by its lower-left corner, 2 by its centre. Each colour type touches only its own components.
 */
package app.belrato.game;

import aurelienribon.tweenengine.TweenAccessor;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class ImageTweenAccessor implements TweenAccessor<Image> {

    @Override
    public int getValues(Image target, int tweenType, float[] returnValues) {
        // An unknown type fills nothing and returns 0.
        switch (tweenType) {
            case 2:
                // The centre is measured from the lower-left corner: x 10 and width 100 give 60,
                // which setValues turns back into 10.
                returnValues[0] = target.getX() + (target.getWidth() / 2);
                returnValues[1] = target.getY() + (target.getHeight() / 2);
                return 2;
            case 1:
                returnValues[0] = target.getX();
                returnValues[1] = target.getY();
                return 2;
            case 3:
                returnValues[0] = target.getScaleX();
                returnValues[1] = target.getScaleY();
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
                return 0;
        }
    }

    @Override
    public void setValues(Image target, int tweenType, float[] newValues) {
        // Unknown types change nothing.
        switch (tweenType) {
            case 2:
                target.setPosition(newValues[0] - (target.getWidth() / 2), newValues[1] - (target.getHeight() / 2));
                break;
            case 1:
                target.setPosition(newValues[0], newValues[1]);
                break;
            case 3:
                target.setScale(newValues[0], newValues[1]);
                break;
            case 4:
                target.setRotation(newValues[0]);
                break;
            case 5:
                // The Color from getColor gets its alpha replaced in place and is then passed to
                // setColor, so red, green and blue stay as they were.
                Color c = target.getColor();
                c.set(c.r, c.g, c.b, newValues[0]);
                target.setColor(c);
                break;
            case 6:
                Color color = target.getColor();
                color.set(newValues[0], newValues[1], newValues[2], color.a);
                target.setColor(color);
                break;
        }
    }
}
