package eu.davidea.flexibleadapter.items;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Base implementation of {@link FlexibleItem} that holds the state flags of the item.
 *
 * @param <VH> the {@link RecyclerView.ViewHolder} associated to this item.
 */
public abstract class AbstractFlexibleItem<VH extends RecyclerView.ViewHolder>
        implements FlexibleItem<VH> {

    /**
     * Enabled status. By default is {@code enabled = true}.
     */
    protected boolean enabled = true;
    /**
     * Selected status. By default is {@code selected = false}.
     */
    protected boolean selected = false;

    /**
     *  Draggable status. By default is {@code draggable = true}.
     */
    protected boolean draggable = true;

    /**
     * Swipeable status. By default is {@code swipeable = true}.
     */
    protected boolean swipeable = true;

    /**
     * Dismissable status. By default is {@code dismissable = true}.
     */
    protected boolean dismissable = true;

    /**
     * Final, so subclasses cannot override it. There is no setter here or in the interface, so
     * subclasses change it through the protected field.
     */
    @Override
    public final boolean isEnabled() {
        return enabled;
    }

    @Override
    public final boolean isSelected() {
        return selected;
    }

    @Override
    public final void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public final boolean isDraggable() {
        return draggable;
    }

    @Override
    public final void setDraggable(boolean draggable) {
        this.draggable = draggable;
    }

    @Override
    public final boolean isSwipeable() {
        return swipeable;
    }

    @Override
    public final void setSwipeable(boolean swipeable) {
        this.swipeable = swipeable;
    }

    /**
     * Final with no setter; subclasses change it through the protected field.
     */
    @Override
    public final boolean isDismissable() {
        return dismissable;
    }

    /**
     * Default implementation of this method returns layout id {@link #getLayoutId()}.
     */
    @Override
    public final int getItemViewType() {
        // Final, so the view type always equals the layout id. Items sharing a layout share one
        // view type.
        return getLayoutId();
    }

    /**
     * Default implementation returns {@code true}.
     *
     * @param constraint the item to check against
     */
    @Override
    public boolean filter(FlexibleItem constraint) {
        // Keeps every item, whatever the constraint; override it to filter.
        return true;
    }

    @Override
    public abstract int getLayoutId();
}
