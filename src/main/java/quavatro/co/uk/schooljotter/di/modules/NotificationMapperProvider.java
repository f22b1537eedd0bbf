/*
 * Wraps MapperModule.provideNotificationsSettingsMapper as a Dagger Factory so the
 * NotificationsSettingsResponse-to-StatusStore transformer can be injected; get() forwards to
 * provideNotificationMapper, which performs the null check.
 */
package quavatro.co.uk.schooljotter.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import quavatro.co.uk.schooljotter.general.data.mapper.DataTransformer;
import quavatro.co.uk.schooljotter.settings.data.entity.responses.NotificationsSettingsResponse;
import quavatro.co.uk.schooljotter.settings.notifications.model.StatusStore;

/**
 * The class-level suppression covers the raw Factory type, whose get() returns Object while
 * create() is typed with the transformer's generic signature.
 */
@SuppressWarnings("unchecked")
public final class NotificationMapperProvider implements Factory {
  private final MapperModule module;

  @Override
  @SuppressWarnings("unchecked")
  public Object get() {
    return provideNotificationMapper();
  }

  public NotificationMapperProvider(MapperModule module) {
    assert module != null;
    // The module reference is kept for the provider's lifetime; every get() calls back into this
    // same MapperModule.
    this.module = module;
  }

  @SuppressWarnings("unchecked")
  public DataTransformer<NotificationsSettingsResponse,StatusStore> provideNotificationMapper() {
    // provideNotificationsSettingsMapper builds a new StatusSectionsMapper per call, so each get()
    // returns its own mapper; a null result would throw NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideNotificationsSettingsMapper(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DataTransformer<NotificationsSettingsResponse,StatusStore>> create(MapperModule module) {
    return new NotificationMapperProvider(module);
  }
}
