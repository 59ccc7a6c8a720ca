/*
 * RecyclerView adapter over a list of TextEntry quotes, where each row shows the quote text with
 * copy and delete buttons. Clicks go through CopyQuoteListener and DeleteQuoteListener to the
 * public listener field, so the caller must set listener before the user taps a button. showDelete
 * is fixed at construction and decides whether the delete button is made visible.
 */
package me.wallpaper.best.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import me.wallpaper.best.R;
import me.wallpaper.best.event.TextEntry;

public final class QuoteAdapter extends RecyclerView.Adapter {

    private List<TextEntry> quotes;
    private Context context;
    /**
     * Read at click time, not at bind time, so assigning it after the list is shown still takes
     * effect.
     */
    public QuoteActionListener listener;
    boolean showDelete;

    public QuoteAdapter(Context context, boolean showDelete, List<TextEntry> quotes) {
        this.quotes = quotes;
        this.context = context;
        this.showDelete = showDelete;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_quote, parent, false);
        return new QuoteViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        QuoteViewHolder holder = (QuoteViewHolder) viewHolder;

        // RecyclerView passes a position from 0 to getItemCount() minus one, so this get stays in
        // range as long as the list is not changed without notifying the adapter.
        final TextEntry item = quotes.get(position);
        if (item != null) {
            holder.contentText.setText(item.text);
        }

        // This only ever makes the button visible; otherwise its visibility is whatever the
        // item_quote layout or an earlier bind set.
        if (showDelete)
            holder.deleteLayout.setVisibility(View.VISIBLE);

        // Listeners are replaced on every bind, so recycled rows act on the quote now at their
        // position.
        holder.copyLayout.setOnClickListener(new CopyQuoteListener(this, item));
        holder.deleteLayout.setOnClickListener(new DeleteQuoteListener(this, item));
    }

    @Override
    public final int getItemCount() {
        return quotes.size();
    }

    public final class QuoteViewHolder extends RecyclerView.ViewHolder {

        View copyLayout;
        TextView contentText;
        View deleteLayout;

        public QuoteViewHolder(View itemView) {
            super(itemView);
            copyLayout = itemView.findViewById(R.id.lo_copy);
            contentText = itemView.findViewById(R.id.tv_content);
            deleteLayout = itemView.findViewById(R.id.lo_delete);
        }
    }

    /**
     * Callback for the two row actions; each method receives the TextEntry of the row that was
     * tapped.
     */
    public interface QuoteActionListener {
        void onCopy(TextEntry quote);
        void onDelete(TextEntry quote);
    }
}
