/*
 * Provides the shared frame for every option tab strip: a view inflated from draw_option_tabs that
 * holds a RecyclerView, a "more" button and a close area. A FlexibleAdapter backs it over a list
 * that subclasses fill. The constructor only binds views and stores settings. setupAdapter runs
 * later via post, creates the adapter and lets each subclass add its layout manager and items on
 * top. Clicks on rows and on "more" go to the optional listener together with tabsType.
 */
package me.wallpaper.best.screen.draw_photo.dialog_options;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import eu.davidea.flexibleadapter.FlexibleAdapter;

import java.util.ArrayList;
import java.util.List;

import me.wallpaper.best.R;
import me.wallpaper.best.adapter.BaseAdapterItem;

public abstract class OptionTabsBase extends LinearLayout implements FlexibleAdapter.OnItemClickListener {

    @BindView(R.id.rcv_options_effect)
    RecyclerView rcvOptionsEffect;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.layout_close)
    LinearLayout layoutClose;
    // data
    protected FlexibleAdapter adapter;
    /**
     * Subclasses fill this list and push it to the adapter with updateDataSet; onItemClick indexes
     * into it by adapter position, which assumes a flat list.
     */
    protected List<BaseAdapterItem> items = new ArrayList<>();
    protected boolean showMore;
    protected OptionTabListener listener;
    protected int tabsType;

    public OptionTabsBase(Context context,
                          OptionTabListener listener,
                          boolean showMore,
                          int type) {

        super(context);
        // load
        View view = LayoutInflater.from(context).inflate(R.layout.draw_option_tabs, this);
        // bind
        ButterKnife.bind(this, view);
        // init
        this.showMore = showMore;
        this.listener = listener;
        this.tabsType = type;
        // post
        post(this::initLayout);
    }

    private void initLayout() {
        setupAdapter();
    }

    protected void setupAdapter() {
        adapter = new FlexibleAdapter<>(items, this);
        rcvOptionsEffect.setAdapter(adapter);
        ivMore.setVisibility(showMore ? VISIBLE : GONE);
        ivMore.setOnClickListener(this::onMoreClicked);
    }

    private void onMoreClicked(View v) {
        if(listener != null) {
            listener.onTabMore(tabsType);
        }
    }


    @Override
    public boolean onItemClick(View view, int position) {
        if(listener != null) {
            listener.onTabItemSelected(position, items.get(position), tabsType);
        }
        return false;
    }

    public int getTabsType() {
        return tabsType;
    }

    /**
     * Changing the type afterwards changes what the listener is told, but the content already
     * built for the old type stays.
     */
    public void setTabsType(int tabsType) {
        this.tabsType = tabsType;
    }

    public interface OptionTabListener {
        void onTabItemSelected(int position, BaseAdapterItem item, int tabType);
        void onTabMore(int tabType);
    }
}
