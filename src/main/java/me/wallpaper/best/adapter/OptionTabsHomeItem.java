/*
 * Draws one home option tile: an icon resource and a label. The single colour value tints the icon
 * and colours the text, so the two always match.
 */
package me.wallpaper.best.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.viewholders.FlexibleViewHolder;

import me.wallpaper.best.R;

public final class OptionTabsHomeItem extends BaseAdapterItem {

    public String name;
    /**
     * A packed ARGB colour int, not a resource id. It goes straight to setColorFilter and
     * setTextColor.
     */
    public int color;
    public int iconRes;

    public OptionTabsHomeItem(String id) {
        super(id);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.item_home_background;
    }

    @Override
    public final RecyclerView.ViewHolder createViewHolder(View view, FlexibleAdapter adapter) {
        return new ViewHolder(view, adapter);
    }

    @Override
    public final void bindViewHolder(RecyclerView.ViewHolder holder) {
        ViewHolder viewHolder = (ViewHolder) holder;

        viewHolder.ivImage.setImageResource(iconRes);
        // setColorFilter(int) tints the drawable with SRC_ATOP, so the icon's own colours are
        // replaced by this colour wherever it is opaque.
        viewHolder.ivImage.setColorFilter(color);
        viewHolder.tvName.setTextColor(color);
        viewHolder.tvName.setText(name);
    }

    class ViewHolder extends FlexibleViewHolder {

        @BindView(R.id.iv_image)
        ImageView ivImage;

        @BindView(R.id.tv_name)
        TextView tvName;

        public ViewHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter);
            ButterKnife.bind(this, view);
        }
    }
}
