/*
 * Robolectric checks of smaller rules: the event bus's per-listener delivery, permission-gated
 * tasks in MainActivity, image size scaling, the add-quote screen's empty check, and the font list
 * chosen by the default locale.
 */
package me.wallpaper.best;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import me.wallpaper.best.bus.EventBus;
import me.wallpaper.best.bus.Listener;
import me.wallpaper.best.event.TextEntry;
import me.wallpaper.best.screen.draw_photo.dialog_options.DialogOptionsData;
import me.wallpaper.best.screen.moreQuote.AddQuoteActivity;
import me.wallpaper.best.util.AssetReader;

public class RulesTest extends AppTest {

    @Test
    public void eventBusDeliversOncePerListenerAndNothingAfterUnregister() {
        EventBus<String> bus = new EventBus<>();
        List<String> first = new ArrayList<>();
        List<String> second = new ArrayList<>();
        Listener<String> twice = first::add;
        bus.register(twice);
        // Registering the same listener twice still delivers each event to it only once.
        bus.register(twice);
        // second::add is a separate listener object, so unregistering twice leaves it registered.
        bus.register(second::add);
        bus.dispatch("a");
        assertEquals(List.of("a"), first);
        assertEquals(List.of("a"), second);
        bus.unregister(twice);
        bus.dispatch("b");
        assertEquals(List.of("a"), first);
        assertEquals(List.of("a", "b"), second);
    }

    @Test
    public void runWithPermissionsRunsWhenGrantedElseQueuesUntilAGrant() {
        startMain();
        int[] runs = {0};
        Callable<Void> task = () -> {
            runs[0]++;
            return null;
        };
        String[] camera = {Manifest.permission.CAMERA};
        // The camera permission is granted in this setup, so the task runs at once.
        main.runWithPermissions(task, camera);
        assertEquals(1, runs[0]);

        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(camera);
        // Once the permission is denied, the task is held back and a request goes out with code
        // 1111.
        main.runWithPermissions(task, camera);
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        assertEquals(1111, request.requestCode);
        assertArrayEquals(camera, request.requestedPermissions);
        assertEquals(1, runs[0]);
        // A denied result leaves the task waiting, and a granted one for the same code runs it
        // once.
        main.onRequestPermissionsResult(1111, camera, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(1, runs[0]);
        main.onRequestPermissionsResult(1111, camera, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(2, runs[0]);
    }

    @Test
    public void calculateSizeKeepsTheWidthAndTheAspectRatio() {
        // The first argument stays as the width and the height scales by h/w: 1080 × 1200 / 800 =
        // 1620 and 360 × 200 / 400 = 180. 100 × 2 / 3 = 66.7 gives 67, so the result is rounded,
        // not truncated.
        assertArrayEquals(new int[]{1080, 1620}, AssetReader.calculateSize(1080, 800, 1200));
        assertArrayEquals(new int[]{360, 180}, AssetReader.calculateSize(360, 400, 200));
        assertArrayEquals(new int[]{100, 67}, AssetReader.calculateSize(100, 3, 2));
    }

    @Test
    public void addQuoteRefusesAnEmptyFieldButTakesWhitespace() {
        AddQuoteActivity add = Robolectric.buildActivity(AddQuoteActivity.class).setup().get();
        click(add.findViewById(R.id.btn_add));
        // An empty field only shows a toast: the activity stays open and sets no result.
        assertEquals(add.getString(R.string.add_quote_not_empty), ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());
        assertNull(shadowOf(add).getResultIntent());

        ((EditText) add.findViewById(R.id.edt_quote)).setText("  ");
        // Two spaces count as a quote. There is no trimming, and the TextEntry returned under
        // resultKey keeps them as typed.
        click(add.findViewById(R.id.btn_add));
        assertTrue(add.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());
        TextEntry quote = (TextEntry) shadowOf(add).getResultIntent().getSerializableExtra(AddQuoteActivity.resultKey);
        assertEquals("  ", quote.text);
    }

    @Test
    public void loadFontsOffersFontsByLanguage() {
        // The default locale is JVM-wide, so it is restored in finally to keep other tests from
        // seeing the change.
        Locale saved = Locale.getDefault();
        try {
            Locale.setDefault(new Locale("vi", "VN"));
            // Vietnamese gets 34 fonts, Russian 60 and French 68.
            assertEquals(34, DialogOptionsData.loadFonts().size());
            Locale.setDefault(new Locale("ru", "RU"));
            assertEquals(60, DialogOptionsData.loadFonts().size());
            Locale.setDefault(Locale.FRANCE);
            assertEquals(68, DialogOptionsData.loadFonts().size());
        } finally {
            Locale.setDefault(saved);
        }
    }
}
