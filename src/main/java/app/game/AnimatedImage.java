package app.game;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;

public class AnimatedImage extends Actor {
    Animation<TextureRegion> animation;
    TextureRegion frame;
    float time = 0;
    SpriteBatch renderer;

    public AnimatedImage(Animation<TextureRegion> animation) {
        this.animation = animation;
        renderer = new SpriteBatch();
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        time += delta;
        // frame is null until act has run once, and draw reads its size, so act must run before
        // the first draw.
        frame = animation.getKeyFrame(time, false);
    }

    public Animation<TextureRegion> getAnimation() {
        return animation;
    }

    public void resetTime() {
        time = 0;
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
        // A separate batch draws with matrices taken from the outer one; the outer batch is ended
        // first, so what it holds is drawn beneath, and begun again after.
        renderer.setProjectionMatrix(batch.getProjectionMatrix());
        renderer.setTransformMatrix(batch.getTransformMatrix());
        batch.end();
        renderer.begin();
        renderer.draw(frame, getX(), getY(), frame.getRegionWidth() * getScaleX(), frame.getRegionHeight() * getScaleY());
        renderer.end();
        batch.begin();
    }

    public void dispose() {
        renderer.dispose();
    }
}
