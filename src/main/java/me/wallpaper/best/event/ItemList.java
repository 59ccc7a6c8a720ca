/*
 * Mutable holder exposing a public list of TextEntry objects that starts empty.
 */
package me.wallpaper.best.event;

import java.util.ArrayList;
import java.util.List;

public class ItemList {
    public List<TextEntry> items = new ArrayList<>();
}
