/*
 * Supplies a Messenger by passing the NavigationSectionHolder from its provider to the static
 * UtilityModule.provideMessenger.
 */
package quavatro.co.uk.schooljotter.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import quavatro.co.uk.schooljotter.sections.model.NavigationSectionHolder;
import quavatro.co.uk.schooljotter.sections.interfaces.Messenger;

public final class SectionsFactory2 implements Factory<Messenger> {
  private final Provider<NavigationSectionHolder> provider;

  public SectionsFactory2(Provider<NavigationSectionHolder> provider) {
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public Messenger get() {
    return provideMessenger();
  }

  public Messenger provideMessenger() {
    // The holder is fetched on each get() and the module method called anew, so whether callers
    // share one Messenger depends on the provider and any scoping around this factory; a null
    // result throws NullPointerException.
    return Preconditions.checkNotNull(UtilityModule.provideMessenger(provider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Messenger> create(Provider<NavigationSectionHolder> provider) {
    return new SectionsFactory2(provider);
  }
}
