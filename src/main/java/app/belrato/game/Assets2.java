package app.belrato.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import java.util.HashMap;

/**
 * Loads an image file (internal path) synchronously, once per path, with linear filtering, and
 * hands it out as a TextureRegion. The five getters are one job under the names the callers use.
 */
public class Assets2 {
    private static final HashMap<String, TextureRegion> cache = new HashMap<>();

    public static TextureRegion load(String path) {
        TextureRegion region = cache.get(path);
        if (region == null) {
            Texture texture = new Texture(Gdx.files.internal(path));
            texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
            region = new TextureRegion(texture);
            cache.put(path, region);
        }
        return region;
    }

    public static TextureRegion loadTexture(String path) {
        return load(path);
    }

    public static TextureRegion getTexture(String path) {
        return load(path);
    }

    public static TextureRegion get(String path) {
        return load(path);
    }

    public static TextureRegion loadRegion(String path) {
        return load(path);
    }
}
