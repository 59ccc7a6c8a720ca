package me.wallpaper.best.widget.sticker_view;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public final class StickerTransformer {
    private static final int JPEG_QUALITY = 95;

    /**
     * Writes the bitmap to file as a JPEG and returns the file's absolute path, or null if the
     * file could not be written. Runs off the main thread.
     */
    public static String saveBitmap(Context context, File file, Bitmap bitmap) {
        if (file == null) {
            return null;
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, out);
        } catch (IOException e) {
            return null;
        }
        return file.getAbsolutePath();
    }
}
