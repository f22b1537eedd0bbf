/*
 * Wraps AboutModule.provideNavigator as a Factory. Each get asks the module for a new Navigator
 * and throws NullPointerException if the module returns null, so sharing one instance is left to
 * the caller.
 */
package quavatro.co.uk.schooljotter.about.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import uk.co.quavatro.navigation.navigator.Navigator;

public final class NavigatorFactory implements Factory<Navigator> {
  private final AboutModule aboutModule;

  public NavigatorFactory(AboutModule aboutModule) {
    assert aboutModule != null;
    this.aboutModule = aboutModule;
  }

  @Override
  public Navigator get() {
    return Preconditions.checkNotNull(
        aboutModule.provideNavigator(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Navigator> create(AboutModule aboutModule) {
    return new NavigatorFactory(aboutModule);
  }
}
