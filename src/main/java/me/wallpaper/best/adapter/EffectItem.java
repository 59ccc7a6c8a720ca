/*
 * Shows one effect preview with its name. Each bind scales the item's bitmap to a square one fifth
 * of the screen width. When filterPath is set, the bind runs the filter asset through an
 * EffectProcessor and shows that processor's output; otherwise it shows the plain square.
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
import eu.davidea.viewholders.FlexibleViewHolder;

import java.io.IOException;

import me.wallpaper.best.R;
import me.wallpaper.best.util.ScreenUtils;
import me.wallpaper.best.widget.effect.EffectProcessor;

public final class EffectItem extends BaseAdapterItem {

    public Bitmap bitmap;
    public String name;
    /**
     * This path is opened with AssetManager.open, so it is relative to the app's assets.
     */
    public String filterPath;

    public EffectItem(String id) {
        super(id);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.item_effect;
    }

    @Override
    public final RecyclerView.ViewHolder createViewHolder(View view, FlexibleAdapter adapter) {
        return new ViewHolder(view, adapter);
    }

    @Override
    public final void bindViewHolder(RecyclerView.ViewHolder holder) {
        ViewHolder viewHolder = (ViewHolder) holder;

        // A new processor is made on every bind. The preview is read from this processor's
        // renderer after applyFilter.
        EffectProcessor effectProcessor = new EffectProcessor(viewHolder.itemView.getContext());
        // With a null bitmap, neither the image nor the title is set. A recycled holder then keeps
        // what the previous bind left.
        if (bitmap != null) {
            // The field is replaced by this scaled copy. Example: a screen 1080 px wide gives 1080
            // / 5 = 216, so a 216 x 216 square. false means no bilinear filtering when scaling.
            bitmap = Bitmap.createScaledBitmap(bitmap, ScreenUtils.getScreenSize(viewHolder.itemView.getContext()).x / 5, ScreenUtils.getScreenSize(viewHolder.itemView.getContext()).x / 5, false);
            Bitmap preview = bitmap;
            if (filterPath != null) {
                try {
                    effectProcessor.applyFilter(bitmap, viewHolder.itemView.getContext().getAssets().open(filterPath));
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // The field keeps the unfiltered square, so a later bind filters it afresh.
                preview = effectProcessor.renderer.getBitmap();
            }
            viewHolder.ivImage.setImageBitmap(preview);
            viewHolder.tvTitle.setText(name);
        }
    }

    class ViewHolder extends FlexibleViewHolder {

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
