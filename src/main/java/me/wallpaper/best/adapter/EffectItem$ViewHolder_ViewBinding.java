/*
 * Connects an EffectItem.ViewHolder to its preview image and title text, and unbind clears both
 * fields again. A missing or wrongly typed view makes the constructor throw.
 */
package me.wallpaper.best.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import me.wallpaper.best.R;

public class EffectItem$ViewHolder_ViewBinding implements Unbinder {
    private EffectItem.ViewHolder target;

    public EffectItem$ViewHolder_ViewBinding(EffectItem.ViewHolder target, View source) {
        this.target = target;

        target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        EffectItem.ViewHolder target = this.target;
        // Because target is nulled below, a repeated unbind fails here.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.ivImage = null;
        target.tvTitle = null;
    }
}
