/*
 * Loads a Spine skeleton from an atlas and a JSON file and plays it as a scene2d actor. act
 * advances the animation state, applies it and updates world transforms. It applies the actor's
 * scale to the root bone only for that update. draw renders the skeleton with its own SpriteBatch
 * and SkeletonRenderer in the stage's coordinates. Callers must call dispose to free the batch and
 * atlas.
 */
package app.gamehelper;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.esotericsoftware.spine.AnimationState;
import com.esotericsoftware.spine.AnimationStateData;
import com.esotericsoftware.spine.Skeleton;
import com.esotericsoftware.spine.SkeletonData;
import com.esotericsoftware.spine.SkeletonJson;
import com.esotericsoftware.spine.SkeletonRenderer;

public class SpineActor extends Actor {
    SpriteBatch renderer;
    SkeletonRenderer<SpriteBatch> skeletonRenderer;
    public Skeleton skeleton;
    public AnimationState animationState;
    TextureAtlas atlas;

    public SpineActor(String atlasPath, String jsonPath) {
        renderer = new SpriteBatch();
        skeletonRenderer = new SkeletonRenderer<>();

        atlas = new TextureAtlas(Gdx.files.internal(atlasPath));
        SkeletonJson loader = new SkeletonJson(atlas);
        // The atlas passed to the loader supplies the texture regions named in the JSON.
        SkeletonData skeletonData = loader.readSkeletonData(Gdx.files.internal(jsonPath));
        skeleton = new Skeleton(skeletonData);
        animationState = new AnimationState(new AnimationStateData(skeletonData));
    }

    @Override
    public void setPosition(float x, float y) {
        super.setPosition(x, y);
        // Keeps the skeleton at getX(), getY() whenever the position is set.
        skeleton.setPosition(getX(), getY());
    }

    @Override
    public void act(float delta) {
        // scale the root bone by the actor's scale while updating, then restore it
        float sx = skeleton.findBone("root").getScaleX();
        float sy = skeleton.findBone("root").getScaleY();
        // Example: a root scale of 0.5 with an actor scale of 2 gives 1.0 during the update.
        skeleton.findBone("root").setScale(getScaleX() * sx, getScaleY() * sy);
        super.act(delta);
        animationState.update(delta);
        animationState.apply(skeleton);
        skeleton.updateWorldTransform();
        // Restoring the scale stops it compounding: without this, a scale of 2 would become 4,
        // then 8, over successive frames.
        skeleton.findBone("root").setScale(sx, sy);
    }

    public AnimationState.TrackEntry setAnimation(int trackIndex, String animationName, boolean loop) {
        return animationState.setAnimation(trackIndex, animationName, loop);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        // Copying the stage batch's matrices puts the skeleton in the same coordinate space as the
        // other actors.
        renderer.setProjectionMatrix(batch.getProjectionMatrix());
        renderer.setTransformMatrix(batch.getTransformMatrix());
        // Only the parent's alpha is used, so fading a parent fades the skeleton; the actor's own
        // colour is ignored.
        skeleton.getColor().a = parentAlpha;
        // The stage's batch is ended first, so what it holds is drawn beneath the skeleton.
        batch.end();
        renderer.begin();
        skeletonRenderer.draw(renderer, skeleton);
        renderer.end();

        // The stage batch is begun again so the actors after this one can still draw.
        batch.begin();
    }

    public void dispose() {
        renderer.dispose();
        atlas.dispose();
    }
}
