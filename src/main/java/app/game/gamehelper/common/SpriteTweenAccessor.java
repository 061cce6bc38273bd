package app.game.gamehelper.common;

import com.badlogic.gdx.graphics.g2d.l;

/**
 * Tween values of a Sprite, numbered as in ActorTweenAccessor: 1 position (x, y), 4 rotation. The
 * return value is how many slots were filled.
 */
public class SpriteTweenAccessor implements c.a.e<l> {

    @Override
    public int a(l target, int tweenType, float[] returnValues) {
        switch (tweenType) {
            case 1:
                returnValues[0] = target.y();
                returnValues[1] = target.z();
                return 2;
            case 4:
                returnValues[0] = target.getRotation();
                return 1;
            default:
                return 0;
        }
    }

    @Override
    public void b(l target, int tweenType, float[] newValues) {
        switch (tweenType) {
            case 1:
                target.J(newValues[0], newValues[1]);
                break;
            case 4:
                target.K(newValues[0]);
                break;
        }
    }
}
