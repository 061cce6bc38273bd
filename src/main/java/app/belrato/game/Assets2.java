package app.belrato.game;

import com.badlogic.gdx.graphics.g2d.o;

import java.util.HashMap;

import d.a.a.v.m;

/**
 * Loads an image file (internal path) synchronously, once per path, with linear filtering, and
 * hands it out as a TextureRegion. The five getters are one job under the names the callers use.
 */
public class Assets2 {
    private static final HashMap<String, o> cache = new HashMap<>();

    public static o load(String path) {
        o region = cache.get(path);
        if (region == null) {
            m texture = new m(d.a.a.i.e.b(path));
            texture.L(m.b_2.Linear, m.b_2.Linear);
            region = new o(texture);
            cache.put(path, region);
        }
        return region;
    }

    public static o loadTexture(String path) {
        return load(path);
    }

    public static o getTexture(String path) {
        return load(path);
    }

    public static o get(String path) {
        return load(path);
    }

    public static o loadRegion(String path) {
        return load(path);
    }
}
