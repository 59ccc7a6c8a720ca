/*
 * Binds the views of a DrawPhotoFragment from its inflated layout into the fragment's fields.
 * Clicks on four of those views go to the fragment's single onViewClicked handler. The constructor
 * looks up each view by id, casts it to the field's type and attaches a debouncing click listener
 * where one is needed. unbind later nulls the fields and detaches the listeners. It may run once
 * per binding; a second call throws.
 */
package me.wallpaper.best.screen.draw_photo;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.chrisbanes.photoview.PhotoView;

import me.wallpaper.best.R;
import me.wallpaper.best.widget.TextViewBold;
import me.wallpaper.best.widget.sticker_view.StickerView;

public class DrawPhotoFragment_ViewBinding implements Unbinder {
  private DrawPhotoFragment target;

  /**
   * Kept only so unbind can remove the listener from the same view after the fragment's field is
   * nulled; the other three view fields below do the same job.
   */
  private View viewTvHome;

  private View viewIvAdd;

  private View viewTvDone;

  private View viewIvBackground;

  public DrawPhotoFragment_ViewBinding(final DrawPhotoFragment target, View source) {
    this.target = target;

    View view;
    // The findRequiredView variants throw when the id is missing from the layout, so a layout
    // without any of these views fails here at bind time instead of leaving a null field.
    target.stickerView = Utils.findRequiredViewAsType(source, R.id.sticker_view, "field 'stickerView'", StickerView.class);
    view = Utils.findRequiredView(source, R.id.tv_home, "field 'tvHome' and method 'onViewClicked'");
    target.tvHome = Utils.castView(view, R.id.tv_home, "field 'tvHome'", TextViewBold.class);
    viewTvHome = view;
    // All four listeners call the same onViewClicked, which tells the views apart by the View it
    // receives; DebouncingOnClickListener drops rapid repeat clicks before they reach it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add, "field 'ivAdd' and method 'onViewClicked'");
    target.ivAdd = Utils.castView(view, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    viewIvAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_done, "field 'tvDone' and method 'onViewClicked'");
    target.tvDone = Utils.castView(view, R.id.tv_done, "field 'tvDone'", TextViewBold.class);
    viewTvDone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_background, "field 'ivBackground' and method 'onViewClicked'");
    target.ivBackground = Utils.castView(view, R.id.iv_background, "field 'ivBackground'", PhotoView.class);
    viewIvBackground = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.loOptionTabs = Utils.findRequiredViewAsType(source, R.id.lo_option_tabs, "field 'loOptionTabs'", LinearLayout.class);
    target.loImage = Utils.findRequiredView(source, R.id.lo_image, "field 'loImage'");
  }

  @Override
  public void unbind() {
    DrawPhotoFragment target = this.target;
    // Because target is nulled right after this check, any second unbind call lands here and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stickerView = null;
    target.tvHome = null;
    target.ivAdd = null;
    target.tvDone = null;
    target.ivBackground = null;
    target.loOptionTabs = null;
    target.loImage = null;

    // Detaching the listeners releases the anonymous listener objects, which hold the fragment.
    viewTvHome.setOnClickListener(null);
    viewTvHome = null;
    viewIvAdd.setOnClickListener(null);
    viewIvAdd = null;
    viewTvDone.setOnClickListener(null);
    viewTvDone = null;
    viewIvBackground.setOnClickListener(null);
    viewIvBackground = null;
  }
}
