/*
 * Supplies ContactsService to Dagger by resolving Retrofit and the annotation field mapper from
 * their providers. It hands both to ContactServiceModule.provideContactsService, which constructs
 * a new service on each call.
 */
package quavatro.co.uk.schooljotter.contacts.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import quavatro.co.uk.schooljotter.contacts.services.ContactsService;
import quavatro.co.uk.schooljotter.general.data.connection.AnnotationFieldMapper;

public final class ContactsServiceFactory implements Factory<ContactsService> {
  private final ContactServiceModule module;
  private final Provider<Retrofit> retrofitProvider;
  private final Provider<AnnotationFieldMapper> annotationFieldMapperProvider;

  public ContactsServiceFactory(
      ContactServiceModule module,
      Provider<Retrofit> retrofitProvider,
      Provider<AnnotationFieldMapper> annotationFieldMapperProvider) {
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
    assert annotationFieldMapperProvider != null;
    this.annotationFieldMapperProvider = annotationFieldMapperProvider;
  }

  @Override
  public ContactsService get() {
    // Both dependencies are resolved on every get(). In ContactListComponent these calls reach the
    // AppComponent, and the DoubleCheck wrapper there limits them to the first request. A null
    // service throws NullPointerException.
    return Preconditions.checkNotNull(
        module.provideContactsService(retrofitProvider.get(), annotationFieldMapperProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * The static entry point ContactListComponent uses; it does the same as calling the public
   * constructor.
   */
  public static Factory<ContactsService> create(
      ContactServiceModule module,
      Provider<Retrofit> retrofitProvider,
      Provider<AnnotationFieldMapper> annotationFieldMapperProvider) {
    return new ContactsServiceFactory(module, retrofitProvider, annotationFieldMapperProvider);
  }
}
