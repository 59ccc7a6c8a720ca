/*
 * Flexible grid cell that shows one sticker image with a "new" badge. Before binding, a caller
 * sets stickerInfo, whose imageRes is loaded by Glide and whose isNew flag drives the badge. The
 * caller also sets spanCount, which sizes the image request to a square share of the screen width.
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
import me.wallpaper.best.event.Marker;
import me.wallpaper.best.util.ScreenUtils;

public final class SubStickerItem extends BaseAdapterItem {

    public Marker sticker;
    public Marker stickerInfo;
    /**
     * Defaults to 0 and must be positive before binding, because the image size is the screen
     * width divided by spanCount in integer division, and dividing by 0 throws
     * ArithmeticException.
     */
    public int spanCount;

    public SubStickerItem(String id) {
        super(id);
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

    @Override
    public final int getLayoutId() {
        return R.layout.item_sticker_tabs;
    }

    @Override
    public final RecyclerView.ViewHolder createViewHolder(View view, FlexibleAdapter adapter) {
        return new SubStickerItem.ViewHolder(view, adapter);
    }

    @Override
    public final void bindViewHolder(RecyclerView.ViewHolder holder) {
        SubStickerItem.ViewHolder viewHolder = (SubStickerItem.ViewHolder) holder;

        // For example, a 1080 px wide screen with spanCount 4 requests a 270 by 270 pixel image,
        // so Glide resizes to one column's width.
        Glide.with(viewHolder.ivSticker)
                .load(stickerInfo.imageRes)
                .apply(
                        new RequestOptions().override(
                                ScreenUtils.getScreenSize(viewHolder.itemView.getContext()).x / spanCount,
                                ScreenUtils.getScreenSize(viewHolder.itemView.getContext()).x / spanCount
                        )
                ).into(viewHolder.ivSticker);

        viewHolder.tvNew.setVisibility(stickerInfo.isNew ? View.VISIBLE : View.GONE);
    }
}
