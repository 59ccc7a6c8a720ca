package me.wallpaper.best.util;

/**
 * Manage extra data identifiers which you send from one Activity to another
 */
public final class IntentExtras {
    public static final String quoteKey = "quote intent";
}
