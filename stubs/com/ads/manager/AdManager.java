package com.ads.manager;

import android.app.Activity;
import android.content.Context;
import android.view.View;

/**
 * Stand-in for the ads toolkit's AdManager (an ad service that can't be had here). It loads and
 * shows no ads: an interstitial request reports the ad closed at once, so the flows behind it go on.
 */
public final class AdManager {
    private static AdManager instance;

    public static AdManager getInstance() {
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }

    public void initAdmob(Context context, String appId) {
    }

    public void initInterstitialAd(Context context, String adUnitId) {
    }

    public void load() {
    }

    /**
     * No ad is shown, so the listener hears at once that it was closed.
     */
    public void showAd(AdCloseListener listener) {
        if (listener != null) {
            listener.onAdClosed();
        }
    }

    /**
     * Banner ads go nowhere: the root view is left as it is.
     */
    public void showAds(Activity activity, View root) {
    }

    public interface AdCloseListener {
        void onAdClosed();
    }
}
