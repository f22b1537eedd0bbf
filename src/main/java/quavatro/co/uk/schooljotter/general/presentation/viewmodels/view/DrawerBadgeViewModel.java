/*
 * Mirrors one navigation section's badge count as display text and a visibility value for a drawer
 * item, updating when the section reports a badge change. Counts above 99 show as "99+", and
 * counts of zero or less hide the badge but keep its space by using INVISIBLE rather than GONE.
 */
package quavatro.co.uk.schooljotter.general.presentation.viewmodels.view;

import android.content.Context;
import android.databinding.Observable;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.view.View;

import java.util.Locale;

import quavatro.co.uk.jottermodel.BR;
import quavatro.co.uk.schooljotter.general.presentation.navigation.NavigationSection;
import quavatro.co.uk.schooljotter.general.presentation.viewmodels.CommonViewModel;

public class DrawerBadgeViewModel extends CommonViewModel {

    public static final int MAXIMUM_DISPLAYABLE_BADGES_COUNT = 99;
    /**
     * The section whose badge is mirrored; the callback below reads its current badge on each
     * change.
     */
    private final NavigationSection section;

    public ObservableField<String> badgesCount;
    public ObservableInt badgesVisibility;

    public DrawerBadgeViewModel(Context context, NavigationSection section) {
        super(context);

        this.section = section;
        this.section.addOnPropertyChangedCallback(getOnBadgePropertyChange());
        initViewProperties();
    }

    private void initViewProperties() {
        this.badgesCount = new ObservableField<>();
        this.badgesVisibility = new ObservableInt();
        // Sets the first text and visibility from the section's badge at construction.
        setBadgesCount(this.section.getBadge());
    }

    private Observable.OnPropertyChangedCallback getOnBadgePropertyChange() {
        return new Observable.OnPropertyChangedCallback() {

            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {

                // binding id of the badge property
                if (propertyId == BR.badge) {
                    //noinspection WrongConstant
                    setBadgesCount(DrawerBadgeViewModel.this.section.getBadge());
                }

            }
        };
    }

    private void setBadgesCount(int notificationsCount) {
        // For example, 150 gives "99+", 99 gives "99", and 0 gives "0", which the next line hides.
        String count = notificationsCount > MAXIMUM_DISPLAYABLE_BADGES_COUNT
                ? String.format(Locale.getDefault(), "%d+", MAXIMUM_DISPLAYABLE_BADGES_COUNT)
                : Integer.toString(notificationsCount);

        this.badgesCount.set(count);
        //noinspection WrongConstant
        this.badgesVisibility.set(notificationsCount > 0 ? View.VISIBLE : View.INVISIBLE);
    }

}
