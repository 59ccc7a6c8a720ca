/*
 * Connects AddQuoteActivity's title and quote fields to the views in its layout. Clicks on the
 * back image and on the add button both go to the same click method, which tells them apart by
 * view id. Each click listener is debounced. unbind may run only once: it nulls the activity's
 * fields, detaches both listeners and drops the stored views.
 */
package me.wallpaper.best.screen.moreQuote;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import me.wallpaper.best.R;

public class AddQuoteActivity_ViewBinding implements Unbinder {
  private AddQuoteActivity target;

  private View viewImBack;

  /**
   * Both clickable views are held here so unbind can remove their listeners without looking them
   * up again.
   */
  private View viewBtnAdd;

  public AddQuoteActivity_ViewBinding(final AddQuoteActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.edtQuote = Utils.findRequiredViewAsType(source, R.id.edt_quote, "field 'edtQuote'", EditText.class);
    view = Utils.findRequiredView(source, R.id.im_back, "method 'click'");
    viewImBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add, "method 'click'");
    viewBtnAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.click(v);
      }
    });
  }

  @Override
  public void unbind() {
    AddQuoteActivity target = this.target;
    // Throws on a second call because the first call nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.edtQuote = null;

    viewImBack.setOnClickListener(null);
    viewImBack = null;
    viewBtnAdd.setOnClickListener(null);
    viewBtnAdd = null;
  }
}
