/*
 * Base for FlexibleAdapter list items that carry a string id, a title and an optional list of
 * child items. Identity rests on the id alone: equals and hashCode both use itemId, so
 * FlexibleAdapter treats two instances with the same id as the same row when it compares or
 * searches a data set.
 */
package me.wallpaper.best.adapter;

import java.util.ArrayList;

import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;
import eu.davidea.viewholders.FlexibleViewHolder;

public abstract class BaseAdapterItem<VH extends FlexibleViewHolder> extends AbstractFlexibleItem<VH> {

    protected String itemId;
    protected String title;
    protected String subtitle = "";
    protected ArrayList<BaseAdapterItem> subItems = new ArrayList<>();

    /**
     * itemId must not be null, because equals, hashCode and the item's identity in the adapter all
     * call methods on it.
     */
    public BaseAdapterItem(String itemId) {
        this.itemId = itemId;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof BaseAdapterItem) {
            BaseAdapterItem inItem = (BaseAdapterItem) o;
            return this.itemId.equals(inItem.itemId);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return itemId.hashCode();
    }

    public final void addSubItem(BaseAdapterItem subItem) {
        // subItems starts as an empty list but is protected, so a subclass may have set it to
        // null; in that case it is recreated on the first add.
        if (subItems == null) {
            subItems = new ArrayList<>();
        }
        subItems.add(subItem);
    }

    public final String getItemId() {
        return itemId;
    }

    public final String getTitle() {
        return title;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String toString() {
        return "id=" + itemId + ", title=" + title;
    }
}
