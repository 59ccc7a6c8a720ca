/*
 * Lists text fonts from DialogOptionsData in a single-column grid and reports selections through
 * each item's own click callback instead of the adapter's row click.
 */
package me.wallpaper.best.screen.draw_photo.dialog_options;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import me.wallpaper.best.adapter.BaseAdapterItem;
import me.wallpaper.best.adapter.TextFontItem;

public final class TextFontTabs extends OptionTabsBase {

    public TextFontTabs(Context context, OptionTabListener listener) {
        super(context, listener, true, 2);
    }

    @Override
    protected final void setupAdapter() {
        super.setupAdapter();

        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 1);
        rcvOptionsEffect.setLayoutManager(layoutManager);

        for (int i = 0; i < DialogOptionsData.loadTextTabs().size(); i++) {
            TextFontItem item = new TextFontItem(String.valueOf(i));
            item.font = DialogOptionsData.loadTextTabs().get(i);
            // The callback forwards whatever position, item and type the item supplies, so the
            // reported type need not equal tabsType.
            item.clickListener = this::onFontItemClicked;
            items.add(item);
        }
        adapter.updateDataSet(items);
    }


    private void onFontItemClicked(View view, int position, BaseAdapterItem item, int type) {
        if(listener != null) {
            listener.onTabItemSelected(position, item, type);
        }
    }

    /**
     * Row clicks are swallowed here, so only the item callback reports a selection to the
     * listener.
     */
    @Override
    public final boolean onItemClick(View view, int position) {
        return false;
    }
}
