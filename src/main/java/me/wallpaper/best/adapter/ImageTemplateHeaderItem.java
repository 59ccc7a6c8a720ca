/*
 * Acts as a collapsible section header for template images. Binding writes the inherited title,
 * sets the arrow rotation from the expanded flag, and sets a click listener. A click lets the
 * holder handle the expansion first, then animates the arrow to match the resulting state. The
 * adapter reads and writes the flag through isExpanded and setExpanded. getSubItems returns the
 * inherited children list.
 */
package me.wallpaper.best.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.florent37.viewanimator.ViewAnimator;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.ExpandableItem;
import eu.davidea.flexibleadapter.items.IHeader;
import eu.davidea.viewholders.ExpandableViewHolder;

import java.util.List;

import me.wallpaper.best.R;
import me.wallpaper.best.widget.TextViewBold;

public final class ImageTemplateHeaderItem extends BaseAdapterItem implements ExpandableItem, IHeader {

    /**
     * Starts collapsed, draggable, not swipeable and selected. Only the expanded flag is set
     * directly; the others go through inherited setters.
     */
    public ImageTemplateHeaderItem(String id) {
        super(id);
        setDraggable(true);
        setSwipeable(false);
        this.expanded = false;
        setSelected(true);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.header_image_template_item;
    }

    @Override
    public final RecyclerView.ViewHolder createViewHolder(View view, FlexibleAdapter adapter) {
        return new ViewHolder(view, adapter);
    }

    @Override
    public final void bindViewHolder(RecyclerView.ViewHolder holder) {
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.tvHeader.setText(getTitle());

        // The rotation is set without animation here, so a rebound row matches the current state
        // at once: 0 degrees when expanded, -90 when collapsed.
        if (expanded) {
            viewHolder.ivArrow.setRotation(0f);
        } else {
            viewHolder.ivArrow.setRotation(-90f);
        }
        // Each bind replaces the previous listener, so a recycled view always toggles the item it
        // is currently showing.
        viewHolder.itemView.setOnClickListener((View view) -> ImageTemplateHeaderItem.this.toggle(viewHolder, view));
    }

    // Toggles the expansion and animates the arrow towards the new state
    private void toggle(ViewHolder viewHolder, View view) {
        // The holder handles the click before expanded is read. The animation below therefore
        // follows the state that the click leaves, not the state before it.
        viewHolder.onClick(view);
        if (expanded) {
            // The arrow now ends at 0 degrees, the same rotation a bind gives an expanded header,
            // so the animated arrow agrees with the next bind.
            ViewAnimator.animate(viewHolder.ivArrow).property("rotation", -90f, 0f).start();
        } else {
            ViewAnimator.animate(viewHolder.ivArrow).property("rotation", 0f, -90f).start();
        }
    }

    /**
     * This field is public, so it can also be changed without going through setExpanded.
     */
    public boolean expanded = false;

    @Override
    public final boolean isExpanded() {
        return expanded;
    }

    @Override
    public final void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    @Override
    public final List<BaseAdapterItem> getSubItems() {
        return subItems;
    }

    public class ViewHolder extends ExpandableViewHolder {

        @BindView(R.id.tv_header)
        TextViewBold tvHeader;

        @BindView(R.id.iv_arrow)
        ImageView ivArrow;

        public ViewHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter);
            ButterKnife.bind(this, view);
        }
    }
}
