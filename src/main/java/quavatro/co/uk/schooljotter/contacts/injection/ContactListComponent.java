/*
 * Builds the object graph for ContactsFragment from two sources. An AppComponent supplies the
 * loader item view model, last id store, messenger, context, Retrofit and annotation field mapper.
 * A ContactServiceModule makes the contacts service and the list adapter. initialize wires the
 * providers in dependency order, and injectList gives the fragment its view model and adapter. The
 * contacts service, list view model and adapter are created once per component through
 * DoubleCheck, while the AppComponent-backed providers call the AppComponent on every get(). The
 * list view model is also exposed under its interface through the same cached provider, so the
 * fragment and the adapter share one instance.
 */
package quavatro.co.uk.schooljotter.contacts.injection;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import quavatro.co.uk.schooljotter.contacts.services.ContactsService;
import quavatro.co.uk.schooljotter.contacts.ui.ContactsFragment;
import quavatro.co.uk.schooljotter.contacts.ui.ContactsFragment_MembersInjector;
import quavatro.co.uk.schooljotter.contacts.ui.ContactsListAdapter;
import quavatro.co.uk.schooljotter.contacts.viewmodels.ContactListViewModel;
import quavatro.co.uk.schooljotter.contacts.viewmodels.ContactListViewModelImpl;
import quavatro.co.uk.schooljotter.contacts.viewmodels.ContactListViewModelImpl_Factory;
import quavatro.co.uk.schooljotter.contacts.viewmodels.ContactListViewModelImpl_MembersInjector;
import quavatro.co.uk.schooljotter.di.AppComponent;
import quavatro.co.uk.schooljotter.general.data.connection.AnnotationFieldMapper;
import quavatro.co.uk.schooljotter.general.presentation.viewmodels.view.LoaderItemViewModel;
import quavatro.co.uk.schooljotter.general.utility.contracts.LastIdStore;
import quavatro.co.uk.schooljotter.sections.interfaces.Messenger;

/**
 * Wires the dependencies of the contact list fragment
 */
public final class ContactListComponent implements ContactListInjector {
  private Provider<LoaderItemViewModel> loaderItemViewModelProvider;

  private Provider<LastIdStore> lastIdStoreProvider;

  private Provider<Messenger> messengerProvider;

  private MembersInjector<ContactListViewModelImpl> contactListViewModelImplMembersInjector;

  private Provider<Context> contextProvider;

  private Provider<Retrofit> retrofitProvider;

  private Provider<AnnotationFieldMapper> annotationFieldMapperProvider;

  private Provider<ContactsService> contactsServiceProvider;

  private Provider<ContactListViewModelImpl> contactListViewModelImplProvider;

  private Provider<ContactListViewModel> contactListViewModelProvider;

  private Provider<ContactsListAdapter> contactsListAdapterProvider;

  private MembersInjector<ContactsFragment> contactsFragmentMembersInjector;

  /**
   * initialize runs once here, so every provider is set before the component is returned.
   */
  private ContactListComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // Each get() calls the AppComponent again without caching, and a null result throws
    // NullPointerException with this message. The five AppComponent providers that follow work the
    // same way.
    this.loaderItemViewModelProvider =
        new Factory<LoaderItemViewModel>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public LoaderItemViewModel get() {
            return Preconditions.checkNotNull(
                appComponent.getLoaderItemViewModel(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.lastIdStoreProvider =
        new Factory<LastIdStore>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public LastIdStore get() {
            return Preconditions.checkNotNull(
                appComponent.getLastIdStore(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.messengerProvider =
        new Factory<Messenger>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Messenger get() {
            return Preconditions.checkNotNull(
                appComponent.getMessenger(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Gives the view model the loader item view model, last id store and messenger as injected
    // members. It must be assigned before the view model provider below, which takes it.
    this.contactListViewModelImplMembersInjector =
        ContactListViewModelImpl_MembersInjector.create(
            loaderItemViewModelProvider, lastIdStoreProvider, messengerProvider);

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

    this.retrofitProvider =
        new Factory<Retrofit>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Retrofit get() {
            return Preconditions.checkNotNull(
                appComponent.getRetrofit(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.annotationFieldMapperProvider =
        new Factory<AnnotationFieldMapper>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public AnnotationFieldMapper get() {
            return Preconditions.checkNotNull(
                appComponent.getAnnotationFieldMapper(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // One ContactsService per component, made by ContactServiceModule from Retrofit and the field
    // mapper. Both are requested only when the service is first needed.
    this.contactsServiceProvider =
        dagger.internal.DoubleCheck.provider(
            ContactsServiceFactory.create(
                builder.serviceModule, retrofitProvider, annotationFieldMapperProvider));

    // Needs the member injector, the context and the cached service. DoubleCheck makes every later
    // request, including those through the interface provider below, return the first instance.
    this.contactListViewModelImplProvider =
        dagger.internal.DoubleCheck.provider(
            ContactListViewModelImpl_Factory.create(
                contactListViewModelImplMembersInjector, contextProvider, contactsServiceProvider));

    // The single list view model instance is also provided as its interface
    this.contactListViewModelProvider =
        (Provider<ContactListViewModel>) (Provider) contactListViewModelImplProvider;

    // The adapter is created from that single view model's items and loader item view model, so
    // the list shows the data the view model holds.
    this.contactsListAdapterProvider =
        dagger.internal.DoubleCheck.provider(
            ContactListPresenterFactory.create(builder.serviceModule, contactListViewModelProvider));

    // Assigned last because it reads the view model and adapter providers set just above.
    this.contactsFragmentMembersInjector =
        ContactsFragment_MembersInjector.create(
            contactListViewModelProvider, contactsListAdapterProvider);
  }

  @Override
  public void injectList(ContactsFragment listFragment) {
    // Repeated calls on one component inject the same view model and adapter into each fragment
    // passed in.
    contactsFragmentMembersInjector.injectMembers(listFragment);
  }

  public static final class Builder {
    private ContactServiceModule serviceModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * A missing service module is created here, since it has no fields. The AppComponent is
     * mandatory, and without it build throws IllegalStateException.
     */
    public ContactListInjector build() {
      if (serviceModule == null) {
        this.serviceModule = new ContactServiceModule();
      }

      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new ContactListComponent(this);
    }

    public Builder setAppComponent(AppComponent appComponent) {
      // Rejects null at once with NullPointerException instead of failing later in build.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
