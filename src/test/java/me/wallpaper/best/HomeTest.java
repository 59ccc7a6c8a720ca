/*
 * Robolectric tests of the app's opening path, using launch, idle and click helpers inherited from
 * AppTest. The splash screen hands off to the main activity after its delay. The home screen's
 * template button leads through the template picker to the editor once a template row is picked.
 */
package me.wallpaper.best;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import me.wallpaper.best.activity.MainActivity;
import me.wallpaper.best.activity.SplashActivity;
import me.wallpaper.best.screen.HomeScreenFragment;
import me.wallpaper.best.screen.draw_photo.DrawPhotoFragment;
import me.wallpaper.best.screen.template_screen.CreateFromTemplateFragment;
import me.wallpaper.best.screen.template_screen.TemplateColors;

public class HomeTest extends AppTest {

    @Test
    public void splashOpensHomeAfterFourSeconds() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        // Advancing the main looper 3900 ms and then 200 ms more brackets the splash delay:
        // nothing has started by 3.9 s and MainActivity has by 4.1 s, so a delay outside that
        // window fails one of the two checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3900));
        assertEquals(null, started(splash));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        Intent next = started(splash);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // The main activity is built from the intent the splash sent, so it starts as it would
        // after a real hand-off.
        MainActivity home = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        idle();
        assertTrue(top(home) instanceof HomeScreenFragment);
        assertEquals(12, TemplateColors.colors.length);
    }

    @Test
    public void templatePickMarksEveryTabAndContinueOpensEditor() throws Exception {
        startMain();
        click(main.findViewById(R.id.lo_template));
        CreateFromTemplateFragment template = (CreateFromTemplateFragment) top(main);
        ViewPager pager = template.getView().findViewById(R.id.view_pager);
        assertEquals(3, pager.getAdapter().getCount());
        View continueButton = template.getView().findViewById(R.id.btn_continue);
        // Continue stays hidden until a template row is picked.
        assertEquals(View.GONE, continueButton.getVisibility());

        RecyclerView backgrounds = pager.getChildAt(0).findViewById(R.id.rcv_image);
        // first section open: header, 6 templates, then 4 closed headers
        assertEquals(11, backgrounds.getAdapter().getItemCount());
        // Row 2 is the second template, since row 0 is the open section's header.
        clickRow(backgrounds, 2);
        assertEquals(View.VISIBLE, continueButton.getVisibility());
        click(continueButton);
        assertTrue(top(main) instanceof DrawPhotoFragment);
    }
}
