package app.game.hud;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

class SpeechBubble implements Drawable {
    /**
     * 12 vertices of 5 floats each, enough for up to three quads. tailType is how many quads get
     * drawn.
     */
    private final float[] vertices = new float[4 * 3 * 5];
    private boolean dirty = true;
    private int tailType = 0;
    private float tailAngle = 270.0f;

    private float x, y;
    private float offsetX, offsetY;
    private float width, height;
    private float originX, originY;
    private float angle;
    private float flipX = 1.0f, flipY = 1.0f;

    private float left, right, top, bottom;
    private Texture region;

    private float alpha = 0;
    private float padding = 0;
    private float tint = 0.0f;
    private float radius = 0;
    private float pivotX = 0;
    private float pivotY = 0;


    /**
     * width and height are the spans between the image bounds. They are fixed here and used by
     * setVertex for u/v.
     */
    SpeechBubble(TextureRegion image) {

        region = image.getTexture();
        this.left = image.getU();
        this.bottom = image.getV();
        this.right = image.getU2();
        this.top = image.getV2();
        this.width = this.right - this.left;
        this.height = this.top - this.bottom;
        this.originX = image.getRegionWidth();
        this.originY = image.getRegionHeight();
        // Fills the color slot of all 12 vertices up front. Geometry rebuilds never overwrite it.
        this.setColor(Color.WHITE);


    }

    // Rebuilds the quads that cover the region up to the current angle; skipped when nothing changed.
    private void updateVertices(float x, float y, float originX, float originY, float angle, float left, float bottom, float right, float top) {


        if (!dirty && this.x == x && this.y == y && this.angle == angle && this.originX == originX && this.originY == originY && this.left == left && top == this.top && this.right == right && top == this.top) {
            return;
        }

        // The fields must be updated before any setVertex call, since u/v and mirroring are
        // measured from this.x and this.y.
        this.x = x;
        this.y = y;
        this.originX = originX;
        this.originY = originY;
        this.angle = angle;
        this.left = left;
        this.bottom = bottom;
        this.right = right;
        this.top = top;

        // Half extents of the box that spans x..x+originX and y..y+originY.
        float wOrigin2 = originX * 0.5f;
        float hOrigin2 = originY * 0.5f;

        float rightX = x + originX;
        float topY = y + originY;
        float midX = x + wOrigin2;
        float midY = y + hOrigin2;

        float cos = MathUtils.cosDeg((tailAngle + angle));
        float sin = MathUtils.sinDeg((angle + tailAngle));

        float tdx, tdy;

        float dx, dy;

        // Distance from the centre along the ray to the vertical edge. A zero cos means the ray
        // never reaches it, so a huge value lets the other edge win.
        if (cos != 0) {
            dx = Math.abs(wOrigin2 / cos);
        } else {
            dx = 100000000;
        }

        if (sin != 0) {
            dy = Math.abs(hOrigin2 / sin);
        } else {
            dy = 100000000;
        }

        // The nearer edge is where the ray leaves the box. For example, half extents 50 and 30
        // with cos 0.6 and sin 0.8 give dx 83.3 and dy 37.5. The ray exits top or bottom, so tdx =
        // 22.5 and tdy = 30.
        if (dx < dy) {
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
        // vertex of the quads it draws: 8 for tailType 2, 12 for tailType 3, and 4 for tailType 1.
        if (cos >= 0) {
            setVertex(vertices, 15, x, topY);
            setVertex(vertices, 0, midX, topY);
            setVertex(vertices, 10, x, y);
            setVertex(vertices, 30, midX, midY);
            setVertex(vertices, 35, midX, topY);
            if (dx < dy) {
                setVertex(vertices, 20, rightX, topY);
                setVertex(vertices, 25, rightX, midY + tdy);
                tailType = 2;
            } else if (sin > 0) {
                setVertex(vertices, 25, midX + tdx, topY);
                setVertex(vertices, 20, midX + tdx * 0.5f, topY);
                tailType = 2;
            } else {
                setVertex(vertices, 20, rightX, topY);
                setVertex(vertices, 25, rightX, y);
                setVertex(vertices, 55, midX, midY);
                setVertex(vertices, 40, rightX, y);
                setVertex(vertices, 50, midX + tdx, y);
                setVertex(vertices, 45, midX + tdx * 0.5f, y);
                tailType = 3;
            }
        } else {
            setVertex(vertices, 0, midX, midY);
            if (dx < dy) {
                setVertex(vertices, 10, x, y);
                setVertex(vertices, 15, x, midY + tdy);
                tailType = 1;
            } else if (sin < 0) {
                setVertex(vertices, 15, midX + tdx, y);
                setVertex(vertices, 10, midX + tdx * 0.5f, y);
                tailType = 1;
            } else {
                setVertex(vertices, 15, x, topY);
                setVertex(vertices, 10, x, y);
                setVertex(vertices, 25, midX, midY);
                setVertex(vertices, 30, x, topY);
                setVertex(vertices, 35, midX + tdx * 0.5f, topY);
                setVertex(vertices, 20, midX + tdx, topY);
                tailType = 2;
            }
        }

        dirty = false;
    }


    private void drawTail(Batch batch, float x, float y, float angle) {

        drawScaled(batch, x, y, originX, originY, angle);

    }

    private void drawScaled(Batch batch, float x, float y, float scaleX, float scaleY, float rotation) {

        // A negative scale sets the flip to -1 and passes its magnitude on as the box size.
        if (scaleX < 0) {
            flipX = -1.0f;
            scaleX = -scaleX;
        }
        if (scaleY < 0) {
            flipY = -1.0f;
            scaleY = -scaleY;
        }
        updateVertices(x, y, scaleX, scaleY, rotation, left, bottom, right, top);
        // Draws tailType * 20 floats. Vertices past that count are ignored even if stale.
        batch.draw(region, vertices, 0, tailType * 4 * 5);

    }


    /**
     * Maps a point in the box linearly onto the texture. originX = 100, width 1, left 0 and a
     * point 25 right of x give u = 0.25. v runs top-down from y. A zero originX or originY yields
     * NaN or infinite coordinates.
     */
    private final void setVertex(float[] vertices, int offset, float x, float y) {
        float u = left + (x - this.x) / originX * width;
        float v = bottom + (1 - (y - this.y) / originY) * height;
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
        return pivotX;
    }

    @Override
    public float getMinWidth() {
        return pivotY;
    }

    @Override
    public void setMinHeight(float x) {
        pivotX = x;
    }

    @Override
    public void setLeftWidth(float a) {
        alpha = a;
    }

    @Override
    public void setTopHeight(float tint) {
        this.tint = tint;
    }

    @Override
    public float getRightWidth() {
        return padding;
    }

    /**
     * Ignores the given offsets and draws at the stored angle and box size.
     */
    @Override
    public void draw(Batch canvas, float x, float y, float offsetX, float offsetY) {


        drawTail(canvas,x,y,angle);

    }

    @Override
    public float getBottomHeight() {
        return radius;
    }

    @Override
    public void setRightWidth(float p) {
        padding = p;
    }

    @Override
    public float getTopHeight() {
        return tint;
    }

    @Override
    public void setBottomHeight(float r) {
        radius = r;
    }

    @Override
    public float getLeftWidth() {
        return alpha;
    }

    @Override
    public void setMinWidth(float y) {
        pivotY = y;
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
        for (int i = 0; i < 4 * 3; i++) {
            vertices[i * 5 + 2] = color;
        }
    }

    public void setColor(Color color) {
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
