package quavatro.co.uk.schooljotter.general.presentation.viewmodels;

import android.a.n;

public interface ListViewModel {
    /**
     * Paired with the message below to describe the list's empty state.
     */
    n getEmptyViewVisibility();
    String getEmptyViewMessage();
}
