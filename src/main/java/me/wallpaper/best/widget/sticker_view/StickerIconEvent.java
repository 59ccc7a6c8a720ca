package me.wallpaper.best.widget.sticker_view;

/**
 * What a StickerIcon does when it is tapped.
 */
public interface StickerIconEvent {
    /**
     * Called on the main thread when the icon of the handled sticker is tapped.
     */
    void onIconTapped(StickerView stickerView);
}
