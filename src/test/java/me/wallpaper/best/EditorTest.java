/*
 * Robolectric tests of the photo editor's sticker canvas and option panels, opened from colour
 * swatch 3. Touches are built as multi-pointer MotionEvents and dispatched straight to the
 * StickerView, with a time that keeps rising across calls. panel() fails if more than one option
 * panel is visible, list() gets a panel's option rows, and backKey sends Back to the editor view.
 * The tests cover moving, pinching, straightening and deselecting stickers, the double-tap round
 * trip through EditQuoteActivity, the text panel's settings, panel navigation, and
 * StickerColorizer's modes.
 */
package me.wallpaper.best;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.text.Layout;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Scanner;

import org.junit.Test;
import org.robolectric.Robolectric;

import me.wallpaper.best.screen.draw_photo.DrawPhotoFragment;
import me.wallpaper.best.screen.draw_photo.dialog_options.DialogOptionsData;
import me.wallpaper.best.screen.draw_photo.dialog_options.OptionTabsBase;
import me.wallpaper.best.screen.selectQuote.EditQuoteActivity;
import me.wallpaper.best.screen.template_screen.CreateFromTemplateFragment;
import me.wallpaper.best.screen.template_screen.TemplateColors;
import me.wallpaper.best.util.StickerColorizer;
import me.wallpaper.best.widget.sticker_view.DrawableSticker;
import me.wallpaper.best.widget.sticker_view.Sticker;
import me.wallpaper.best.widget.sticker_view.StickerView;
import me.wallpaper.best.widget.sticker_view.TextSticker;

public class EditorTest extends AppTest {

    /**
     * Set by openEditor, which every test calls first.
     */
    private DrawPhotoFragment editor;
    private StickerView stickers;
    /**
     * Time of the last synthetic event; touch raises it on each call.
     */
    private long time;

    /** Home > Templates > Colour tab > swatch 3 > Continue. */
    private void openEditor() {
        startMain();
        editor = editor(1, 3);
        stickers = editor.getView().findViewById(R.id.sticker_view);
    }

    private TextSticker text() {
        return (TextSticker) stickers.getCurrentSticker();
    }

    private static PointF centre(Sticker sticker) {
        return new PointF(sticker.getMappedBound().centerX(), sticker.getMappedBound().centerY());
    }

    /** One touch event on the sticker view; each pair of floats is a finger, the first is 0. */
    private void touch(int action, float... xy) {
        // The pointer count is half the number of floats; an odd trailing float is ignored.
        int n = xy.length / 2;
        MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[n];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[n];
        for (int i = 0; i < n; i++) {
            props[i] = new MotionEvent.PointerProperties();
            // Each pointer's id equals its index, so the second finger has id 1.
            props[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        // Each event is 60 ms after the later of the previous event and the clock. Two tap() calls
        // therefore give events at t, t + 60, t + 120 and t + 180, close enough for a double tap.
        time = Math.max(time, SystemClock.uptimeMillis()) + 60;
        // One event carries every finger's coordinates. The trailing arguments are meta state,
        // button state, x and y precision of 1, then device id, edge flags, source and flags of 0.
        MotionEvent event = MotionEvent.obtain(time, time, action, n, props, coords, 0, 0, 1, 1, 0, 0, 0, 0);
        stickers.dispatchTouchEvent(event);
        event.recycle();
    }

    private void tap(float x, float y) {
        touch(MotionEvent.ACTION_DOWN, x, y);
        touch(MotionEvent.ACTION_UP, x, y);
    }

    private OptionTabsBase panel() {
        ViewGroup tabs = editor.getView().findViewById(R.id.lo_option_tabs);
        OptionTabsBase shown = null;
        for (int i = 0; i < tabs.getChildCount(); i++) {
            if (tabs.getChildAt(i).getVisibility() == View.VISIBLE) {
                // Fails on a second visible panel; returns null when none is visible.
                assertNull("one panel shown", shown);
                shown = (OptionTabsBase) tabs.getChildAt(i);
            }
        }
        return shown;
    }

    private static RecyclerView list(View panel) {
        return panel.findViewById(R.id.rcv_options_effect);
    }

    private void backKey() {
        // The editor's view must report the key as handled.
        assertTrue(editor.getView().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        idle();
    }

    @Test
    public void editorShowsBackgroundAndMovesZoomsCentresAndDeselectsStickers() {
        openEditor();
        ImageView background = editor.getView().findViewById(R.id.iv_background);
        int colour = Color.parseColor(TemplateColors.colors[3]);
        // Pixel (5, 5) of the background bitmap must be swatch 3's colour.
        assertEquals(colour, ((BitmapDrawable) background.getDrawable()).getBitmap().getPixel(5, 5));
        assertEquals(1, stickers.getListStick().size());
        TextSticker first = text();
        assertEquals(main.getString(R.string.double_click_edit), first.text);
        assertEquals(stickers.getWidth() / 2f, centre(first).x, 1);

        click(editor.getView().findViewById(R.id.iv_add));
        assertEquals(2, stickers.getListStick().size());
        Sticker added = stickers.getCurrentSticker();
        assertNotSame(first, added);

        // Down at the centre, move by (10, 20), up at (20, 40): the sticker follows the up
        // position, so its centre shifts by exactly (20, 40).
        PointF c = centre(added);
        touch(MotionEvent.ACTION_DOWN, c.x, c.y);
        touch(MotionEvent.ACTION_MOVE, c.x + 10, c.y + 20);
        touch(MotionEvent.ACTION_UP, c.x + 20, c.y + 40);
        assertEquals(c.x + 20, centre(added).x, 0.5);
        assertEquals(c.y + 40, centre(added).y, 0.5);

        // two fingers 100 px apart end 80 px apart, turned by 30 degrees: scale 0.8
        c = centre(added);
        float scale = added.getCurrentScale();
        touch(MotionEvent.ACTION_DOWN, c.x - 50, c.y);
        // The pointer index 1 is packed into the action's index bits so the event reads as the
        // second finger going down.
        touch(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), c.x - 50, c.y, c.x + 50, c.y);
        // The fingers end at ±(dx, dy), with dx = 40 cos 30° ≈ 34.64 and dy = 20. They are then 80
        // px apart instead of 100, giving scale 0.8 and a 30° turn.
        float dx = 40 * (float) Math.cos(Math.PI / 6), dy = 40 * (float) Math.sin(Math.PI / 6);
        touch(MotionEvent.ACTION_MOVE, c.x - dx, c.y - dy, c.x + dx, c.y + dy);
        touch(MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), c.x - dx, c.y - dy, c.x + dx, c.y + dy);
        touch(MotionEvent.ACTION_UP, c.x - dx, c.y - dy);
        assertEquals(scale * 0.8f, added.getCurrentScale(), 0.01);
        float[] values = new float[9];
        added.matrix.getValues(values);
        // A turned matrix has nonzero skew; here it is about the scale times 0.8 times sin 30°.
        assertTrue("turned", Math.abs(values[Matrix.MSKEW_X]) > 0.1);

        // the centre icon, on the left-bottom corner, straightens it around the same centre
        float[] corner = {0, added.getHeight()};
        added.matrix.mapPoints(corner);
        tap(corner[0], corner[1]);
        added.matrix.getValues(values);
        // Zero skew means the turn is gone while the 0.8 scale and the centre point c are kept.
        assertEquals(0, values[Matrix.MSKEW_X], 0.001);
        assertEquals(scale * 0.8f, values[Matrix.MSCALE_X], 0.01);
        assertEquals(c.x, centre(added).x, 0.5);
        assertEquals(c.y, centre(added).y, 0.5);

        // decorate panel open; a tap on the background deselects and shows the main panel
        clickRow(list(panel()), 2);
        tap(5, 5);
        idle();
        assertNull(stickers.getCurrentSticker());
        assertEquals(1, panel().getTabsType());
    }

    @Test
    public void doubleTapEditsTheTextInEditQuote() throws Exception {
        openEditor();
        TextSticker sticker = text();
        PointF c = centre(sticker);
        // Two taps at touch's spacing make the double tap that starts EditQuoteActivity, passing
        // the text as "value quote".
        tap(c.x, c.y);
        tap(c.x, c.y);
        idle();
        Intent edit = started(main);
        assertEquals(EditQuoteActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(main.getString(R.string.double_click_edit), edit.getStringExtra("value quote"));

        // The activity is built from the started intent, so its field shows exactly what the
        // editor sent.
        EditQuoteActivity quote = Robolectric.buildActivity(EditQuoteActivity.class, edit).setup().get();
        EditText field = quote.findViewById(R.id.edt_quote);
        assertEquals(sticker.text, field.getText().toString());
        click(quote.findViewById(R.id.btn_random));
        // The "\\A" delimiter reads the whole asset as one token; the random quote must appear
        // there in quotes.
        String json = new Scanner(main.getAssets().open("quotes/csvjson_en.json")).useDelimiter("\\A").next();
        assertTrue(field.getText().toString(), json.contains("\"" + field.getText() + "\""));
        field.setText("Hello wall");
        click(quote.findViewById(R.id.tv_done));
        assertTrue(quote.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(quote).getResultCode());
        // The quote screen's result is handed back to main as the reply to the started intent,
        // which is what updates the sticker.
        shadowOf(main).receiveResult(edit, Activity.RESULT_OK, shadowOf(quote).getResultIntent());
        assertEquals("Hello wall", sticker.text);

        tap(c.x, c.y);
        tap(c.x, c.y);
        idle();
        edit = started(main);
        assertEquals("Hello wall", edit.getStringExtra("value quote"));
        quote = Robolectric.buildActivity(EditQuoteActivity.class, edit).setup().get();
        ((EditText) quote.findViewById(R.id.edt_quote)).setText("Not kept");
        click(quote.findViewById(R.id.tv_cancel));
        // Cancel returns RESULT_CANCELED, and the typed text must not reach the sticker.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(quote).getResultCode());
        shadowOf(main).receiveResult(edit, Activity.RESULT_CANCELED, shadowOf(quote).getResultIntent());
        assertEquals("Hello wall", sticker.text);
    }

    /** Taps a cell of the nested list in a row of the text panel. */
    private static void option(RecyclerView rows, int row, int cell) {
        // The row is scrolled into view first so its holder is bound; each row holds its own
        // nested cell list.
        rows.scrollToPosition(row);
        idle();
        clickRow(rows.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.rcv_text_effect), cell);
    }

    @Test
    public void textPanelSetsFontColourAlignmentShadowNeonAndBackground() {
        openEditor();
        TextSticker sticker = text();
        // Main row 1 opens the text panel, whose rows are font, text colour, alignment, shadow
        // colour, neon (stored in textAlpha) and background.
        clickRow(list(panel()), 1);
        RecyclerView rows = list(panel());
        option(rows, 0, 1);
        // A font entry's label is its asset path.
        Typeface font = Typeface.createFromAsset(main.getAssets(), DialogOptionsData.loadFonts().get(1).label);
        assertSame(font, sticker.textPaint.getTypeface());
        // colour lists: text colour has no transparent entry first, the others have
        option(rows, 1, 2);
        assertEquals(Color.parseColor(TemplateColors.colors[2]), sticker.textColor);
        option(rows, 2, 2);
        assertEquals(Layout.Alignment.ALIGN_RIGHT, sticker.alignment);
        // Because of the leading entry, shadow cell 3 maps to colour 2 and neon cell 4 to colour
        // 3. Background cell 5 maps straight to backgroundIds[5].
        option(rows, 3, 3);
        assertEquals(Color.parseColor(TemplateColors.colors[2]), sticker.shadowColor);
        option(rows, 4, 4);
        assertEquals(Color.parseColor(TemplateColors.colors[3]), sticker.textAlpha);
        option(rows, 5, 5);
        assertEquals(TemplateColors.backgroundIds[5], sticker.backgroundResId);

        // Scrolled back up, each reused row has its own layout: alignment a grid, the colours
        // one row with one spacing.
        for (int row = 5; row >= 0; row--) {
            rows.scrollToPosition(row);
            idle();
            RecyclerView cells = rows.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.rcv_text_effect);
            assertEquals(row == 2, cells.getLayoutManager() instanceof GridLayoutManager);
            assertEquals(row == 0 || row == 2 ? 0 : 1, cells.getItemDecorationCount());
            assertEquals(new int[] {DialogOptionsData.loadFonts().size(), 12, 3, 13, 13, 13}[row], cells.getAdapter().getItemCount());
        }
    }

    /** A row of parent opens the panel of type; More, then the back key, return to parent. */
    private void opensAndReturns(OptionTabsBase parent, int row, int type) {
        // Opens the row, goes back with More, then opens it again and goes back with the Back key,
        // so both ways are checked.
        clickRow(list(parent), row);
        assertEquals(type, panel().getTabsType());
        click(panel().findViewById(R.id.iv_more));
        assertSame(parent, panel());
        clickRow(list(parent), row);
        backKey();
        assertSame(parent, panel());
    }

    @Test
    public void panelsOpenAndMoreOrBackReturnToTheirParent() {
        openEditor();
        OptionTabsBase mainPanel = panel();
        // Main rows 0 to 3 open background (18), text (2), decorate (3) and effect (4); decorate
        // rows 0 to 3 open types 10 to 13.
        int[] opened = {18, 2, 3, 4};
        for (int row = 0; row < 4; row++) {
            opensAndReturns(mainPanel, row, opened[row]);
        }
        clickRow(list(mainPanel), 2);
        OptionTabsBase decorate = panel();
        for (int row = 0; row < 4; row++) {
            opensAndReturns(decorate, row, 10 + row);
        }
        // a shape opens the colour picker over the shape panel
        clickRow(list(decorate), 1);
        // In the shape panel (type 11), row 0 adds a shape and opens its colour picker (14). The
        // two Back keys then climb from the shape panel to decorate and on to main, and a third
        // leaves the editor.
        opensAndReturns(panel(), 0, 14);
        backKey();
        backKey();
        assertSame(mainPanel, panel());
        backKey();
        assertTrue(top(main) instanceof CreateFromTemplateFragment);
    }

    @Test
    public void colorizerSetsTextShadowAndNeonColoursOfTheCurrentTextStickerOnly() {
        openEditor();
        TextSticker sticker = text();
        // Modes 7, 8 and 9 set the current text sticker's text, shadow and neon colours; the text
        // and shadow paints are updated too.
        StickerColorizer.applyColor(stickers, 7, "#FF0000");
        StickerColorizer.applyColor(stickers, 8, "#00FF00");
        StickerColorizer.applyColor(stickers, 9, "#0000FF");
        assertEquals(Color.RED, sticker.textColor);
        assertEquals(Color.RED, sticker.textPaint.getColor());
        assertEquals(Color.GREEN, sticker.shadowColor);
        assertEquals(Color.GREEN, sticker.shadowPaint.getColor());
        assertEquals(Color.BLUE, sticker.textAlpha);

        // decorate > stickers > first one: a drawable sticker is now current
        clickRow(list(panel()), 2);
        clickRow(list(panel()), 0);
        clickRow(list(panel()), 0);
        DrawableSticker drawn = (DrawableSticker) stickers.getCurrentSticker();
        for (int mode = 7; mode <= 9; mode++) {
            StickerColorizer.applyColor(stickers, mode, "#FFEB3B");
        }
        assertEquals(Color.BLACK, drawn.color);
        assertNull(drawn.drawable.getColorFilter());
        assertEquals(Color.RED, sticker.textColor);
        assertEquals(Color.GREEN, sticker.shadowColor);
        assertEquals(Color.BLUE, sticker.textAlpha);
    }
}
