/*
 * Binds the tab strip's RecyclerView, "more" button and close layout into OptionTabsBase by id,
 * throwing at bind time if any view is absent or of the wrong type; unbind nulls them once and
 * throws if called again.
 */
package me.wallpaper.best.screen.draw_photo.dialog_options;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import me.wallpaper.best.R;

public class OptionTabsBase_ViewBinding implements Unbinder {
  private OptionTabsBase target;

  public OptionTabsBase_ViewBinding(OptionTabsBase target, View source) {
    this.target = target;

    target.rcvOptionsEffect = Utils.findRequiredViewAsType(source, R.id.rcv_options_effect, "field 'rcvOptionsEffect'", RecyclerView.class);
    target.ivMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'ivMore'", ImageView.class);
    target.layoutClose = Utils.findRequiredViewAsType(source, R.id.layout_close, "field 'layoutClose'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    OptionTabsBase target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a repeat unbind fail at the check above.
    this.target = null;

    target.rcvOptionsEffect = null;
    target.ivMore = null;
    target.layoutClose = null;
  }
}
