/*
 * Coordinates the main screen. The child view models, a back-stack entry serializer and a last-id
 * store are set on its fields after construction, and attach and detach calls are forwarded to
 * each child. Navigation and sync requests go out as EventBus posts, not direct calls.
 * selectedFragmentTag is the shared state: setSelectedFragmentTag updates it along with the title
 * and content, and back handling, first-sync detection and notification routing all read it. A
 * notification launch sets a flag that keeps the next sections sync from counting as the first.
 */
package quavatro.co.uk.schooljotter.general.presentation.viewmodels.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.View;

import com.quavatro.schooljotter.ballynahinch8802.R;

import org.greenrobot.eventbus.EventBus;

import quavatro.co.uk.schooljotter.Application;
import quavatro.co.uk.schooljotter.custommessages.services.CustomMessagesSynchronisationIntentService;
import quavatro.co.uk.schooljotter.general.data.DataSerializer;
import quavatro.co.uk.schooljotter.general.data.NamedEntity;
import quavatro.co.uk.schooljotter.general.presentation.intent.SimpleActivityRequest;
import quavatro.co.uk.schooljotter.general.presentation.events.navigation.NavigationRequestEvent;
import quavatro.co.uk.schooljotter.general.presentation.request.NamedRequest;
import quavatro.co.uk.schooljotter.general.presentation.ui.fragments.FragmentFactory;
import quavatro.co.uk.schooljotter.general.presentation.ui.fragments.NavigationTitles;
import quavatro.co.uk.schooljotter.general.presentation.viewmodels.view.AppBarViewModel;
import quavatro.co.uk.schooljotter.general.presentation.viewmodels.view.AppRatingDialogViewModel;
import quavatro.co.uk.schooljotter.general.presentation.viewmodels.view.MainContentViewModel;
import quavatro.co.uk.schooljotter.general.presentation.viewmodels.view.MainDrawerViewModel;
import quavatro.co.uk.schooljotter.general.utility.contracts.LastIdStore;
import quavatro.co.uk.schooljotter.sections.services.NavigationSynchronizationIntentService;

public class MainActivityViewModelImpl implements MainActivityViewModel {

    /**
     * The app bar shrinks by slideOffset / SCALE_DIVIDER only while that value is below
     * MAX_SCALE_RATIO; the parallax ratio is the share of the drawer width by which the bar moves
     * sideways.
     */
    public static final float MAX_SCALE_RATIO = 0.3F;
    public static final int SCALE_DIVIDER = 3;
    public static final float CONTENT_WINDOW_TRANSLATION_PARALAX_RATIO = 0.85f;

    AppBarViewModel appBarViewModel;
    MainDrawerViewModel drawerViewModel;
    MainContentViewModel contentViewModel;
    AppRatingDialogViewModel appRatingViewModel;
    /**
     * Set when the launch intent carries a notification navigation extra; the next
     * retrieveSectionsData reads it and clears it.
     */
    private boolean startedFromNotification;
    /**
     * Turns a back-stack entry name into a NamedEntity whose name is used as the fragment tag and
     * whose id is used as the drawer item.
     */
    DataSerializer backStackTagIdAdapter;

    LastIdStore lastIdStore;

    private Context context;
    /**
     * Tag of the section on screen; while it is null or empty, the screen is treated as freshly
     * started.
     */
    private String selectedFragmentTag;

    public MainActivityViewModelImpl(Context context) {
        this.context = context;
    }

    /**
     * Goes back to the dashboard. With no section yet it also shows the toolbar. Unless the
     * dashboard is already selected, it empties the back stack and posts a navigation event for
     * it.
     */
    private void initDefaultSection(FragmentManager supportFragmentManager) {
        if (TextUtils.isEmpty(selectedFragmentTag)) {
            appBarViewModel.getToolbarVisibility().set(View.VISIBLE);
        }

        if (TextUtils.isEmpty(selectedFragmentTag) || !selectedFragmentTag.equals("dashboard")) {
            // A null name with INCLUSIVE pops every entry, so the dashboard request starts from an
            // empty stack.
            supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            EventBus.getDefault()
                    .post(new NavigationRequestEvent("dashboard", R.id.nav_dashboard,
                            FragmentFactory.slideAnimations));
        }
    }

    @Override
    public AppBarViewModel getAppBarViewModel() {
        return appBarViewModel;
    }

    @Override
    public MainDrawerViewModel getDrawerViewModel() {
        return drawerViewModel;
    }

    @Override
    public MainContentViewModel getContentViewModel() {
        return contentViewModel;
    }

    @Override
    public void drawerSlide(float slideOffset, int drawerWidth) {

        // Example: a 300 px drawer at offset 0.5 moves the bar 300 × 0.85 × 0.5 = 127.5 px; scale
        // is 0.5 / 3 ≈ 0.167, so the bar is drawn at about 0.833 of its size.
        appBarViewModel.getViewTranslationX().set(drawerWidth * CONTENT_WINDOW_TRANSLATION_PARALAX_RATIO
                * slideOffset);

        float scale = slideOffset / SCALE_DIVIDER;

        // From offset 0.9 the scale reaches 0.3 and this check fails, so the bar keeps the last
        // value set, which is always above 0.7.
        if (scale < MAX_SCALE_RATIO) {
            appBarViewModel.getViewScaleX().set(1 - scale);
            appBarViewModel.getViewScaleY().set(1 - scale);
        }
    }

    @Override
    public AppRatingDialogViewModel getAppRatingViewModel() {
        return appRatingViewModel;
    }

    @Override
    public void retrieveSectionsData() {
        // A sync counts as first only on a fresh start: no section selected yet and not opened
        // from a notification.
        boolean firstSynchronization =
                TextUtils.isEmpty(selectedFragmentTag) && !startedFromNotification;
        Bundle extras = new Bundle();
        extras.putBoolean("firstSync", firstSynchronization);
        SimpleActivityRequest sectionSyncRequest = new SimpleActivityRequest();
        sectionSyncRequest.setExtras(extras);
        sectionSyncRequest.setActivityClass(NavigationSynchronizationIntentService.class);
        EventBus.getDefault().post(sectionSyncRequest);
        // Cleared after one use, so only the sync right after a notification launch is affected.
        startedFromNotification = false;
    }

    @Override
    public void retrieveCustomMessageData() {
        SimpleActivityRequest customMessagesSyncRequest = new SimpleActivityRequest();
        customMessagesSyncRequest.setActivityClass(CustomMessagesSynchronisationIntentService.class);
        EventBus.getDefault().post(customMessagesSyncRequest);
    }

    @Override
    public void setSelectedFragmentTag(String fragmentTag) {
        // Empty tags are ignored, so the title and content keep the previous section.
        if (!TextUtils.isEmpty(fragmentTag)) {
            selectedFragmentTag = fragmentTag;
            setToolbarTitle(NavigationTitles.getTitle(fragmentTag));
            contentViewModel.handleFragmentChange(selectedFragmentTag);
        }
    }

    @Override
    public void highlightSelectedDrawerItem(Integer selectedNavItemId) {
        if (selectedNavItemId != null) {
            drawerViewModel.getSelectedNavItemId().set(selectedNavItemId);
        }
    }

    @Override
    public void handleBackClick(FragmentManager supportFragmentManager) {
        // With two or more entries, the one below the top is the destination. Its name is
        // deserialized to restore the tag, title and drawer highlight before the pop. Example: for
        // entries [dashboard, news], index 0 yields dashboard.
        if (supportFragmentManager.getBackStackEntryCount() > 1) {
            FragmentManager.BackStackEntry tagContainer =
                    supportFragmentManager.getBackStackEntryAt(supportFragmentManager.getBackStackEntryCount() - 2);
            NamedEntity namedEntity = backStackTagIdAdapter.deserialize(tagContainer.getName());

            setSelectedFragmentTag(namedEntity.getName());
            drawerViewModel.navigationItemSelected(namedEntity.getId());

            supportFragmentManager.popBackStack();
        } else {
            // With one entry or none, back leads to the dashboard instead of popping the last
            // screen.
            initDefaultSection(supportFragmentManager);

        }
    }

    @Override
    public void checkIfAppIsStartedFromNotification(Intent intent) {
        //early return if there are no extras
        if (intent.getExtras() == null || !intent.getExtras()
                .containsKey("notificationNavigation")) {
            return;
        }

        // Set before routing so that the navigation check in handleNotificationNavigationRequest
        // passes.
        startedFromNotification = true;

        handleNotificationNavigationRequest(intent);
    }

    private void handleNotificationNavigationRequest(Intent intent) {

        //check if the session is active
        if (Application.getInstance().getSessionActive()) {
            return;
        }


        // get data from the intent
        String sectionName = intent.getExtras().getString("notificationNavigation");

        // Removing the key means a second check on the same intent returns early instead of
        // routing again.
        intent.removeExtra("notificationNavigation");

        // A missing id yields 0. Removing the only extra leaves the intent without extras, so the
        // rest is read from the intent itself.
        int navigationItemId =
                intent.getIntExtra("notificationNavigationID", 0);
        boolean currentFragmentIsNotNotificationDefined =
                TextUtils.isEmpty(selectedFragmentTag) || !selectedFragmentTag.equals(
                        sectionName);

        // handle the notification request
        //if the section is not already selected select it
        if (currentFragmentIsNotNotificationDefined && startedFromNotification) {
            NavigationRequestEvent event =
                    new NavigationRequestEvent(sectionName, navigationItemId,
                            FragmentFactory.slideAnimations);

            EventBus.getDefault().post(event);
        }

        //if the section is the current section try refreshing it
        if (selectedFragmentTag != null && selectedFragmentTag.equals(sectionName)) {
            EventBus.getDefault().post(new NamedRequest(sectionName));
        }

        saveItemId(intent, sectionName);
    }

    private void saveItemId(Intent intent, String sectionName) {
        //update the last stored id if it is possible
        if (intent.hasExtra("notificationId")) {
            int itemId = intent.getIntExtra("notificationId", 0);
            lastIdStore.saveLastId(sectionName, itemId);
        }
    }

    @Override
    public void setToolbarTitle(String title) {
        appBarViewModel.getTitle().set(title);
    }

    /**
     * Forwards to the four children in a fixed order; onDetachFromView uses the same order.
     */
    @Override public void onAttachToView() {
        appBarViewModel.onAttachToView();
        appRatingViewModel.onAttachToView();
        contentViewModel.onAttachToView();
        drawerViewModel.onAttachToView();
    }

    @Override public void onDetachFromView() {
        appBarViewModel.onDetachFromView();
        appRatingViewModel.onDetachFromView();
        contentViewModel.onDetachFromView();
        drawerViewModel.onDetachFromView();
    }
}
