/*
 * Binds a font grid cell. Glide loads the font's image resource, resized to a square whose side is
 * the screen width divided by the column count, and the flagged value decides whether the marker
 * shows. Set font and spanCount before binding. A null font, or a spanCount of 0, makes the bind
 * throw.
 */
package me.wallpaper.best.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.viewholders.FlexibleViewHolder;

import me.wallpaper.best.R;
import me.wallpaper.best.event.Item;
import me.wallpaper.best.util.ScreenUtils;

/**
 * Grid cell for a font tab: an image loaded from font.imageRes, with a "new" marker when font.flagged
 * is set.
 */
public final class FontTextItem extends BaseAdapterItem {

    public Item font;
    public int spanCount;

    public FontTextItem(String id) {
        super(id);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.item_font_tabs;
    }

    @Override
    public final RecyclerView.ViewHolder createViewHolder(View view, FlexibleAdapter adapter) {
        return new ViewHolder(view, adapter);
    }

    @Override
    public final void bindViewHolder(RecyclerView.ViewHolder holder) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // Example: a screen 1080 px wide with spanCount 3 gives size 360.
        int size = ScreenUtils.getScreenSize(viewHolder.itemView.getContext()).x / spanCount;
        // override makes Glide decode at size x size. into() replaces any earlier request on this
        // recycled view, so a late load cannot overwrite a newer one.
        Glide.with(viewHolder.ivSticker).load(font.imageRes).apply(new RequestOptions().override(size, size)).into(viewHolder.ivSticker);

        viewHolder.tvNew.setVisibility(font.flagged ? View.VISIBLE : View.GONE);
    }

    public class ViewHolder extends FlexibleViewHolder {

        @BindView(R.id.iv_sticker)
        ImageView ivSticker;

        @BindView(R.id.tv_new)
        TextView tvNew;

        public ViewHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter);
            ButterKnife.bind(this, view);
        }
    }
}
