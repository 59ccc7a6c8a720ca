/*
 * Pager adapter backed by two parallel lists, the fragments and their tab titles, paired by
 * addFragment.
 */
package me.wallpaper.best.base;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

public final class TabPagerAdapter
        extends FragmentPagerAdapter {
    /**
     * Public, but adding to it directly skips titles, and getPageTitle for that position then
     * throws an index out of bounds error.
     */
    public ArrayList<Fragment> fragments = new ArrayList<>();
    private ArrayList<String> titles = new ArrayList<>();

    public TabPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public final void addFragment(Fragment fragment, String title) {
        fragments.add(fragment);
        titles.add(title);
    }

    @Override
    public final CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    @Override
    public final Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public final int getCount() {
        // The page count follows the fragment list, and each position indexes both lists.
        return fragments.size();
    }
}
