package app.game.screen;

import d.a.a.q;
import d.a.a.y.a.h;

/**
 * Base screen holding one root; d checks root for null before each of its two calls.
 */
public abstract class StageScreen implements q {

    h root = new h();

    StageScreen() {

    }

    @Override
    public void d(float deltaTime) {
        if (root != null) root.Q();
        if (root != null) root.b0();

    }

    // Game never disposes its screens; the subclasses implement the other Screen methods.
    @Override
    public void dispose() {
    }

}
