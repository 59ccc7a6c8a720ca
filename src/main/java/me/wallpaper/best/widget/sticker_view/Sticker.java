package me.wallpaper.best.widget.sticker_view;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import me.wallpaper.best.R;

/**
 * An item laid over the photo. It is drawn in its own coordinates, from (0, 0) to
 * (getWidth(), getHeight()), through matrix, which holds its place, scale and rotation in the
 * StickerView.
 */
public abstract class Sticker {
    public final Matrix matrix = new Matrix();
    /**
     * Set by the editor screen once the sticker has been touched or zoomed.
     */
    public boolean edited;
    /**
     * True while this is the StickerView's handled sticker.
     */
    public boolean selected;
    /**
     * The background the editor screen shows behind a selected text sticker.
     */
    public int backgroundResId = R.drawable.sticker_transparent_background;

    private Drawable background;
    private final float[] values = new float[9];

    public abstract int getWidth();

    public abstract int getHeight();

    /**
     * Draws the content in the sticker's own coordinates; the matrix is already applied.
     */
    protected abstract void drawContent(Canvas canvas);

    /**
     * The drawable drawn behind the content, stretched to the sticker's size. Null draws none.
     */
    public void setBackground(Drawable background) {
        this.background = background;
    }

    /**
     * The primary color; stickers without one ignore it.
     */
    public void setPrimaryColor(int color) {
    }

    /**
     * The secondary color; stickers without one ignore it.
     */
    public void setSecondaryColor(int color) {
    }

    public void setMatrix(Matrix matrix) {
        this.matrix.set(matrix);
    }

    /**
     * The center in the sticker's own coordinates.
     */
    public PointF getCenterPoint() {
        return new PointF(getWidth() / 2f, getHeight() / 2f);
    }

    /**
     * The sticker's bounds mapped by its matrix: the smallest view-space rectangle holding it.
     */
    public RectF getMappedBound() {
        RectF bound = new RectF(0, 0, getWidth(), getHeight());
        matrix.mapRect(bound);
        return bound;
    }

    /**
     * The four corners mapped by the matrix: left-top, right-top, left-bottom, right-bottom as
     * x, y pairs.
     */
    float[] getMappedCorners() {
        float w = getWidth();
        float h = getHeight();
        float[] corners = {0, 0, w, 0, 0, h, w, h};
        matrix.mapPoints(corners);
        return corners;
    }

    /**
     * The center mapped by the matrix, in view coordinates.
     */
    PointF getMappedCenterPoint() {
        float[] point = {getWidth() / 2f, getHeight() / 2f};
        matrix.mapPoints(point);
        return new PointF(point[0], point[1]);
    }

    /**
     * The scale in the matrix, whatever its rotation.
     */
    public float getCurrentScale() {
        matrix.getValues(values);
        return (float) Math.hypot(values[Matrix.MSCALE_X], values[Matrix.MSKEW_Y]);
    }

    /**
     * Whether the view-space point (x, y) falls on the sticker.
     */
    boolean contains(float x, float y) {
        Matrix inverse = new Matrix();
        if (!matrix.invert(inverse)) {
            return false;
        }
        float[] point = {x, y};
        inverse.mapPoints(point);
        return point[0] >= 0 && point[0] <= getWidth() && point[1] >= 0 && point[1] <= getHeight();
    }

    public void draw(Canvas canvas) {
        int save = canvas.save();
        canvas.concat(matrix);
        if (background != null) {
            background.setBounds(0, 0, getWidth(), getHeight());
            background.draw(canvas);
        }
        drawContent(canvas);
        canvas.restoreToCount(save);
    }
}
