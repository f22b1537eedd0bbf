/*
 * Serves one ImageFragment per string in the given list, passing that string to newInstance. It
 * tracks the fragments currently alive by position in a SparseArray so that getFragment can reach
 * them. getCount is 0 when the list is null.
 */
package quavatro.co.uk.schooljotter.general.presentation.ui.adapters;

import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.util.SparseArray;
import android.view.ViewGroup;

import java.util.List;

import quavatro.co.uk.schooljotter.general.presentation.ui.fragments.ImageFragment;

public class TabPagerAdapter extends FragmentStatePagerAdapter {

    private SparseArray<Fragment> fragments;
    private List<String> titles;

    public TabPagerAdapter(FragmentManager fm, List<String> tabUrls) {
        super(fm);
        titles = tabUrls;
        fragments = new SparseArray<>();
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = ImageFragment.newInstance(titles.get(position));
        fragments.put(position, fragment);
        return fragment;
    }

    @Override
    public int getCount() {
        return titles != null ? titles.size() : 0;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
        fragments.remove(position);
    }


    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The pager may return a fragment restored from saved state without calling getItem, so
        // the map is updated here too; destroyItem removes the entry, after which getFragment
        // returns null for that position.
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        fragments.put(position, fragment);
        return fragment;
    }

    public Fragment getFragment(int position) {
        return fragments.get(position);
    }
}
