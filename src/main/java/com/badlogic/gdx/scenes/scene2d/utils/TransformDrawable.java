/*
 * Lets scene2d code draw a drawable with origin, scale and rotation. SpriteDrawable,
 * TextureRegionDrawable and TiledDrawable implement it, TiledDrawable by throwing
 * UnsupportedOperationException.
 */
package com.badlogic.gdx.scenes.scene2d.utils;

import com.badlogic.gdx.graphics.g2d.Batch;

public interface TransformDrawable extends Drawable {
    /**
     * Adds the draw with origin, scale and rotation to the methods of Drawable.
     */
    public void draw (Batch batch, float x, float y, float originX, float originY, float width, float height,
                      float scaleX, float scaleY, float rotation);
}
