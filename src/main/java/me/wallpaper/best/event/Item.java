package me.wallpaper.best.event;

/**
 * Generic Item Class
 * Takes an Interger for it's Data/State and a Label(Description)
 */
public class Item {
    public int index;
    public String label;

    public boolean flagged = false;

    public Item(int i, String l) {
        index = i;
        label = l;
    }

    /**
     * Objects built through this overload always start with flagged set to true.
     */
    public Item(int i, String l, byte f) {
        index = i;
        label = l;
        flagged = true;
    }
}
