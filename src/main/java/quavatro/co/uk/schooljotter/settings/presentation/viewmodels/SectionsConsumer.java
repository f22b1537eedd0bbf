/*
 * Final step of the settings pipeline: sorts the mapped section list by display name and publishes
 * it on the settings view model's subject.
 */
package quavatro.co.uk.schooljotter.settings.presentation.viewmodels;

import io.reactivex.functions.Consumer;

import java.util.Collections;
import java.util.List;

final class SectionsConsumer implements Consumer {

    private final NotificationSettingsViewModel viewModel;

    private SectionsConsumer(NotificationSettingsViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Consumer create(NotificationSettingsViewModel viewModel) {
        return new SectionsConsumer( viewModel);
    }

    @Override
    @SuppressWarnings( "unchecked")
    public void accept( Object o) throws Exception
    {
        List<NotificationSectionViewModel> sections = (List<NotificationSectionViewModel>) o;
        // Sorts in place, so the transformer's own list is reordered; an unmodifiable list would
        // make Collections.sort throw UnsupportedOperationException.
        Collections.sort( sections, viewModel.sectionComparator());

        viewModel.sectionsSubject.onNext( sections);
    }
}
