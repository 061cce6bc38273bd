package d.a.a.y.a.l;

public class k extends b_2 implements n {
    private com.badlogic.gdx.graphics.g2d.l h;

    public k() {
    }

    @Override
    public void d (com.badlogic.gdx.graphics.g2d.b_2 batch, float x, float y, float originX, float originY, float width,
                      float height, float scaleX, float scaleY, float rotation) {
        // The sprite's color is saved packed because the next line changes it; it is put back
        // after drawing, so each call starts from the same sprite color.
        d.a.a.v.b_2 oldColor = h.p();
        float packedColor = oldColor.k();
        h.F(oldColor.d(batch.K()));
        h.G(originX, originY);
        h.K(rotation);
        h.L(scaleX, scaleY);
        h.D(x, y, width, height);
        h.o(batch);
        h.I(packedColor);
    }

    @Override
    public void h (com.badlogic.gdx.graphics.g2d.b_2 batch, float x, float y, float width, float height) {
        d.a.a.v.b_2 oldColor = h.p();
        float packedColor = oldColor.k();
        h.F(oldColor.d(batch.K()));
        // Rotation and scale are reset since the shared sprite may still hold them from an earlier
        // call to d.
        h.K(0.0F);
        h.L(1.0F, 1.0F);
        h.D(x, y, width, height);
        h.o(batch);
        h.I(packedColor);
    }

    public void q (com.badlogic.gdx.graphics.g2d.l sprite) {
        // Stored by reference, so later changes to the sprite show here.
        this.h = sprite;
        n(sprite.x());
        c(sprite.q());
    }

    /** Creates a new drawable that renders the same as this drawable tinted the specified color. */
    public k r (d.a.a.v.b_2 tint) {
        com.badlogic.gdx.graphics.g2d.l sprite;
        if (this.h instanceof com.badlogic.gdx.graphics.g2d.n.b_2)
            sprite = new com.badlogic.gdx.graphics.g2d.n.b_2((com.badlogic.gdx.graphics.g2d.n.b_2)this.h);
        else
            sprite = new com.badlogic.gdx.graphics.g2d.l(this.h);
        sprite.F(tint);
        sprite.M(b(), a());
        k drawable = new k(sprite);
        drawable.e(m());
        drawable.j(g());
        drawable.f(k());
        drawable.l(i());
        return drawable;
    }

    public k(com.badlogic.gdx.graphics.g2d.l sprite) {
        q(sprite);
    }
}
