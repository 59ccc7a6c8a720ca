/*
 * Shows a plain colour tile in a grid of template images. Binding fills a square bitmap with the
 * item's colour and shows the selection mark when the inherited selected flag is set. Set color
 * and spanCount before the item is bound.
 */
package me.wallpaper.best.adapter;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.viewholders.FlexibleViewHolder;

import me.wallpaper.best.R;
import me.wallpaper.best.util.ScreenUtils;

public final class ColorTemplateItem extends BaseAdapterItem {

    public String color;
    /**
     * Unlike ColorDefaultItem, the tile side is the screen width divided by spanCount itself. A
     * value of 0 therefore throws ArithmeticException during the bind.
     */
    public int spanCount;

    public ColorTemplateItem(String id) {
        super(id);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.image_template_item;
    }

    @Override
    public final RecyclerView.ViewHolder createViewHolder(View view, FlexibleAdapter adapter) {
        return new ViewHolder(view, adapter);
    }

    @Override
    public final void bindViewHolder(RecyclerView.ViewHolder holder) {
        ViewHolder viewHolder = (ViewHolder) holder;

        // Example: a screen 1080 px wide with spanCount 4 gives 1080 / 4 = 270, so the tile is 270
        // x 270.
        Bitmap bitmap = Bitmap.createBitmap(ScreenUtils.getScreenSize(viewHolder.itemView.getContext()).x / spanCount, ScreenUtils.getScreenSize(viewHolder.itemView.getContext()).x / spanCount, Bitmap.Config.ARGB_4444);
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse.
        bitmap.eraseColor(Color.parseColor(color));
        viewHolder.ivImage.setImageBitmap(bitmap);

        viewHolder.ivSelected.setVisibility(selected ? View.VISIBLE : View.GONE);
    }

    public class ViewHolder extends FlexibleViewHolder {

        @BindView(R.id.iv_image)
        ImageView ivImage;

        @BindView(R.id.iv_selected)
        ImageView ivSelected;

        public ViewHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter);
            ButterKnife.bind(this, view);
        }
    }
}
