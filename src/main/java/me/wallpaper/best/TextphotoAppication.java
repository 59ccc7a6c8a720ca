/*
 * Application class that starts the ad SDK, then, outside the SDK's own process, stores a static
 * application context and calls QuotePrefs.init.
 */
package me.wallpaper.best;

import android.content.Context;

import androidx.multidex.MultiDexApplication;

import com.facebook.ads.AudienceNetworkAds;

import me.wallpaper.best.util.QuotePrefs;

public class TextphotoAppication extends MultiDexApplication {
    private static Context appContext;

    @Override
    public void onCreate() {
        super.onCreate();
        super.onCreate();
        AudienceNetworkAds.initialize(this);
        // In the ad SDK's own process the rest of the setup is skipped, so the context and
        // preferences are set only in other processes.
        if (AudienceNetworkAds.isInAdsProcess(this)) {
            return;
        }
        setAppContext(this);
        QuotePrefs.init();
    }

    /**
     * The lock and the null check mean only the first instance passed in is stored, and later
     * calls keep it.
     */
    private static synchronized void setAppContext(TextphotoAppication mApp) {
        if (appContext == null) {
            appContext = mApp;
        }
    }

    public static Context getAppContext() {
        return TextphotoAppication.appContext;
    }
}
