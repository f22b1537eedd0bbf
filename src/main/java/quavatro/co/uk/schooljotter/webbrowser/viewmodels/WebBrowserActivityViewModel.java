/*
 * Contract for the browser activity's state: an observable title and progress-bar visibility, plus
 * openFragment, which starts showing the browser content with the given arguments.
 */
package quavatro.co.uk.schooljotter.webbrowser.viewmodels;

import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.os.Bundle;

import quavatro.co.uk.schooljotter.general.presentation.viewmodels.AttachableViewModel;

public interface WebBrowserActivityViewModel extends AttachableViewModel {
    ObservableInt getProgressBarVisibility();

    void openFragment(Bundle state);

    void setTitle(String title);

    void setProgressBarVisible(boolean visible);

    ObservableField<String> getTitle();
}
