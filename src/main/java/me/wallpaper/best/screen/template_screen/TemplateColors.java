package me.wallpaper.best.screen.template_screen;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import me.wallpaper.best.R;

/**
 * Template colours and drawables, plus the scan for image files on shared storage.
 */
public final class TemplateColors {

    /**
     * Colour strings such as "#F44336"; empty until {@link #loadColors(Context)} runs.
     */
    public static String[] colors = new String[0];

    /**
     * Background templates, one group per entry of array/title_template.
     */
    public static int[] group1 = {
            R.drawable.template_g1_1,
            R.drawable.template_g1_2,
            R.drawable.template_g1_3,
            R.drawable.template_g1_4,
            R.drawable.template_g1_5,
            R.drawable.template_g1_6
    };
    public static int[] group2 = {
            R.drawable.template_g2_1,
            R.drawable.template_g2_2,
            R.drawable.template_g2_3,
            R.drawable.template_g2_4,
            R.drawable.template_g2_5,
            R.drawable.template_g2_6
    };
    public static int[] group3 = {
            R.drawable.template_g3_1,
            R.drawable.template_g3_2,
            R.drawable.template_g3_3,
            R.drawable.template_g3_4,
            R.drawable.template_g3_5,
            R.drawable.template_g3_6
    };
    public static int[] group4 = {
            R.drawable.template_g4_1,
            R.drawable.template_g4_2,
            R.drawable.template_g4_3,
            R.drawable.template_g4_4,
            R.drawable.template_g4_5,
            R.drawable.template_g4_6
    };
    public static int[] group5 = {
            R.drawable.template_g5_1,
            R.drawable.template_g5_2,
            R.drawable.template_g5_3,
            R.drawable.template_g5_4,
            R.drawable.template_g5_5,
            R.drawable.template_g5_6
    };

    /**
     * Text sticker backgrounds, indexed like the colour list of the text background option: the
     * transparent default first, then one per entry of {@link #colors}, in the same order.
     */
    public static int[] backgroundIds = {
            R.drawable.sticker_transparent_background,
            R.drawable.text_bg_1,
            R.drawable.text_bg_2,
            R.drawable.text_bg_3,
            R.drawable.text_bg_4,
            R.drawable.text_bg_5,
            R.drawable.text_bg_6,
            R.drawable.text_bg_7,
            R.drawable.text_bg_8,
            R.drawable.text_bg_9,
            R.drawable.text_bg_10,
            R.drawable.text_bg_11,
            R.drawable.text_bg_12
    };

    private TemplateColors() {
    }

    /**
     * Fills {@link #colors} from array/template_colors.
     */
    public static void loadColors(Context context) {
        colors = context.getResources().getStringArray(R.array.template_colors);
    }

    /**
     * Absolute paths of the .jpg, .jpeg and .png files on shared storage, newest first. Hidden
     * folders are skipped. It reads the whole tree, so call it off the main thread.
     */
    public static List<String> loadResources(Context context) {
        List<File> found = new ArrayList<>();
        collectImages(Environment.getExternalStorageDirectory(), found);
        Collections.sort(found, (a, b) -> Long.compare(b.lastModified(), a.lastModified()));
        List<String> paths = new ArrayList<>();
        for (File file : found) {
            paths.add(file.getAbsolutePath());
        }
        return paths;
    }

    private static void collectImages(File folder, List<File> found) {
        File[] children = folder.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            String name = child.getName().toLowerCase(Locale.ROOT);
            if (child.isDirectory() && !name.startsWith(".")) {
                collectImages(child, found);
            } else if (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png")) {
                found.add(child);
            }
        }
    }
}
