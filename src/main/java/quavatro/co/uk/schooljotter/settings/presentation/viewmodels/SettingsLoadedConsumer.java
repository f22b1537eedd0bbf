/*
 * Success callback for the settings load: passes each emitted response to the view model, which
 * maps, filters, sorts and publishes the sections.
 */
package quavatro.co.uk.schooljotter.settings.presentation.viewmodels;

import io.reactivex.functions.Consumer;

import quavatro.co.uk.schooljotter.settings.notifications.model.SectionSettings;

final class SettingsLoadedConsumer implements Consumer {

    private final NotificationSettingsViewModel viewModel;

    private SettingsLoadedConsumer(NotificationSettingsViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Consumer create( NotificationSettingsViewModel viewModel) {
        return new SettingsLoadedConsumer( viewModel);
    }

    @Override
    public void accept( Object o)
    {
        // An emitted value of any other type throws ClassCastException here.
        viewModel.handleResponse( (SectionSettings) o);
    }
}
