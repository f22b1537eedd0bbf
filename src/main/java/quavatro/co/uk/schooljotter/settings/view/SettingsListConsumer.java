/*
 * Forwards each list emitted by the view model's sections stream to
 * SettingsFragment.updateCategories. observeSettings subscribes it after observeOn, so calls
 * arrive on the main thread, and each item must be a list of section view models.
 */
package quavatro.co.uk.schooljotter.settings.view;

import java.util.List;

import quavatro.co.uk.schooljotter.settings.presentation.viewmodels.NotificationSectionViewModel;

final class SettingsListConsumer implements io.reactivex.functions.Consumer {
    private final SettingsFragment fragment;

    private SettingsListConsumer(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    public static io.reactivex.functions.Consumer create(SettingsFragment fragment) {
        return new SettingsListConsumer(fragment);
    }

    @Override public void accept(Object object) {
        fragment.updateCategories((List<NotificationSectionViewModel>) object);
    }
}
