package me.wallpaper.best.widget.sticker_view;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public final class StickerTransformer {
    private static final int JPEG_QUALITY = 95;

    /**
     * Writes the bitmap to file as a JPEG, creating its folder, and tells the media scanner about
     * it. Returns the file's absolute path, or null if nothing could be written. Runs off the
     * main thread.
     */
    public static String saveBitmap(Context context, File file, Bitmap bitmap) {
        if (file == null || bitmap == null) {
            return null;
        }
        File parent = file.getParentFile();
        if (parent != null && !parent.isDirectory() && !parent.mkdirs() && !parent.isDirectory()) {
            return null;
        }
        boolean written;
        try (FileOutputStream out = new FileOutputStream(file)) {
            written = bitmap.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, out);
        } catch (IOException e) {
            written = false;
        }
        if (!written) {
            file.delete();
            return null;
        }
        String path = file.getAbsolutePath();
        if (context != null) {
            MediaScannerConnection.scanFile(context.getApplicationContext(),
                    new String[]{path}, new String[]{"image/jpeg"}, null);
        }
        return path;
    }
}
