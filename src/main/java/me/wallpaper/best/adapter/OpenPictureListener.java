/*
 * Click handler that opens a picture file in another app. It turns the file into a content URI
 * through FileProvider and sends an ACTION_VIEW intent that grants the receiver read access to
 * that URI.
 */
package me.wallpaper.best.adapter;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.core.content.FileProvider;

import java.io.File;

final class OpenPictureListener implements View.OnClickListener {
    final File file;
    final PictureAdapter adapter;

    OpenPictureListener(PictureAdapter adapter, File file) {
        this.adapter = adapter;
        this.file = file;
    }

    @Override
    public final void onClick(View v) {
        try {
            // The authority is the package name plus ".provider", which must match a FileProvider
            // declared for the file's directory, or getUriForFile throws IllegalArgumentException.
            Uri uri = FileProvider.getUriForFile(
                    adapter.context,
                    adapter.context.getPackageName() + ".provider", file
            );
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // The MIME type comes from the content resolver, so the system can choose a viewer
            // that matches the file type.
            intent.setDataAndType(uri, adapter.context.getContentResolver().getType(uri));
            adapter.context.startActivity(intent);
        } catch (Exception e) {
        }
    }
}
