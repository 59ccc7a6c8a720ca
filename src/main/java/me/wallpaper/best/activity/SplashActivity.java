/*
 * Splash screen that starts loading an interstitial ad, waits four seconds, then asks the ad
 * manager to show the ad. MainActivity opens from the ad's close callback. The delayed step is
 * cancelled in onDestroy.
 */
package me.wallpaper.best.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import com.ads.manager.AdManager;

import me.wallpaper.best.R;

public class SplashActivity extends AppCompatActivity {
    Handler handler;
    Runnable splashRunnable;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);


        final String AD_UNIT_ID = getString(me.wallpaper.best.R.string.admob_full);

        final String AD_APP_ID = getString(me.wallpaper.best.R.string.admob_app_id);

        AdManager mAdManager = AdManager.getInstance();
        mAdManager.initAdmob(this, AD_APP_ID);
        mAdManager.initInterstitialAd(this, AD_UNIT_ID);
        mAdManager.load();

        handler = new Handler();
        splashRunnable = new Runnable() {
            @Override
            public void run() {
                AdManager.getInstance().showAd(new AdManager.AdCloseListener() {
                    @Override
                    public void onAdClosed() {
                        Intent intent = new Intent(SplashActivity.this, MainActivity.class);
                        startActivity(intent);
                        // finish takes the splash out of the task, so Back from MainActivity does
                        // not return here.
                        finish();
                    }
                });
            }
        };
        handler.postDelayed(splashRunnable, 4000);
    }

    @Override
    public void onDestroy() {
        // Removing the callback stops the delayed ad and launch from running after the activity is
        // gone.
        if (handler != null && splashRunnable != null) {
            handler.removeCallbacks(splashRunnable);
        }
        super.onDestroy();
    }

    /**
     * The empty body makes Back do nothing while the splash is showing.
     */
    @Override
    public void onBackPressed() {

    }
}
