/*
 * Binds a notification settings screen to a NotificationSettingsViewModel. Two toggles mirror its
 * notificationSoundEnabled and calendarSyncEnabled flags in both directions, an empty view follows
 * connectionProblemVisibility, and both toggles' visibility follows progressVisibility. The model
 * and its four observable fields take five observer slots; onFieldChange maps each slot to one
 * dirty bit, and executeBindings re-reads and applies only the fields whose masks match. User
 * toggles go back to the model through firstToggleListener and secondToggleListener, which are
 * attached, along with the background alpha, only on a full rebind.
 */
package quavatro.co.uk.schooljotter.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quavatro.schooljotter.ballynahinch8802.R;

import quavatro.co.uk.jottermodel.BR;
import quavatro.co.uk.jotterviews.buttons.ToggleRoundedButton;
import quavatro.co.uk.jotterviews.layouts.JotterEmptyView;
import quavatro.co.uk.schooljotter.general.utility.views.ViewUtils;
import quavatro.co.uk.schooljotter.settings.presentation.viewmodels.NotificationSettingsViewModel;

public class SettingsFragmentBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * These three views are found by resource id at indexes 5 to 7, so the constructor clears no
     * tags on them.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.settings_container, 5);
        sViewsWithIds.put(R.id.textview_category_title, 6);
        sViewsWithIds.put(R.id.recyclerview_pushsections, 7);
    }
    public final JotterEmptyView emptyView;
    public final View rootView;
    /**
     * Both toggles are private, so their state is set only from the view model.
     */
    private final ToggleRoundedButton firstToggle;
    private final ToggleRoundedButton secondToggle;
    public final FrameLayout settingsContainer;
    public final RecyclerView sectionsRecycler;
    public final LinearLayout contentLayout;
    public final TextView titleText;
    private NotificationSettingsViewModel viewModel;
    /**
     * Bits: 0x1 notificationSoundEnabled, 0x2 progressVisibility, 0x4 calendarSyncEnabled, 0x8
     * connectionProblemVisibility, 0x10 view model, 0x20 full rebind.
     */
    private long dirtyFlags = -1;

    public SettingsFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // Five observer slots, as numbered in onFieldChange: 0 sound flag, 1 progress visibility,
        // 2 calendar flag, 3 connection visibility, 4 model.
        super(bindingComponent, root, 5);
        // Eight views in all: index 0 is the root FrameLayout, and 1 to 4 are located by tag.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.rootView = (View) bindings[1];
        this.rootView.setTag(null);
        this.emptyView = (JotterEmptyView) bindings[2];
        this.emptyView.setTag(null);
        this.firstToggle = (ToggleRoundedButton) bindings[3];
        this.firstToggle.setTag(null);
        this.secondToggle = (ToggleRoundedButton) bindings[4];
        this.secondToggle.setTag(null);
        this.settingsContainer = (FrameLayout) bindings[0];
        this.settingsContainer.setTag(null);
        this.sectionsRecycler = (RecyclerView) bindings[7];
        this.contentLayout = (LinearLayout) bindings[5];
        this.titleText = (TextView) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 0x20 sits in every mask tested by executeBindings, so on its own it forces every
            // value to be re-read and written.
            dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void setViewModel(NotificationSettingsViewModel viewModel) {
        // Slot 4 moves to the new model before it is stored, while slots 0 to 3 switch to its
        // fields on the next pass through their updateRegistration calls.
        updateRegistration(4, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case BR.viewModel:
                setViewModel((NotificationSettingsViewModel) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each slot routes to a handler that sets one bit for field id 0 and returns false for any
        // other id.
        switch (localFieldId) {
            case 0 :
                return onChangeNotificationSoundEnabled((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeProgressVisibility((ObservableInt) object, fieldId);
            case 2 :
                return onChangeCalendarSyncEnabled((ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeConnectionProblemVisibility((ObservableInt) object, fieldId);
            case 4 :
                return onChangeViewModel((NotificationSettingsViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNotificationSoundEnabled(ObservableBoolean notificationSoundEnabled, int fieldId) {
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
    private boolean onChangeProgressVisibility(ObservableInt progressVisibility, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeCalendarSyncEnabled(ObservableBoolean calendarSyncEnabled, int fieldId) {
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
    private boolean onChangeConnectionProblemVisibility(ObservableInt connectionProblemVisibility, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModel(NotificationSettingsViewModel viewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x10L;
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
        ObservableBoolean firstToggleCheckedViewModelNotificationSoundEnabled = null;
        boolean firstToggleChecked = false;
        int progressBarVisibilityViewVISIBLEViewGONE = 0;
        int emptyViewVisibilityViewVISIBLEViewGONE = 0;
        boolean secondToggleChecked = false;
        ObservableBoolean secondToggleCheckedViewModelCalendarSyncEnabled = null;
        ObservableInt progressVisibility = null;
        NotificationSettingsViewModel viewModel = this.viewModel;
        ObservableInt connectionProblemVisibility = null;

        // 0x3f is every bit, so this outer test passes whenever anything is pending. Each inner
        // mask pairs one field's bit with 0x10 and 0x20. For example, a calendarSyncEnabled change
        // leaves 0x4, which matches only 0x34, so only the second toggle's checked state is
        // re-read and set.
        if ((dirtyFlags & 0x3fL) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.notificationSoundEnabled
                        firstToggleCheckedViewModelNotificationSoundEnabled = viewModel.notificationSoundEnabled;
                    }
                    // Re-registers slot 0 on the model's current field, or clears it for a null
                    // model, so a replaced ObservableBoolean object is tracked too; the other
                    // three blocks do the same for their slots.
                    updateRegistration(0, firstToggleCheckedViewModelNotificationSoundEnabled);

                if (firstToggleCheckedViewModelNotificationSoundEnabled != null) {
                    // With no model or field the flag stays false and the toggle is unchecked.
                    firstToggleChecked = firstToggleCheckedViewModelNotificationSoundEnabled.get();
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.progressVisibility
                        progressVisibility = viewModel.progressVisibility;
                    }
                    updateRegistration(1, progressVisibility);

                if (progressVisibility != null) {
                    // With nothing to read the value stays 0, which is View.VISIBLE; the same
                    // holds for the connection value below.
                    progressBarVisibilityViewVISIBLEViewGONE = progressVisibility.get();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.calendarSyncEnabled
                        secondToggleCheckedViewModelCalendarSyncEnabled = viewModel.calendarSyncEnabled;
                    }
                    updateRegistration(2, secondToggleCheckedViewModelCalendarSyncEnabled);

                if (secondToggleCheckedViewModelCalendarSyncEnabled != null) {
                    secondToggleChecked = secondToggleCheckedViewModelCalendarSyncEnabled.get();
                }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.connectionProblemVisibility
                        connectionProblemVisibility = viewModel.connectionProblemVisibility;
                    }
                    updateRegistration(3, connectionProblemVisibility);

                if (connectionProblemVisibility != null) {
                    emptyViewVisibilityViewVISIBLEViewGONE = connectionProblemVisibility.get();
                }
            }
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // Runs only on a full rebind, passing a resource id to ViewUtils for the alpha. Both
            // inverse listeners are attached once and look up this.viewModel when fired, so a
            // later model swap needs no reattachment.
            ViewUtils.setBackgroundAlpha(this.rootView, R.integer.GalleryBackgroundAlpha);
            ToggleRoundedButton.bindCheckListener(this.firstToggle, firstToggleListener);
            ToggleRoundedButton.bindCheckListener(this.secondToggle, secondToggleListener);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // The empty view's visibility comes from connectionProblemVisibility.
            this.emptyView.setVisibility(emptyViewVisibilityViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            this.firstToggle.setChecked(firstToggleChecked);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // Both toggles take their visibility from the single progressVisibility value.
            this.firstToggle.setVisibility(progressBarVisibilityViewVISIBLEViewGONE);
            this.secondToggle.setVisibility(progressBarVisibilityViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            this.secondToggle.setChecked(secondToggleChecked);
        }
    }
    /**
     * Writes the first toggle's checked state into notificationSoundEnabled. A changed
     * ObservableBoolean notifies slot 0, which marks 0x1 and leads to a pass that sets the toggle
     * to the value it already shows.
     */
    private InverseBindingListener firstToggleListener = new InverseBindingListener(){

        @Override
        public void onChange() {
            // Inverse of viewModel.notificationSoundEnabled = firstToggle.isChecked()
            boolean firstToggleIsChecked = firstToggle.isChecked();
            // viewModel
            NotificationSettingsViewModel viewModel = SettingsFragmentBinding.this.viewModel;
            // viewModel.notificationSoundEnabled
            ObservableBoolean viewModelNotificationSoundEnabled = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.notificationSoundEnabled != null
            boolean viewModelNotificationSoundEnabledJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            // The model and its field must both be non-null; otherwise the toggle's change is
            // dropped.
            if (viewModelJavaLangObjectNull) {


                viewModelNotificationSoundEnabled = viewModel.notificationSoundEnabled;

                viewModelNotificationSoundEnabledJavaLangObjectNull = (viewModelNotificationSoundEnabled) != (null);
                if (viewModelNotificationSoundEnabledJavaLangObjectNull) {




                    viewModelNotificationSoundEnabled.set(firstToggleIsChecked);
                }
            }
        }
    };
    /**
     * Works like firstToggleListener but for calendarSyncEnabled, feeding back through slot 2 and
     * bit 0x4.
     */
    private InverseBindingListener secondToggleListener = new InverseBindingListener(){

        @Override
        public void onChange() {
            // Inverse of viewModel.calendarSyncEnabled = secondToggle.isChecked()
            boolean secondToggleIsChecked = secondToggle.isChecked();
            // viewModel
            NotificationSettingsViewModel viewModel = SettingsFragmentBinding.this.viewModel;
            // viewModel.calendarSyncEnabled
            ObservableBoolean viewModelCalendarSyncEnabled = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.calendarSyncEnabled != null
            boolean viewModelCalendarSyncEnabledJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelCalendarSyncEnabled = viewModel.calendarSyncEnabled;

                viewModelCalendarSyncEnabledJavaLangObjectNull = (viewModelCalendarSyncEnabled) != (null);
                if (viewModelCalendarSyncEnabledJavaLangObjectNull) {




                    viewModelCalendarSyncEnabled.set(secondToggleIsChecked);
                }
            }
        }
    };

    public static SettingsFragmentBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any other root tag, or none, throws instead of building a binding.
        if (!"layout/settings_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SettingsFragmentBinding(bindingComponent, view);
    }
}
