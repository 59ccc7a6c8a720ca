/*
 * Shows one colour swatch in a grid, plus an optional "default" label. Binding paints a new square
 * bitmap in the item's colour and shows the selection mark from the inherited selected flag. The
 * label is shown only for one exact colour string. Set color and spanCount before the adapter
 * binds the item, because the bind reads both.
 */
package me.wallpaper.best.adapter;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.viewholders.FlexibleViewHolder;

import me.wallpaper.best.R;
import me.wallpaper.best.util.ScreenUtils;

public final class ColorDefaultItem extends BaseAdapterItem {

    /**
     * This is a string that Color.parseColor accepts, such as "#RRGGBB" or "#AARRGGBB". A null or
     * unparsable value makes the bind throw.
     */
    public String color;
    /**
     * This is the grid column count. The swatch side is the screen width divided by spanCount + 1,
     * so a value of 0 still divides safely here.
     */
    public int spanCount;

    public ColorDefaultItem(String id) {
        super(id);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.item_color_default;
    }

    @Override
    public final RecyclerView.ViewHolder createViewHolder(View view, FlexibleAdapter adapter) {
        return new ViewHolder(view, adapter);
    }

    @Override
    public final void bindViewHolder(RecyclerView.ViewHolder holder) {
        ViewHolder viewHolder = (ViewHolder) holder;

        // Example: a screen 1080 px wide with spanCount 4 gives 1080 / 5 = 216, so the swatch is
        // 216 x 216. A fresh bitmap is created on every bind.
        Bitmap bitmap = Bitmap.createBitmap(ScreenUtils.getScreenSize(viewHolder.itemView.getContext()).x / (spanCount + 1), ScreenUtils.getScreenSize(viewHolder.itemView.getContext()).x / (spanCount + 1), Bitmap.Config.ARGB_4444);
        bitmap.eraseColor(Color.parseColor(color));
        viewHolder.ivImage.setImageBitmap(bitmap);

        viewHolder.ivSelected.setVisibility(selected ? View.VISIBLE : View.GONE);

        // This is an exact, case-sensitive match: "#00ffffff" paints the same colour but leaves
        // the label hidden.
        if (color.equals("#00FFFFFF")) {
            viewHolder.tvDefault.setVisibility(View.VISIBLE);
        } else {
            viewHolder.tvDefault.setVisibility(View.GONE);
        }
    }

    public class ViewHolder extends FlexibleViewHolder {

        @BindView(R.id.iv_image)
        ImageView ivImage;

        @BindView(R.id.iv_selected)
        ImageView ivSelected;

        @BindView(R.id.tv_default)
        TextView tvDefault;

        public ViewHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter);
            // Fills the @BindView fields from this row's view, so it must run before any bind
            // touches them.
            ButterKnife.bind(this, view);
        }
    }
}
