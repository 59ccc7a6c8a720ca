package me.wallpaper.best.widget.sticker_view;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

/**
 * A button drawn on a corner of the handled sticker. position is the corner: 0 left top, 1 right
 * top, 2 left bottom or 3 right bottom, as the sticker's corners are placed by its matrix.
 */
public class StickerIcon {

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
