/*
 * Connects the sticker image and "new" badge fields of SubStickerItem.ViewHolder to views in the
 * row, and clears them on unbind. Lookups throw if an id is missing or has another view type, and
 * calling unbind twice throws IllegalStateException because target is already null.
 */
package me.wallpaper.best.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import me.wallpaper.best.R;

public class SubStickerItem$ViewHolder_ViewBinding implements Unbinder {
    private SubStickerItem.ViewHolder target;

    public SubStickerItem$ViewHolder_ViewBinding(SubStickerItem.ViewHolder target, View source) {
        this.target = target;

        target.ivSticker = Utils.findRequiredViewAsType(source, R.id.iv_sticker, "field 'ivSticker'", ImageView.class);
        target.tvNew = Utils.findRequiredViewAsType(source, R.id.tv_new, "field 'tvNew'", TextView.class);
    }

    @Override
    public void unbind() {
        SubStickerItem.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivSticker = null;
        target.tvNew = null;
    }
}
