/*
 * Contract for an adapter row: it creates and binds its view holder, names its layout and filters,
 * and holds enabled, selected, drag, swipe and dismiss flags.
 */
package eu.davidea.flexibleadapter.items;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import eu.davidea.flexibleadapter.FlexibleAdapter;

public interface FlexibleItem<VH extends RecyclerView.ViewHolder> {

    VH createViewHolder(View view, FlexibleAdapter<FlexibleItem> adapter);

    void bindViewHolder(VH holder);

    int getLayoutId();

    void setSelected(boolean selected);

    boolean isEnabled();

    boolean filter(FlexibleItem constraint);

    void setDraggable(boolean draggable);

    boolean isSelected();

    void setSwipeable(boolean swipeable);

    boolean isDraggable();

    boolean isSwipeable();

    boolean isDismissable();

    /**
     * AbstractFlexibleItem returns the layout id here, so items that share a layout share a view
     * type.
     */
    int getItemViewType();
}
