package eu.davidea.viewholders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import eu.davidea.flexibleadapter.FlexibleAdapter;

/**
 * View holder of an expandable item: a click toggles the item's expansion, then reaches the
 * adapter's listener like any other row click.
 */
public class ExpandableViewHolder extends FlexibleViewHolder {

    public ExpandableViewHolder(View view, FlexibleAdapter adapter) {
        super(view, adapter);
    }

    @Override
    public void onClick(View view) {
        // Read once: the expanded item keeps its position, and the listener gets the same one.
        int position = getAdapterPosition();
        if (adapter != null && position != RecyclerView.NO_POSITION) {
            adapter.toggleExpansion(position);
            adapter.performItemClick(view, position);
        }
    }
}
