/*
 * Dependency-injection factory for the main activity view model. get builds an instance from the
 * current context provider value, then lets the members injector fill its fields, so each call
 * returns a new, fully wired object.
 */
package quavatro.co.uk.schooljotter.general.presentation.viewmodels.activity;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.MembersInjector;

public final class MainActivityViewModelImpl_Factory implements Factory<MainActivityViewModelImpl> {
  private final MembersInjector<MainActivityViewModelImpl> mainActivityViewModelImplMembersInjector;

  private final javax.inject.Provider<Context> ctxProvider;

  public MainActivityViewModelImpl_Factory(
      MembersInjector<MainActivityViewModelImpl> mainActivityViewModelImplMembersInjector,
      javax.inject.Provider<Context> ctxProvider) {  
    // These null checks run only when Java assertions are enabled.
    assert mainActivityViewModelImplMembersInjector != null;
    this.mainActivityViewModelImplMembersInjector = mainActivityViewModelImplMembersInjector;
    assert ctxProvider != null;
    this.ctxProvider = ctxProvider;
  }

  @Override
  public MainActivityViewModelImpl get() {  
    // injectMembers returns the instance it was given, so the caller receives the constructed
    // object after its fields are set.
    return MembersInjectors.injectMembers(
        mainActivityViewModelImplMembersInjector,
        new MainActivityViewModelImpl(
        ctxProvider.get()));
  }

  public static Factory<MainActivityViewModelImpl> create(
      MembersInjector<MainActivityViewModelImpl> mainActivityViewModelImplMembersInjector,
      javax.inject.Provider<Context> ctxProvider) {  
    return new MainActivityViewModelImpl_Factory(mainActivityViewModelImplMembersInjector, ctxProvider);
  }
}
