package d.a.a.y.a.l;

import com.badlogic.gdx.graphics.g2d.o;

public class l extends b_2 implements n {
    private o h;

    public l() {
    }

    @Override
    public void d (com.badlogic.gdx.graphics.g2d.b_2 batch, float x, float y, float originX, float originY, float width, float height,
                      float scaleX, float scaleY, float rotation) {
        batch.B(h, x, y, originX, originY, width, height, scaleX, scaleY, rotation);
    }

    @Override
    public void h(com.badlogic.gdx.graphics.g2d.b_2 batch, float x, float y, float width, float height) {
        batch.G(h, x, y, width, height);
    }

    public o q () {
        return h;
    }

    public void r (o region) {
        this.h = region;
        // A null region is accepted; the sizes are then left unchanged.
        if (region != null) {
            n(region.c());
            c(region.b());
        }
    }

    /** Creates a new drawable that renders the same as this drawable tinted the specified color. */
    public f s (d.a.a.v.b_2 tint) {
        com.badlogic.gdx.graphics.g2d.l sprite;
        if (h instanceof com.badlogic.gdx.graphics.g2d.n.a_2)
            sprite = new com.badlogic.gdx.graphics.g2d.n.b_2((com.badlogic.gdx.graphics.g2d.n.a_2)h);
        else
            sprite = new com.badlogic.gdx.graphics.g2d.l(h);
        sprite.F(tint);
        sprite.M(b(), a());
        // The result is a k holding a sprite, not an l, so it is drawn through the sprite path.
        b_2 tinted = new k(sprite);
        tinted.e(m());
        tinted.j(g());
        tinted.f(k());
        tinted.l(i());
        return tinted;
    }

    public l(o region) {
        r(region);
    }

    public l(l drawable) {
        super(drawable);
        // The copy shares the region reference and takes its sizes again through r.
        r(drawable.h);
    }
}
