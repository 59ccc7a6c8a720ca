/*
 * Fills a five-column grid with one entry per font from DialogOptionsData, reported to the
 * listener as tab type 17 through the base click handling.
 */
package me.wallpaper.best.screen.draw_photo.dialog_options;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

import me.wallpaper.best.adapter.FontTextItem;

public final class FontTabs extends OptionTabsBase {

    public FontTabs(Context context, OptionTabListener listener) {
        super(context, listener, true, 17);
    }

    @Override
    protected final void setupAdapter() {
        super.setupAdapter();

        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 5);
        rcvOptionsEffect.setLayoutManager(layoutManager);

        // loadFonts is called for the bound and again for each lookup, so it has to return the
        // same list every time for ids and fonts to line up.
        for (int i = 0; i < DialogOptionsData.loadFonts().size(); i++) {
            FontTextItem item = new FontTextItem(String.valueOf(i));
            item.font = DialogOptionsData.loadFonts().get(i);
            item.spanCount = 5;
            items.add(item);
        }
        adapter.updateDataSet(items);
    }
}
