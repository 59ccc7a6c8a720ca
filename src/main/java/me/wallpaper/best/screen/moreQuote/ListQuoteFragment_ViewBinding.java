/*
 * Binds ListQuoteFragment's add row and quote RecyclerView from its layout. The add row is both a
 * field and a click target: a debounced listener on it calls addQuote. unbind may run only once;
 * it nulls both fields and removes the listener from the stored add row.
 */
package me.wallpaper.best.screen.moreQuote;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import me.wallpaper.best.R;

public class ListQuoteFragment_ViewBinding implements Unbinder {
  private ListQuoteFragment target;

  /**
   * Held apart from the fragment's field, so unbind can still detach the listener after nulling
   * that field.
   */
  private View viewLoAddQuote;

  public ListQuoteFragment_ViewBinding(final ListQuoteFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.lo_add_quote, "field 'loAddQuote' and method 'addQuote'");
    target.loAddQuote = view;
    viewLoAddQuote = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.addQuote();
      }
    });
    target.rcvQuote = Utils.findRequiredViewAsType(source, R.id.rcv_quote, "field 'rcvQuote'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ListQuoteFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loAddQuote = null;
    target.rcvQuote = null;

    viewLoAddQuote.setOnClickListener(null);
    viewLoAddQuote = null;
  }
}
