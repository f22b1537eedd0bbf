/*
 * Contract for the app bar's bindable state: a title, X and Y scale, horizontal translation, a
 * badge flag, toolbar visibility and colour as ints, and a nested progress bar model whose attach
 * and detach follow this one.
 */
package quavatro.co.uk.schooljotter.general.presentation.viewmodels.view;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableFloat;
import android.databinding.ObservableInt;

import quavatro.co.uk.schooljotter.general.presentation.viewmodels.AttachableViewModel;

public interface AppBarViewModel extends AttachableViewModel {

    ProgressBarViewModel getProgressBarViewModel();

    ObservableField<String> getTitle();

    ObservableFloat getViewScaleY();

    ObservableFloat getViewScaleX();

    ObservableFloat getViewTranslationX();

    ObservableBoolean getBadgeVisibility();

    ObservableInt getToolbarVisibility();

    ObservableInt getToolbarColor();
}
