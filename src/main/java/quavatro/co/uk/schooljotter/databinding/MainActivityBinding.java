/*
 * Binds the main drawer screen to a drawer view model. An observable selected item id checks a
 * navigation entry, an observable boolean opens or closes the drawer layout, and a plain boolean
 * sets the header image's solid-colour state. It also holds the app bar's binding, which it
 * invalidates, checks for pending work and runs at the end of every pass. Setters and observable
 * callbacks only set dirtyFlags bits. executeBindings takes those bits under the lock, reapplies
 * only the affected views, and re-registers both observables so a replaced model stops driving the
 * screen.
 */
package quavatro.co.uk.schooljotter.databinding;

import android.support.design.widget.NavigationView;
import android.util.SparseIntArray;
import android.view.View;

import com.quavatro.schooljotter.ballynahinch8802.R;

import quavatro.co.uk.jottermodel.BR;
import quavatro.co.uk.jotterviews.layouts.CustomStateSelectorImageView;
import quavatro.co.uk.jotterviews.views.NavigationViewWithClippedList;
import quavatro.co.uk.schooljotter.general.presentation.viewmodels.view.MainDrawerViewModel;

public class MainActivityBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = new android.databinding.ViewDataBinding.IncludedLayouts(5);
    private static final SparseIntArray viewsWithIds;
    static {
        includes.setIncludes(0, new String[]{"app_bar_main"}, new int[]{3}, new int[]{R.layout.app_bar_main});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.navigation_drawer_container, 4);
    }
    // views
    public final AppBarMainBinding appBarMain;
    public final android.support.v4.widget.DrawerLayout drawerLayout;
    private final CustomStateSelectorImageView headerImage;
    public final NavigationView navigationDrawerContainer;
    public final quavatro.co.uk.jotterviews.views.NavigationViewWithClippedList navigationView;
    // variables
    private MainDrawerViewModel mainDrawerViewModel;
    private long dirtyFlags = -1;

    public MainActivityBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Three observable slots, dispatched in onFieldChange as 0 selected item id, 1 app bar
        // binding and 2 drawer state.
        super(bindingComponent, root, 3);
        // Five entries: index 3 is the included app bar binding and index 4 the view found by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, includes, viewsWithIds);
        this.appBarMain = (AppBarMainBinding) bindings[3];
        setContainedBinding(this.appBarMain);
        this.drawerLayout = (android.support.v4.widget.DrawerLayout) bindings[0];
        this.drawerLayout.setTag(null);
        this.headerImage = (CustomStateSelectorImageView) bindings[1];
        this.headerImage.setTag(null);
        this.navigationDrawerContainer = (NavigationView) bindings[4];
        this.navigationView = (NavigationViewWithClippedList) bindings[2];
        this.navigationView.setTag(null);
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }
    public void invalidateAll() {
        synchronized(this) {
            // Bits: 0x1 selected id changed, 0x2 app bar changed, 0x4 drawer state changed, 0x8
            // model set, 0x10 full rebind.
            dirtyFlags = 0x10L;
        }
        // The child is invalidated as well, so a full refresh reaches the app bar's views.
        this.appBarMain.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (appBarMain.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    public void setViewModel(MainDrawerViewModel mainDrawerViewModel) {
        this.mainDrawerViewModel = mainDrawerViewModel;
        synchronized(this) {
            // Bit 0x8 is part of every model-reading mask (0x19, 0x18, 0x1c), so a new model
            // refreshes all three of its values.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case BR.drawerViewModel:
                setViewModel((MainDrawerViewModel) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSelectedNavItemId((android.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeAppBarMain((AppBarMainBinding) object, fieldId);
            case 2 :
                return onChangeDrawerLayoutState((android.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSelectedNavItemId(android.databinding.ObservableInt SelectedNavItemId, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeAppBarMain(AppBarMainBinding AppBarMain, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    // Bit 0x2 appears in no mask, so an app bar change only causes a pass whose
                    // one effect is executeBindingsOn.
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeDrawerLayoutState(android.databinding.ObservableBoolean DrawerLayoutState, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean mainDrawerViewModelIsDrawerBackgroundSolidColor = false;
        boolean mainDrawerViewModelDrawerLayoutStateBooleanFalse = false;
        int mainDrawerViewModelSelectedNavItemIdInt303389122 = 0;
        android.databinding.ObservableInt mainDrawerViewModelSelectedNavItemId3 = null;
        android.databinding.ObservableBoolean mainDrawerViewModelDrawerLayoutState = null;
        MainDrawerViewModel mainDrawerViewModel = this.mainDrawerViewModel;

        // 0x1d is the union of the three inner masks, so all reads are skipped when only 0x2 is
        // set.
        if ((dirtyFlags & 0x1dL) != 0) {


            // For example, a selected-id change gives 0x1. 0x1 & 0x19 is nonzero while 0x1 & 0x18
            // and 0x1 & 0x1c are zero, so only this block runs.
            if ((dirtyFlags & 0x19L) != 0) {


                    if (mainDrawerViewModel != null) {
                        // read mainDrawerViewModel.selectedNavItemId
                        mainDrawerViewModelSelectedNavItemId3 = mainDrawerViewModel.getSelectedNavItemId();
                    }
                    // This always re-registers slot 0, even with null, which removes the listener
                    // from a previous model's id.
                    updateRegistration(0, mainDrawerViewModelSelectedNavItemId3);


                    if (mainDrawerViewModelSelectedNavItemId3 != null) {
                        // read mainDrawerViewModel.selectedNavItemId.get()
                        mainDrawerViewModelSelectedNavItemIdInt303389122 = mainDrawerViewModelSelectedNavItemId3.get();
                    }
            }
            // Mask 0x18 has no change bit because this value comes from a plain getter and is not
            // observed. A change to it inside the model shows only after setViewModel or
            // invalidateAll.
            if ((dirtyFlags & 0x18L) != 0) {

                    if (mainDrawerViewModel != null) {
                        // read mainDrawerViewModel.drawerBackgroundSolidColor
                        mainDrawerViewModelIsDrawerBackgroundSolidColor = mainDrawerViewModel.isDrawerBackgroundSolidColor();
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {


                    if (mainDrawerViewModel != null) {
                        // read mainDrawerViewModel.drawerLayoutState
                        mainDrawerViewModelDrawerLayoutState = mainDrawerViewModel.getDrawerLayoutState();
                    }
                    updateRegistration(2, mainDrawerViewModelDrawerLayoutState);


                    // With no model or no observable the flag stays false, so the drawer is set
                    // closed.
                    if (mainDrawerViewModelDrawerLayoutState != null) {
                        // read mainDrawerViewModel.drawerLayoutState.get()
                        mainDrawerViewModelDrawerLayoutStateBooleanFalse = mainDrawerViewModelDrawerLayoutState.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x1cL) != 0) {

                quavatro.co.uk.schooljotter.general.utility.views.ViewUtils.setDrawerOpen(this.drawerLayout, mainDrawerViewModelDrawerLayoutStateBooleanFalse);
        }
        if ((dirtyFlags & 0x18L) != 0) {

                quavatro.co.uk.jotterviews.layouts.CustomStateSelectorImageView.applyStateSolid(this.headerImage, mainDrawerViewModelIsDrawerBackgroundSolidColor);
        }
        // Only a full rebind disables scrolling, so this runs once after construction and again
        // after each invalidateAll.
        if ((dirtyFlags & 0x10L) != 0) {

                quavatro.co.uk.schooljotter.general.utility.views.ViewUtils.setScrollEnabled(this.navigationView, false);
        }
        if ((dirtyFlags & 0x19L) != 0) {

                // With no model the id stays 0 and is passed on as is.
                quavatro.co.uk.schooljotter.general.utility.views.ViewUtils.setCheckedItem(this.navigationView, mainDrawerViewModelSelectedNavItemIdInt303389122);
        }
        // The app bar's bindings run on every pass, after this layout's own views are set.
        executeBindingsOn(appBarMain);
    }
    public static MainActivityBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/activity_main_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MainActivityBinding(bindingComponent, view);
    }
}
