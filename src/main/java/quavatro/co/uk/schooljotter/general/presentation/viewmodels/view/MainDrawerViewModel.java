/*
 * Contract for the navigation drawer. It covers selection and click handling by nav item id, a
 * home button that toggles the drawer, the open state as an observable boolean, and a Refreshable
 * delegate.
 */
package quavatro.co.uk.schooljotter.general.presentation.viewmodels.view;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableInt;

import quavatro.co.uk.schooljotter.general.presentation.viewmodels.AttachableViewModel;
import quavatro.co.uk.schooljotter.calendars.contract.Refreshable;

public interface MainDrawerViewModel extends AttachableViewModel {

    boolean shouldCloseDrawerOnSelect(int selectedNavItemId);
    boolean isDrawerBackgroundSolidColor();

    void navigationItemSelected(int navItemId);
    void navigationItemClicked(int navItemId);

    void homeButtonClick();
    void setDrawerLayoutState(boolean drawerState);
    void setDelegate(Refreshable delegate);
    ObservableInt getSelectedNavItemId();
    ObservableBoolean getDrawerLayoutState();
}
