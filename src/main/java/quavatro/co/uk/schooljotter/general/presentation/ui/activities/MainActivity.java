/*
 * Hosts the app's single-activity shell: a toolbar, a navigation drawer whose menu is built from
 * the primary sections of NavigationSectionHolder, and a fragment container. The drawer, app bar
 * and content views are bound to sub-view-models of MainActivityViewModel, and user actions are
 * forwarded to those view-models. Screen changes arrive as EventBus events;
 * handleChangeFragmentEvent commits the fragment transaction, records it on the back stack and
 * syncs the drawer selection. Each drawer item is wrapped in a NavigationItemBadge; the badges are
 * attached in onStart and detached in onStop, and refresh rebuilds them from the repository.
 */
package quavatro.co.uk.schooljotter.general.presentation.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.Observable;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatDelegate;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;

import com.annimon.stream.function.Consumer;
import com.annimon.stream.Stream;
import com.quavatro.schooljotter.ballynahinch8802.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

import quavatro.co.uk.schooljotter.Application;
import quavatro.co.uk.schooljotter.databinding.MainActivityBinding;
import quavatro.co.uk.schooljotter.general.data.DataSerializer;
import quavatro.co.uk.schooljotter.general.data.SimpleNamedEntity;
import quavatro.co.uk.schooljotter.general.presentation.callback.Titled;
import quavatro.co.uk.schooljotter.general.presentation.events.LoadingStateEvent;
import quavatro.co.uk.schooljotter.general.presentation.events.navigation.ChangeFragmentEvent;
import quavatro.co.uk.schooljotter.general.presentation.navigation.NavigationSection;
import quavatro.co.uk.schooljotter.general.presentation.ui.activities.di.DaggerMainActivityComponent;
import quavatro.co.uk.schooljotter.general.presentation.ui.badge.BadgedCheckedView;
import quavatro.co.uk.schooljotter.general.presentation.ui.base.BaseActivity;
import quavatro.co.uk.schooljotter.general.presentation.ui.fragments.FragmentFactory;
import quavatro.co.uk.schooljotter.general.presentation.viewmodels.activity.MainActivityViewModel;
import quavatro.co.uk.schooljotter.sections.model.NavigationSectionHolder;
import quavatro.co.uk.schooljotter.calendars.contract.Refreshable;
import quavatro.co.uk.schooljotter.sections.views.NavigationItemBadge;
import quavatro.co.uk.schooljotter.viewmodels.NavigationItemViewModel;

public class MainActivity extends BaseActivity<MainActivityViewModel> implements Refreshable {


    FragmentFactory fragmentFactory;

    DataSerializer dataSerializer;

    NavigationSectionHolder sectionRepository;

    /**
     * True between onStart and onStop; onNewIntent reads it to decide whether to check the intent
     * itself.
     */
    public boolean started;
    MainActivityBinding binding;
    private android.support.v7.app.ActionBarDrawerToggle drawerToggle;
    private DrawerLayout.SimpleDrawerListener drawerListener;
    BadgedCheckedView badgeDrawable;
    /**
     * Badge wrappers for the current menu items; created in setupDrawer and refilled by refresh.
     */
    List<NavigationItemBadge> sections;

    private NavigationView.OnNavigationItemSelectedListener navigationListener = this::onDrawerItemSelected;

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context lets the Calligraphy library apply custom fonts to views
        // inflated by this activity.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    /**
     * Closes the drawer only when the drawer view-model says so for this item id, then always
     * reports the click; returning true tells NavigationView to show the item as selected.
     */
    private boolean onDrawerItemSelected(MenuItem item) {
        if (viewModel.getDrawerViewModel().shouldCloseDrawerOnSelect(item.getItemId()))
            binding.drawerLayout.closeDrawer(Gravity.START, true);
        viewModel.getDrawerViewModel().navigationItemClicked(item.getItemId());
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate so that views created during it use AppTheme.
        setTheme(R.style.AppTheme);
        super.onCreate(savedInstanceState);
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        timber.log.Timber.i("Build type: %s", "release");
        // Both setups read binding, which initViews assigns, so initViews must have run by this
        // point.
        setupToolbar();
        setupDrawer();
    }

    @Override
    protected void initViewModel() {
        // Fills fragmentFactory, dataSerializer and sectionRepository, plus the base activity members,
        // from the application component.
        DaggerMainActivityComponent.builder().appComponent(Application.getInstance().getComponent()).build().injectMembers(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            // setIntent makes getIntent return the new intent, so a later onStart checks this one
            // rather than the launch intent.
            setIntent(intent);
            registerEventBus();
            // When the activity is already started, onStart will not run again for this intent, so
            // the notification check happens here; otherwise onStart does it.
            if (started)
                viewModel.checkIfAppIsStartedFromNotification(getIntent());
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        started = true;
        // Each start re-reads the intent and reloads custom message and section data before the
        // badges are attached.
        viewModel.checkIfAppIsStartedFromNotification(getIntent());
        viewModel.retrieveCustomMessageData();
        viewModel.retrieveSectionsData();
        timber.log.Timber.w("Back stack count before close: %d", getSupportFragmentManager().getBackStackEntryCount());
        // Attaches every badge built by refresh; onStop detaches the same list, so attach and
        // detach bracket the period the activity is visible.
        Stream.of(sections).forEach(SectionStartSubscriber.getInstance());
    }

    @Override
    protected void initViews() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        // The drawer view-model gets this activity as its delegate, and each bound part of the
        // layout is given the sub-view-model it displays.
        viewModel.getDrawerViewModel().setDelegate(this);
        binding.setViewModel(viewModel.getDrawerViewModel());
        binding.appBarMain.setAppBarViewModel(viewModel.getAppBarViewModel());
        binding.appBarMain.contentMain.setViewModel(viewModel.getContentViewModel());
        binding.appBarMain.setProgressBarViewModel(viewModel.getAppBarViewModel().getProgressBarViewModel());
    }

    @Override
    protected void onStop() {
        super.onStop();
        started = false;
        timber.log.Timber.w("Back stack count before close: %d", getSupportFragmentManager().getBackStackEntryCount());
        Stream.of(sections).forEach(SectionStopSubscriber.getInstance());
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Instance state is not saved.
    }

    @Override
    public void onBackPressed() {
        // The drawer is marked closed on every back press. The press is acted on only when
        // the back stack count is above zero; otherwise it is swallowed.
        viewModel.getDrawerViewModel().setDrawerLayoutState(false);
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            handleBackPress();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean ret = true;
        switch (item.getItemId()) {
            // The toolbar home button is handed to the drawer view-model; any other item gets the
            // superclass's answer.
            case android.R.id.home:
                viewModel.getDrawerViewModel().homeButtonClick();
                break;
            default:
                ret = super.onOptionsItemSelected(item);
        }
        return ret;
    }

    private void handleBackPress() {
        viewModel.handleBackClick(getSupportFragmentManager());
    }

    private void setupToolbar() {
        setSupportActionBar(binding.appBarMain.toolbar);
        viewModel.getAppBarViewModel().getToolbarColor().set(ContextCompat.getColor(this, R.color.colorPrimary));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    private void setupDrawer() {
        // When the layout has no drawer, nothing below runs, including creation of the sections
        // list.
        if (binding.drawerLayout != null) {
            drawerToggle = new android.support.v7.app.ActionBarDrawerToggle(this, binding.drawerLayout, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
            badgeDrawable = new BadgedCheckedView(this, R.drawable.badge_background);
            // The badged drawable replaces the toggle's default icon so that a badge can show on
            // the toolbar button.
            drawerToggle.setDrawerArrowDrawable(badgeDrawable);
            viewModel.getAppBarViewModel().getBadgeVisibility().addOnPropertyChangedCallback(createBadgeCallback());
            drawerListener = createDrawerSlideListener();

            // Three listeners: the toggle animates its icon, the slide listener reports offset and
            // width to the view-model, and the state listener records open or closed.
            binding.drawerLayout.addDrawerListener(drawerToggle);
            binding.drawerLayout.addDrawerListener(drawerListener);
            binding.drawerLayout.addDrawerListener(createDrawerStateListener());
            // A transparent scrim leaves the content behind the drawer undimmed.
            binding.drawerLayout.setScrimColor(Color.TRANSPARENT);
            // syncState makes the toggle icon match the drawer's current open or closed state.
            drawerToggle.syncState();

            binding.navigationView.setNavigationItemSelectedListener(navigationListener);
            sections = new ArrayList<>();
            refresh();
        }
    }

    private Observable.OnPropertyChangedCallback createBadgeCallback() {
        return new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int propertyId) {
                // The property callback may fire on any thread, so the drawable is changed on the
                // UI thread, reading the visibility current at that moment.
                runOnUiThread(() ->
                        badgeDrawable.setShowBadge(viewModel.getAppBarViewModel().getBadgeVisibility().get()));
            }
        };
    }

    private DrawerLayout.SimpleDrawerListener createDrawerSlideListener() {
        return new DrawerLayout.SimpleDrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
                viewModel.drawerSlide(slideOffset, drawerView.getWidth());
            }
        };
    }

    @Subscribe
    public void onProgressBarProgressChange(LoadingStateEvent progressBar) {
        viewModel.getAppBarViewModel().getProgressBarViewModel().setProgressBarVisible(progressBar.isLoading());
    }

    /**
     * Delivered on the main thread because it commits a fragment transaction and touches views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleChangeFragmentEvent(ChangeFragmentEvent ev) {
        int containerId = binding.appBarMain.contentMain.fragmentWrapper.getId();
        viewModel.setSelectedFragmentTag(ev.getName());
        FragmentTransaction ft = ev.createTransaction(this, containerId, fragmentFactory);
        SimpleNamedEntity entity = new SimpleNamedEntity(ev.getName(), ev.getId());
        // The back stack entry is named with the serialized name and id of the destination, so
        // each entry records which section it led to.
        ft.addToBackStack(dataSerializer.serialize(entity));
        ft.commit();
        // Keeps the drawer's highlighted item in step with the new screen.
        viewModel.getDrawerViewModel().navigationItemSelected(ev.getId());
    }

    @Subscribe
    public void handleChangeTitleEvent(Titled ev) {
        viewModel.setToolbarTitle(ev.getTitle());
    }

    public DrawerLayout.SimpleDrawerListener createDrawerStateListener() {
        return new DrawerLayout.SimpleDrawerListener() {
            @Override
            public void onDrawerOpened(View drawerView) {
                viewModel.getDrawerViewModel().setDrawerLayoutState(true);
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                viewModel.getDrawerViewModel().setDrawerLayoutState(false);
            }
        };
    }

    @Override
    public void refresh() {
        // Both the list and the menu are cleared first, so repeated refreshes do not add duplicate
        // items.
        sections.clear();
        binding.navigationView.getMenu().clear();
        Stream.of(sectionRepository.getPrimarySections()).forEach(new Consumer() {
            @Override
            public void accept(Object o) {
                NavigationSection section = (NavigationSection) o;
                NavigationItemViewModel navigationItemViewModel = new NavigationItemViewModel(section);
                NavigationItemBadge navigationItemBadge = new NavigationItemBadge(navigationItemViewModel);
                navigationItemBadge.addToMenu(binding.navigationView);
                sections.add(navigationItemBadge);
            }
        });
        // Clearing the menu dropped the checked state, so the view-model's selected id is applied
        // again.
        binding.navigationView.setCheckedItem(viewModel.getDrawerViewModel().getSelectedNavItemId().get());
    }
}
