package me.wallpaper.best.event;

public final class IndexedItem extends Item {
    public int order;

    public IndexedItem(int index, String label, int lower) {
        // Goes through the flag overload, so every IndexedItem starts flagged.
        super(index, label, (byte) 0);
        order = lower;
    }
}
