package me.wallpaper.best.widget.sticker_view;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

/**
 * A button drawn on a corner of the handled sticker. position is the corner, one of LEFT_TOP,
 * RIGHT_TOP, LEFT_BOTTOM or RIGHT_BOTTOM, as the sticker's corners are placed by its matrix.
 */
public class StickerIcon {
    public static final int LEFT_TOP = 0;
    public static final int RIGHT_TOP = 1;
    public static final int LEFT_BOTTOM = 2;
    public static final int RIGHT_BOTTOM = 3;

    /**
     * Run when the icon is tapped; null does nothing.
     */
    public StickerIconEvent iconEvent;

    final Drawable drawable;
    final int position;
    /**
     * Half the drawn size and the center, in view pixels; set by StickerView.
     */
    float radius;
    float x;
    float y;

    public StickerIcon(Drawable drawable, int position) {
        this.drawable = drawable;
        this.position = position;
    }

    void draw(Canvas canvas) {
        if (drawable == null) {
            return;
        }
        drawable.setBounds(Math.round(x - radius), Math.round(y - radius),
                Math.round(x + radius), Math.round(y + radius));
        drawable.draw(canvas);
    }
}
