/*
 * Binds a MyPictureFragment to its inflated layout and later releases it. The constructor looks up
 * the required RecyclerView and title TextView into the fragment's fields. It also puts a
 * debounced click listener on the back image that calls the fragment's click method. unbind may
 * run only once: it nulls both fields and detaches that listener.
 */
package me.wallpaper.best.screen.folder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import me.wallpaper.best.R;

public class MyPictureFragment_ViewBinding implements Unbinder {
  private MyPictureFragment target;

  /**
   * Kept because the fragment has no field for the back image, yet unbind must reach it to clear
   * its listener.
   */
  private View viewImBack;

  public MyPictureFragment_ViewBinding(final MyPictureFragment target, View source) {
    this.target = target;

    View view;
    target.rcvPicture = Utils.findRequiredViewAsType(source, R.id.rcv_my_picture, "field 'rcvPicture'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.im_back, "method 'click'");
    viewImBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.click(v);
      }
    });
  }

  @Override
  public void unbind() {
    MyPictureFragment target = this.target;
    // A second call throws here, because the first call nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvPicture = null;
    target.tvTitle = null;

    viewImBack.setOnClickListener(null);
    viewImBack = null;
  }
}
