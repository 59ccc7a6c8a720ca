/*
 * Connects an OptionTabsHomeItem.ViewHolder to its icon and name views, and unbind clears them.
 * Each lookup throws if the layout lacks the id or the view has another type.
 */
package me.wallpaper.best.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import me.wallpaper.best.R;

public class OptionTabsHomeItem$ViewHolder_ViewBinding implements Unbinder {
    private OptionTabsHomeItem.ViewHolder target;

    public OptionTabsHomeItem$ViewHolder_ViewBinding(OptionTabsHomeItem.ViewHolder target, View source) {
        this.target = target;

        target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    }

    @Override
    public void unbind() {
        OptionTabsHomeItem.ViewHolder target = this.target;
        // target is cleared below, so calling unbind again fails here.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.ivImage = null;
        target.tvName = null;
    }
}
