/*
 * Robolectric tests of the template picker's device-image tab (paging, pull-to-refresh, hand-off
 * to the crop screen, reload on return), the library pick-crop-edit path, the saved-pictures list,
 * the rate dialog, the quote library and personal quotes, and back navigation with the feedback
 * prompt. Fixtures are real image files written under emulated external storage with chosen
 * modification times, and those times drive the newest-first orders the tests check. The private
 * helpers drive touch gestures and reach into rows and tab pages. Launching, idling, clicking and
 * waiting, and the main and controller fields, come from AppTest.
 */
package me.wallpaper.best;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import com.ads.manager.FeedbackDialog;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import me.wallpaper.best.adapter.ImageItem;
import me.wallpaper.best.screen.HomeScreenFragment;
import me.wallpaper.best.screen.draw_photo.DrawPhotoFragment;
import me.wallpaper.best.screen.folder.MyPictureFragment;
import me.wallpaper.best.screen.moreQuote.AddQuoteActivity;
import me.wallpaper.best.screen.moreQuote.MoreQuoteActivity;
import me.wallpaper.best.screen.selectQuote.EditQuoteActivity;
import me.wallpaper.best.screen.template_screen.CreateFromTemplateFragment;
import me.wallpaper.best.util.QuotePrefs;

public class LibraryQuoteTest extends AppTest {

    /** A small image file on the device, modified at the given time. */
    private static File image(String path, long time) throws IOException {
        // Paths are relative to the emulated external storage root, and the tests spread files
        // over several folders of it.
        File file = new File(Environment.getExternalStorageDirectory(), path);
        file.getParentFile().mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(80, 60, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF3366CC);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The extension picks the format: .png is lossless, and anything else becomes JPEG at
            // quality 90, whose loss is why assertBlue allows a margin.
            bitmap.compress(path.endsWith(".png") ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The tests order files by these times, so a failed set is asserted rather than ignored;
        // otherwise the newest-first checks would prove nothing.
        assertTrue(file.setLastModified(time));
        return file;
    }

    /** Swipes the list up until it has grown (a page appended) or five swipes have passed. */
    private static void scrollToEnd(RecyclerView list) throws InterruptedException {
        // The loop stops as soon as the count changes or after five drags. At the end of the data,
        // as in the third call of the first test, all five drags run and the count stays put.
        int count = list.getAdapter().getItemCount();
        for (int i = 0; i < 5 && list.getAdapter().getItemCount() == count; i++) {
            // Each drag moves the finger from 10 px above the bottom to 10 px from the top,
            // scrolling the content toward its end.
            drag(list, list.getHeight() - 10, 10);
            // Waiting for the idle state lets any load that the scroll triggered begin before the
            // count is read again.
            waitUntil("scroll settled", () -> list.getScrollState() == RecyclerView.SCROLL_STATE_IDLE);
        }
    }

    private static void drag(View view, float fromY, float toY) {
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        // The gesture is a down, ten moves 16 ms apart, then an up at 200 ms. For fromY 20 and toY
        // 500, move 5 lands at y 260. The times are only event stamps, and no real time passes.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, fromY, 0));
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 16, MotionEvent.ACTION_MOVE, x,
                    fromY + (toY - fromY) * i / 10, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, x, toY, 0));
        // Idling runs whatever the gesture posted before the caller checks the view.
        idle();
    }

    /** The centre pixel is the blue that image() writes, give or take JPEG noise. */
    private static void assertBlue(Bitmap bitmap) {
        int c = bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
        // Each channel may be off by at most 3 from the fixture colour, and the pixel's hex is the
        // failure message.
        assertTrue(Integer.toHexString(c), Math.abs(Color.red(c) - 0x33) < 4
                && Math.abs(Color.green(c) - 0x66) < 4 && Math.abs(Color.blue(c) - 0xCC) < 4);
    }

    private static View row(RecyclerView list, int position, int id) {
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, so this
        // throws for rows off screen; callers ask only for rows near the top.
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    /** The view of page i of the screen's tab pager. */
    private static View page(View screen, int i) {
        ViewPager pager = screen.findViewById(R.id.view_pager);
        // The cast assumes the pager's adapter is a FragmentPagerAdapter.
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(i).getView();
    }

    private static String path(RecyclerView list, int position) {
        // Valid only where the list's adapter is a FlexibleAdapter whose rows are ImageItem.
        return ((ImageItem) ((FlexibleAdapter) list.getAdapter()).getItem(position)).imagePath;
    }

    @Test
    public void libraryTabPagesDeviceImagesRefreshesAndCropsThePick() throws Exception {
        long now = System.currentTimeMillis();
        // 45 files, PNG at even indices and JPEG at odd ones, each one second newer than the last,
        // so img44 is the newest and img0 the oldest.
        for (int i = 0; i < 45; i++) {
            image("DCIM/img" + i + (i % 2 == 0 ? ".png" : ".jpg"), now + i * 1000);
        }
        startMain();
        click(main.findViewById(R.id.lo_template));
        View template = top(main).getView();
        View library = page(template, 2);
        RecyclerView list = library.findViewById(R.id.rcv_image);
        // Pages hold 20 images newest first, so position 19 is img25 (44 − 19).
        waitUntil("first page", () -> list.getAdapter().getItemCount() == 20);
        assertTrue(path(list, 0).endsWith("img44.png"));
        assertTrue(path(list, 19).endsWith("img25.jpg"));

        scrollToEnd(list);
        // 45 images make two full pages and a last page of 5, so the counts go 20, 40, 45 and then
        // stay at 45, with the oldest, img0, at position 44.
        assertEquals(40, list.getAdapter().getItemCount());
        scrollToEnd(list);
        assertEquals(45, list.getAdapter().getItemCount());
        assertTrue(path(list, 44).endsWith("img0.png"));
        scrollToEnd(list);
        assertEquals(45, list.getAdapter().getItemCount());

        // This file is in another folder and 60 s newer than any other. It must top the list after
        // a refresh, which shows that the reload starts over and rescans.
        File newest = image("Download/new.jpeg", now + 60_000);
        // The list goes back to the top first, since a pull on SwipeRefreshLayout refreshes only
        // when its child cannot scroll up.
        list.scrollToPosition(0);
        idle();
        // A downward drag of 480 px on the refresh layout itself pulls the spinner.
        drag(library, 20, 500);
        assertTrue("spinner pulled", ((SwipeRefreshLayout) library).isRefreshing());
        // The spinner's animation ends on a drawn frame (ViewGroup.finishAnimatingView), and
        // Robolectric draws none: end it as the frame does; that starts the refresh.
        Method end = View.class.getDeclaredMethod("onAnimationEnd");
        end.setAccessible(true);
        end.invoke(((ViewGroup) library).getChildAt(1));
        // After the reload the list holds one page of 20 out of 46 files, with the new file first.
        waitUntil("reloaded from the first page", () -> list.getAdapter().getItemCount() == 20
                && path(list, 0).equals(newest.getAbsolutePath()));

        clickRow(list, 3);
        // Tapping row 3 shows that row's selection mark, and its path is what the crop screen must
        // receive.
        assertEquals(View.VISIBLE, row(list, 3, R.id.iv_selected).getVisibility());
        String picked = path(list, 3);
        click(template.findViewById(R.id.btn_continue));
        Intent crop = started(main);
        assertEquals(UCropActivity.class.getName(), crop.getComponent().getClassName());
        assertEquals(Uri.fromFile(new File(picked)), crop.getParcelableExtra(UCrop.EXTRA_INPUT_URI));
        // The crop request caps the output at 1024 px on each side.
        assertEquals(1024, crop.getIntExtra(UCrop.EXTRA_MAX_SIZE_X, 0));
        assertEquals(1024, crop.getIntExtra(UCrop.EXTRA_MAX_SIZE_Y, 0));

        // Back from the crop screen the tab loads again from its first page, not after it.
        PausedExecutorService loads = new PausedExecutorService();
        // AsyncTask work now queues in this executor and runs only on runAll, so the test decides
        // when loads finish relative to the lifecycle.
        ShadowPausedAsyncTask.overrideExecutor(loads);
        // Pause, stop, restart and resume stand for coming back from the crop activity.
        controller.pause().stop().restart().resume();
        idle();
        loads.runAll();
        idle();
        assertEquals(20, list.getAdapter().getItemCount());
        // Leaving the screen while it loads.
        controller.pause().stop().restart().resume();
        idle();
        main.onBackPressed();
        idle();
        assertTrue(top(main) instanceof HomeScreenFragment);
        // The load queued before the back press runs only now, after the screen is gone; this part
        // passes as long as that finishes without an exception.
        loads.runAll();
        idle();
    }

    @Test
    public void libraryPickerCropsThePhotoAndOpensTheEditorWithIt() throws Exception {
        File photo = image("Pictures/photo.png", System.currentTimeMillis());
        startMain();
        click(main.findViewById(R.id.lo_library));
        // The library button opens a chooser that wraps a GET_CONTENT request for any image type.
        Intent chooser = started(main);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent pick = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        assertEquals("image/*", pick.getType());
        // receiveResult feeds the photo's file URI back as if the chooser had returned it.
        shadowOf(main).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));

        Intent crop = started(main);
        assertEquals(Uri.fromFile(photo), crop.getParcelableExtra(UCrop.EXTRA_INPUT_URI));
        // The real uCrop activity is run on the crop intent, so its output file is a genuine crop.
        UCropActivity cropper = Robolectric.buildActivity(UCropActivity.class, crop).setup().get();
        ImageView cropView = cropper.findViewById(com.yalantis.ucrop.R.id.image_view_crop);
        // The crop view gets its image asynchronously, hence the wait.
        waitUntil("photo in the crop view", () -> cropView.getDrawable() != null);
        shadowOf(cropper).clickMenuItem(com.yalantis.ucrop.R.id.menu_crop);
        waitUntil("cropped", () -> cropper.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(cropper).getResultCode());
        Intent result = shadowOf(cropper).getResultIntent();
        // The cropped file's centre pixel must still be the fixture's blue, so the crop kept the
        // picked image.
        assertBlue(BitmapFactory.decodeFile(UCrop.getOutput(result).getPath()));

        // Handing the crop result back to MainActivity opens the editor, whose background must
        // show the same blue.
        shadowOf(main).receiveResult(crop, Activity.RESULT_OK, result);
        idle();
        assertTrue(top(main) instanceof DrawPhotoFragment);
        ImageView background = top(main).getView().findViewById(R.id.iv_background);
        waitUntil("background loaded", () -> background.getDrawable() != null);
        assertBlue(((BitmapDrawable) background.getDrawable()).getBitmap());
    }

    @Test
    public void myPicturesListsSavedJpegsNewestFirstOpensSharesAndGoesBack() throws Exception {
        // A fixed local noon. Forty days later is 40 × 24 × 3600 × 1000 = 3,456,000,000 ms,
        // written with 40L because that product overflows int. Noon keeps the shown day the same
        // even if a daylight-saving shift falls in between.
        long march5 = new GregorianCalendar(2021, Calendar.MARCH, 5, 12, 0).getTimeInMillis();
        image("Text On Photo/old.jpg", march5);
        image("Text On Photo/new.jpg", march5 + 40L * 24 * 3600 * 1000);
        startMain();
        click(main.findViewById(R.id.lo_my_picture));
        assertTrue(top(main) instanceof MyPictureFragment);
        RecyclerView list = top(main).getView().findViewById(R.id.rcv_my_picture);
        // Both JPEGs in the folder are listed newest first, each with its modification day as a
        // day/month/year string.
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("14/04/2021", ((TextView) row(list, 0, R.id.tv_date)).getText().toString());
        assertEquals("05/03/2021", ((TextView) row(list, 1, R.id.tv_date)).getText().toString());

        // Tapping the picture opens a VIEW intent on a content URI from the app's file provider,
        // not on a file URI.
        click(row(list, 0, R.id.im_bg));
        Intent view = started(main);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("content", view.getData().getScheme());
        assertEquals("me.wallpaper.best.provider", view.getData().getAuthority());
        assertTrue(view.getData().getPath().endsWith("/new.jpg"));

        // Sharing wraps a SEND_MULTIPLE intent whose first stream is that same content URI.
        click(row(list, 0, R.id.lo_share));
        Intent chooser = started(main);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, send.getAction());
        ArrayList<Uri> streams = send.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        assertEquals(view.getData(), streams.get(0));

        click(top(main).getView().findViewById(R.id.im_back));
        assertTrue(top(main) instanceof HomeScreenFragment);
        // Back from the list pops it, leaving no back-stack entries.
        assertEquals(0, main.getSupportFragmentManager().getBackStackEntryCount());
    }

    @Test
    public void rateShowsTheRateDialog() {
        startMain();
        // The rate dialog is already showing right after the click, with no idle in between.
        click(main.findViewById(R.id.lrRate));
        AlertDialog rate = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(rate.isShowing());
        assertEquals("Rate this app", shadowOf(rate).getTitle().toString());
    }

    /** The quote list of a MoreQuoteActivity tab, opened by tapping the tab. */
    private static RecyclerView quotes(MoreQuoteActivity more, int tab) {
        // Tapping the tab's own view, rather than setting the pager, checks that the tabs drive
        // the pager. The page is then found from the window's decor view.
        click(((TabLayout) more.findViewById(R.id.tabs)).getTabAt(tab).view);
        assertEquals(tab, ((ViewPager) more.findViewById(R.id.view_pager)).getCurrentItem());
        return page(more.getWindow().getDecorView(), tab).findViewById(R.id.rcv_quote);
    }

    @Test
    public void quotesCopyFromLibraryAndMyQuotesAreAddedKeptAndDeleted() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        EditQuoteActivity edit = Robolectric.buildActivity(EditQuoteActivity.class,
                new Intent(app, EditQuoteActivity.class).putExtra("value quote", "Hello")).setup().get();
        // The more-quotes button starts MoreQuoteActivity, which the test builds from the captured
        // intent.
        click(edit.findViewById(R.id.btn_more_quote));
        Intent moreIntent = started(edit);
        MoreQuoteActivity more = Robolectric.buildActivity(MoreQuoteActivity.class, moreIntent).setup().get();
        RecyclerView library = quotes(more, 0);
        assertEquals(8, library.getAdapter().getItemCount());
        String quote = "Small steps still move you forward.";
        assertEquals(quote, ((TextView) row(library, 0, R.id.tv_content)).getText());
        // Copy puts the quote on the clipboard and finishes with RESULT_OK. Fed back to the
        // editor, the result replaces the "Hello" it opened with.
        click(row(library, 0, R.id.lo_copy));
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(quote, clipboard.getPrimaryClip().getItemAt(0).getText());
        assertTrue(more.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(more).getResultCode());
        shadowOf(edit).receiveResult(moreIntent, Activity.RESULT_OK, shadowOf(more).getResultIntent());
        assertEquals(quote, ((EditText) edit.findViewById(R.id.edt_quote)).getText().toString());

        // the app keeps its first Application's prefs for the JVM's life (Robolectric makes one per test)
        QuotePrefs.saveQuote("");
        more = Robolectric.buildActivity(MoreQuoteActivity.class, moreIntent).setup().get();
        RecyclerView mine = quotes(more, 1);
        assertEquals(0, mine.getAdapter().getItemCount());
        // The add button sits in the list's parent, not in a row.
        click(((View) mine.getParent()).findViewById(R.id.lo_add_quote));
        Intent addIntent = started(more);
        AddQuoteActivity add = Robolectric.buildActivity(AddQuoteActivity.class, addIntent).setup().get();
        ((EditText) add.findViewById(R.id.edt_quote)).setText("Be kind today");
        click(add.findViewById(R.id.btn_add));
        // The add screen's result is handed back by hand. After an idle the new quote is a row,
        // and the stored string holds it in double quotes.
        shadowOf(more).receiveResult(addIntent, Activity.RESULT_OK, shadowOf(add).getResultIntent());
        idle();
        assertEquals(1, mine.getAdapter().getItemCount());
        assertEquals("Be kind today", ((TextView) row(mine, 0, R.id.tv_content)).getText());
        assertTrue(QuotePrefs.loadQuote().contains("\"Be kind today\""));

        // A fresh MoreQuoteActivity shows the quote again, so it comes from storage and not from
        // the previous activity.
        more = Robolectric.buildActivity(MoreQuoteActivity.class, moreIntent).setup().get();
        mine = quotes(more, 1);
        assertEquals(1, mine.getAdapter().getItemCount());
        assertEquals("Be kind today", ((TextView) row(mine, 0, R.id.tv_content)).getText());
        // Deleting removes the row at once and drops the text from storage.
        click(row(mine, 0, R.id.lo_delete));
        assertEquals(0, mine.getAdapter().getItemCount());
        assertFalse(QuotePrefs.loadQuote().contains("Be kind today"));
    }

    @Test
    public void backPopsOneScreenThenAtTheRootAsksForFeedbackOnlineAndFinishesOffline() {
        startMain();
        // The checks below show that this AppTest helper leaves the editor on top of the template
        // picker.
        editor(0, 2);
        assertTrue(top(main) instanceof DrawPhotoFragment);
        // Each back press pops one screen until only the home fragment is left.
        main.onBackPressed();
        idle();
        assertTrue(top(main) instanceof CreateFromTemplateFragment);
        main.onBackPressed();
        idle();
        assertTrue(top(main) instanceof HomeScreenFragment);
        assertEquals(1, main.getSupportFragmentManager().getFragments().size());

        ConnectivityManager connectivity = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Robolectric's network reports connected here, and the Show_rate preference must also be
        // unset before the root back press.
        assertTrue(connectivity.getActiveNetworkInfo().isConnected());
        assertFalse(PreferenceManager.getDefaultSharedPreferences(main).contains("Show_rate"));
        // At the root and online, back shows the feedback dialog instead of finishing.
        main.onBackPressed();
        idle();
        Dialog feedback = ShadowDialog.getLatestDialog();
        assertTrue(feedback instanceof FeedbackDialog);
        assertTrue(feedback.isShowing());
        assertFalse(main.isFinishing());

        feedback.dismiss();
        // With no active network, the root back press finishes the activity at once.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }
}
