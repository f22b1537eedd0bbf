/*
 * Supplies ContactsListAdapter to Dagger by taking a view model from its provider and passing it
 * to ContactServiceModule.provideListPresenter.
 */
package quavatro.co.uk.schooljotter.contacts.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import quavatro.co.uk.schooljotter.contacts.ui.ContactsListAdapter;
import quavatro.co.uk.schooljotter.contacts.viewmodels.ContactListViewModel;

public final class ContactListPresenterFactory implements Factory<ContactsListAdapter> {
  private final ContactServiceModule module;
  private final Provider<ContactListViewModel> viewModelProvider;

  public ContactListPresenterFactory(
      ContactServiceModule module, Provider<ContactListViewModel> viewModelProvider) {
    assert module != null;
    this.module = module;
    assert viewModelProvider != null;
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public ContactsListAdapter get() {
    // Nothing is cached here: each get() builds a new adapter. ContactListComponent wraps this
    // factory in DoubleCheck to keep one. A null result throws NullPointerException.
    return Preconditions.checkNotNull(
        module.provideListPresenter(viewModelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ContactsListAdapter> create(
      ContactServiceModule module, Provider<ContactListViewModel> viewModelProvider) {
    return new ContactListPresenterFactory(module, viewModelProvider);
  }
}
