package me.wallpaper.best.event.model;

/**
 * Fields are unset, so rank and level start at 0 and the strings at null.
 */
public final class DetailItem extends DetailBase {
    public int rank;
    public String title;
    public String summary;
    public int level;
}
