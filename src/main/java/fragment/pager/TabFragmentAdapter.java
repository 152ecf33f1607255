/*
 * Pages a list of fragments through a FragmentStatePagerAdapter, with the page count taken from
 * the fragment list and each page title read from a styled title at the same index.
 */
package fragment.pager;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.text.Spanned;
import android.view.ViewGroup;

import java.util.List;

/**
 * 适配器
 */
public class TabFragmentAdapter extends FragmentStatePagerAdapter {
    /**
     * Shared with the caller and written to by instantiateItem, so it has to be a mutable list;
     * set on an unmodifiable list throws.
     */
    private List<Fragment> fragments;
    private List<Spanned> titles;

    public TabFragmentAdapter(FragmentManager fm, List<Fragment> fragments, List<Spanned> titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // After recreation the pager reuses its restored fragment; it is stored back so callers
        // holding the list reach the fragment on screen.
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        fragments.set(position, fragment);
        return fragment;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    /**
     * titles needs at least as many entries as fragments, or get throws for the trailing pages.
     */
    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
