package me.wallpaper.best.util;

/**
 * Manage extra data identifiers which you send from one Activity to another
 */
public final class IntentExtras {
    /**
     * Declared as Object but holds a String, so callers may need to cast.
     */
    public static final Object quoteKey;

    static {
        quoteKey = "quote intent";
    }
}
