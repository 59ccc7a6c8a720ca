/*
 * Wires the three home-screen entry views to HomeScreenFragment.click through debouncing click
 * listeners and keeps each view so unbind can detach its listener. A missing id makes the
 * constructor throw.
 */
package me.wallpaper.best.screen;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import me.wallpaper.best.R;

public class HomeScreenFragment_ViewBinding implements Unbinder {
  private HomeScreenFragment target;

  private View viewLoLibrary;

  private View viewLoMyPicture;

  private View viewLoTemplate;

  public HomeScreenFragment_ViewBinding(HomeScreenFragment target, View source) {
    this.target = target;

    View view;
    // The fragment stores no view fields, so only the listener and this binding's own reference
    // are set.
    viewLoLibrary = view = Utils.findRequiredView(source, R.id.lo_library, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    viewLoMyPicture = view = Utils.findRequiredView(source, R.id.lo_my_picture, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    viewLoTemplate = view = Utils.findRequiredView(source, R.id.lo_template, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Only target needs clearing on the fragment side, since no fields were bound; calling unbind
    // a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;


    viewLoLibrary.setOnClickListener(null);
    viewLoLibrary = null;
    viewLoMyPicture.setOnClickListener(null);
    viewLoMyPicture = null;
    viewLoTemplate.setOnClickListener(null);
    viewLoTemplate = null;
  }
}
