package eu.davidea.viewholders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import eu.davidea.flexibleadapter.FlexibleAdapter;

/**
 * View holder that listens to clicks on its row and reports them to the adapter's listener with
 * the row's adapter position.
 */
public class FlexibleViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    protected final FlexibleAdapter adapter;

    public FlexibleViewHolder(View view, FlexibleAdapter adapter) {
        super(view);
        this.adapter = adapter;
        view.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int position = getAdapterPosition();
        // NO_POSITION while the row is being removed or the data set is pending a full refresh.
        if (adapter != null && position != RecyclerView.NO_POSITION) {
            adapter.performItemClick(view, position);
        }
    }
}
