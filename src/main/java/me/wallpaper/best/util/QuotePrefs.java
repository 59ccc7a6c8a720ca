/*
 * Keeps one quote string in the default shared preferences; call init first, because saveQuote and
 * loadQuote use prefs unchecked.
 */
package me.wallpaper.best.util;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import me.wallpaper.best.TextphotoAppication;

public final class QuotePrefs {

    private static SharedPreferences prefs;

    public synchronized static void init() {
        prefs = PreferenceManager.getDefaultSharedPreferences(TextphotoAppication.getAppContext());
    }

    public static void saveQuote(String listMyQuote) {
        prefs.edit().putString("list my quote", listMyQuote).apply();
    }

    public static String loadQuote() {
        // Returns an empty string when nothing has been saved.
        return prefs.getString("list my quote", "");
    }

}
