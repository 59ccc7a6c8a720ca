/*
 * Connects the three view fields of OptionTabsItem.ViewHolder to views in the row, and clears them
 * again on unbind. ButterKnife.bind in the holder's constructor creates this object; each lookup
 * throws if the id is missing or the view has another type.
 */
package me.wallpaper.best.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import me.wallpaper.best.R;

public class OptionTabsItem$ViewHolder_ViewBinding implements Unbinder {
    private OptionTabsItem.ViewHolder target;

    public OptionTabsItem$ViewHolder_ViewBinding(OptionTabsItem.ViewHolder target, View source) {
        this.target = target;

        target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
        target.tvOptionName = Utils.findRequiredViewAsType(source, R.id.tv_option_name, "field 'tvOptionName'", TextView.class);
        target.tvNew = Utils.findRequiredViewAsType(source, R.id.tv_new, "field 'tvNew'", TextView.class);
    }

    @Override
    public void unbind() {
        OptionTabsItem.ViewHolder target = this.target;
        // target is cleared on the first unbind, so a second call fails here instead of silently
        // doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivIcon = null;
        target.tvOptionName = null;
        target.tvNew = null;
    }
}
