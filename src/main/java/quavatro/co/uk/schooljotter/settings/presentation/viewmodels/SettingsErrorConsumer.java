/*
 * Error callback for the settings load: casts what it receives to Throwable and hands it to the
 * view model, which shows the connection problem view and hides progress.
 */
package quavatro.co.uk.schooljotter.settings.presentation.viewmodels;

import io.reactivex.functions.Consumer;

final class SettingsErrorConsumer implements Consumer {

    private final NotificationSettingsViewModel viewModel;

    private SettingsErrorConsumer( NotificationSettingsViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Consumer create( NotificationSettingsViewModel viewModel) {
        return new SettingsErrorConsumer( viewModel);
    }

    @Override
    public void accept( Object throwable)
    {
        viewModel.handleError( (Throwable) throwable);
    }
}
