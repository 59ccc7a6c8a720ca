/*
 * Shows one row of icon-and-label options whose set depends on the tab type: 1 main, 2 text, 3
 * decorate and 5 align. Each set is taken from DialogOptionsData as parallel arrays of icons and
 * titles.
 */
package me.wallpaper.best.screen.draw_photo.dialog_options;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

import me.wallpaper.best.adapter.OptionTabsItem;

public final class ResourceTabs extends OptionTabsBase {

    private String[] labels;
    private int[] iconIds;

    public ResourceTabs(Context context, OptionTabListener listener, boolean showMore, int tabType) {
        super(context, listener, showMore, tabType);
    }

    @Override
    protected final void setupAdapter() {
        super.setupAdapter();

        switch (tabsType) {
            case 1:
                iconIds = DialogOptionsData.mainTabIcons;
                labels = DialogOptionsData.mainTabTitles;
                break;

            case 2:
                iconIds = DialogOptionsData.textTabIcons;
                labels = DialogOptionsData.textTabTitles;
                break;

            case 3:
                iconIds = DialogOptionsData.decorateTabIcons;
                labels = DialogOptionsData.decorateTabTitles;
                break;

            case 5:
                iconIds = DialogOptionsData.alignTabIcons;
                labels = DialogOptionsData.alignTabTitles;
                break;

            default:
                break;
        }

        // The column count equals the number of icons, so all options sit in one row; with four
        // icons the grid gets four columns.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), iconIds.length);
        rcvOptionsEffect.setLayoutManager(layoutManager);

        for (int i = 0; i < iconIds.length; i++) {
            OptionTabsItem item = new OptionTabsItem(String.valueOf(i));
            item.iconRes = iconIds[i];
            // labels is read at the same index as iconIds, so each title array must be at least as
            // long as its icon array.
            item.optionName = labels[i];
            items.add(item);
        }
        adapter.updateDataSet(items);
    }
}
