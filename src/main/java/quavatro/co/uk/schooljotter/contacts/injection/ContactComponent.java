/*
 * Builds the object graph for ContactActivity. Its Builder requires an AppComponent and supplies a
 * default ContactsModule. initialize wires the providers in dependency order, and injectActivity
 * gives the activity its view model, dialog manager and adapter. The data mapper, the detail view
 * model and the adapter are each created once per component through DoubleCheck. The URL
 * processor, context and dialog manager are fetched from the AppComponent on every request. The
 * ContactViewModel provider is the same cached provider as the detail view model, so the adapter
 * and the activity share one view model instance.
 */
package quavatro.co.uk.schooljotter.contacts.injection;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import quavatro.co.uk.schooljotter.contacts.ui.ContactActivity;
import quavatro.co.uk.schooljotter.contacts.ui.ContactActivity_MembersInjector;
import quavatro.co.uk.schooljotter.contacts.ui.ContactsAdapter;
import quavatro.co.uk.schooljotter.contacts.viewmodels.ContactDetailViewModelImpl;
import quavatro.co.uk.schooljotter.contacts.viewmodels.ContactDetailViewModelImpl_Factory;
import quavatro.co.uk.schooljotter.contacts.viewmodels.ContactDetailViewModelImpl_MembersInjector;
import quavatro.co.uk.schooljotter.contacts.viewmodels2.ContactViewModel;
import quavatro.co.uk.schooljotter.di.AppComponent;
import quavatro.co.uk.schooljotter.general.presentation.ui.dialogs.cache.DialogManager;
import quavatro.co.uk.schooljotter.general.utility.ContactsDataMapper;
import quavatro.co.uk.schooljotter.general.utility.UrlProcessor;

/**
 * Wires the dependencies of the contact activity
 */
public final class ContactComponent implements ContactActivityInjector {
  private Provider<ContactsDataMapper> contactsDataMapperProvider;

  private Provider<UrlProcessor> urlProcessorProvider;

  private MembersInjector<ContactDetailViewModelImpl> contactDetailViewModelImplMembersInjector;

  private Provider<Context> contextProvider;

  private Provider<ContactDetailViewModelImpl> contactDetailViewModelImplProvider;

  private Provider<ContactViewModel> contactViewModelProvider;

  private Provider<DialogManager> dialogManagerProvider;

  private Provider<ContactsAdapter> contactsAdapterProvider;

  private MembersInjector<ContactActivity> contactActivityMembersInjector;

  /**
   * initialize runs here once, so all providers are assigned before the component is handed out.
   */
  private ContactComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // DoubleCheck keeps the first ContactsDataMapper, so every use within this component shares
    // it.
    this.contactsDataMapperProvider =
        dagger.internal.DoubleCheck.provider(ContactUtilityFactory.create(builder.contactsModule));

    // Not cached: each get() asks the AppComponent again. A null result throws
    // NullPointerException with the message below.
    this.urlProcessorProvider =
        new Factory<UrlProcessor>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public UrlProcessor get() {
            return Preconditions.checkNotNull(
                appComponent.getUrlProcessor(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Gives the view model its mapper and URL processor as injected members. It must exist before
    // the view model provider below, which takes it.
    this.contactDetailViewModelImplMembersInjector =
        ContactDetailViewModelImpl_MembersInjector.create(
            contactsDataMapperProvider, urlProcessorProvider);

    this.contextProvider =
        new Factory<Context>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Context get() {
            return Preconditions.checkNotNull(
                appComponent.getContext(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // One detail view model per component, built from the member injector and the context
    // provider. Later requests, including those through the interface provider, get the first
    // instance.
    this.contactDetailViewModelImplProvider =
        dagger.internal.DoubleCheck.provider(
            ContactDetailViewModelImpl_Factory.create(
                contactDetailViewModelImplMembersInjector, contextProvider));

    // The single detail view model instance is also provided as its interface
    this.contactViewModelProvider =
        (Provider<ContactViewModel>) (Provider) contactDetailViewModelImplProvider;

    this.dialogManagerProvider =
        new Factory<DialogManager>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public DialogManager get() {
            return Preconditions.checkNotNull(
                appComponent.getDialogManager(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // The adapter is built by ContactsModule from the shared view model's specific contacts and
    // the context, and is cached once per component.
    this.contactsAdapterProvider =
        dagger.internal.DoubleCheck.provider(
            ContactPresenterFactory.create(
                builder.contactsModule, contactViewModelProvider, contextProvider));

    // Assigned last because it reads the three providers set above. Reassigning one of them
    // afterwards would not reach this injector.
    this.contactActivityMembersInjector =
        ContactActivity_MembersInjector.create(
            contactViewModelProvider, dialogManagerProvider, contactsAdapterProvider);
  }

  @Override
  public void injectActivity(ContactActivity contactActivity) {
    // Repeated calls on one component inject the same cached view model and adapter.
    contactActivityMembersInjector.injectMembers(contactActivity);
  }

  public static final class Builder {
    private ContactsModule contactsModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * A missing ContactsModule is replaced by a new one, since it holds no fields. A missing
     * AppComponent makes build throw IllegalStateException.
     */
    public ContactActivityInjector build() {
      if (contactsModule == null) {
        this.contactsModule = new ContactsModule();
      }

      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new ContactComponent(this);
    }

    public Builder setAppComponent(AppComponent appComponent) {
      // Rejects null at once with NullPointerException rather than letting it reach build.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
