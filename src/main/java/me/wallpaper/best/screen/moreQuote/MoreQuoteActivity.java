/*
 * Hosts two ListQuoteFragment pages in a tabbed ViewPager: the built-in quote library first and
 * the user's own quotes second. The tabs take their titles from the pager adapter through
 * setupWithViewPager. The back image returns RESULT_CANCELED and closes the screen, while a
 * copied-quote result is set by the fragment instead.
 */
package me.wallpaper.best.screen.moreQuote;

import android.content.Intent;
import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;

import me.wallpaper.best.R;
import me.wallpaper.best.base.BaseActivity;
import me.wallpaper.best.base.TabPagerAdapter;

public class MoreQuoteActivity extends BaseActivity {

    @BindView(R.id.tabs)
    TabLayout tabs;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    private TabPagerAdapter pagerAdapter;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_quote);
        ButterKnife.bind(this);
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
        pagerAdapter.addFragment(ListQuoteFragment.newInstance(false), getString(R.string.quote_library));
        pagerAdapter.addFragment(ListQuoteFragment.newInstance(true), getString(R.string.my_quote));
        viewPager.setAdapter(pagerAdapter);
        // Must follow setAdapter, since the tab strip is built from the pager's adapter.
        tabs.setupWithViewPager(viewPager);
    }

    @OnClick(R.id.im_back)
    void click() {
        Intent intent = new Intent();
        setResult(RESULT_CANCELED, intent);
        finish();
    }
}
