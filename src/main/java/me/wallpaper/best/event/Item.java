package me.wallpaper.best.event;

/**
 * Generic Item Class
 * Takes an Interger for it's Data/State and a Label(Description)
 */
public class Item {
    public int imageRes;
    public String label;

    public boolean flagged = false;

    public Item(int imageRes, String label) {
        this.imageRes = imageRes;
        this.label = label;
    }

    /**
     * Objects built through this overload always start with flagged set to true.
     */
    public Item(int imageRes, String label, byte flag) {
        this.imageRes = imageRes;
        this.label = label;
        flagged = true;
    }
}
