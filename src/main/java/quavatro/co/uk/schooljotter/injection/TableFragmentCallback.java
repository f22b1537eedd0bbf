/*
 * ItemBinder that holds a TableDashboardFragment and forwards each click's position and binding to
 * the fragment's static handleItemClick.
 */
package quavatro.co.uk.schooljotter.injection;

import android.databinding.ViewDataBinding;

import quavatro.co.uk.schooljotter.general.presentation.callback.ItemBinder;

final class TableFragmentCallback implements ItemBinder {

    private final TableDashboardFragment fragment;

    private TableFragmentCallback(TableDashboardFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The constructor is private, so create is the only way to build one.
     */
    public static ItemBinder create(TableDashboardFragment fragment) {

        return new TableFragmentCallback(fragment);
    }

    @Override
    public void onItemClick(int position, ViewDataBinding item) {
        TableDashboardFragment.handleItemClick(fragment, position, item);
    }

}
