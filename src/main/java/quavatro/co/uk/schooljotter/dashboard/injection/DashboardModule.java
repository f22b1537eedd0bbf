/*
 * Builds a new DashboardViewModel from a context and the navigation section holder on every call;
 * DashboardPresenterFactory calls it whenever its get runs.
 */
package quavatro.co.uk.schooljotter.dashboard.injection;

import android.content.Context;

import quavatro.co.uk.schooljotter.viewmodels.DashboardViewModel;
import quavatro.co.uk.schooljotter.sections.model.NavigationSectionHolder;

public class DashboardModule {

    static DashboardViewModel providePresenter(Context context,
                                               NavigationSectionHolder sections) {

        return new DashboardViewModel(context, sections);
    }

}
