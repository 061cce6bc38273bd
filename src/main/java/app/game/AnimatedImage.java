package app.game;

import com.badlogic.gdx.graphics.g2d.m;
import com.badlogic.gdx.graphics.g2d.o;

import d.a.a.y.a.b_2;

public class AnimatedImage extends b_2 {
    com.badlogic.gdx.graphics.g2d.a_2 animation;
    o frame;
    float time = 0;
    m renderer;

    public AnimatedImage(com.badlogic.gdx.graphics.g2d.a_2 animation) {
        this.animation = animation;
        renderer = new m();
    }

    @Override
    public void j(float delta) {
        super.j(delta);
        time += delta;
        // frame is null until j has run once, and s reads its size, so j must run before the first
        // draw.
        frame = (o) animation.b(time, false);
    }

    public com.badlogic.gdx.graphics.g2d.a_2 getAnimation() {
        return animation;
    }

    public void resetTime() {
        time = 0;
    }

    @Override
    public void s(com.badlogic.gdx.graphics.g2d.b_2 batch, float parentAlpha) {
        super.s(batch, parentAlpha);
        // A separate batch draws with matrices taken from the outer one; the outer batch is ended
        // first, so what it holds is drawn beneath, and begun again after.
        renderer.P(batch.i());
        renderer.A(batch.t());
        batch.h();
        renderer.D();
        renderer.G(frame, J(), K(), frame.c() * E(), frame.b() * F());
        renderer.h();
        batch.D();
    }

    public void dispose() {
        renderer.a();
    }
}
