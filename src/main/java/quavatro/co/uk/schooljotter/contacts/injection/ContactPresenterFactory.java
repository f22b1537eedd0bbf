/*
 * Supplies ContactsAdapter to Dagger by resolving a view model and a context from their providers
 * and passing both to ContactsModule.provideContactPresenter.
 */
package quavatro.co.uk.schooljotter.contacts.injection;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import quavatro.co.uk.schooljotter.contacts.ui.ContactsAdapter;
import quavatro.co.uk.schooljotter.contacts.viewmodels2.ContactViewModel;

public final class ContactPresenterFactory implements Factory<ContactsAdapter> {
  private final ContactsModule module;
  private final Provider<ContactViewModel> viewModelProvider;
  private final Provider<Context> contextProvider;

  public ContactPresenterFactory(
      ContactsModule module,
      Provider<ContactViewModel> viewModelProvider,
      Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert viewModelProvider != null;
    this.viewModelProvider = viewModelProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public ContactsAdapter get() {
    // Each get() first resolves both dependencies, then asks the module for a new adapter built
    // from the view model's specific contacts. A null adapter throws NullPointerException.
    // ContactComponent caches the result through DoubleCheck.
    return Preconditions.checkNotNull(
        module.provideContactPresenter(viewModelProvider.get(), contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ContactsAdapter> create(
      ContactsModule module,
      Provider<ContactViewModel> viewModelProvider,
      Provider<Context> contextProvider) {
    return new ContactPresenterFactory(module, viewModelProvider, contextProvider);
  }
}
