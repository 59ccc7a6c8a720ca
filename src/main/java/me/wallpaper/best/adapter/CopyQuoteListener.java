/*
 * Click handler for a quote's copy button. It passes the captured TextEntry to the adapter's
 * QuoteActionListener, which is read at click time, so that listener may be set after binding.
 */
package me.wallpaper.best.adapter;

import android.view.View;

import me.wallpaper.best.event.TextEntry;

final class CopyQuoteListener implements View.OnClickListener {
    final QuoteAdapter adapter;
    final TextEntry quote;

    CopyQuoteListener(QuoteAdapter adapter, TextEntry quote) {
        this.adapter = adapter;
        this.quote = quote;
    }

    @Override
    public final void onClick(View v) {
        adapter.listener.onCopy(quote);
    }
}
