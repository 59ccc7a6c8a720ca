/*
 * Builds expandable sections of built-in template image resource ids. There is one header per
 * title in R.array.title_template, each holding the ids of the matching TemplateColors group, and
 * only the first header starts expanded. Everything is shown in a three-column grid where headers
 * span the whole row. A tap on a template posts a level-1 DetailItem with its imageRes and marks
 * that template by item id. Bus events mark templates by resource id across all sections.
 */
package me.wallpaper.best.screen.template_screen;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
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
import me.wallpaper.best.adapter.ImageTemplateHeaderItem;
import me.wallpaper.best.adapter.ImageTemplateItem;
import me.wallpaper.best.base.BaseFragment;
import me.wallpaper.best.bus.EventBus;
import me.wallpaper.best.bus.Listener;
import me.wallpaper.best.event.model.DetailItem;
import me.wallpaper.best.util.AssetReader;
import me.wallpaper.best.widget.SpaceItemDecoration;

/**
 * Expandable sections of built-in template images. A tap on a template sends a level-1 DetailItem
 * with its resource id in imageRes. Bus events re-mark the matching template in every section.
 */
public class ImageTemplateFragment extends BaseFragment implements FlexibleAdapter.OnItemClickListener, Listener {
    @BindView(R.id.rcv_image)
    RecyclerView rcvImage;

    private FlexibleAdapter adapter;
    /**
     * These are the top-level adapter items. The templates live as sub items inside each header.
     */
    private List<ImageTemplateHeaderItem> headerItems = new ArrayList<>();
    Unbinder unbinder;

    public ImageTemplateFragment() {
        // Required empty public constructor
    }

    @Override
    public final void onEvent(Object obj) {
        DetailItem selected = (DetailItem) obj;
        for (ImageTemplateHeaderItem headerItem : headerItems) {
            for (BaseAdapterItem subItem : headerItem.getSubItems()) {
                // Every sub item is cast to ImageTemplateItem, so sections may only hold
                // templates. Matching is on resource id against imageRes.
                if (selected.imageRes == ((ImageTemplateItem) subItem).getImageRes())
                    subItem.setSelected(true);
                else subItem.setSelected(false);
            }
        }
        adapter.updateDataSet(headerItems);
    }

    public static ImageTemplateFragment newInstance() {
        Bundle args = new Bundle();
        ImageTemplateFragment fragment = new ImageTemplateFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        EventBus.getInstance().register(ImageTemplateFragment.this);

        // The title count drives the loop, and templates has five rows. The array must therefore
        // have at most five entries, and title i pairs with group i+1.
        String[] titles = getResources().getStringArray(R.array.title_template);
        headerItems.clear();
        int[][] templates = new int[][]{
                TemplateColors.group1,
                TemplateColors.group2,
                TemplateColors.group3,
                TemplateColors.group4,
                TemplateColors.group5
        };
        for (int i = 0; i < titles.length; i++) {
            int[] templateArray = templates[i];
            // Header ids are "Header0", "Header1" and so on, which never match a template id.
            ImageTemplateHeaderItem headerItem = new ImageTemplateHeaderItem("Header" + String.valueOf(i));
            headerItem.setTitle(titles[i]);
            // Only the first section starts open.
            headerItem.expanded = i == 0;
            for (int j = 0; j < templateArray.length; j++) {
                // A sub item id is the title plus the index, e.g. title T with j = 2 gives "T2".
                // onItemClick matches by this id across all sections, so the ids must stay
                // distinct between sections.
                ImageTemplateItem subItem = new ImageTemplateItem(titles[i] + j);

                subItem.setImageRes(templateArray[j]);

                headerItem.addSubItem(subItem);
            }
            headerItems.add(headerItem);
        }
        adapter.updateDataSet(headerItems);
        return view;
    }

    @Override
    public final void initViews() {
        adapter = new FlexibleAdapter<>(headerItems, this);
        // showAllHeaders makes the section headers visible, and the next call scrolls a section
        // into view when it expands.
        adapter.showAllHeaders();
        adapter.setAutoScrollOnExpand(true);

        rcvImage.setHasFixedSize(true);
        SmoothScrollGridLayoutManager layoutManager = new SmoothScrollGridLayoutManager(getContext(), 3);
        // Headers span the full row, template items take one cell
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public final int getSpanSize(int position) {
                // Positions count every visible row, headers and the sub items of expanded
                // sections alike.
                BaseAdapterItem item = (BaseAdapterItem) adapter.getItem(position);
                if (item instanceof ImageTemplateHeaderItem) {
                    // A header takes all three columns, so each section starts on a new row.
                    return layoutManager.getSpanCount();
                } else if (item instanceof ImageTemplateItem) {
                    return 1;
                } else {
                    return 1;
                }
            }
        });

        rcvImage.setLayoutManager(layoutManager);
        int space = AssetReader.dpToPx(1f, getResources());
        rcvImage.addItemDecoration(new SpaceItemDecoration(space, space));
        rcvImage.setAdapter(adapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        EventBus.getInstance().unregister(ImageTemplateFragment.this);
    }

    @Override
    public final boolean onItemClick(View view, int position) {
        DetailItem detailItem = new DetailItem();
        detailItem.level = 1;
        BaseAdapterItem item = (BaseAdapterItem) adapter.getItem(position);
        // Taps on a header post nothing and leave the marks alone.
        if (item instanceof ImageTemplateHeaderItem) {
            return false;
        }
        if (item instanceof ImageTemplateItem) {
            ImageTemplateItem templateItem = (ImageTemplateItem) item;
            detailItem.imageRes = templateItem.getImageRes();
            EventBus.getInstance().dispatch(detailItem);
        }
        for (ImageTemplateHeaderItem headerItem : headerItems) {
            for (BaseAdapterItem subItem : headerItem.getSubItems()) {
                // Marking by id clears the marks in every other section too, so only the tapped
                // template stays marked.
                if (item.getItemId().equals(subItem.getItemId()))
                    subItem.setSelected(true);
                else subItem.setSelected(false);
            }
        }
        adapter.updateDataSet(headerItems);
        return false;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.frm_image_template;
    }
}
