/*
 * Dagger-style members injector for JotterFirebaseMessagingService. It copies a Messenger, a
 * PreferenceStore and a Gson from three Providers into the service's package-private fields.
 * create only wraps the constructor. Each injectMembers call pulls values from the providers
 * again, so whether instances are shared depends on how those providers are scoped.
 */
package quavatro.co.uk.schooljotter.general.utility.firebase;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

import quavatro.co.uk.schooljotter.general.utility.PreferenceStore;
import quavatro.co.uk.schooljotter.sections.interfaces.Messenger;

public final class MessagingServiceMembersInjector implements MembersInjector<JotterFirebaseMessagingService> {
    private final Provider<Messenger> messengerProvider;
    private final Provider<PreferenceStore> preferencesProvider;
    private final Provider<Gson> gsonProvider;

    public MessagingServiceMembersInjector(Provider<Messenger> messengerProvider, Provider<PreferenceStore> preferencesProvider, Provider<Gson> gsonProvider) {
        // These asserts run only when Java assertions are enabled; without them a null provider is
        // stored and fails on the first injection.
        assert messengerProvider != null;
        this.messengerProvider = messengerProvider;
        assert preferencesProvider != null;
        this.preferencesProvider = preferencesProvider;
        assert gsonProvider != null;
        this.gsonProvider = gsonProvider;
    }

    public static MembersInjector<JotterFirebaseMessagingService> create(Provider<Messenger> messengerProvider, Provider<PreferenceStore> preferencesProvider, Provider<Gson> gsonProvider) {
        return new MessagingServiceMembersInjector(messengerProvider, preferencesProvider, gsonProvider);
    }

    @Override
    public void injectMembers(JotterFirebaseMessagingService instance) {
        // Rejects a null target up front, so the failure carries a clear message instead of a bare
        // exception on field access.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.messenger = messengerProvider.get();
        instance.preferences = preferencesProvider.get();
        instance.gson = gsonProvider.get();
    }
}
