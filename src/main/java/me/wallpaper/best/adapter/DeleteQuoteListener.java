/*
 * Click handler for a quote's delete button. It passes the captured TextEntry to the adapter's
 * listener, which is read when the click happens rather than when the row is bound.
 */
package me.wallpaper.best.adapter;

import android.view.View;

import me.wallpaper.best.event.TextEntry;

final class DeleteQuoteListener implements View.OnClickListener {
    final QuoteAdapter adapter;
    final TextEntry quote;

    DeleteQuoteListener(QuoteAdapter adapter, TextEntry quote) {
        this.adapter = adapter;
        this.quote = quote;
    }

    @Override
    public final void onClick(View v) {
        adapter.listener.onDelete(quote);
    }
}
