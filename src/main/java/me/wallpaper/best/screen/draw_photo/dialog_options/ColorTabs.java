/*
 * Shows a five-column grid of color swatches built from TemplateColors. For menu types 8 and 9 the
 * grid starts with a transparent entry. setupAdapter fills the items list after the base has
 * created the adapter. selectColor and onItemClick then set the selection flags in place and push
 * the list back through updateDataSet.
 */
package me.wallpaper.best.screen.draw_photo.dialog_options;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import eu.davidea.flexibleadapter.common.SmoothScrollGridLayoutManager;

import me.wallpaper.best.adapter.BaseAdapterItem;
import me.wallpaper.best.adapter.ColorDefaultItem;
import me.wallpaper.best.adapter.ColorTemplateItem;
import me.wallpaper.best.screen.template_screen.TemplateColors;
import me.wallpaper.best.util.AssetReader;
import me.wallpaper.best.widget.SpaceItemDecoration;

public final class ColorTabs extends OptionTabsBase {

    public ColorTabs(Context context, OptionTabListener listener, int tabType) {
        super(context, listener, true, tabType);
    }

    @Override
    protected final void setupAdapter() {
        super.setupAdapter();

        SmoothScrollGridLayoutManager layoutManager = new SmoothScrollGridLayoutManager(getContext(), 5);
        rcvOptionsEffect.setLayoutManager(layoutManager);

        int dimension = AssetReader.dpToPx(1.0f, getResources());
        rcvOptionsEffect.addItemDecoration(new SpaceItemDecoration(dimension, dimension));
        rcvOptionsEffect.setAdapter(adapter);

        // background and color menus start with a transparent entry
        if(tabsType == 8 ||
                tabsType == 9) {
            ColorDefaultItem defaultItem = new ColorDefaultItem("default");
            // spanCount matches the grid's five columns.
            defaultItem.spanCount = 5;
            defaultItem.color = "#00FFFFFF";
            items.add(defaultItem);
        }

        // Ids are the color's index, so when the transparent entry sits at position 0, adapter
        // position p maps to TemplateColors.colors[p - 1]; for type 8, a click at position 1
        // yields item id "0".
        int len = TemplateColors.colors.length;
        for(int i = 0; i < len; i++) {
            ColorTemplateItem item = new ColorTemplateItem(String.valueOf(i));
            item.color = TemplateColors.colors[i];
            item.spanCount = 5;

            items.add(item);
        }
        adapter.updateDataSet(items);

        ivMore.setOnClickListener(this::onMoreClicked);
    }

    /**
     * Compares the packed color int against each swatch's parsed hex string and may mark none or
     * several; the transparent default is a ColorDefaultItem and is never touched here.
     */
    public final void selectColor(int color) {
        for (BaseAdapterItem item : items) {
            if(item instanceof ColorTemplateItem) {
                if(color == Color.parseColor(((ColorTemplateItem)item).color)) {
                    item.setSelected(true);
                } else {
                    item.setSelected(false);
                }
            }
        }
        adapter.updateDataSet(items);
    }

    @Override
    public final boolean onItemClick(View view, int position) {

        BaseAdapterItem baseItem = (BaseAdapterItem) adapter.getItem(position);
        for (BaseAdapterItem item : items) {
            if(item instanceof ColorTemplateItem) {
                // Selection is matched by item id, not position, so the offset from the
                // transparent entry does not matter; the base then still reports the clicked item
                // to the listener.
                if(baseItem.getItemId().equals(item.getItemId())) {
                    item.setSelected(true);
                } else {
                    item.setSelected(false);
                }
            }
        }
        adapter.updateDataSet(items);

        return super.onItemClick(view, position);
    }

    private void onMoreClicked(View v) {
        if(listener != null) {
            listener.onTabMore(tabsType);
        }
    }
}
