/*
 * Robolectric tests that drive the photo editor's decorate, effect and background panels, the save
 * dialog and the preview screen, using clicks and synthetic touch events on a running main
 * activity. The helpers find the visible option panel inside lo_option_tabs and its option list.
 * They also read the centre pixel of an image view's bitmap, and push a save through Done, SD and
 * OK, returning the one JPEG written under the app-named folder on external storage. Each test
 * starts main and opens an editor before using its views. WallpaperShadow records the bitmap
 * handed to WallpaperManager so a test can check its width.
 */
package me.wallpaper.best;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import me.wallpaper.best.dialog.DialogSave;
import me.wallpaper.best.screen.HomeScreenFragment;
import me.wallpaper.best.screen.draw_photo.DrawPhotoFragment;
import me.wallpaper.best.screen.draw_photo.dialog_options.ColorTabs;
import me.wallpaper.best.screen.draw_photo.dialog_options.OptionTabsBase;
import me.wallpaper.best.screen.previewScreen.PreviewFragment;
import me.wallpaper.best.screen.template_screen.CreateFromTemplateFragment;
import me.wallpaper.best.screen.template_screen.TemplateColors;
import me.wallpaper.best.widget.effect.EffectProcessor;
import me.wallpaper.best.widget.sticker_view.DrawableSticker;
import me.wallpaper.best.widget.sticker_view.Sticker;
import me.wallpaper.best.widget.sticker_view.StickerView;

public class DecorateSaveTest extends AppTest {

    /** The editor's panel on screen. */
    private static OptionTabsBase panel(DrawPhotoFragment editor) {
        // Panels are siblings switched by visibility, so the first visible child is taken as the
        // current panel; if none is visible the test fails here instead of returning null.
        ViewGroup tabs = editor.getView().findViewById(R.id.lo_option_tabs);
        for (int i = 0; i < tabs.getChildCount(); i++) {
            if (tabs.getChildAt(i).getVisibility() == View.VISIBLE) {
                return (OptionTabsBase) tabs.getChildAt(i);
            }
        }
        throw new AssertionError("no panel shown");
    }

    private static RecyclerView rows(DrawPhotoFragment editor) {
        // The option rows belong to the current panel, so callers re-read this after every panel
        // change; a list kept from an earlier panel still points at that panel's rows.
        return panel(editor).findViewById(R.id.rcv_options_effect);
    }

    private static Bitmap bitmap(ImageView view) {
        // Works only when the view holds a BitmapDrawable; any other drawable makes the cast throw
        // ClassCastException.
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    private static int centre(ImageView view) {
        Bitmap bitmap = bitmap(view);
        // Samples the middle pixel; for example a 480x854 bitmap is read at (240, 427), with
        // integer division rounding odd sizes down.
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    private static void touch(View view, int action, float x, float y, long time) {
        // Down time and event time are the same, so callers pass rising times to space taps, moves
        // and double taps apart.
        MotionEvent event = MotionEvent.obtain(time, time, action, x, y, 0);
        view.dispatchTouchEvent(event);
        // The event goes back to the pool after dispatch and must not be touched afterwards.
        event.recycle();
    }

    /** Done, SD, OK: waits for the preview and returns the file it shows. */
    private File save(DrawPhotoFragment editor) throws Exception {
        // The storage state is set before Done so that the save sees mounted external storage.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        click(editor.getView().findViewById(R.id.tv_done));
        DialogSave dialog = (DialogSave) ShadowDialog.getLatestDialog();
        click(dialog.findViewById(R.id.tv_sd));
        click(dialog.findViewById(R.id.btn_ok));
        // The preview replaces the editor only once the save work ends, so polling here makes sure
        // the file listing below happens after the write.
        waitUntil("preview opened", () -> top(main) instanceof PreviewFragment);
        File dir = new File(Environment.getExternalStorageDirectory(), main.getString(R.string.app_name));
        // Only .jpg names count, and exactly one must exist, so callers delete earlier saves
        // before saving again.
        File[] files = dir.listFiles((d, name) -> name.endsWith(".jpg"));
        assertEquals(1, files.length);
        return files[0];
    }

    @Test
    public void decorateAddsStickersTintsThemAndDoubleTapReopensPicker() throws Exception {
        startMain();
        DrawPhotoFragment editor = editor(0, 2);
        StickerView stickers = editor.getView().findViewById(R.id.sticker_view);
        // Row 2 of the main panel opens the decorate panel, which has type 3.
        clickRow(rows(editor), 2);
        assertEquals(3, panel(editor).getTabsType());
        for (int family = 0; family < 4; family++) {
            // Family f opens a panel of type 10 + f, and its first row appends one sticker to the
            // end of the list, stamped with that same type.
            clickRow(rows(editor), family);
            assertEquals(10 + family, panel(editor).getTabsType());
            int count = stickers.getListStick().size();
            clickRow(rows(editor), 0);
            assertEquals(count + 1, stickers.getListStick().size());
            DrawableSticker sticker = (DrawableSticker) stickers.getListStick().get(count);
            assertEquals(10 + family, sticker.stickerType);
            if (family > 0) {
                // Families 1 to 3 go straight to a colour picker of type 13 + f (14 to 16). Row f
                // + 2 tints with TemplateColors.colors[f + 2], applied as a SRC_ATOP filter; for
                // example, family 1 picks row 3 and colour 3.
                assertTrue(panel(editor) instanceof ColorTabs);
                assertEquals(13 + family, panel(editor).getTabsType());
                int color = Color.parseColor(TemplateColors.colors[family + 2]);
                clickRow(rows(editor), family + 2);
                assertEquals(color, sticker.color);
                assertEquals(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP),
                        sticker.drawable.getColorFilter());
                // The first More returns from the picker to the family panel, and the second More
                // below returns to the decorate panel.
                click(panel(editor).findViewById(R.id.iv_more));
            }
            assertEquals(10 + family, panel(editor).getTabsType());
            click(panel(editor).findViewById(R.id.iv_more));
        }

        // back to the main panel, drag the top sticker (family 13) off the others
        click(editor.getView().findViewById(R.id.iv_background));
        assertEquals(1, panel(editor).getTabsType());
        // Every sticker sits at the centre, so the drag moves the topmost one 160 px down in two
        // 80 px steps 20 ms apart, leaving the family 12 sticker under the centre point.
        float x = stickers.getWidth() / 2f;
        float y = stickers.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        touch(stickers, MotionEvent.ACTION_DOWN, x, y, t);
        touch(stickers, MotionEvent.ACTION_MOVE, x, y + 80, t + 20);
        touch(stickers, MotionEvent.ACTION_MOVE, x, y + 160, t + 40);
        touch(stickers, MotionEvent.ACTION_UP, x, y + 160, t + 60);
        idle();
        // double tap the family 12 sticker below it: its picker, its colour marked
        t = SystemClock.uptimeMillis();
        touch(stickers, MotionEvent.ACTION_DOWN, x, y, t);
        touch(stickers, MotionEvent.ACTION_UP, x, y, t + 50);
        // The second press comes 100 ms after the first release, and each press lasts 50 ms, so
        // the pair reads as a double tap on the same point.
        touch(stickers, MotionEvent.ACTION_DOWN, x, y, t + 150);
        touch(stickers, MotionEvent.ACTION_UP, x, y, t + 200);
        idle();
        assertEquals(12, ((DrawableSticker) stickers.getCurrentSticker()).stickerType);
        assertTrue(panel(editor) instanceof ColorTabs);
        RecyclerView colors = rows(editor);
        // Only row 4 is marked because the family 2 sticker was tinted from row 2 + 2; every other
        // row's mark must be gone.
        for (int row = 0; row < TemplateColors.colors.length; row++) {
            View mark = colors.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.iv_selected);
            assertEquals("row " + row, row == 4 ? View.VISIBLE : View.GONE, mark.getVisibility());
        }
    }

    @Test
    public void effectGroupsExpandAndFiltersRecolourTheBackground() throws Exception {
        startMain();
        DrawPhotoFragment editor = editor(1, 4);
        ImageView background = editor.getView().findViewById(R.id.iv_background);
        // The untouched centre colour is the reference for the group previews and for the filter
        // result below.
        int original = centre(background);
        clickRow(rows(editor), 3);
        assertEquals(4, panel(editor).getTabsType());
        RecyclerView list = rows(editor);
        assertEquals(3, list.getAdapter().getItemCount());
        // Headers expand in place: group 0 adds 5 rows, so the next header sits at 6 (0 + 5 + 1).
        // That group adds 9, putting the last header at 16 (6 + 9 + 1), which adds 8, for 25 rows
        // in all.
        clickRow(list, 0);
        assertEquals(3 + 5, list.getAdapter().getItemCount());
        clickRow(list, 6);
        assertEquals(3 + 5 + 9, list.getAdapter().getItemCount());
        clickRow(list, 16);
        assertEquals(3 + 5 + 9 + 8, list.getAdapter().getItemCount());
        // previews: each group's Default shows the background, each filter its own colours
        list.scrollToPosition(2);
        idle();
        int applePreview = centre(list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.iv_image));
        // Headers are at 0, 6 and 16, so each group's Default row is the header + 1 (1, 7, 17) and
        // its first filter is the header + 2.
        for (int group : new int[] {1, 7, 17}) {
            list.scrollToPosition(group);
            idle();
            ImageView plain = list.findViewHolderForAdapterPosition(group).itemView.findViewById(R.id.iv_image);
            assertEquals(original, centre(plain));
            list.scrollToPosition(group + 1);
            idle();
            ImageView filtered = list.findViewHolderForAdapterPosition(group + 1).itemView.findViewById(R.id.iv_image);
            assertNotEquals(original, centre(filtered));
        }
        // scrolled back, a preview is filtered once, not again on each bind
        list.scrollToPosition(2);
        idle();
        assertEquals(applePreview, centre(list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.iv_image)));

        // Row 2 is group 0's first filter. The expected colour comes from running the same Apple
        // curves asset over a one-pixel bitmap of the original colour and reading it back from the
        // processor's renderer.
        clickRow(list, 2);
        Bitmap pixel = Bitmap.createBitmap(new int[] {original}, 1, 1, Bitmap.Config.ARGB_8888);
        EffectProcessor apple = new EffectProcessor(main);
        try (InputStream curves = main.getAssets().open("fillters/a/Apple.acv")) {
            apple.applyFilter(pixel, curves);
        }
        int filtered = apple.renderer.getBitmap().getPixel(0, 0);
        assertNotEquals(original, filtered);
        assertEquals(filtered, centre(background));
        // Row 1, group 0's Default, must restore the exact original centre colour.
        clickRow(list, 1);
        assertEquals(original, centre(background));
    }

    @Test
    public void backgroundPanelPicksNewBackgroundKeepingStickersOrOpensPicker() throws Exception {
        startMain();
        DrawPhotoFragment editor = editor(0, 2);
        ImageView background = editor.getView().findViewById(R.id.iv_background);
        StickerView stickers = editor.getView().findViewById(R.id.sticker_view);
        // The sticker list is copied so that the same sticker objects can be compared after the
        // background changes; this editor starts with one text sticker.
        List<Sticker> kept = new ArrayList<>(stickers.getListStick());
        assertEquals(1, kept.size());
        // Main row 0 opens the background panel (type 18), whose row 0 returns to the template
        // screen for a new pick.
        clickRow(rows(editor), 0);
        assertEquals(18, panel(editor).getTabsType());
        clickRow(rows(editor), 0);
        assertTrue(top(main) instanceof CreateFromTemplateFragment);
        pick(1, 7);
        // The same editor instance must come back on top, with swatch 7's colour as its background
        // and its stickers unchanged.
        assertSame(editor, top(main));
        assertEquals(Color.parseColor(TemplateColors.colors[7]), centre(background));
        assertEquals(kept, stickers.getListStick());

        // Row 1 of the background panel starts a system chooser wrapping a GET_CONTENT request for
        // any image type.
        clickRow(rows(editor), 1);
        Intent chooser = started(main);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent picker = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        assertEquals("image/*", picker.getType());
    }

    @Test
    public void doneSavesJpegAtChosenWidthAndPreviewShowsIt() throws Exception {
        startMain();
        DrawPhotoFragment editor = editor(1, 5);
        // A file where the app's folder goes: the save says it failed and the editor stays.
        File blocker = new File(Environment.getExternalStorageDirectory(), main.getString(R.string.app_name));
        // createNewFile returns true only when nothing already exists at that path, so the plain
        // file now takes the folder's place.
        assertTrue(blocker.createNewFile());
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        click(editor.getView().findViewById(R.id.tv_done));
        DialogSave dialog = (DialogSave) ShadowDialog.getLatestDialog();
        // OK is pressed here without picking a size first.
        click(dialog.findViewById(R.id.btn_ok));
        waitUntil("failure told", () -> main.getString(R.string.save_failed).equals(ShadowToast.getTextOfLatestToast()));
        assertSame(editor, top(main));
        // Deleting the plain file lets the next save create the folder.
        assertTrue(blocker.delete());

        File saved = save(editor);
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(saved.getPath(), bounds);
        assertEquals("image/jpeg", bounds.outMimeType);
        // The SD choice gives width 480, the same value the dialog test expects SD to report.
        assertEquals(480, bounds.outWidth);
        // The picture fills the JPEG: every edge is the swatch's colour (#3F51B5), not white.
        Bitmap jpeg = BitmapFactory.decodeFile(saved.getPath());
        int w = jpeg.getWidth() - 1;
        int h = jpeg.getHeight() - 1;
        // The eight points are the four corners and the four edge midpoints; a delta of 8 per
        // channel allows for JPEG compression.
        for (int[] p : new int[][] {{0, 0}, {w / 2, 0}, {w, 0}, {0, h / 2}, {w, h / 2}, {0, h}, {w / 2, h}, {w, h}}) {
            int pixel = jpeg.getPixel(p[0], p[1]);
            assertEquals(0x3F, Color.red(pixel), 8);
            assertEquals(0x51, Color.green(pixel), 8);
            assertEquals(0xB5, Color.blue(pixel), 8);
        }
        ImageView shown = top(main).getView().findViewById(R.id.im_preview);
        waitUntil("preview shows the file", () -> shown.getDrawable() != null);
        Bitmap image = bitmap(shown);
        // The preview may be scaled, so only its height-to-width ratio is compared with the
        // file's, within 0.01.
        assertEquals(bounds.outHeight / (double) bounds.outWidth,
                image.getHeight() / (double) image.getWidth(), 0.01);
    }

    /** Robolectric's wallpaper shadow needs a class SDK 35 lacks; this one keeps what is set. */
    @Implements(WallpaperManager.class)
    public static class WallpaperShadow {
        /**
         * Static so that the test can read the last bitmap set without reaching the shadow
         * instance.
         */
        static Bitmap wallpaper;

        @Implementation
        protected int setBitmap(Bitmap bitmap, Rect crop, boolean backup, int which) {
            wallpaper = bitmap;
            // Returns a nonzero id so the caller sees the set succeed.
            return 1;
        }
    }

    @Test
    @Config(shadows = WallpaperShadow.class)
    public void previewSharesSetsWallpaperAndNavigates() throws Exception {
        startMain();
        DrawPhotoFragment editor = editor(0, 2);
        File saved = save(editor);
        View preview = top(main).getView();
        // Share wraps SEND_MULTIPLE in a chooser carrying one URI from the app's provider
        // authority; its path ends with the saved file's name.
        click(preview.findViewById(R.id.lo_share));
        Intent chooser = started(main);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, send.getAction());
        ArrayList<Uri> uris = send.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        assertEquals(1, uris.size());
        assertEquals("me.wallpaper.best.provider", uris.get(0).getAuthority());
        assertTrue(uris.get(0).getPath().endsWith("/" + saved.getName()));

        click(preview.findViewById(R.id.btn_set_wallpager));
        // The notice dialog appears only after the set finishes, so waiting for it orders the
        // checks on the 480-wide bitmap and the toast.
        waitUntil("notice shown", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        assertEquals(480, WallpaperShadow.wallpaper.getWidth());
        assertEquals(main.getString(R.string.setted_wall_paper), ShadowToast.getTextOfLatestToast());
        Dialog notice = ShadowDialog.getLatestDialog();
        assertTrue(notice.isShowing());
        assertEquals("Notice", ((TextView) notice.findViewById(R.id.alertTitle)).getText().toString());
        notice.dismiss();

        // Edit returns to the same editor, and Home from the editor leaves an empty back stack.
        click(preview.findViewById(R.id.tv_edit));
        assertSame(editor, top(main));
        click(editor.getView().findViewById(R.id.tv_home));
        assertTrue(top(main) instanceof HomeScreenFragment);
        assertEquals(0, main.getSupportFragmentManager().getBackStackEntryCount());

        // The earlier file is removed so that the single-JPEG check in save holds.
        saved.delete();
        save(editor(0, 2));
        click(top(main).getView().findViewById(R.id.tv_next));
        assertTrue(top(main) instanceof HomeScreenFragment);
        assertEquals(0, main.getSupportFragmentManager().getBackStackEntryCount());

        // The file gone: setting it as wallpaper says it failed, with no notice.
        for (File file : saved.getParentFile().listFiles()) {
            file.delete();
        }
        save(editor(0, 2)).delete();
        click(top(main).getView().findViewById(R.id.btn_set_wallpager));
        waitUntil("failure told", () -> main.getString(R.string.wallpaper_not_set).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog() instanceof AlertDialog);

        // Turned while the wallpaper is set: the task ends quietly and the editor comes back.
        PausedExecutorService tasks = new PausedExecutorService();
        // AsyncTask background work now queues on this paused executor and runs only at runAll, so
        // the click queues the set and the recreate follows it directly.
        ShadowPausedAsyncTask.overrideExecutor(tasks);
        click(top(main).getView().findViewById(R.id.btn_set_wallpager));
        tasks.runAll();
        controller.recreate();
        idle();
        // Recreation replaces the activity, so main is read again from the controller before
        // fragments are searched.
        main = controller.get();
        DrawPhotoFragment restored = null;
        // The last DrawPhotoFragment in the manager's list is kept; its background must be shown
        // again after the recreate.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof DrawPhotoFragment) {
                restored = (DrawPhotoFragment) fragment;
            }
        }
        assertTrue(((ImageView) restored.getView().findViewById(R.id.iv_background)).getDrawable() != null);
    }

    @Test
    public void saveDialogReportsTheChosenSizeOnlyOnOk() {
        startMain();
        List<Integer> reported = new ArrayList<>();
        // The options are clicked in this order, so the expected list below reads auto 1080, SD
        // 480, HQ 720, HD 1080, full HD 1920.
        for (int option : new int[] {R.id.tv_auto, R.id.tv_sd, R.id.tv_hq, R.id.tv_hd, R.id.tv_full_hd}) {
            DialogSave dialog = DialogSave.create(main, reported::add);
            dialog.show();
            click(dialog.findViewById(option));
            click(dialog.findViewById(R.id.btn_ok));
            assertFalse(dialog.isShowing());
        }
        // Cancel after picking full HD must close the dialog without reporting, leaving five
        // values.
        DialogSave cancelled = DialogSave.create(main, reported::add);
        cancelled.show();
        click(cancelled.findViewById(R.id.tv_full_hd));
        click(cancelled.findViewById(R.id.btn_cancel));
        assertFalse(cancelled.isShowing());
        assertEquals(Arrays.asList(1080, 480, 720, 1080, 1920), reported);
    }
}
