/*
 * Dagger factory for ContactDetailViewModelImpl. get() takes a Context from contextProvider,
 * constructs the view model, and runs the members injector on it before returning it. Every call
 * to get() creates a new instance.
 */
package quavatro.co.uk.schooljotter.contacts.viewmodels;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Creates {@link ContactDetailViewModelImpl} objects and injects their members.
 */
final public class ContactDetailViewModelImpl_Factory implements Factory<ContactDetailViewModelImpl> {

    private final MembersInjector<ContactDetailViewModelImpl> membersInjector;
    private final Provider<Context> contextProvider;

    public ContactDetailViewModelImpl_Factory(MembersInjector<ContactDetailViewModelImpl> membersInjector, Provider<Context> contextProvider) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    @Override
    public ContactDetailViewModelImpl get() {
        // The view model is constructed first and injected second, so its constructor cannot use
        // contactMapper or imageUrlBuilder. Both are set only on the object returned here.
        return MembersInjectors.injectMembers(
                membersInjector, new ContactDetailViewModelImpl(contextProvider.get()));
    }

    public static Factory<ContactDetailViewModelImpl> create(MembersInjector<ContactDetailViewModelImpl> membersInjector, Provider<Context> contextProvider) {
        return new ContactDetailViewModelImpl_Factory(membersInjector, contextProvider);
    }
}
