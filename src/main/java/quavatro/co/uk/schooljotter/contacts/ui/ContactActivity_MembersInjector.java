/*
 * Fills a ContactActivity's injectable members from three providers. The view model and the dialog
 * manager go through the base-activity injector helpers, and the adapter is written straight into
 * the activity's package-private field. injectMembers and injectActivity follow the same path.
 * create is a static factory over the constructor.
 */
package quavatro.co.uk.schooljotter.contacts.ui;

import javax.inject.Provider;

import dagger.MembersInjector;
import quavatro.co.uk.schooljotter.contacts.viewmodels2.ContactViewModel;
import quavatro.co.uk.schooljotter.general.presentation.ui.base.BaseActivityMembersInjector;
import quavatro.co.uk.schooljotter.general.presentation.ui.dialogs.cache.DialogManager;

public final class ContactActivity_MembersInjector implements MembersInjector<ContactActivity> {
    private final Provider<ContactViewModel> viewModelProvider;
    private final Provider<DialogManager> dialogManagerProvider;
    private final Provider<ContactsAdapter> adapterProvider;

    @Override
    public void injectMembers(ContactActivity instance) {
        injectActivity(instance);
    }

    public ContactActivity_MembersInjector(Provider<ContactViewModel> viewModelProvider, Provider<DialogManager> dialogManagerProvider, Provider<ContactsAdapter> adapterProvider) {
        // These null checks run only when assertions are enabled.
        assert viewModelProvider != null;

        this.viewModelProvider = viewModelProvider;
        assert dialogManagerProvider != null;

        this.dialogManagerProvider = dialogManagerProvider;
        assert adapterProvider != null;

        this.adapterProvider = adapterProvider;
    }

    public static MembersInjector<ContactActivity> create(Provider<ContactViewModel> viewModelProvider, Provider<DialogManager> dialogManagerProvider, Provider<ContactsAdapter> adapterProvider) {
        return new ContactActivity_MembersInjector(viewModelProvider, dialogManagerProvider, adapterProvider);
    }

    public void injectActivity(ContactActivity instance) {
        // A null target fails with an explicit message before any provider is asked for a value.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            BaseActivityMembersInjector.injectViewModel(instance, this.viewModelProvider);
            BaseActivityMembersInjector.injectDialogManager(instance, this.dialogManagerProvider);
            // get() is called once per injection, and its result becomes the adapter that
            // initViews binds to the RecyclerView.
            instance.adapter = this.adapterProvider.get();
        }
    }
}
