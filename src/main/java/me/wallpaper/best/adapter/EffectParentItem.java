/*
 * Acts as an expandable group header in an effects list. As ExpandableItem and IHeader, it reports
 * its expansion state through isExpanded and setExpanded and hands its children to the adapter
 * through getSubItems. Binding shows the group name next to a blank square image. The expanded
 * flag is kept only in this object.
 */
package me.wallpaper.best.adapter;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.ExpandableItem;
import eu.davidea.flexibleadapter.items.IHeader;
import eu.davidea.viewholders.ExpandableViewHolder;

import java.util.List;

import me.wallpaper.best.R;
import me.wallpaper.best.util.ScreenUtils;

public final class EffectParentItem extends BaseAdapterItem implements ExpandableItem, IHeader {

    private boolean expanded;
    public String name;

    /**
     * Starts collapsed, draggable, not swipeable and selected. All of these calls except the
     * expanded flag go to inherited setters.
     */
    public EffectParentItem(String id) {
        super(id);
        setDraggable(true);
        setSwipeable(false);
        this.expanded = false;
        setSelected(true);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.item_effect_parent;
    }

    @Override
    public final RecyclerView.ViewHolder createViewHolder(View view, FlexibleAdapter adapter) {
        return new ViewHolder(view, adapter);
    }

    @Override
    public final void bindViewHolder(RecyclerView.ViewHolder holder) {
        ViewHolder viewHolder = (ViewHolder) holder;

        // Nothing is drawn into this bitmap. It only gives the image view a square one fifth of
        // the screen width, for example 216 x 216 on a screen 1080 px wide.
        Bitmap bitmap = Bitmap.createBitmap(ScreenUtils.getScreenSize(viewHolder.itemView.getContext()).x / 5, ScreenUtils.getScreenSize(viewHolder.itemView.getContext()).x / 5, Bitmap.Config.ARGB_4444);
        viewHolder.ivImage.setImageBitmap(bitmap);

        viewHolder.tvTitle.setText(name);
    }

    @Override
    public final boolean isExpanded() {
        // The adapter reads and writes expansion through these ExpandableItem methods; the state
        // lives only in this field.
        return expanded;
    }

    @Override
    public final void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    @Override
    public final List<BaseAdapterItem> getSubItems() {
        // Returns the inherited subItems list itself, so any change to it also changes what the
        // adapter sees as this group's children.
        return subItems;
    }

    public class ViewHolder extends ExpandableViewHolder {

        @BindView(R.id.iv_image)
        ImageView ivImage;

        @BindView(R.id.tv_title)
        TextView tvTitle;

        public ViewHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter);
            ButterKnife.bind(this, view);
        }
    }
}
