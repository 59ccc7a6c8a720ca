/*
 * Connects EditQuoteActivity to its layout. The constructor looks up the quote EditText and stores
 * it in edtQuote, then finds the four clickable views and gives each a DebouncingOnClickListener
 * that forwards to the activity's click method. The views are held in fields so that unbind can
 * remove each listener and drop the references; unbind throws if called a second time, because
 * target is already null.
 */
package me.wallpaper.best.screen.selectQuote;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import me.wallpaper.best.R;

public class EditQuoteActivity_ViewBinding implements Unbinder {
  private EditQuoteActivity target;

  private View btnMoreQuote;

  private View tvCancel;

  private View tvDone;

  private View btnRandom;

  @UiThread
  public EditQuoteActivity_ViewBinding(final EditQuoteActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws when its id is missing from the layout, naming the field or method in the
    // message.
    target.edtQuote = Utils.findRequiredViewAsType(source, R.id.edt_quote, "field 'edtQuote'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_more_quote, "method 'click'");
    btnMoreQuote = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'click'");
    tvCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_done, "method 'click'");
    tvDone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_random, "method 'click'");
    btnRandom = view;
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
    EditQuoteActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared first, so a second call fails at the check above instead of calling
    // setOnClickListener on the nulled fields below.
    this.target = null;

    target.edtQuote = null;

    btnMoreQuote.setOnClickListener(null);
    btnMoreQuote = null;
    tvCancel.setOnClickListener(null);
    tvCancel = null;
    tvDone.setOnClickListener(null);
    tvDone = null;
    btnRandom.setOnClickListener(null);
    btnRandom = null;
  }
}
