/*
 * Draws a texture region with a pie-shaped wedge cut away, as a scene2d Drawable. The wedge runs
 * counterclockwise from straight down (startAngle 270) to a ray at the current angle. An angle
 * just above 0 shows nearly the whole box, and the area shrinks toward nothing as the angle nears
 * 360. draw goes through drawAt and drawScaled to updateVertices, which uses setVertex and
 * writeVertex to turn the angle into up to three quads in the shared vertices array; drawScaled
 * then hands quadCount quads to the batch. setAngle and setScale only mark the geometry dirty,
 * while the colour is written straight into the array and survives every rebuild.
 */
package app.game.hud;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

class RadialProgress implements Drawable {
    /**
     * 12 vertices of 5 floats each, enough for up to three quads. quadCount is how many quads get
     * drawn.
     */
    private final float[] vertices = new float[4 * 3 * 5];
    /**
     * Starts true so the first draw builds the quads; until then quadCount 0 would draw nothing.
     */
    private boolean dirty = true;
    private int quadCount = 0;
    /**
     * Degrees where the cut starts: 270 points from the centre straight down, to the bottom
     * midpoint that vertex 5 always holds.
     */
    private float startAngle = 270.0f;

    /**
     * Origin of the last build; setVertex and writeVertex measure from it.
     */
    private float x, y;
    /**
     * While both are 0, flipping mirrors about the box's lower-left corner.
     */
    private float offsetX, offsetY;
    private float uSpan, vSpan;
    /**
     * Set to the region's pixel size in the constructor; drawAt passes these fields back in, so
     * they keep that value.
     */
    private float boxWidth, boxHeight;
    private float angle;
    private float flipX = 1.0f, flipY = 1.0f;

    /**
     * Texture coordinates of the region, kept so setVertex can map box points into it.
     */
    private float left, right, top, bottom;
    private Texture texture;

    /**
     * Padding and minimum sizes are stored for the Drawable interface and returned as set; drawing
     * never reads them.
     */
    private float leftWidth = 0;
    private float rightWidth = 0;
    private float topHeight = 0.0f;
    private float bottomHeight = 0;
    private float minHeight = 0;
    private float minWidth = 0;


    /**
     * uSpan and vSpan are the spans between the image bounds. They are fixed here and used by
     * setVertex for u/v.
     */
    RadialProgress(TextureRegion image) {

        texture = image.getTexture();
        this.left = image.getU();
        this.bottom = image.getV();
        this.right = image.getU2();
        this.top = image.getV2();
        this.uSpan = this.right - this.left;
        this.vSpan = this.top - this.bottom;
        this.boxWidth = image.getRegionWidth();
        this.boxHeight = image.getRegionHeight();
        // Fills the color slot of all 12 vertices up front. Geometry rebuilds never overwrite it.
        this.setColor(Color.WHITE);


    }

    // Rebuilds the quads that cover the region up to the current angle; skipped when nothing changed.
    private void updateVertices(float x, float y, float boxWidth, float boxHeight, float angle, float left, float bottom, float right, float top) {


        if (!dirty && this.x == x && this.y == y && this.angle == angle && this.boxWidth == boxWidth && this.boxHeight == boxHeight && this.left == left && top == this.top && this.right == right && top == this.top) {
            return;
        }

        // The fields must be updated before any setVertex call, since u/v and mirroring are
        // measured from this.x and this.y.
        this.x = x;
        this.y = y;
        this.boxWidth = boxWidth;
        this.boxHeight = boxHeight;
        this.angle = angle;
        this.left = left;
        this.bottom = bottom;
        this.right = right;
        this.top = top;

        // Half extents of the box that spans x..x+boxWidth and y..y+boxHeight.
        float halfWidth = boxWidth * 0.5f;
        float halfHeight = boxHeight * 0.5f;

        float rightX = x + boxWidth;
        float topY = y + boxHeight;
        float midX = x + halfWidth;
        float midY = y + halfHeight;

        // Direction of the moving ray. At angle 90 the total of 360 points right, with cos 1 and
        // sin near 0, so the ray leaves through the right edge and the left half plus the
        // top-right quadrant are drawn.
        float cos = MathUtils.cosDeg((startAngle + angle));
        float sin = MathUtils.sinDeg((angle + startAngle));

        float tdx, tdy;

        float dx, dy;

        // Distance from the centre along the ray to the vertical edge. A zero cos means the ray
        // never reaches it, so a huge value lets the other edge win.
        if (cos != 0) {
            dx = Math.abs(halfWidth / cos);
        } else {
            dx = 100000000;
        }

        if (sin != 0) {
            dy = Math.abs(halfHeight / sin);
        } else {
            dy = 100000000;
        }

        // The nearer edge is where the ray leaves the box. For example, half extents 50 and 30
        // with cos 0.6 and sin 0.8 give dx 83.3 and dy 37.5. The ray exits top or bottom, so tdx =
        // 22.5 and tdy = 30.
        if (dx < dy) {
            // Both take the shorter distance, so the exit point lies on the box edge. Multiplying
            // by cos and sin below splits that distance into x and y offsets from the centre.
            tdx = dx;
            tdy = tdx;
        } else {
            tdy = dy;
            tdx = tdy;
        }

        tdx *= cos;
        tdy *= sin;

        // each vertex takes 5 floats: x, y, color, u, v
        setVertex(vertices, 5, midX, y);

        // A non-negative cos puts the exit point on the right half. Each branch writes every
        // vertex of the quads it draws: 8 for quadCount 2, 12 for quadCount 3, and 4 for
        // quadCount 1.
        if (cos >= 0) {
            // With the ray on the right, quad 0 (vertices 0, 5, 10, 15) covers the whole left half
            // and only the right half gets cut.
            setVertex(vertices, 15, x, topY);
            setVertex(vertices, 0, midX, topY);
            setVertex(vertices, 10, x, y);
            setVertex(vertices, 30, midX, midY);
            setVertex(vertices, 35, midX, topY);
            // Exit through the right edge: quad 1 runs from the top midpoint over the top-right
            // corner down to the exit point.
            if (dx < dy) {
                setVertex(vertices, 20, rightX, topY);
                setVertex(vertices, 25, rightX, midY + tdy);
                quadCount = 2;
            } else if (sin > 0) {
                setVertex(vertices, 25, midX + tdx, topY);
                setVertex(vertices, 20, midX + tdx * 0.5f, topY);
                quadCount = 2;
            } else {
                setVertex(vertices, 20, rightX, topY);
                setVertex(vertices, 25, rightX, y);
                setVertex(vertices, 55, midX, midY);
                setVertex(vertices, 40, rightX, y);
                setVertex(vertices, 50, midX + tdx, y);
                setVertex(vertices, 45, midX + tdx * 0.5f, y);
                quadCount = 3;
            }
        } else {
            // With the ray on the left, the right half is fully cut away. What remains lies
            // between the bottom midpoint, the left side and the ray, and quad 0 always starts at
            // the centre and the bottom midpoint.
            setVertex(vertices, 0, midX, midY);
            if (dx < dy) {
                setVertex(vertices, 10, x, y);
                setVertex(vertices, 15, x, midY + tdy);
                quadCount = 1;
            } else if (sin < 0) {
                setVertex(vertices, 15, midX + tdx, y);
                setVertex(vertices, 10, midX + tdx * 0.5f, y);
                quadCount = 1;
            } else {
                setVertex(vertices, 15, x, topY);
                setVertex(vertices, 10, x, y);
                setVertex(vertices, 25, midX, midY);
                setVertex(vertices, 30, x, topY);
                setVertex(vertices, 35, midX + tdx * 0.5f, topY);
                setVertex(vertices, 20, midX + tdx, topY);
                quadCount = 2;
            }
        }

        // Cleared only after a full rebuild, so the next draw with the same inputs reuses the
        // array.
        dirty = false;
    }


    private void drawAt(Batch batch, float x, float y, float angle) {

        drawScaled(batch, x, y, boxWidth, boxHeight, angle);

    }

    private void drawScaled(Batch batch, float x, float y, float boxWidth, float boxHeight, float rotation) {

        // A negative size sets the flip to -1 and passes its magnitude on as the box size.
        if (boxWidth < 0) {
            flipX = -1.0f;
            boxWidth = -boxWidth;
        }
        if (boxHeight < 0) {
            flipY = -1.0f;
            boxHeight = -boxHeight;
        }
        updateVertices(x, y, boxWidth, boxHeight, rotation, left, bottom, right, top);
        // Draws quadCount * 20 floats. Vertices past that count are ignored even if stale.
        batch.draw(texture, vertices, 0, quadCount * 4 * 5);

    }


    /**
     * Maps a point in the box linearly onto the texture. boxWidth = 100, uSpan 1, left 0 and a
     * point 25 right of x give u = 0.25. v runs top-down from y. A zero boxWidth or boxHeight
     * yields NaN or infinite coordinates.
     */
    private final void setVertex(float[] vertices, int offset, float x, float y) {
        float u = left + (x - this.x) / boxWidth * uSpan;
        float v = bottom + (1 - (y - this.y) / boxHeight) * vSpan;
        writeVertex(vertices, offset, x, y, u, v);
    }

    /**
     * Mirrors the point about x+offsetX and y+offsetY when flipped. Slot 2, the color, is left
     * alone.
     */
    private final void writeVertex(float[] vertices, int offset, float x, float y, float u, float v) {
        vertices[offset] = this.x + offsetX + ((x - this.x - offsetX) * flipX);
        vertices[offset + 1] = this.y + offsetY + ((y - this.y - offsetY) * flipY);
        vertices[offset + 3] = u;
        vertices[offset + 4] = v;
    }

    @Override
    public float getMinHeight() {
        return minHeight;
    }

    @Override
    public float getMinWidth() {
        return minWidth;
    }

    @Override
    public void setMinHeight(float minHeight) {
        this.minHeight = minHeight;
    }

    @Override
    public void setLeftWidth(float leftWidth) {
        this.leftWidth = leftWidth;
    }

    @Override
    public void setTopHeight(float topHeight) {
        this.topHeight = topHeight;
    }

    @Override
    public float getRightWidth() {
        return rightWidth;
    }

    /**
     * Ignores the given width and height and draws at the stored angle and box size.
     */
    @Override
    public void draw(Batch batch, float x, float y, float width, float height) {


        drawAt(batch,x,y,angle);

    }

    @Override
    public float getBottomHeight() {
        return bottomHeight;
    }

    @Override
    public void setRightWidth(float rightWidth) {
        this.rightWidth = rightWidth;
    }

    @Override
    public float getTopHeight() {
        return topHeight;
    }

    @Override
    public void setBottomHeight(float bottomHeight) {
        this.bottomHeight = bottomHeight;
    }

    @Override
    public float getLeftWidth() {
        return leftWidth;
    }

    @Override
    public void setMinWidth(float minWidth) {
        this.minWidth = minWidth;
    }

    /**
     * Only a real change forces the next draw to rebuild.
     */
    void setAngle(float angle) {
        if (this.angle == angle) return;

        this.angle = angle;
        dirty = true;
    }

    /**
     * No dirty flag is needed, since rebuilds never touch the color slot.
     */
    public void setPackedColor(float color) {
        // Writes slot 2 of all 12 vertices, including those the current quadCount does not draw,
        // so a later rebuild with more quads already has the colour.
        for (int i = 0; i < 4 * 3; i++) {
            vertices[i * 5 + 2] = color;
        }
    }

    public void setColor(Color color) {
        // Packs the colour into the single float that the batch's vertex format holds per vertex.
        setPackedColor(color.toFloatBits());

    }


    /**
     * The new flips take effect at the next rebuild.
     */
    public void setScale(float flipX, float flipY) {
        if (this.flipX == flipX && this.flipY == flipY) return;

        this.flipX = flipX;
        this.flipY = flipY;

        dirty = true;
    }


}
