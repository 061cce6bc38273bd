/*
 * Fills a rectangle with copies of its region at their pixel size times scale. Whole tiles are
 * drawn first, column by column, then a partial column on the right, the top-right corner and a
 * partial row on top. Partial tiles use texture coordinates cut down in proportion, so the image
 * is cropped, not squeezed. Its own color is multiplied into the batch color for the draw, and the
 * batch color is restored afterwards.
 */
package com.badlogic.gdx.scenes.scene2d.utils;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

/**
 * Tiles the region across the area given to draw, with partial tiles at the right and top edges.
 */
public class TiledDrawable extends TextureRegionDrawable {
    /**
     * Starts white, so an untinted drawable leaves the batch color unchanged; tint sets it only on
     * a copy.
     */
    private final Color color = new Color(1.0F, 1.0F, 1.0F, 1.0F);
    /**
     * Multiplies the region's pixel size to give the tile size; 2 would draw each tile at twice
     * its size.
     */
    private float scale = 1.0F;

    public TiledDrawable() {
    }

    @Override
    public void draw (Batch batch, float x, float y, float width, float height) {
        // The batch's packed color is saved and put back at the end, because the tint in color is
        // applied to the batch itself.
        float oldPackedColor = batch.getPackedColor();
        // mul changes the color object returned by the batch, and setColor then applies that
        // product to the batch.
        batch.setColor(batch.getColor().mul(this.color));

        TextureRegion region = getRegion();
        // Example: region 32 wide, scale = 1, width 100 gives fullX = 3 and remainingX = 4. The
        // region size and scale must be non-zero, else the division gives infinity and the int cast
        // yields Integer.MAX_VALUE.
        float regionWidth = region.getRegionWidth() * this.scale;
        float regionHeight = region.getRegionHeight() * this.scale;
        int fullX = (int)(width / regionWidth);
        int fullY = (int)(height / regionHeight);
        float remainingX = width - regionWidth * fullX;
        float remainingY = height - regionHeight * fullY;
        float startX = x;
        float startY = y;
        for (int i = 0; i < fullX; i++, x += regionWidth) {
            y = startY;
            for (int ii = 0; ii < fullY; ii++, y += regionHeight)
                batch.draw(region, x, y, regionWidth, regionHeight);
        }

        Texture texture = region.getTexture();
        // v comes from getV2 and v2 from getV, so v is the region's bottom edge and v2 its top,
        // matching tiles drawn upward from y.
        float u = region.getU();
        float v = region.getV2();
        float u2 = region.getU2();
        float v2 = region.getV();

        // After the full tiles, x sits just right of the last column, so the partial column goes
        // there; u2 covers only remainingX, e.g. 4 / 256 past u for a 256-wide texture.
        if (remainingX > 0) {
            // Right edge.
            u2 = u + remainingX / (texture.getWidth() * this.scale);
            // This loop leaves y at the top row, which the corner and the top edge below rely on.
            y = startY;
            for (int ii = 0; ii < fullY; ii++, y += regionHeight)
                batch.draw(texture, x, y, remainingX, regionHeight, u, v, u2, v2);
            // Top right corner.
            if (remainingY > 0) batch.draw(texture, x, y, remainingX, remainingY, u, v, u2, v - remainingY / (texture.getHeight() * this.scale));
        }
        if (remainingY > 0) {
            // Top edge.
            u2 = region.getU2();
            // Example: remainingY 8 with a 256-high texture and scale 1 moves v2 only 8 / 256
            // above v.
            v2 = v - remainingY / (texture.getHeight() * this.scale);
            // y is not reset: the loop that ran last left it just above the full rows, which is
            // where the top edge belongs.
            x = startX;
            for (int i = 0; i < fullX; i++, x += regionWidth)
                batch.draw(texture, x, y, regionWidth, remainingY, u, v, u2, v2);
        }

        // Restores the exact packed batch color saved at the start, undoing the tint.
        batch.setPackedColor(oldPackedColor);
    }

    @Override
    public void draw (Batch batch, float x, float y, float originX, float originY, float width,
                      float height, float scaleX, float scaleY, float rotation) {
        // Only the unrotated, unscaled draw is supported.
        throw new UnsupportedOperationException();
    }

    /** Creates a new drawable that renders the same as this drawable tinted the specified color. */
    @Override
    public TiledDrawable tint (Color tint) {
        // The copy constructor shares the region and copies the base values; the copy's color
        // starts white before the tint is set.
        TiledDrawable drawable = new TiledDrawable(this);
        // The tint goes into the copy's own color, not this one's.
        drawable.color.set(tint);
        drawable.setLeftWidth(getLeftWidth());
        drawable.setRightWidth(getRightWidth());
        drawable.setTopHeight(getTopHeight());
        drawable.setBottomHeight(getBottomHeight());
        return drawable;
    }

    /**
     * Takes any TextureRegionDrawable, so a plain region drawable can become a tiled one; the new
     * drawable starts white at scale 1.
     */
    public TiledDrawable(TextureRegionDrawable drawable) {
        super(drawable);
    }
}
