/*
 * RxJava completion callback for the settings load: when the use case's stream completes, it tells
 * the settings view model to hide its progress indicator.
 */
package quavatro.co.uk.schooljotter.settings.presentation.viewmodels;

import io.reactivex.functions.Action;

final class HideProgressAction implements Action {

    private final NotificationSettingsViewModel viewModel;

    private HideProgressAction(NotificationSettingsViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Action create( NotificationSettingsViewModel viewModel) {
        return new HideProgressAction( viewModel);
    }

    @Override
    public void run()
    {
        viewModel.hideProgress();
    }
}
