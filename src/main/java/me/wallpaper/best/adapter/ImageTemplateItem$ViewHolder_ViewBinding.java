/*
 * Connects an ImageTemplateItem.ViewHolder to its image and selection-mark views, and unbind
 * clears them. A missing or wrongly typed view makes the constructor throw.
 */
package me.wallpaper.best.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import me.wallpaper.best.R;

public class ImageTemplateItem$ViewHolder_ViewBinding implements Unbinder {
    private ImageTemplateItem.ViewHolder target;

    public ImageTemplateItem$ViewHolder_ViewBinding(ImageTemplateItem.ViewHolder target, View source) {
        this.target = target;

        target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
        target.ivSelected = Utils.findRequiredViewAsType(source, R.id.iv_selected, "field 'ivSelected'", ImageView.class);
    }

    @Override
    public void unbind() {
        ImageTemplateItem.ViewHolder target = this.target;
        // target is nulled below, so a repeated unbind throws at this point.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.ivImage = null;
        target.ivSelected = null;
    }
}
