/*
 * Offers a horizontal strip of two fixed entries, background and library, each with its own color,
 * label and icon. Clicks go through the base handler with tab type 18, so position 0 means
 * background and position 1 means library.
 */
package me.wallpaper.best.screen.draw_photo.dialog_options;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

import me.wallpaper.best.R;
import me.wallpaper.best.adapter.OptionTabsHomeItem;

public final class HomeTabs extends OptionTabsBase {

    public HomeTabs(Context context, OptionTabListener listener) {
        super(context, listener, true, 18);
    }

    @Override
    protected final void setupAdapter() {
        super.setupAdapter();

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), HORIZONTAL, false);
        rcvOptionsEffect.setLayoutManager(layoutManager);

        OptionTabsHomeItem backgroundItem = new OptionTabsHomeItem("One");
        backgroundItem.color = getResources().getColor(R.color.orange);
        backgroundItem.name = getContext().getString(R.string.tabs_background);
        backgroundItem.iconRes = R.drawable.ic_bg_text_on;

        OptionTabsHomeItem templateItem = new OptionTabsHomeItem("Two");
        templateItem.color = getResources().getColor(R.color.purple);
        templateItem.name = getContext().getString(R.string.tabs_library);
        templateItem.iconRes = R.drawable.ic_album_text_on;

        // The order of adding fixes the positions the listener sees: background first, library
        // second.
        items.add(backgroundItem);
        items.add(templateItem);
        adapter.updateDataSet(items);
    }
}
