/*
 * Flexible list row with an icon, a name and a "new" badge; callers fill iconRes and optionName
 * before the row is shown. FlexibleAdapter inflates the layout from getLayoutId, wraps the view
 * with createViewHolder, and calls bindViewHolder to copy the fields into the holder's views each
 * time the row appears.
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

public final class OptionTabsItem extends BaseAdapterItem {

    private boolean isNew;
    public String optionName;
    public int iconRes;

    public OptionTabsItem(String id) {
        super(id);
    }

    public class ViewHolder extends FlexibleViewHolder {
        @BindView(R.id.iv_icon)
        ImageView ivIcon;
        @BindView(R.id.tv_option_name)
        TextView tvOptionName;
        @BindView(R.id.tv_new)
        TextView tvNew;

        public ViewHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter);
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.option_tabs_item;
    }

    @Override
    public final RecyclerView.ViewHolder createViewHolder(View view, FlexibleAdapter adapter) {
        return new OptionTabsItem.ViewHolder(view, adapter);
    }

    @Override
    public final void bindViewHolder(RecyclerView.ViewHolder holder) {
        // The cast assumes FlexibleAdapter passes the holder that createViewHolder made for this
        // layout.
        OptionTabsItem.ViewHolder viewHolder = (OptionTabsItem.ViewHolder) holder;
        viewHolder.ivIcon.setImageResource(iconRes);
        viewHolder.tvOptionName.setText(optionName);
        viewHolder.tvNew.setVisibility(isNew ? View.VISIBLE : View.GONE);
    }
}
