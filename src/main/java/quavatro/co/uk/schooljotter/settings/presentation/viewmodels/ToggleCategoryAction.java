/*
 * Success callback for a category toggle: when the save completes, it tells the category view
 * model to confirm its new value.
 */
package quavatro.co.uk.schooljotter.settings.presentation.viewmodels;

import io.reactivex.functions.Action;

final class ToggleCategoryAction implements Action {

    private final NotificationCategoryViewModel target;

    private ToggleCategoryAction(NotificationCategoryViewModel target ) {
        this.target = target;
    }

    public static Action create( NotificationCategoryViewModel target) {
        return new ToggleCategoryAction( target);
    }

    @Override
    public void run()
    {
        target.onToggleSucceeded();
    }

}
