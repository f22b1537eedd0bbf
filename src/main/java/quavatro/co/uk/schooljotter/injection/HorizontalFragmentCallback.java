/*
 * ItemBinder that holds a HorizontalDashboardFragment and forwards each click's position and
 * binding to the fragment's static handleItemClick.
 */
package quavatro.co.uk.schooljotter.injection;

import android.databinding.ViewDataBinding;

import quavatro.co.uk.schooljotter.general.presentation.callback.ItemBinder;

final class HorizontalFragmentCallback implements ItemBinder {

    private final HorizontalDashboardFragment fragment;

    private HorizontalFragmentCallback(HorizontalDashboardFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The constructor is private, so create is the only way to build one.
     */
    public static ItemBinder create(HorizontalDashboardFragment fragment) {

        return new HorizontalFragmentCallback(fragment);
    }

    @Override
    public void onItemClick(int position, ViewDataBinding item) {
        HorizontalDashboardFragment.handleItemClick(fragment, position, item);
    }
}
