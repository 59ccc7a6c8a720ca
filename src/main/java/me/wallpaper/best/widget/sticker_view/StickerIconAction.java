package me.wallpaper.best.widget.sticker_view;

/**
 * An icon event that runs an action when the icon is tapped.
 */
public class StickerIconAction implements StickerIconEvent {
    private final Runnable action;

    public StickerIconAction(Runnable action) {
        this.action = action;
    }

    @Override
    public void onIconTapped(StickerView stickerView) {
        if (action != null) {
            action.run();
        }
    }
}
