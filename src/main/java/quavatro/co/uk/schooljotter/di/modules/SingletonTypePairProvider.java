/*
 * Supplies a Class and JsonDeserializer pair from the static
 * GsonModule.provideNotificationDeserializer through a single stateless factory instance that
 * create() always returns.
 */
package quavatro.co.uk.schooljotter.di.modules;

import android.util.Pair;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings("unchecked")
public final class SingletonTypePairProvider implements Factory {
  private static final SingletonTypePairProvider INSTANCE = new SingletonTypePairProvider();

  @Override
  @SuppressWarnings("unchecked")
  public Object get() {
    return provideNotificationDeserializer();
  }

  @SuppressWarnings("unchecked")
  public Pair<Class, com.google.gson.JsonDeserializer> provideNotificationDeserializer() {
    // Called without a module object; each get() asks the static method again and rejects a null
    // pair.
    return Preconditions.checkNotNull(GsonModule.provideNotificationDeserializer(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Pair<Class, com.google.gson.JsonDeserializer>> create() {
    return INSTANCE;
  }
}
