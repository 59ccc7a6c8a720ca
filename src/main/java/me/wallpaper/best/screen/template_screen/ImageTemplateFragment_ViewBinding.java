package me.wallpaper.best.screen.template_screen;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import me.wallpaper.best.R;

/**
 * findRequiredViewAsType fails fast if rcv_image is missing from the layout or is not a
 * RecyclerView.
 */
public class ImageTemplateFragment_ViewBinding implements Unbinder {
    private ImageTemplateFragment target;

    public ImageTemplateFragment_ViewBinding(ImageTemplateFragment target, View source) {
        this.target = target;

        target.rcvImage = Utils.findRequiredViewAsType(source, R.id.rcv_image, "field 'rcvImage'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ImageTemplateFragment target = this.target;
        // A second unbind throws. The fragment must unbind once per bind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rcvImage = null;
    }
}
