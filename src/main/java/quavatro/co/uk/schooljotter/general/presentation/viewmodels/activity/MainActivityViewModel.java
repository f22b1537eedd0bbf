/*
 * Contract for the main screen's view model. It hands out the view models of the app bar, drawer,
 * content area and rating dialog. It takes the screen's events, such as drawer sliding, back
 * presses, fragment selection and launch intents, along with requests to sync sections and custom
 * messages.
 */
package quavatro.co.uk.schooljotter.general.presentation.viewmodels.activity;

import android.content.Intent;
import android.support.v4.app.FragmentManager;

import quavatro.co.uk.schooljotter.general.presentation.viewmodels.AttachableViewModel;
import quavatro.co.uk.schooljotter.general.presentation.viewmodels.view.AppBarViewModel;
import quavatro.co.uk.schooljotter.general.presentation.viewmodels.view.AppRatingDialogViewModel;
import quavatro.co.uk.schooljotter.general.presentation.viewmodels.view.MainContentViewModel;
import quavatro.co.uk.schooljotter.general.presentation.viewmodels.view.MainDrawerViewModel;

public interface MainActivityViewModel extends AttachableViewModel{
    AppBarViewModel getAppBarViewModel();

    MainDrawerViewModel getDrawerViewModel();

    MainContentViewModel getContentViewModel();

    void drawerSlide(float slideOffset, int drawerWidth);

    AppRatingDialogViewModel getAppRatingViewModel();

    void retrieveSectionsData();

    void retrieveCustomMessageData();

    void setSelectedFragmentTag(String tag);

    void highlightSelectedDrawerItem(Integer itemId);

    /**
     * Takes the activity's fragment manager because the back stack decides where back goes.
     */
    void handleBackClick(FragmentManager supportFragmentManager);

    void checkIfAppIsStartedFromNotification(Intent intent);

    void setToolbarTitle(String title);

}
