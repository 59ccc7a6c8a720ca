/*
 * Loads the library image paths in the background through TemplateColors.loadResources and shows
 * them in a three-column grid, twenty items at a time. resourcePaths holds the full loaded list,
 * items holds what is shown so far, and page says which page appendPage adds next. A load starts
 * 200 ms after each onStart and on swipe-to-refresh. Stopping at the bottom of the list appends
 * the next page, and taps or bus events mark one item selected by its path.
 */
package me.wallpaper.best.screen.template_screen;

import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import eu.davidea.flexibleadapter.FlexibleAdapter;

import java.util.ArrayList;
import java.util.List;

import me.wallpaper.best.R;
import me.wallpaper.best.adapter.BaseAdapterItem;
import me.wallpaper.best.adapter.ImageItem;
import me.wallpaper.best.base.BaseFragment;
import me.wallpaper.best.bus.EventBus;
import me.wallpaper.best.bus.Listener;
import me.wallpaper.best.event.model.DetailItem;

/**
 * Grid of library image paths shown 20 at a time. Further pages are appended on scrolling to the
 * bottom, and swipe-to-refresh reloads from the start. A tap sends a level-3 DetailItem with the
 * path in imagePath.
 */
public class ImageResourceTemplateFragment extends BaseFragment
        implements FlexibleAdapter.OnItemClickListener, Listener {

    @BindView(R.id.rcv_image)
    RecyclerView rcvImage;
    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;

    private FlexibleAdapter adapter;
    /**
     * The shown items. Each item id is its index into resourcePaths as a string, e.g. "21" for the
     * 22nd path.
     */
    private List<ImageItem> items = new ArrayList<>();
    /**
     * This is replaced in full by each finished load and read by appendPage.
     */
    private List<String> resourcePaths = new ArrayList<>();
    /**
     * A zero-based page index. Each load and refresh resets it to 0, and each idle stop at the
     * bottom adds one.
     */
    private int page = 0;
    private int pageSize = 20;
    Unbinder unbinder;


    public ImageResourceTemplateFragment() {
        // Required empty public constructor
    }

    @Override
    public final void onEvent(Object obj) {
        DetailItem selected = (DetailItem) obj;
        for (ImageItem item : items) {
            // Matching is on the file path in imagePath. A null path clears every selection.
            if (selected.imagePath != null &&
                    selected.imagePath.equals(item.imagePath))
                item.setSelected(true);
            else item.setSelected(false);
        }
        adapter.updateDataSet(items);
    }

    public static ImageResourceTemplateFragment newInstance() {
        Bundle args = new Bundle();
        ImageResourceTemplateFragment fragment = new ImageResourceTemplateFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public final void initViews() {
        // Bus registration happens here and is undone in onDestroyView.
        super.initViews();
        //EventBus
        EventBus.getInstance().register(ImageResourceTemplateFragment.this);
        adapter = new FlexibleAdapter<>(items, this);
        rcvImage.setLayoutManager(new GridLayoutManager(getContext(), 3));
        rcvImage.setAdapter(adapter);
        // The refresh spinner uses the app color.
        refresh.setColorSchemeColors(getResources().getColor(R.color.colorApp));
        // Load the next page once the list is scrolled to the bottom
        rcvImage.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // canScrollVertically(1) is false at the bottom.
                // Each idle stop at the bottom advances page, even past the last one, where
                // appendPage adds nothing.
                if (!recyclerView.canScrollVertically(1) && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    Log.d("-----", "end");
                    page++;
                    appendPage();
                }
            }
        });
        // A swipe reloads everything from the first page.
        refresh.setOnRefreshListener(() -> refreshTemplates());
    }

    private void refreshTemplates() {
        // Both lists and the page are reset before the task starts, so onPostExecute's appendPage
        // shows page 0 of the new result.
        items.clear();
        resourcePaths.clear();
        page = 0;
        try {
            // The load runs through runWithPermissions with no permissions listed. Any exception
            // is only printed, and the spinner is not shown.
            runWithPermissions(() -> startRefreshLoad(), new String[0]);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private Void startRefreshLoad() throws Exception {
        new ResourceLoadTask(this).execute();
        return null;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The load is posted on the view and delayed by 200 ms. Each onStart schedules another
        // one, so coming back to this screen reloads the list.
        getView().postDelayed(() -> {
            loadTemplatesDelayed();
        }, 200);
    }

    private void loadTemplatesDelayed() {
        try {
            runWithPermissions(() -> startInitialLoad(), new String[0]);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Unlike refreshTemplates, this leaves resourcePaths alone; onPostExecute replaces it anyway.
     */
    private Void startInitialLoad() throws Exception {
        // The load rebuilds the list from the first page, as a refresh does.
        items.clear();
        page = 0;
        new ResourceLoadTask(this).execute();
        return null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // Unregistering here pairs with the registration in initViews.
        EventBus.getInstance().unregister(ImageResourceTemplateFragment.this);
    }

    @Override
    public final boolean onItemClick(View view, int position) {
        BaseAdapterItem item = (BaseAdapterItem) adapter.getItem(position);
        DetailItem detailItem = new DetailItem();
        // Level 3 marks a library image pick, which CreateFromTemplateFragment sends to cropping.
        detailItem.level = 3;
        if (item instanceof ImageItem) {
            ImageItem imageItem = (ImageItem) item;
            detailItem.imagePath = imageItem.imagePath;
            EventBus.getInstance().dispatch(detailItem);
        }
        // This marks by item id, which is the path's index, so only the tapped cell is marked.
        for (ImageItem imageItem : items) {
            if (item.getItemId().equals(imageItem.getItemId())) imageItem.setSelected(true);
            else imageItem.setSelected(false);
        }
        adapter.updateDataSet(items);
        // Returning false leaves the adapter's own selection mode alone.
        return false;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.frm_image_template;
    }

    // Adds the items of the current page, including a last partial page
    private void appendPage() {
        // With pageSize 20 and 45 paths, page 0 gives end 20 and adds indexes 0 to 19. Page 1
        // gives end 40 and adds 20 to 39. Page 2 gives end 45 and adds 40 to 44. Page 3 starts at
        // 60, which is not below 45, so nothing is added.
        int end = Math.min(pageSize * (page + 1), resourcePaths.size());
        if (page * pageSize < end) {
            if (resourcePaths.size() > 0) {
                for (int i = page * pageSize; i < end; i++) {
                    ImageItem item = new ImageItem(String.valueOf(i));
                    item.imagePath = resourcePaths.get(i);
                    items.add(item);
                }
                adapter.updateDataSet(items);
            }
        }
    }

    /**
     * As an inner class, the task reads the fragment's refresh, resourcePaths and getActivity
     * directly.
     */
    public final class ResourceLoadTask extends AsyncTask {
        ImageResourceTemplateFragment owner;

        public ResourceLoadTask(ImageResourceTemplateFragment owner) {
            this.owner = owner;
        }

        @Override
        protected final void onPreExecute() {
            super.onPreExecute();
            // The spinner is shown on the main thread before the background work starts.
            refresh.setRefreshing(true);
        }

        @Override
        protected final Object doInBackground(Object[] params) {
            // This runs off the main thread. onPostExecute treats the result as a List of path
            // strings.
            return TemplateColors.loadResources(getActivity());
        }

        @Override
        protected final void onPostExecute(Object result) {
            List paths = (List) result;
            super.onPostExecute(paths);
            // The view is gone when the user left before the load ended; the next start loads again.
            if (refresh == null) return;
            refresh.setRefreshing(false);
            // The old paths are replaced rather than added to. appendPage then adds the current
            // page, which is 0 after a load or refresh resets it.
            resourcePaths.clear();
            resourcePaths.addAll(paths);
            appendPage();
        }
    }
}
