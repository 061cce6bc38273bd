package d.a.a.y.a.l;

public interface n extends f {
    /**
     * Adds the draw with origin, scale and rotation to the methods of f.
     */
    public void d (com.badlogic.gdx.graphics.g2d.b_2 batch, float x, float y, float originX, float originY, float width, float height,
                      float scaleX, float scaleY, float rotation);
}
