package me.wallpaper.best.event.model;

import java.io.Serializable;

/**
 * Fields are unset, so imageRes and level start at 0 and the strings at null.
 */
public final class DetailItem extends DetailBase implements Serializable {
    public int imageRes;
    public String color;
    public String imagePath;
    public int level;
}
