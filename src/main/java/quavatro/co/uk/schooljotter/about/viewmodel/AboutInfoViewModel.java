/*
 * Defines the About page's info view model: an app information action, the nested AboutViewModel,
 * and the version and paragraph text.
 */
package quavatro.co.uk.schooljotter.about.viewmodel;

import quavatro.co.uk.schooljotter.general.presentation.viewmodels.AttachableViewModel;

public interface AboutInfoViewModel extends AttachableViewModel {

    void showAppInfo();

    AboutViewModel getAboutViewModel();

    String getVersion();

    String getSecondParagraph();
}
