/*
 * Exposes a list's empty-view visibility, as an observable int, and its message.
 */
package quavatro.co.uk.schooljotter.general.presentation.viewmodels;

import android.databinding.ObservableInt;

public interface ListViewModel {
    ObservableInt getEmptyViewVisibility();
    String getEmptyViewMessage();
}
