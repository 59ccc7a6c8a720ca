package com.facebook.ads;

import android.content.Context;

/**
 * Stand-in for the Audience Network ad SDK (an ad service that can't be had here): it starts
 * nothing, and the app never runs in an ads process.
 */
public final class AudienceNetworkAds {

    public static void initialize(Context context) {
    }

    public static boolean isInAdsProcess(Context context) {
        return false;
    }
}
