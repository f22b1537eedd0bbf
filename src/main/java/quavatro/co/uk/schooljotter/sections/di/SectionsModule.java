/*
 * Supplies the two objects the sections component does not take from AppComponent: the settings
 * service, built from Retrofit and the field mapper, and the attachments source, backed by the
 * LastIdStore.
 */
package quavatro.co.uk.schooljotter.sections.di;

import retrofit2.Retrofit;

import quavatro.co.uk.schooljotter.general.data.connection.AnnotationFieldMapper;
import quavatro.co.uk.schooljotter.general.utility.contracts.LastIdStore;
import quavatro.co.uk.schooljotter.sections.badges.SectionsInfoProvider;
import quavatro.co.uk.schooljotter.sections.interfaces.AttachmentsSource;
import quavatro.co.uk.schooljotter.sections.services.SectionsSettingsService;

/**
 * Module that provides the sections synchronisation dependencies. Every call builds a new object.
 */
public class SectionsModule {

    /**
     * Both arguments go straight to the constructor. The component fetches them from AppComponent
     * on each call.
     */
    public SectionsSettingsService provideSectionsSettingsService(Retrofit retrofit, AnnotationFieldMapper mapper) {
        return new SectionsSettingsService(retrofit, mapper);
    }

    /**
     * Callers see the SectionsInfoProvider only through the AttachmentsSource interface.
     */
    public AttachmentsSource provideAttachmentsSource(LastIdStore lastIdStore) {
        return new SectionsInfoProvider(lastIdStore);
    }
}
