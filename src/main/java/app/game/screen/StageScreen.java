package app.game.screen;

import com.badlogic.gdx.Screen;
import com.badlogic.gdx.scenes.scene2d.Stage;

/**
 * Base screen holding one root; render checks root for null before each of its two calls.
 */
public abstract class StageScreen implements Screen {

    Stage root = new Stage();

    StageScreen() {

    }

    @Override
    public void render(float deltaTime) {
        if (root != null) root.act();
        if (root != null) root.draw();

    }

    // Game never disposes its screens; the subclasses implement the other Screen methods.
    @Override
    public void dispose() {
    }

}
