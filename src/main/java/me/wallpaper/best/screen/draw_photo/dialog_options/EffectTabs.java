/*
 * Builds a horizontal, expandable list of filter effects in three groups, A, B and C. Each group
 * opens with a "Default" entry, followed by one entry per filter path that DialogOptionsData lists
 * for it. Every entry carries the bitmap held here as its preview. setBitmap must therefore be
 * called before the posted setupAdapter runs, since later calls do not update entries already
 * built. Clicks on group headers are ignored; only effect entries reach the listener.
 */
package me.wallpaper.best.screen.draw_photo.dialog_options;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import me.wallpaper.best.adapter.BaseAdapterItem;
import me.wallpaper.best.adapter.EffectItem;
import me.wallpaper.best.adapter.EffectParentItem;

public final class EffectTabs extends OptionTabsBase {
    private Bitmap bitmap;

    public EffectTabs(Context context, OptionTabListener listener) {
        super(context, listener, true, 4);
    }

    @Override
    public final void setupAdapter() {
        super.setupAdapter();

        // Cleared so that running setup again does not append a second set of groups.
        items.clear();

        EffectParentItem parentItem = new EffectParentItem("A");
        parentItem.name = "A";

        EffectItem defaultEffectItem = new EffectItem("ADefault");
        defaultEffectItem.name = "Default";
        defaultEffectItem.bitmap = bitmap;
        parentItem.addSubItem(defaultEffectItem);

        int sizeLv1 = DialogOptionsData.loadFilterPaths("A").size();
        for(int i = 0; i < sizeLv1; i++) {
            // Ids are zero-based and names one-based: the third filter path in group A gets id
            // "A2" and name "A3".
            EffectItem item = new EffectItem("A" + String.valueOf(i));
            item.name = "A" + (i + 1);
            item.bitmap = bitmap;
            item.filterPath = DialogOptionsData.loadFilterPaths("A").get(i);
            parentItem.addSubItem(item);
        }

        EffectParentItem parentItem2 = new EffectParentItem("B");
        parentItem2.name = "B";

        EffectItem defaultEffectItem2 = new EffectItem("BDefault");
        defaultEffectItem2.name = "Default";
        defaultEffectItem2.bitmap = bitmap;
        parentItem2.addSubItem(defaultEffectItem2);

        int sizeLv2 = DialogOptionsData.loadFilterPaths("B").size();
        for(int i = 0; i < sizeLv2; i++) {
            EffectItem item = new EffectItem("B" + String.valueOf(i));
            item.name = "B" + (i + 1);
            item.bitmap = bitmap;
            item.filterPath = DialogOptionsData.loadFilterPaths("B").get(i);
            parentItem2.addSubItem(item);
        }

        EffectParentItem parentItem3 = new EffectParentItem("C");
        parentItem3.name = "C";

        EffectItem defaultEffectItem3 = new EffectItem("CDefault");
        defaultEffectItem3.name = "Default";
        defaultEffectItem3.bitmap = bitmap;
        parentItem3.addSubItem(defaultEffectItem3);

        int sizeLv3 = DialogOptionsData.loadFilterPaths("C").size();
        for(int i = 0; i < sizeLv3; i++) {
            EffectItem item = new EffectItem("C" + String.valueOf(i));
            item.name = "C" + (i + 1);
            item.bitmap = bitmap;
            item.filterPath = DialogOptionsData.loadFilterPaths("C").get(i);
            parentItem3.addSubItem(item);
        }
        // Only the three group items go into items and their sub-items live inside them, so
        // indices in items do not match adapter positions once a group is expanded.
        items.add(parentItem);
        items.add(parentItem2);
        items.add(parentItem3);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), HORIZONTAL, false);
        rcvOptionsEffect.setLayoutManager(layoutManager);

        adapter.updateDataSet(items);

    }

    public final Bitmap getBitmap() {
        return bitmap;
    }

    public final void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    @Override
    public final boolean onItemClick(View view, int position) {
        // position counts rows in the adapter's flattened list, so the item is looked up through
        // the adapter rather than items, and group header rows are skipped.
        if(adapter.getItem(position) instanceof EffectItem) {
            if(listener != null) {
                listener.onTabItemSelected(position, (BaseAdapterItem) adapter.getItem(position), tabsType);
            }
        }
        return false;
    }
}
