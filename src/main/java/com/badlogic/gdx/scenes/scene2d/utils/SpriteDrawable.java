/*
 * Draws a Sprite as a scene2d drawable, tinted by the batch color on each call. Both draw methods
 * reuse the one stored sprite. They multiply its color by the batch color, set its bounds and, for
 * the transform draw, its origin, rotation and scale. They then draw it and restore its packed
 * color. tint copies the sprite, so the new drawable keeps the padding values but shares no sprite
 * state with this one.
 */
package com.badlogic.gdx.scenes.scene2d.utils;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;

public class SpriteDrawable extends BaseDrawable implements TransformDrawable {
    /**
     * The no-argument constructor leaves this unset; setSprite must run before either draw.
     */
    private Sprite sprite;

    public SpriteDrawable() {
    }

    @Override
    public void draw (Batch batch, float x, float y, float originX, float originY, float width,
                      float height, float scaleX, float scaleY, float rotation) {
        // The sprite's color is saved packed because the next line changes it; it is put back
        // after drawing, so each call starts from the same sprite color.
        Color oldColor = sprite.getColor();
        float packedColor = oldColor.toFloatBits();
        sprite.setColor(oldColor.mul(batch.getColor()));
        sprite.setOrigin(originX, originY);
        sprite.setRotation(rotation);
        sprite.setScale(scaleX, scaleY);
        sprite.setBounds(x, y, width, height);
        sprite.draw(batch);
        sprite.setPackedColor(packedColor);
    }

    @Override
    public void draw (Batch batch, float x, float y, float width, float height) {
        Color oldColor = sprite.getColor();
        float packedColor = oldColor.toFloatBits();
        sprite.setColor(oldColor.mul(batch.getColor()));
        // Rotation and scale are reset since the shared sprite may still hold them from an earlier
        // call to the rotating draw.
        sprite.setRotation(0.0F);
        sprite.setScale(1.0F, 1.0F);
        sprite.setBounds(x, y, width, height);
        sprite.draw(batch);
        sprite.setPackedColor(packedColor);
    }

    public void setSprite (Sprite sprite) {
        // Stored by reference, so later changes to the sprite show here.
        this.sprite = sprite;
        // The minimum size is taken from the sprite's size at this moment, so a later resize of
        // the sprite does not change it.
        setMinWidth(sprite.getWidth());
        setMinHeight(sprite.getHeight());
    }

    /** Creates a new drawable that renders the same as this drawable tinted the specified color. */
    public SpriteDrawable tint (Color tint) {
        Sprite sprite;
        // An AtlasSprite is copied as an AtlasSprite, keeping its type; any other sprite becomes a
        // plain Sprite copy.
        if (this.sprite instanceof TextureAtlas.AtlasSprite)
            sprite = new TextureAtlas.AtlasSprite((TextureAtlas.AtlasSprite)this.sprite);
        else
            sprite = new Sprite(this.sprite);
        sprite.setColor(tint);
        // The copy takes this drawable's minimum size, which may differ from the original sprite's
        // current size.
        sprite.setSize(getMinWidth(), getMinHeight());
        SpriteDrawable drawable = new SpriteDrawable(sprite);
        // Only the four padding values are copied here; the new drawable's minimum size came from
        // setSprite.
        drawable.setLeftWidth(getLeftWidth());
        drawable.setRightWidth(getRightWidth());
        drawable.setTopHeight(getTopHeight());
        drawable.setBottomHeight(getBottomHeight());
        return drawable;
    }

    public SpriteDrawable(Sprite sprite) {
        setSprite(sprite);
    }
}
