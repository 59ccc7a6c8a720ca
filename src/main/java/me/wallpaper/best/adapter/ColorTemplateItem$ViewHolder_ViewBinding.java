/*
 * Connects a ColorTemplateItem.ViewHolder to the image and selection-mark views of one row, and
 * unbind clears them again. Each lookup throws if the layout lacks the id or the view has another
 * type.
 */
package me.wallpaper.best.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import me.wallpaper.best.R;

public class ColorTemplateItem$ViewHolder_ViewBinding implements Unbinder {
    private ColorTemplateItem.ViewHolder target;

    public ColorTemplateItem$ViewHolder_ViewBinding(ColorTemplateItem.ViewHolder target, View source) {
        this.target = target;

        target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
        target.ivSelected = Utils.findRequiredViewAsType(source, R.id.iv_selected, "field 'ivSelected'", ImageView.class);
    }

    @Override
    public void unbind() {
        ColorTemplateItem.ViewHolder target = this.target;
        // target is nulled below, so calling unbind twice throws here instead of passing silently.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.ivImage = null;
        target.ivSelected = null;
    }
}
