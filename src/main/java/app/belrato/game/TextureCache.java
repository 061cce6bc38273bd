/*
 * Keeps one TextureRegion per internal file path, so each image file is read and uploaded only
 * once however often it is asked for.
 */
package app.belrato.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import java.util.HashMap;

/**
 * Loads an image file (internal path) synchronously, once per path, with linear filtering, and
 * hands it out as a TextureRegion.
 */
public class TextureCache {
    private static final HashMap<String, TextureRegion> cache = new HashMap<>();

    public static TextureRegion load(String path) {
        TextureRegion region = cache.get(path);
        if (region == null) {
            // Creating a Texture needs the GL context, so the first load of a path has to run on
            // the rendering thread.
            Texture texture = new Texture(Gdx.files.internal(path));
            texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
            region = new TextureRegion(texture);
            cache.put(path, region);
        }
        return region;
    }
}
