package me.wallpaper.best;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ActivityController;

import me.wallpaper.best.activity.MainActivity;
import me.wallpaper.best.base.TabPagerAdapter;
import me.wallpaper.best.screen.draw_photo.DrawPhotoFragment;

/**
 * Drives the app as a person would under Robolectric: starts MainActivity, taps views, lets the
 * main looper and the background work run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public abstract class AppTest {

    protected MainActivity main;
    protected ActivityController<MainActivity> controller;

    /**
     * Robolectric gives each test a new external storage folder, while FileProvider caches the
     * folder it first saw for the JVM's life: forget it, as a new process would.
     */
    @Before
    public void forgetFileProviderRoots() throws Exception {
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    /** The user has granted the storage and camera permissions the app asks for. */
    protected static void grantPermissions() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    protected MainActivity startMain() {
        grantPermissions();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        idle();
        return main;
    }

    /** Runs what is due on the main looper in the next half second: posts, layout, animations. */
    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /** Idles until the condition holds, giving background threads (Glide, AsyncTask) time. */
    protected static void waitUntil(String what, BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
        assertTrue(what, condition.getAsBoolean());
    }

    /** The fragment on top of the activity's container. */
    protected static Fragment top(FragmentActivity activity) {
        List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        return fragments.get(fragments.size() - 1);
    }

    protected static void click(View view) {
        assertTrue("clickable " + view, view.performClick());
        idle();
    }

    /** Taps the row at position of a laid-out list. */
    protected static void clickRow(RecyclerView list, int position) {
        list.scrollToPosition(position);
        idle();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertTrue("row " + position + " shown", holder != null);
        click(holder.itemView);
    }

    /** Home > Templates, the item at row of tab (0 templates, 1 colours), Continue. */
    protected DrawPhotoFragment editor(int tab, int row) {
        click(main.findViewById(R.id.lo_template));
        pick(tab, row);
        click(top(main).getView().findViewById(R.id.btn_continue));
        return (DrawPhotoFragment) top(main);
    }

    /** On the template screen, taps the item at row of tab. */
    protected void pick(int tab, int row) {
        ViewPager pager = top(main).getView().findViewById(R.id.view_pager);
        Fragment page = ((TabPagerAdapter) pager.getAdapter()).fragments.get(tab);
        clickRow(page.getView().findViewById(R.id.rcv_image), row);
    }

    /** The intent the activity started last, or null. */
    protected static Intent started(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }
}
