/*
 * Grid cell that shows the image at imagePath, loaded by Glide and centre-cropped to a square,
 * with a selection mark visible only while the inherited selected flag is set.
 */
package me.wallpaper.best.adapter;

import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import me.wallpaper.best.util.ScreenUtils;

public final class ImageItem extends ImageTemplateItem {

    public String imagePath;

    public ImageItem(String id) {
        super(id);
    }

    @Override
    public final void bindViewHolder(ImageTemplateItem.ViewHolder holder) {
        // The request size is one third of the screen width in both directions; for example, a
        // 1080 px wide screen requests a 360 by 360 pixel image.
        Glide.with(holder.ivImage)
                .load(imagePath)
                .apply(
                        new RequestOptions()
                                .override(ScreenUtils.getScreenSize(holder.itemView.getContext()).x / 3, ScreenUtils.getScreenSize(holder.itemView.getContext()).x / 3)
                                .centerCrop()
                ).into(holder.ivImage);

        holder.ivSelected.setVisibility(selected ? View.VISIBLE : View.GONE);
    }
}
