package quavatro.co.uk.schooljotter.general.presentation.viewmodels.activity;

import android.content.Context;

import b.a.c_2;
import b.a.e;
import b.a_2;

public final class MainActivityViewModelImpl_Factory implements c_2<MainActivityViewModelImpl> {
  private final a_2<MainActivityViewModelImpl> mainActivityViewModelImplMembersInjector;

  private final javax.a.a_2<Context> ctxProvider;

  public MainActivityViewModelImpl_Factory(
      a_2<MainActivityViewModelImpl> mainActivityViewModelImplMembersInjector,
      javax.a.a_2<Context> ctxProvider) {  
    // Asserts run only with assertions enabled; otherwise a null provider fails later with a
    // NullPointerException.
    assert mainActivityViewModelImplMembersInjector != null;
    this.mainActivityViewModelImplMembersInjector = mainActivityViewModelImplMembersInjector;
    assert ctxProvider != null;
    this.ctxProvider = ctxProvider;
  }

  @Override
  public MainActivityViewModelImpl get() {  
    // The instance is built with the provided Context, and its fields come from the members
    // injector.
    return e.a(
        mainActivityViewModelImplMembersInjector,
        new MainActivityViewModelImpl(
        ctxProvider.get()));
  }

  /**
   * Static entry point that wraps the two providers in a new factory.
   */
  public static c_2<MainActivityViewModelImpl> create(
      a_2<MainActivityViewModelImpl> mainActivityViewModelImplMembersInjector,
      javax.a.a_2<Context> ctxProvider) {  
    return new MainActivityViewModelImpl_Factory(mainActivityViewModelImplMembersInjector, ctxProvider);
  }
}
