package d.a.a.y.a.l;

import com.badlogic.gdx.graphics.g2d.o;

/**
 * Tiles the region across the area in h, with partial tiles at the right and top edges.
 */
public class m extends l {
    private final d.a.a.v.b_2 i = new d.a.a.v.b_2(1.0F, 1.0F, 1.0F, 1.0F);
    private float j = 1.0F;

    public m() {
    }

    @Override
    public void h (com.badlogic.gdx.graphics.g2d.b_2 batch, float x, float y, float width, float height) {
        // The batch's packed color is saved and put back at the end, because the tint in i is
        // applied to the batch itself.
        float oldPackedColor = batch.p();
        batch.r(batch.K().d(this.i));

        o region = q();
        // Example: region 32 wide, j = 1, width 100 gives fullX = 3 and remainingX = 4. The region
        // size and j must be non-zero, else the division gives infinity and the int cast yields
        // Integer.MAX_VALUE.
        float regionWidth = region.c() * this.j;
        float regionHeight = region.b() * this.j;
        int fullX = (int)(width / regionWidth);
        int fullY = (int)(height / regionHeight);
        float remainingX = width - regionWidth * fullX;
        float remainingY = height - regionHeight * fullY;
        float startX = x;
        float startY = y;
        for (int i = 0; i < fullX; i++, x += regionWidth) {
            y = startY;
            for (int ii = 0; ii < fullY; ii++, y += regionHeight)
                batch.G(region, x, y, regionWidth, regionHeight);
        }

        d.a.a.v.m texture = region.f();
        float u = region.g();
        float v = region.j();
        float u2 = region.h();
        float v2 = region.i();

        // After the full tiles, x sits just right of the last column, so the partial column goes
        // there; u2 covers only remainingX, e.g. 4 / 256 past u for a 256-wide texture.
        if (remainingX > 0) {
            // Right edge.
            u2 = u + remainingX / (texture.b0() * this.j);
            // This loop leaves y at the top row, which the corner and the top edge below rely on.
            y = startY;
            for (int ii = 0; ii < fullY; ii++, y += regionHeight)
                batch.J(texture, x, y, remainingX, regionHeight, u, v, u2, v2);
            // Top right corner.
            if (remainingY > 0) batch.J(texture, x, y, remainingX, remainingY, u, v, u2, v - remainingY / (texture.Y() * this.j));
        }
        if (remainingY > 0) {
            // Top edge.
            u2 = region.h();
            v2 = v - remainingY / (texture.Y() * this.j);
            x = startX;
            for (int i = 0; i < fullX; i++, x += regionWidth)
                batch.J(texture, x, y, regionWidth, remainingY, u, v, u2, v2);
        }

        batch.o(oldPackedColor);
    }

    @Override
    public void d (com.badlogic.gdx.graphics.g2d.b_2 batch, float x, float y, float originX, float originY, float width,
                      float height, float scaleX, float scaleY, float rotation) {
        // Only the unrotated, unscaled path h is supported.
        throw new UnsupportedOperationException();
    }

    /** Creates a new drawable that renders the same as this drawable tinted the specified color. */
    @Override
    public m s (d.a.a.v.b_2 tint) {
        m drawable = new m(this);
        // The tint goes into the copy's own color, not this one's.
        drawable.i.j(tint);
        drawable.e(m());
        drawable.j(g());
        drawable.f(k());
        drawable.l(i());
        return drawable;
    }

    public m(l drawable) {
        super(drawable);
    }
}
