/*
 * Shows the color strings of TemplateColors.colors as a three-column grid of swatches and keeps at
 * most one swatch marked as selected. initViews creates the adapter over the shared colorItems
 * list. onCreateView then refills that list and pushes it to the adapter, so it relies on
 * initViews having already built the adapter by the time super.onCreateView returns. Selection
 * changes come from a tap here or from any DetailItem posted on the bus while this fragment is
 * registered, which is from onCreateView until onDestroyView.
 */
package me.wallpaper.best.screen.template_screen;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.common.SmoothScrollGridLayoutManager;

import java.util.ArrayList;
import java.util.List;

import me.wallpaper.best.R;
import me.wallpaper.best.adapter.BaseAdapterItem;
import me.wallpaper.best.adapter.ColorTemplateItem;
import me.wallpaper.best.base.BaseFragment;
import me.wallpaper.best.bus.EventBus;
import me.wallpaper.best.bus.Listener;
import me.wallpaper.best.event.model.DetailItem;
import me.wallpaper.best.util.AssetReader;
import me.wallpaper.best.widget.SpaceItemDecoration;

/**
 * Grid of color swatches. A tap sends a level-2 DetailItem with the swatch's color, and bus events
 * re-mark which swatch is selected.
 */
public class ColorTemplateFragment extends BaseFragment implements FlexibleAdapter.OnItemClickListener, Listener {

    @BindView(R.id.rcv_image)
    RecyclerView rcvImage;

    private FlexibleAdapter adapter;
    /**
     * This is the one list the adapter shows. onCreateView rebuilds it, while onEvent and
     * onItemClick rewrite each item's selected flag in place and then hand the list back through
     * updateDataSet.
     */
    private List<ColorTemplateItem> colorItems = new ArrayList<>();
    Unbinder unbinder;

    public ColorTemplateFragment() {
        // Required empty public constructor
    }

    @Override
    public final void onEvent(Object obj) {
        // Every bus event is cast to DetailItem, so posting any other type on the bus while this
        // fragment is registered throws ClassCastException here.
        DetailItem selected = (DetailItem) obj;
        for (ColorTemplateItem item : colorItems) {
            // Matching is exact string equality on color. A null color clears the selection
            // of every swatch.
            if (selected.color != null && selected.color.equals(item.color))
                item.setSelected(true);
            else item.setSelected(false);
        }
        // The same list instance is passed back so the adapter redraws the changed selection
        // flags.
        adapter.updateDataSet(colorItems);
    }

    public static ColorTemplateFragment newInstance() {
        Bundle args = new Bundle();
        ColorTemplateFragment fragment = new ColorTemplateFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        EventBus.getInstance().register(ColorTemplateFragment.this);
        unbinder = ButterKnife.bind(this, view);
        String[] colorValues = TemplateColors.colors;
        // Clearing first keeps a recreated view from doubling the swatches. Item ids are the index
        // as a string ("0", "1", "2", ...), which onItemClick compares to find the tapped swatch.
        colorItems.clear();
        for (int i = 0; i < colorValues.length; i++) {
            ColorTemplateItem item = new ColorTemplateItem(String.valueOf(i));
            item.color = colorValues[i];
            // This matches the three columns given to the layout manager in initViews.
            item.spanCount = 3;
            colorItems.add(item);
        }
        adapter.updateDataSet(colorItems);

        return view;
    }

    @Override
    public final void initViews() {
        // The adapter wraps colorItems and reports taps to this fragment's onItemClick.
        adapter = new FlexibleAdapter<>(colorItems, this);
        rcvImage.setHasFixedSize(true);
        SmoothScrollGridLayoutManager layoutManager = new SmoothScrollGridLayoutManager(getContext(), 3);
        rcvImage.setLayoutManager(layoutManager);
        // One dp is converted to pixels and used as both the horizontal and the vertical gap
        // between cells.
        int space = AssetReader.dpToPx(1f, getResources());
        rcvImage.addItemDecoration(new SpaceItemDecoration(space, space));
        rcvImage.setAdapter(adapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        EventBus.getInstance().unregister(ColorTemplateFragment.this);
    }

    @Override
    public final boolean onItemClick(View view, int position) {
        BaseAdapterItem item = (BaseAdapterItem) adapter.getItem(position);
        DetailItem detailItem = new DetailItem();
        // Level 2 marks a color pick. CreateFromTemplateFragment sends levels 1 and 2 to the
        // drawing screen.
        detailItem.level = 2;
        if (item instanceof ColorTemplateItem) {
            ColorTemplateItem colorItem = (ColorTemplateItem) item;
            detailItem.color = colorItem.color;
            EventBus.getInstance().dispatch(detailItem);
        }
        // This marks by item id, not by color. If two swatches had the same color string, a tap
        // marks only the tapped one, while onEvent would mark both.
        for (ColorTemplateItem colorTemplateItem : colorItems) {
            if (item.getItemId().equals(colorTemplateItem.getItemId())) colorTemplateItem.setSelected(true);
            else colorTemplateItem.setSelected(false);
        }
        adapter.updateDataSet(colorItems);
        // Returning false leaves the adapter's own selection mode alone; the selection is kept
        // through setSelected instead.
        return false;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.frm_image_template;
    }
}
