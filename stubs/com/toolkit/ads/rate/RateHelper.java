package com.toolkit.ads.rate;

import android.app.Activity;
import android.app.AlertDialog;

/**
 * Stand-in for the ads toolkit's rate prompt (a store service that can't be had here): a plain
 * dialog that asks for a rating and opens no store.
 */
public final class RateHelper {

    public static void showRateDialog(Activity activity) {
        new AlertDialog.Builder(activity)
                .setTitle("Rate this app")
                .setMessage("Do you enjoy this app? Please rate it.")
                .setPositiveButton(android.R.string.ok, null)
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }
}
