/*
 * Main screen after the splash: it sets the main layout, adds the home fragment first, then loads
 * the template colors.
 */
package me.wallpaper.best.activity;

import android.os.Bundle;

import me.wallpaper.best.R;
import me.wallpaper.best.base.BaseActivity;
import me.wallpaper.best.screen.HomeScreenFragment;
import me.wallpaper.best.screen.template_screen.TemplateColors;

public class MainActivity
        extends BaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        replaceFragment(HomeScreenFragment.newInstance());
        // No permissions are passed, so the permission loop finds none missing and the colors load
        // at once; the Callable returns null because its type is Void.
        runWithPermissions(() -> {
            TemplateColors.loadColors(this);
            return null;
        });
    }

}
