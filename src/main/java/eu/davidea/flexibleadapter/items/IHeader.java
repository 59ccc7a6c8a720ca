package eu.davidea.flexibleadapter.items;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Marker for items that head a section.
 *
 * @param <VH> the {@link RecyclerView.ViewHolder} associated to this item.
 */
public interface IHeader<VH extends RecyclerView.ViewHolder> extends FlexibleItem<VH> {
}
