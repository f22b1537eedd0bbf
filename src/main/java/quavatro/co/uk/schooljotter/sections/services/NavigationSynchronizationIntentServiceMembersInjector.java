/*
 * Injects the six dependencies of NavigationSynchronizationIntentService, holding one provider for
 * each field. create and the constructor take the providers in the same order and only store them.
 * injectMembers then asks each provider for a value and writes it into the service's
 * package-private fields. Each call to injectMembers calls get on every provider again, so whether
 * the service receives shared or new objects depends on how each provider was bound.
 */
package quavatro.co.uk.schooljotter.sections.services;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

import retrofit2.Retrofit;

import quavatro.co.uk.schooljotter.general.utility.PreferenceStore;
import quavatro.co.uk.schooljotter.sections.interfaces.AttachmentsSource;
import quavatro.co.uk.schooljotter.sections.model.NavigationSectionHolder;

public final class NavigationSynchronizationIntentServiceMembersInjector implements MembersInjector<NavigationSynchronizationIntentService> {
    private final Provider<Gson> gsonProvider;
    private final Provider<AttachmentsSource> attachmentProvider;
    private final Provider<PreferenceStore> preferencesProvider;
    private final Provider<Retrofit> retrofitProvider;
    private final Provider<NavigationSectionHolder> repositoryProvider;
    private final Provider<SectionsSettingsService> settingsServiceProvider;

    public NavigationSynchronizationIntentServiceMembersInjector(
            Provider<Retrofit> retrofitProvider,
            Provider<SectionsSettingsService> settingsServiceProvider,
            Provider<Gson> gsonProvider,
            Provider<AttachmentsSource> attachmentProvider,
            Provider<PreferenceStore> preferencesProvider,
            Provider<NavigationSectionHolder> repositoryProvider) {
        // The asserts reject null providers only when Java assertions are enabled; otherwise a
        // null provider fails later, in injectMembers.
        assert retrofitProvider != null;
        this.retrofitProvider = retrofitProvider;
        assert settingsServiceProvider != null;
        this.settingsServiceProvider = settingsServiceProvider;
        assert gsonProvider != null;
        this.gsonProvider = gsonProvider;
        assert attachmentProvider != null;
        this.attachmentProvider = attachmentProvider;
        assert preferencesProvider != null;
        this.preferencesProvider = preferencesProvider;
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
    }

    /**
     * Only forwards the six providers, in the same order, to the constructor.
     */
    public static MembersInjector<NavigationSynchronizationIntentService> create(Provider<Retrofit> retrofitProvider,
                                                                   Provider<SectionsSettingsService> settingsServiceProvider,
                                                                   Provider<Gson> gsonProvider,
                                                                   Provider<AttachmentsSource> attachmentProvider,
                                                                   Provider<PreferenceStore> preferencesProvider,
                                                                   Provider<NavigationSectionHolder> repositoryProvider) {
        return new NavigationSynchronizationIntentServiceMembersInjector(retrofitProvider,
                settingsServiceProvider,
                gsonProvider,
                attachmentProvider,
                preferencesProvider,
                repositoryProvider);
    }

    @Override
    public void injectMembers(NavigationSynchronizationIntentService instance) {
        // A null service is rejected with NullPointerException before any provider is asked for a
        // value.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // Each get happens here, at injection time, not when the service later uses the field.
            instance.retrofit = retrofitProvider.get();
            instance.settingsService = settingsServiceProvider.get();
            instance.gson = gsonProvider.get();
            instance.attachmentProvider = attachmentProvider.get();
            instance.preferences = preferencesProvider.get();
            instance.navigationSectionRepository = repositoryProvider.get();
        }
    }
}
