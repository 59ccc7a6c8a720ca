/*
 * Sets ImageResourceTemplateFragment's rcvImage and refresh fields to their views, and clears both
 * on unbind. A second unbind throws IllegalStateException.
 */
package me.wallpaper.best.screen.template_screen;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import me.wallpaper.best.R;

public class ImageResourceTemplateFragment_ViewBinding implements Unbinder {
    private ImageResourceTemplateFragment target;

    public ImageResourceTemplateFragment_ViewBinding(ImageResourceTemplateFragment target, View source) {
        this.target = target;

        target.rcvImage = Utils.findRequiredViewAsType(source, R.id.rcv_image, "field 'rcvImage'", RecyclerView.class);
        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        ImageResourceTemplateFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rcvImage = null;
        // ResourceLoadTask.onPostExecute checks refresh for null, which is how it sees that this
        // unbind has already run.
        target.refresh = null;
    }
}
