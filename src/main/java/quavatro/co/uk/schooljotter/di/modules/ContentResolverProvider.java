/*
 * Hands out the ContentResolver from ApplicationModule.provideResolver on each get(), throwing
 * NullPointerException if the module returns null.
 */
package quavatro.co.uk.schooljotter.di.modules;

import android.content.ContentResolver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContentResolverProvider implements Factory 

{
  private final ApplicationModule module;

  @Override
  @SuppressWarnings("unchecked")
  public Object get() {
    return provideContentResolver();
  }

  public ContentResolverProvider(ApplicationModule module) {
    assert module != null;
    this.module = module;
  }

  @SuppressWarnings("unchecked")
  public ContentResolver provideContentResolver() {
    // No caching happens here: each call goes back to the module, and the message is the one
    // Preconditions.checkNotNull puts in the exception.
    return Preconditions.checkNotNull(module.provideResolver(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ContentResolver> create(ApplicationModule module) {
    return new ContentResolverProvider(module);
  }
}
