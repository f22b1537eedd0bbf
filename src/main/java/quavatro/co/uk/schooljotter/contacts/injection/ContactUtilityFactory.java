/*
 * Exposes ContactsModule.provideContactsDataMapper through Dagger's Factory interface. Each get()
 * returns a new ContactsDataMapperImpl, and ContactComponent caches it.
 */
package quavatro.co.uk.schooljotter.contacts.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import quavatro.co.uk.schooljotter.general.utility.ContactsDataMapper;

public final class ContactUtilityFactory implements Factory<ContactsDataMapper> {
  private final ContactsModule module;

  public ContactUtilityFactory(ContactsModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public ContactsDataMapper get() {
    // A null from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideContactsDataMapper(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ContactsDataMapper> create(ContactsModule module) {
    return new ContactUtilityFactory(module);
  }
}
