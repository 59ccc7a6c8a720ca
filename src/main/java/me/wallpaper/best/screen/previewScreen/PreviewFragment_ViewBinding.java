/*
 * Connects PreviewFragment to its inflated layout. The constructor looks up the preview image and
 * the five clickable views by id, stores the image in the fragment's imPreview field, and gives
 * each clickable view a DebouncingOnClickListener that forwards to the fragment's click method.
 * The views are kept in fields so that unbind can detach the listeners and drop every reference to
 * the layout.
 */
package me.wallpaper.best.screen.previewScreen;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import me.wallpaper.best.R;

public class PreviewFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  private PreviewFragment target;

  private View tvEdit;

  private View tvNext;

  private View loShare;

  private View btnSave;

  private View btnSetWallpaper;

  @UiThread
  public PreviewFragment_ViewBinding(final PreviewFragment target, View source) {
    this.target = target;

    View view;
    // Both lookup helpers throw when the id is absent from the layout; the quoted text names the
    // field or method in that error.
    target.imPreview = Utils.findRequiredViewAsType(source, R.id.im_preview, "field 'imPreview'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_edit, "method 'click'");
    tvEdit = view;
    // The debouncing listener drops repeated clicks that arrive in the same main-thread cycle as
    // the first, so one tap cannot start two actions.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "method 'click'");
    tvNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lo_share, "method 'click'");
    loShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'click'");
    btnSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_set_wallpager, "method 'click'");
    btnSetWallpaper = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PreviewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared first, so a second call fails at the check above instead of calling
    // setOnClickListener on the nulled fields below.
    this.target = null;

    target.imPreview = null;

    tvEdit.setOnClickListener(null);
    tvEdit = null;
    tvNext.setOnClickListener(null);
    tvNext = null;
    loShare.setOnClickListener(null);
    loShare = null;
    btnSave.setOnClickListener(null);
    btnSave = null;
    btnSetWallpaper.setOnClickListener(null);
    btnSetWallpaper = null;
  }
}
