/*
 * Keeps a map from nav item id to navigation section, rebuilt from the primary sections at
 * construction and whenever the list size changes while attached. After each rebuild it asks a
 * weakly held delegate to refresh. Selections and clicks are resolved through this map: a
 * selection moves the highlighted id only for sections that can be highlighted, and a click runs
 * the section's action unless it is already highlighted. The drawer's open state is an observable
 * boolean that the home button toggles or a caller sets directly.
 */
package quavatro.co.uk.schooljotter.general.presentation.viewmodels.view;

import android.content.Context;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableInt;
import android.support.v4.util.ArrayMap;

import java.lang.ref.WeakReference;
import java.util.Collection;
import java.util.Map;

import quavatro.co.uk.schooljotter.general.presentation.navigation.NavigationSection;
import quavatro.co.uk.schooljotter.general.utility.ListSizeObserver;
import quavatro.co.uk.schooljotter.sections.model.NavigationSectionHolder;
import quavatro.co.uk.schooljotter.calendars.contract.Refreshable;

public class MainDrawerViewModelImpl implements MainDrawerViewModel {

    /**
     * Names for the two values of drawerLayoutState.
     */
    public static final boolean CLOSED = false;
    public static final boolean OPENED = true;

    private Map<Integer, NavigationSection> navIdToSectionMap;
    private ObservableInt selectedNavItemId;
    private ObservableBoolean drawerLayoutState;

    /**
     * Held weakly so this model does not keep the delegate alive; it stays null until setDelegate
     * is called.
     */
    private WeakReference<Refreshable> delegate;
    private Context context;

    private NavigationSectionHolder sectionsMemoryDataSource;

    private ListSizeObserver onListSizeChangedCallback;

    /**
     * Records every id passed to navigationItemSelected, including ids that are not highlighted or
     * not in the map.
     */
    private ObservableInt lastSelectedNavItemId;

    public MainDrawerViewModelImpl(Context context, NavigationSectionHolder sectionsMemoryDataSource) {
        this.context = context;
        this.sectionsMemoryDataSource = sectionsMemoryDataSource;
        initObservables();
        this.onListSizeChangedCallback = getOnDrawerListChangeCallback();
        // No delegate is set yet at this point, so this first build triggers no refresh.
        setDrawerSections(sectionsMemoryDataSource.getPrimarySections());
    }

    @Override
    public boolean isDrawerBackgroundSolidColor() {
        // getIdentifier returns 0 when the resource is missing, which gives false; if the resource
        // exists, false gives true (solid) and true gives false.
        int resId = context.getResources().getIdentifier("isDrawerBackgroundImage", "bool", context.getPackageName());
        return resId != 0 && !context.getResources().getBoolean(resId);
    }

    private void initObservables() {
        selectedNavItemId = new ObservableInt();
        lastSelectedNavItemId = new ObservableInt();
        navIdToSectionMap = new ArrayMap<>();
        drawerLayoutState = new ObservableBoolean();
    }

    private ListSizeObserver getOnDrawerListChangeCallback() {
        return new ListSizeObserver() {
            @Override
            public void onSizeChanged(int size) {
                setDrawerSections(sectionsMemoryDataSource.getPrimarySections());
            }
        };
    }

    @Override
    public boolean shouldCloseDrawerOnSelect(int selectedNavItemId) {
        NavigationSection navigationSection = navIdToSectionMap.get(selectedNavItemId);
        // Expects an id present in the map; the answer is the section's own shouldShowAnimations
        // value.
        return navigationSection.shouldShowAnimations();
    }

    private void setDrawerSections(Collection<NavigationSection> sections) {
        // Cleared before refilling so sections gone from the list drop out. Null entries are
        // skipped, and for a duplicate id the later section replaces the earlier one.
        navIdToSectionMap.clear();
        for (NavigationSection section : sections) {
            if (section != null) {
                navIdToSectionMap.put(section.getId(), section);
            }
        }

        // Checks the referent as well as the reference, because the delegate may already have been
        // collected.
        if (delegate != null && delegate.get() != null) {
            delegate.get().refresh();
        }
    }

    @Override
    public void navigationItemSelected(int navItemId) {
        // Recorded before the membership check, so even unknown ids are stored.
        this.lastSelectedNavItemId.set(navItemId);

        if (this.navIdToSectionMap.containsKey(navItemId)) {
            // An id missing from the map changes nothing else, and a section that cannot be
            // highlighted leaves the selection where it was.
            if (this.navIdToSectionMap.get(navItemId).canBeHighlighted()) {
                this.selectedNavItemId.set(navItemId);
            } else {
                // keep the current selection and notify observers again
                selectedNavItemId.notifyChange();
            }
        }
    }

    @Override
    public void navigationItemClicked(int navItemId) {
        // Clicking the highlighted item or an unknown id does nothing. A section that can never be
        // highlighted runs its action on every click.
        if (navItemId != selectedNavItemId.get() && navIdToSectionMap.containsKey(navItemId)) {
            navIdToSectionMap.get(navItemId).doClickAction(context);
        }
    }

    @Override
    public void homeButtonClick() {
        // Flips the current state: open becomes closed and closed becomes open.
        drawerLayoutState.set(!drawerLayoutState.get());
    }

    @Override
    public void setDrawerLayoutState(boolean drawerState) {
        drawerLayoutState.set(drawerState);
    }

    @Override
    public void setDelegate(Refreshable delegate) {
        this.delegate = new WeakReference<>(delegate);
    }

    @Override
    public void onAttachToView() {
        // The map follows list size changes only while attached; changes made while detached are
        // not picked up until the next size change.
        sectionsMemoryDataSource.getPrimarySections().addOnListChangedCallback(onListSizeChangedCallback);
    }

    @Override
    public void onDetachFromView() {
        sectionsMemoryDataSource.getPrimarySections().removeOnListChangedCallback(onListSizeChangedCallback);
    }

    @Override
    public ObservableInt getSelectedNavItemId() {
        return selectedNavItemId;
    }

    @Override
    public ObservableBoolean getDrawerLayoutState() {
        return drawerLayoutState;
    }

}
