/*
 * Connects an ImageTemplateHeaderItem.ViewHolder to its bold header text and arrow image, and
 * unbind clears them. Each lookup throws if the view is absent or is not of the requested type.
 */
package me.wallpaper.best.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import me.wallpaper.best.R;
import me.wallpaper.best.widget.TextViewBold;

public class ImageTemplateHeaderItem$ViewHolder_ViewBinding implements Unbinder {
    private ImageTemplateHeaderItem.ViewHolder target;

    public ImageTemplateHeaderItem$ViewHolder_ViewBinding(ImageTemplateHeaderItem.ViewHolder target, View source) {
        this.target = target;

        target.tvHeader = Utils.findRequiredViewAsType(source, R.id.tv_header, "field 'tvHeader'", TextViewBold.class);
        target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
    }

    @Override
    public void unbind() {
        ImageTemplateHeaderItem.ViewHolder target = this.target;
        // Because target is cleared below, unbinding twice throws here.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvHeader = null;
        target.ivArrow = null;
    }
}
