/*
 * Recolors the sticker currently selected in a StickerView from a color string, then refreshes it
 * and hands it back to the view.
 */
package me.wallpaper.best.util;

import android.graphics.Color;

import me.wallpaper.best.widget.sticker_view.Sticker;
import me.wallpaper.best.widget.sticker_view.StickerView;
import me.wallpaper.best.widget.sticker_view.TextSticker;

public final class StickerColorizer {
    // The mode (7, 8 or 9) selects which color of the current text sticker is changed
    public static void applyColor(StickerView stickerView, int mode, String value) {
        Sticker sticker = stickerView.getCurrentSticker();
        // Mode 7 sets the text color, 8 the primary color and 9 the secondary color. Any other
        // mode, a null current sticker or a non-text sticker changes nothing.
        switch (mode) {
            case 7:
                // Color.parseColor throws IllegalArgumentException for a value it cannot parse, so
                // a bad string stops the call before the sticker changes.
                if (sticker instanceof TextSticker) {
                    ((TextSticker) sticker).setTextColor(Color.parseColor(value));
                    ((TextSticker) sticker).refresh();
                    stickerView.updateSticker(sticker);
                }
                break;
            case 9:
                if (sticker instanceof TextSticker) {
                    sticker.setSecondaryColor(Color.parseColor(value));
                    ((TextSticker) sticker).refresh();
                    stickerView.updateSticker(sticker);
                }
                break;
            case 8:
                if (sticker instanceof TextSticker) {
                    sticker.setPrimaryColor(Color.parseColor(value));
                    ((TextSticker) sticker).refresh();
                    stickerView.updateSticker(sticker);
                }
                break;
        }

    }
}
