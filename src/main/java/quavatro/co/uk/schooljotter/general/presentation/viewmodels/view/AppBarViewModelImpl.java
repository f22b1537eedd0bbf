/*
 * Holds the app bar's observable fields and derives two of them from other state. Toolbar
 * visibility follows whether the title is empty, and the badge flag is true when any primary
 * navigation section has a badge above zero. The constructor creates the fields, builds the badge
 * callbacks and computes the first badge state. The callbacks are registered on the sections and
 * their list only in onAttachToView and removed in onDetachFromView, and both also forward to the
 * progress bar model. A list size change recounts badges and registers the property callback on
 * every section then in the list.
 */
package quavatro.co.uk.schooljotter.general.presentation.viewmodels.view;

import android.databinding.Observable;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableFloat;
import android.databinding.ObservableInt;
import android.text.TextUtils;
import android.view.View;

import quavatro.co.uk.schooljotter.general.presentation.navigation.NavigationSection;
import quavatro.co.uk.schooljotter.general.utility.ListSizeObserver;
import quavatro.co.uk.schooljotter.sections.model.NavigationSectionHolder;

public class AppBarViewModelImpl implements AppBarViewModel {

    private ObservableField<String> title;
    private ObservableFloat viewScaleY;
    private ObservableFloat viewScaleX;
    private ObservableFloat viewTranslationX;
    private ObservableBoolean badgeVisibility;
    private ObservableInt toolbarVisibility;
    private ObservableInt toolbarColor;

    /**
     * Source of the primary navigation sections that are scanned for badges and observed while
     * attached.
     */
    NavigationSectionHolder sectionsMemoryDataSource;
    private ProgressBarViewModel progressBarViewModel;
    private ListSizeObserver listSizeChangedCallback;


    public AppBarViewModelImpl(ProgressBarViewModel progressBarViewModel, NavigationSectionHolder sectionsMemoryDataSource) {
        this.sectionsMemoryDataSource = sectionsMemoryDataSource;
        initVariables();
        this.progressBarViewModel = progressBarViewModel;
        // Must run after sectionsMemoryDataSource is assigned, because it scans the primary
        // sections at once.
        initArrowBadgeVisibility();
    }

    /**
     * One shared instance, so the removal in onDetachFromView matches exactly what was added to
     * each section.
     */
    Observable.OnPropertyChangedCallback badgeChangeCallback;


    public void initArrowBadgeVisibility() {
        badgeVisibility = new ObservableBoolean(false);
        badgeChangeCallback = getOnBadgeChangeCallback();
        listSizeChangedCallback = onNavigationListChanged();
        // Sets the first flag value before any callback can fire, since nothing is registered
        // until onAttachToView.
        updateArrowBadgeVisibility();
    }

    private void attachBadgesObservators() {
        com.annimon.stream.Stream.of(sectionsMemoryDataSource.getPrimarySections()).forEach(s -> s.addOnPropertyChangedCallback(badgeChangeCallback));
        sectionsMemoryDataSource.getPrimarySections().addOnListChangedCallback(listSizeChangedCallback);
    }

    /**
     * Counts sections with a positive badge; for badges 0, 3 and 0 the count is 1, so the flag is
     * true, and an empty list gives 0 and false.
     */
    final void updateArrowBadgeVisibility() {
        long sectionsWithBadge = com.annimon.stream.Stream.of(sectionsMemoryDataSource.getPrimarySections())
                .filter(section -> section.getBadge() > 0)
                .count();
        badgeVisibility.set(sectionsWithBadge > 0);
    }

    private ListSizeObserver onNavigationListChanged() {
        return new ListSizeObserver() {
            @Override
            public void onSizeChanged(int size) {
                updateArrowBadgeVisibility();
                // Registers on each section now in the list, so sections added after attach also
                // report badge changes.
                com.annimon.stream.Stream.of(sectionsMemoryDataSource.getPrimarySections()).forEach(s -> s.addOnPropertyChangedCallback(badgeChangeCallback));
            }
        };
    }

    private Observable.OnPropertyChangedCallback getOnBadgeChangeCallback() {
        return new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Any property change on a section, not only the badge, triggers a full recount.
                updateArrowBadgeVisibility();
            }
        };
    }

    private void initVariables() {
        viewScaleY = new ObservableFloat(1.0F);
        viewScaleX = new ObservableFloat(1.0F);
        viewTranslationX = new ObservableFloat(0.0F);
        title = new ObservableField<>();
        // Registered before the title is ever set, so every later set updates toolbar visibility.
        title.addOnPropertyChangedCallback(getOnTitleChangeCallback());
        // Starts GONE to match the empty initial title and stays so until a non-empty title is
        // set.
        toolbarVisibility = new ObservableInt(View.GONE);
        toolbarColor = new ObservableInt();
    }

    private Observable.OnPropertyChangedCallback getOnTitleChangeCallback() {
        return new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // TextUtils.isEmpty counts both null and "" as empty, giving GONE; a title such as
                // "Home" gives VISIBLE.
                int visibilty = TextUtils.isEmpty(title.get()) ? View.GONE : View.VISIBLE;
                toolbarVisibility.set(visibilty);
            }
        };
    }

    @Override
    public ProgressBarViewModel getProgressBarViewModel() {
        return progressBarViewModel;
    }

    @Override
    public void onAttachToView() {
        // Section observers exist only between attach and detach, so badge changes made while
        // detached are picked up only through the recount the list callback does.
        attachBadgesObservators();
        progressBarViewModel.onAttachToView();
    }

    @Override
    public void onDetachFromView() {
        progressBarViewModel.onDetachFromView();
        // Removes the same callback instances that attach and the list callback added.
        com.annimon.stream.Stream.of(sectionsMemoryDataSource.getPrimarySections()).forEach(s -> s.removeOnPropertyChangedCallback(badgeChangeCallback));
        sectionsMemoryDataSource.getPrimarySections().removeOnListChangedCallback(listSizeChangedCallback);
    }

    @Override
    public ObservableField<String> getTitle() {
        return title;
    }

    @Override
    public ObservableFloat getViewScaleX() {
        return viewScaleX;
    }

    @Override
    public ObservableFloat getViewScaleY() {
        return viewScaleY;
    }

    @Override
    public ObservableFloat getViewTranslationX() {
        return viewTranslationX;
    }

    @Override
    public ObservableBoolean getBadgeVisibility() {
        return badgeVisibility;
    }

    @Override
    public ObservableInt getToolbarVisibility() {
        return toolbarVisibility;
    }

    @Override
    public ObservableInt getToolbarColor() {
        return toolbarColor;
    }
}
