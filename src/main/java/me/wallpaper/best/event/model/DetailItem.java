package me.wallpaper.best.event.model;

import java.io.Serializable;

/**
 * Fields are unset, so rank and level start at 0 and the strings at null.
 */
public final class DetailItem extends DetailBase implements Serializable {
    public int rank;
    public String title;
    public String summary;
    public int level;
}
