/*
 * Flexible list row for one text option: an icon, a label, a "new" badge and a horizontal nested
 * list whose contents depend on the option's order value. bindViewHolder fills the nested
 * FlexibleAdapter with alignment tabs, fonts or colour swatches. The holder's onItemClick marks
 * the tapped swatch as selected, refreshes the nested list, and reports the tap together with the
 * bound option's order to clickListener. The holder keeps its own copy of the bound option and of
 * the item list, so that state is still there between bind and click.
 */
package me.wallpaper.best.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.viewholders.FlexibleViewHolder;

import java.util.ArrayList;
import java.util.List;

import me.wallpaper.best.R;
import me.wallpaper.best.event.IndexedItem;
import me.wallpaper.best.screen.draw_photo.dialog_options.DialogOptionsData;
import me.wallpaper.best.screen.template_screen.TemplateColors;
import me.wallpaper.best.util.AssetReader;
import me.wallpaper.best.widget.SpaceItemDecoration;

public final class TextFontItem extends BaseAdapterItem {

    /**
     * The option shown by this row; bindViewHolder changes nothing when it is null, so a reused
     * holder keeps showing its previous content.
     */
    public IndexedItem font;
    /**
     * Checked for null before use, so leaving it unset just drops nested clicks.
     */
    public OnClickItemListener clickListener;

    public interface OnClickItemListener {
        /**
         * order is the order value of the row's option, which lets a single listener tell rows
         * apart.
         */
        void onClickItem(View view, int position, BaseAdapterItem item, int order);
    }

    public TextFontItem(String id) {
        super(id);
    }

    /**
     * As an inner class, the holder reads clickListener from the TextFontItem that created it,
     * which is not necessarily the item last bound to it.
     */
    public class ViewHolder extends FlexibleViewHolder implements FlexibleAdapter.OnItemClickListener {
        @BindView(R.id.iv_icon)
        ImageView ivIcon;
        @BindView(R.id.tv_option_name)
        TextView tvOptionName;
        @BindView(R.id.tv_new)
        TextView tvNew;
        @BindView(R.id.rcv_text_effect)
        RecyclerView rcvTextEffect;

        /**
         * Shadows the outer font field; onItemClick uses this copy, set by bindViewHolder, so the
         * reported order matches the row's current option.
         */
        IndexedItem font;
        /**
         * The same list instance backs the nested adapter, and it is cleared and refilled on every
         * bind.
         */
        List<BaseAdapterItem> items = new ArrayList<>();
        FlexibleAdapter adapter;

        public ViewHolder(View view, FlexibleAdapter flexibleAdapter) {
            super(view, flexibleAdapter);
            ButterKnife.bind(this, view);

            rcvTextEffect.setLayoutManager(new LinearLayoutManager(view.getContext(), RecyclerView.HORIZONTAL, false));
            // The holder itself is the nested adapter's click listener, so taps on nested entries
            // arrive in onItemClick.
            adapter = new FlexibleAdapter<>(items, this);
            rcvTextEffect.setAdapter(adapter);
        }

        @Override
        public final boolean onItemClick(View view, int position) {
            BaseAdapterItem clickedItem = (BaseAdapterItem) adapter.getItem(position);
            // mark only the clicked color as selected
            for (BaseAdapterItem item : items) {
                // Only ColorDefaultItem entries change. Matching is by id, and the ids are unique
                // ("default" plus one number string per colour index), so tapping id "1" selects
                // that swatch and clears every other one, including "default".
                if (item instanceof ColorDefaultItem) {
                    if (clickedItem.getItemId().equals(item.getItemId())) item.setSelected(true);
                    else item.setSelected(false);
                }
            }

            // Passing the whole list back redraws the swatches, so the previous selection mark
            // disappears.
            adapter.updateDataSet(items);
            if (clickListener != null) clickListener.onClickItem(view, position, items.get(position), font.order);
            // Returning false tells FlexibleAdapter not to activate the tapped view; the selection
            // is shown through setSelected instead.
            return false;
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.item_text_font_new;
    }

    @Override
    public final RecyclerView.ViewHolder createViewHolder(View view, FlexibleAdapter adapter) {
        return new TextFontItem.ViewHolder(view, adapter);
    }

    @Override
    public final void bindViewHolder(RecyclerView.ViewHolder holder) {
        TextFontItem.ViewHolder viewHolder = (TextFontItem.ViewHolder) holder;

        if (font != null) {
            viewHolder.font = font;
            // Clearing first keeps entries from a previously bound option from mixing with the new
            // ones.
            viewHolder.items.clear();
            viewHolder.ivIcon.setImageResource(font.imageRes);
            viewHolder.tvOptionName.setText(font.label);
            viewHolder.tvNew.setVisibility(font.flagged ? View.VISIBLE : View.GONE);
            // A reused holder goes back to the default row without the colour spacing.
            viewHolder.rcvTextEffect.setLayoutManager(new LinearLayoutManager(viewHolder.itemView.getContext(), RecyclerView.HORIZONTAL, false));
            // Each bind adds at most one SpaceItemDecoration, and only after this removal, so
            // removing index 0 keeps the decoration count at one or less and stops spacing from
            // stacking on a reused holder.
            if (viewHolder.rcvTextEffect.getItemDecorationCount() > 0) viewHolder.rcvTextEffect.removeItemDecorationAt(0);
            // For an order value with no case below, the layout stays horizontal and updateDataSet
            // is not called after the clear.
            switch (font.order) {
                case 5:
                    // Using the number of alignment icons as the span count puts every icon in one
                    // row; alignTabTitles must be at least as long as alignTabIcons.
                    viewHolder.rcvTextEffect.setLayoutManager(new GridLayoutManager(viewHolder.itemView.getContext(), DialogOptionsData.alignTabIcons.length));
                    for (int i = 0 ; i < DialogOptionsData.alignTabIcons.length; i++) {
                        OptionTabsItem item = new OptionTabsItem(String.valueOf(i));
                        item.iconRes = DialogOptionsData.alignTabIcons[i];
                        item.optionName = DialogOptionsData.alignTabTitles[i];
                        viewHolder.items.add(item);
                    }
                    viewHolder.adapter.updateDataSet(viewHolder.items);
                    break;
                case 17:
                    // Creates one FontTextItem per entry returned by
                    // DialogOptionsData.loadFonts(), each with spanCount 5.
                    for (int i = 0 ; i < DialogOptionsData.loadFonts().size(); i++) {
                        FontTextItem item = new FontTextItem(String.valueOf(i));
                        item.font = DialogOptionsData.loadFonts().get(i);
                        item.spanCount = 5;
                        viewHolder.items.add(item);
                    }
                    viewHolder.adapter.updateDataSet(viewHolder.items);
                    break;
                case 7:
                case 8:
                case 9:
                case 19:
                    // Converts 5 dp to pixels for the current screen density and passes the result
                    // as both arguments of the spacing decoration.
                    final int space = AssetReader.dpToPx(5.0F, viewHolder.itemView.getContext().getResources());
                    viewHolder.rcvTextEffect.addItemDecoration(new SpaceItemDecoration(space, space));
                    // Orders 8, 9 and 19 start with an extra swatch whose id is "default", while
                    // order 7 does not; with 12 colours, for example, order 7 gives 12 swatches
                    // and order 8 gives 13.
                    if (font.order == 8 || font.order == 9 || font.order == 19) {
                        ColorDefaultItem item = new ColorDefaultItem("default");
                        item.spanCount = 5;
                        item.color = "#00FFFFFF";
                        viewHolder.items.add(item);
                    }
                    for (int i = 0; i < TemplateColors.colors.length; i++) {
                        ColorDefaultItem item = new ColorDefaultItem(String.valueOf(i));
                        item.color = TemplateColors.colors[i];
                        item.spanCount = 5;
                        viewHolder.items.add(item);
                    }
                    viewHolder.adapter.updateDataSet(viewHolder.items);
                    break;
            }
        }
    }
}
