package eu.davidea.flexibleadapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import eu.davidea.flexibleadapter.items.ExpandableItem;
import eu.davidea.flexibleadapter.items.FlexibleItem;

/**
 * Adapter over a caller-owned list of items. The shown rows are the list's items in order, each
 * expanded {@link ExpandableItem} followed by its sub items. Rows are a snapshot: after changing
 * the list, pass it to {@link #updateDataSet(List)}.
 *
 * @param <T> the type of the top-level items.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class FlexibleAdapter<T extends FlexibleItem> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Receives row clicks with the row's adapter position.
     */
    public interface OnItemClickListener {
        boolean onItemClick(View view, int position);
    }

    private List<T> items;
    private final List<FlexibleItem> rows = new ArrayList<>();
    private final OnItemClickListener listener;
    private RecyclerView recyclerView;
    private boolean autoScrollOnExpand;

    /**
     * Keeps a reference to items (it is never copied or cleared).
     */
    public FlexibleAdapter(List<T> items, OnItemClickListener listener) {
        this.items = items;
        this.listener = listener;
        buildRows();
    }

    /**
     * Takes items as the new list (usually the same object, changed by the caller), rebuilds the
     * rows and redraws everything.
     */
    public void updateDataSet(List<T> items) {
        this.items = items;
        buildRows();
        notifyDataSetChanged();
    }

    /**
     * The item shown at position, top-level or sub item, or null when position is out of range.
     */
    public FlexibleItem getItem(int position) {
        if (position < 0 || position >= rows.size()) {
            return null;
        }
        return rows.get(position);
    }

    /**
     * Shows every header of the list. Top-level items, headers included, are always shown, so
     * this only refreshes the rows.
     */
    public void showAllHeaders() {
        buildRows();
        notifyDataSetChanged();
    }

    /**
     * When on, expanding an item smoothly scrolls the attached RecyclerView to it.
     */
    public void setAutoScrollOnExpand(boolean autoScrollOnExpand) {
        this.autoScrollOnExpand = autoScrollOnExpand;
    }

    /**
     * Flips the expansion of the {@link ExpandableItem} at position and shows or hides its sub
     * items. Does nothing for other rows.
     */
    public void toggleExpansion(int position) {
        FlexibleItem item = getItem(position);
        if (!(item instanceof ExpandableItem)) {
            return;
        }
        ExpandableItem expandable = (ExpandableItem) item;
        boolean expand = !expandable.isExpanded();
        expandable.setExpanded(expand);

        int oldCount = rows.size();
        buildRows();
        int newCount = rows.size();
        // Only the rows right after the toggled item change, so its own position stays valid.
        if (newCount > oldCount) {
            notifyItemRangeInserted(position + 1, newCount - oldCount);
        } else if (newCount < oldCount) {
            notifyItemRangeRemoved(position + 1, oldCount - newCount);
        }

        final RecyclerView view = recyclerView;
        if (expand && autoScrollOnExpand && view != null) {
            view.post(() -> view.smoothScrollToPosition(position));
        }
    }

    /**
     * Passes a click on the row at position to the listener. Returns the listener's result, or
     * false when there is no listener or the position is out of range.
     */
    public boolean performItemClick(View view, int position) {
        if (listener == null || position < 0 || position >= rows.size()) {
            return false;
        }
        return listener.onItemClick(view, position);
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    @Override
    public int getItemViewType(int position) {
        return rows.get(position).getItemViewType();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        FlexibleItem item = findItemOfViewType(viewType);
        if (item == null) {
            throw new IllegalStateException("No item with view type " + viewType);
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(item.getLayoutId(), parent, false);
        return item.createViewHolder(view, this);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        rows.get(position).bindViewHolder(holder);
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    private FlexibleItem findItemOfViewType(int viewType) {
        for (FlexibleItem item : rows) {
            if (item.getItemViewType() == viewType) {
                return item;
            }
        }
        return null;
    }

    // Each item of the list, followed by its sub items when it is an expanded ExpandableItem
    private void buildRows() {
        rows.clear();
        for (T item : items) {
            rows.add(item);
            if (item instanceof ExpandableItem && ((ExpandableItem) item).isExpanded()) {
                rows.addAll(((ExpandableItem) item).getSubItems());
            }
        }
    }
}
