/*
 * Connects a FontTextItem.ViewHolder to its sticker image and "new" marker. A missing or wrongly
 * typed view makes the constructor throw, and a second unbind throws.
 */
package me.wallpaper.best.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import me.wallpaper.best.R;

public class FontTextItem$ViewHolder_ViewBinding implements Unbinder {
    private FontTextItem.ViewHolder target;

    public FontTextItem$ViewHolder_ViewBinding(FontTextItem.ViewHolder target, View source) {
        this.target = target;
        target.ivSticker = Utils.findRequiredViewAsType(source, R.id.iv_sticker, "field 'ivSticker'", ImageView.class);
        target.tvNew = Utils.findRequiredViewAsType(source, R.id.tv_new, "field 'tvNew'", TextView.class);
    }

    @Override
    public void unbind() {
        // The local copy lets the fields be cleared after this.target has been nulled.
        FontTextItem.ViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.ivSticker = null;
        target.tvNew = null;
    }
}
