/*
 * Fills a five-column grid of sticker entries for tab types 10 to 13. Each type pairs a display
 * icon list with a data list from DialogOptionsData: plain stickers, light frames with overlays,
 * typography stickers with textures, or borders with textures. Each entry holds the icon and the
 * data at the same index.
 */
package me.wallpaper.best.screen.draw_photo.dialog_options;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

import java.util.ArrayList;
import java.util.List;

import me.wallpaper.best.adapter.SubStickerItem;
import me.wallpaper.best.event.Marker;

public final class StickerTabs extends OptionTabsBase {
    /**
     * The empty-list defaults mean any other tab type yields no entries; they are already set when
     * setupAdapter runs, because the base posts it instead of calling it from its constructor.
     */
    private List<Marker> stickerIcons = new ArrayList<>();
    private List<Marker> stickerData = new ArrayList<>();

    public StickerTabs(Context context, OptionTabListener listener, int tab) {
        super(context, listener, true, tab);
    }

    @Override
    protected final void setupAdapter() {
        super.setupAdapter();

        switch (tabsType) {
            case 10:
                stickerIcons = DialogOptionsData.loadStickers();
                stickerData = DialogOptionsData.loadStickers();
                break;

            case 11:
                stickerIcons = DialogOptionsData.loadLightFrames();
                stickerData = DialogOptionsData.loadLightOverlays();
                break;

            case 12:
                stickerIcons = DialogOptionsData.loadTypoStickers();
                stickerData = DialogOptionsData.loadTypoTextures();
                break;

            case 13:
                stickerIcons = DialogOptionsData.loadBorderStickers();
                stickerData = DialogOptionsData.loadBorderTextures();
                break;
        }
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 5);
        rcvOptionsEffect.setLayoutManager(layoutManager);

        // The loop follows stickerData's size and reads stickerIcons at the same index, so the
        // icon list must be at least as long.
        for (int i = 0; i < stickerData.size(); i++) {
            SubStickerItem item = new SubStickerItem(String.valueOf(i));
            item.sticker = stickerIcons.get(i);
            item.stickerInfo = stickerData.get(i);
            item.spanCount = 5;
            items.add(item);
        }
        adapter.updateDataSet(items);
    }
}
