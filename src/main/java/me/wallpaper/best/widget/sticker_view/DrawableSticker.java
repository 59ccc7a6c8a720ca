package me.wallpaper.best.widget.sticker_view;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;

/**
 * A sticker showing a drawable at its intrinsic size.
 */
public class DrawableSticker extends Sticker {
    /**
     * The size used when the drawable has no intrinsic width or height.
     */
    static final int DEFAULT_SIZE = 128;

    /**
     * Mutated, so a color filter set on it leaves other users of the same resource alone.
     */
    public Drawable drawable;
    /**
     * The sticker family, as chosen by the editor screen.
     */
    public int stickerType;
    /**
     * The last tint applied by the editor screen.
     */
    public int color = Color.BLACK;

    public DrawableSticker(Drawable drawable) {
        this.drawable = drawable.mutate();
    }

    @Override
    public int getWidth() {
        int width = drawable.getIntrinsicWidth();
        return width > 0 ? width : DEFAULT_SIZE;
    }

    @Override
    public int getHeight() {
        int height = drawable.getIntrinsicHeight();
        return height > 0 ? height : DEFAULT_SIZE;
    }

    @Override
    protected void drawContent(Canvas canvas) {
        drawable.setBounds(0, 0, getWidth(), getHeight());
        drawable.draw(canvas);
    }
}
