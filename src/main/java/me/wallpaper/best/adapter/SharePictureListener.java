/*
 * Click handler that shares a picture by passing its absolute path to the hosting activity's
 * shareImage. adapter.context must be a BaseActivity, or the cast throws ClassCastException.
 */
package me.wallpaper.best.adapter;

import android.view.View;

import java.io.File;

import me.wallpaper.best.base.BaseActivity;

final class SharePictureListener implements View.OnClickListener {

    final File file;
    final PictureAdapter adapter;

    SharePictureListener(PictureAdapter adapter, File file) {
        this.adapter = adapter;
        this.file = file;
    }

    @Override
    public final void onClick(View v) {
        ((BaseActivity) adapter.context).shareImage(file.getAbsolutePath());
    }
}
