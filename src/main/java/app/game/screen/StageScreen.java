package app.game.screen;

import d.a.a.q;
import d.a.a.y.a.h;

/**
 * Base screen holding one root; d checks root for null before each of its two calls.
 */
public class StageScreen implements q {

    h root = new h();

    StageScreen() {

    }

    @Override
    public void d(float deltaTime) {
        if (root != null) root.Q();
        if (root != null) root.b0();

    }

}
