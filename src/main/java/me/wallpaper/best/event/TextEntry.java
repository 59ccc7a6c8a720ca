/*
 * Serializable record of three strings, each initialised to the empty string.
 */
package me.wallpaper.best.event;

import java.io.Serializable;

public final class TextEntry implements Serializable {
    private String key = "";
    private String value = "";
    public String text = "";
}
