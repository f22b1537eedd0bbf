package quavatro.co.uk.schooljotter.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import quavatro.co.uk.schooljotter.general.utility.UrlProcessor;

public final class SingletonUtilityFactory implements Factory<UrlProcessor> {
  /**
   * The class holds no state, so create() hands out this one shared factory. Each get() still
   * calls provideUrlProcessor again.
   */
  private static final SingletonUtilityFactory INSTANCE = new SingletonUtilityFactory();

  @Override
  public UrlProcessor get() {
    return provideUrlProcessor();
  }

  public UrlProcessor provideUrlProcessor() {
    return Preconditions.checkNotNull(UtilityModule.provideUrlProcessor(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UrlProcessor> create() {
    return INSTANCE;
  }
}
