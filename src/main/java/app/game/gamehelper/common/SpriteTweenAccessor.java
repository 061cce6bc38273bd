/*
 * Tweens a Sprite's lower-left position and its rotation for the tween engine, writing and reading
 * values in the same slot order.
 */
package app.game.gamehelper.common;

import aurelienribon.tweenengine.TweenAccessor;
import com.badlogic.gdx.graphics.g2d.Sprite;

/**
 * Tween values of a Sprite, numbered as in ImageTweenAccessor: 1 position (x, y), 4 rotation. The
 * return value is how many slots were filled.
 */
public class SpriteTweenAccessor implements TweenAccessor<Sprite> {

    @Override
    public int getValues(Sprite target, int tweenType, float[] returnValues) {
        // Other types, such as the centre, scale or colour codes the Image and Label accessors
        // handle, fill nothing and return 0.
        switch (tweenType) {
            case 1:
                returnValues[0] = target.getX();
                returnValues[1] = target.getY();
                return 2;
            case 4:
                returnValues[0] = target.getRotation();
                return 1;
            default:
                return 0;
        }
    }

    @Override
    public void setValues(Sprite target, int tweenType, float[] newValues) {
        // Any other type leaves the sprite unchanged.
        switch (tweenType) {
            case 1:
                target.setPosition(newValues[0], newValues[1]);
                break;
            case 4:
                target.setRotation(newValues[0]);
                break;
        }
    }
}
