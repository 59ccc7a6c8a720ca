/*
 * An Item with an order number; its constructor always marks it flagged.
 */
package me.wallpaper.best.event;

public final class IndexedItem extends Item {
    public int order;

    public IndexedItem(int imageRes, String label, int order) {
        super(imageRes, label, (byte) 0);
        this.order = order;
    }
}
