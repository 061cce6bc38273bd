package app.gamehelper;

import com.badlogic.gdx.graphics.g2d.m;
import com.badlogic.gdx.graphics.g2d.n;

import d.a.a.i;
import d.c.a.o;
import d.c.a.p;

public class SpineActor extends d.a.a.y.a.b_2 {
    m renderer;
    p skeletonRenderer;
    public d.c.a.m skeleton;
    public d.c.a.b_2 animationState;
    n atlas;

    public SpineActor(String atlasPath, String jsonPath) {
        renderer = new m();
        skeletonRenderer = new p<>();

        atlas = new n(i.e.b(atlasPath));
        o loader = new o(atlas);
        d.c.a.n skeletonData = loader.d(i.e.b(jsonPath));
        skeleton = new d.c.a.m(skeletonData);
        animationState = new d.c.a.b_2(new d.c.a.c_2(skeletonData));
    }

    @Override
    public void e0(float x, float y) {
        super.e0(x, y);
        // Keeps the skeleton at J(), K() whenever the position is set.
        skeleton.g(J(), K());
    }

    @Override
    public void j(float delta) {
        // scale the root bone by the actor's scale while updating, then restore it
        float sx = skeleton.a("root").g();
        float sy = skeleton.a("root").h();
        skeleton.a("root").n(E() * sx, F() * sy);
        super.j(delta);
        animationState.o(delta);
        animationState.b(skeleton);
        skeleton.r();
        skeleton.a("root").n(sx, sy);
    }

    public d.c.a.b_2.f setAnimation(int trackIndex, String animationName, boolean loop) {
        return animationState.k(trackIndex, animationName, loop);
    }

    @Override
    public void s(com.badlogic.gdx.graphics.g2d.b_2 batch, float parentAlpha) {
        renderer.P(batch.i());
        renderer.A(batch.t());
        // Only parentAlpha is written, and it is set again on every draw.
        skeleton.e().M = parentAlpha;
        // The stage's batch is ended first, so what it holds is drawn beneath the skeleton.
        batch.h();
        renderer.D();
        skeletonRenderer.a(renderer, skeleton);
        renderer.h();

        batch.D();
    }

    public void dispose() {
        renderer.a();
        atlas.a();
    }
}
