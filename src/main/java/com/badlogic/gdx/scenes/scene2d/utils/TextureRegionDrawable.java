/*
 * Draws a TextureRegion straight through the batch, with or without origin, scale and rotation,
 * and takes its minimum size from the region's pixel size. Unlike SpriteDrawable it keeps no color
 * of its own, so the batch color applies unchanged. tint turns it into a SpriteDrawable built on a
 * new sprite of the region.
 */
package com.badlogic.gdx.scenes.scene2d.utils;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class TextureRegionDrawable extends BaseDrawable implements TransformDrawable {
    private TextureRegion region;

    public TextureRegionDrawable() {
    }

    @Override
    public void draw (Batch batch, float x, float y, float originX, float originY, float width, float height,
                      float scaleX, float scaleY, float rotation) {
        batch.draw(region, x, y, originX, originY, width, height, scaleX, scaleY, rotation);
    }

    @Override
    public void draw(Batch batch, float x, float y, float width, float height) {
        batch.draw(region, x, y, width, height);
    }

    public TextureRegion getRegion () {
        return region;
    }

    public void setRegion (TextureRegion region) {
        this.region = region;
        // A null region is accepted; the sizes are then left unchanged.
        if (region != null) {
            // Example: a 64 by 32 region gives a minimum size of 64 by 32.
            setMinWidth(region.getRegionWidth());
            setMinHeight(region.getRegionHeight());
        }
    }

    /** Creates a new drawable that renders the same as this drawable tinted the specified color. */
    public Drawable tint (Color tint) {
        Sprite sprite;
        if (region instanceof TextureAtlas.AtlasRegion)
            sprite = new TextureAtlas.AtlasSprite((TextureAtlas.AtlasRegion)region);
        else
            sprite = new Sprite(region);
        sprite.setColor(tint);
        // After setRegion the minimum size equals the region's pixel size, unless it has been
        // changed since.
        sprite.setSize(getMinWidth(), getMinHeight());
        // The result is a SpriteDrawable, not a TextureRegionDrawable, so it is drawn through the
        // sprite path.
        BaseDrawable tinted = new SpriteDrawable(sprite);
        tinted.setLeftWidth(getLeftWidth());
        tinted.setRightWidth(getRightWidth());
        tinted.setTopHeight(getTopHeight());
        tinted.setBottomHeight(getBottomHeight());
        return tinted;
    }

    public TextureRegionDrawable(TextureRegion region) {
        setRegion(region);
    }

    public TextureRegionDrawable(TextureRegionDrawable drawable) {
        // The superclass copy runs first, taking the base drawable's values such as padding,
        // before the region is set.
        super(drawable);
        // The copy shares the region reference and takes its sizes again through setRegion.
        setRegion(drawable.region);
    }
}
