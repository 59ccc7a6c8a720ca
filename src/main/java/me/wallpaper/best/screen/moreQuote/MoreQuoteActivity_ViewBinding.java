/*
 * Attaches MoreQuoteActivity's TabLayout and ViewPager fields to their views. It also wires a
 * debounced click on the back image to the activity's no-argument click method. unbind works only
 * once: it nulls those fields, removes the back listener and drops the stored view, and a second
 * call throws IllegalStateException.
 */
package me.wallpaper.best.screen.moreQuote;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import me.wallpaper.best.R;

public class MoreQuoteActivity_ViewBinding implements Unbinder {
  private MoreQuoteActivity target;

  /**
   * Stored because the activity has no field for the back image, yet unbind must reach it to clear
   * its listener.
   */
  private View viewImBack;

  public MoreQuoteActivity_ViewBinding(final MoreQuoteActivity target, View source) {
    this.target = target;

    View view;
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.im_back, "method 'click'");
    viewImBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.click();
      }
    });
  }

  @Override
  public void unbind() {
    MoreQuoteActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabs = null;
    target.viewPager = null;

    viewImBack.setOnClickListener(null);
    viewImBack = null;
  }
}
