/*
 * Connects a ColorDefaultItem.ViewHolder to the views of one inflated row, and later disconnects
 * it. The constructor finds the image, the selection mark and the default label by id and stores
 * them in the holder's fields. unbind sets those fields back to null. Each instance supports one
 * unbind after construction.
 */
package me.wallpaper.best.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import me.wallpaper.best.R;

public class ColorDefaultItem$ViewHolder_ViewBinding implements Unbinder {
    private ColorDefaultItem.ViewHolder target;

    public ColorDefaultItem$ViewHolder_ViewBinding(ColorDefaultItem.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if the layout lacks the id or the view has another type. The quoted
        // field name goes into that error message.
        target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
        target.ivSelected = Utils.findRequiredViewAsType(source, R.id.iv_selected, "field 'ivSelected'", ImageView.class);
        target.tvDefault = Utils.findRequiredViewAsType(source, R.id.tv_default, "field 'tvDefault'", TextView.class);
    }

    @Override
    public void unbind() {
        ColorDefaultItem.ViewHolder target = this.target;
        // target is cleared just below, so a second unbind reaches this check and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.ivImage = null;
        target.ivSelected = null;
        target.tvDefault = null;
    }
}
