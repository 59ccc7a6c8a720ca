/*
 * Shows one template image as a square grid cell. Glide loads the image at one third of the screen
 * width, and the selection mark follows the inherited selected flag. The class is not final, and
 * subclasses can override the typed bindViewHolder.
 */
package me.wallpaper.best.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.viewholders.FlexibleViewHolder;

import me.wallpaper.best.R;
import me.wallpaper.best.util.ScreenUtils;

public class ImageTemplateItem extends BaseAdapterItem {

    /**
     * A drawable resource id, passed straight to Glide.load. It is protected, so subclasses can
     * set it without the setter.
     */
    protected int imageRes;

    public ImageTemplateItem(String id) {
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
    public void bindViewHolder(RecyclerView.ViewHolder holder) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // The static type is ViewHolder, so this call resolves to the typed overload below and
        // does not recurse.
        bindViewHolder(viewHolder);
    }

    public void bindViewHolder(ViewHolder viewHolder) {
        // Example: a screen 1080 px wide gives 1080 / 3 = 360, so a 360 x 360 request.
        int size = ScreenUtils.getScreenSize(viewHolder.itemView.getContext()).x / 3;
        // centerCrop fills the whole square, trimming whichever sides of the image overflow.
        Glide.with(viewHolder.ivImage).load(imageRes).apply(new RequestOptions().override(size, size).centerCrop()).into(viewHolder.ivImage);
        viewHolder.ivSelected.setVisibility(selected ? View.VISIBLE : View.GONE);
    }

    public final int getImageRes() {
        return imageRes;
    }

    public final void setImageRes(int imageRes) {
        this.imageRes = imageRes;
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
