/*
 * Connects an EffectParentItem.ViewHolder to its image and title views, and unbind clears them.
 * Each lookup throws if the id is absent or the view has a different type.
 */
package me.wallpaper.best.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import me.wallpaper.best.R;

public class EffectParentItem$ViewHolder_ViewBinding implements Unbinder {
    private EffectParentItem.ViewHolder target;

    public EffectParentItem$ViewHolder_ViewBinding(EffectParentItem.ViewHolder target, View source) {
        this.target = target;

        target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        EffectParentItem.ViewHolder target = this.target;
        // target is nulled below, so a second unbind call throws here.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.ivImage = null;
        target.tvTitle = null;
    }
}
