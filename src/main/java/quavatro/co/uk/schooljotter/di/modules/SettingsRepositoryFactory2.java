/*
 * Produces the NotificationsSettingsRepository by calling provideNotificationsSettingsRepository
 * on a held DataModule instance with three inputs: the SettingsApi, a DataTransformer from
 * NotificationsSettingsResponse to StatusStore, and the AnnotationFieldMapper. Construction only
 * stores the module and the providers. The providers are asked for their values in that order each
 * time get() runs. Nothing is cached here, so whether the repository is shared depends on what the
 * module and providers return.
 */
package quavatro.co.uk.schooljotter.di.modules;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import quavatro.co.uk.schooljotter.settings.data.entity.responses.NotificationsSettingsResponse;
import quavatro.co.uk.schooljotter.settings.data.network.SettingsApi;
import quavatro.co.uk.schooljotter.settings.data.notifications.NotificationsSettingsRepository;
import quavatro.co.uk.schooljotter.general.data.connection.AnnotationFieldMapper;
import quavatro.co.uk.schooljotter.general.data.mapper.DataTransformer;
import quavatro.co.uk.schooljotter.settings.notifications.model.StatusStore;

public final class SettingsRepositoryFactory2 implements Factory<NotificationsSettingsRepository> {
  /**
   * Held as an instance because provideNotificationsSettingsRepository is called on the module
   * object, not statically.
   */
  private final DataModule module;
  private final Provider<SettingsApi> settingsApiProvider;
  private final Provider<DataTransformer<NotificationsSettingsResponse, StatusStore>> settingsMapperProvider;
  private final Provider<AnnotationFieldMapper> connectionProvider;

  /**
   * The assertions guard against null arguments only when enabled at runtime; otherwise a null
   * module or provider is kept and fails on the first get().
   */
  public SettingsRepositoryFactory2(DataModule module, Provider<SettingsApi> settingsApiProvider, Provider<DataTransformer<NotificationsSettingsResponse, StatusStore>> settingsMapperProvider, Provider<AnnotationFieldMapper> connectionProvider) {
    assert module != null;
    this.module = module;
    assert settingsApiProvider != null;
    this.settingsApiProvider = settingsApiProvider;
    assert settingsMapperProvider != null;
    this.settingsMapperProvider = settingsMapperProvider;
    assert connectionProvider != null;
    this.connectionProvider = connectionProvider;
  }

  @Override
  public NotificationsSettingsRepository get() {
    return createSettingsRepository();
  }

  public NotificationsSettingsRepository createSettingsRepository() {
    // A null from provideNotificationsSettingsRepository becomes a NullPointerException with this
    // message.
    return Preconditions.checkNotNull(
        module.provideNotificationsSettingsRepository(settingsApiProvider.get(), settingsMapperProvider.get(), connectionProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Wraps the arguments without using them, so nothing is fetched until get().
   */
  public static Factory<NotificationsSettingsRepository> create(DataModule module, Provider<SettingsApi> settingsApiProvider, Provider<DataTransformer<NotificationsSettingsResponse, StatusStore>> settingsMapperProvider, Provider<AnnotationFieldMapper> connectionProvider) {
    return new SettingsRepositoryFactory2(module, settingsApiProvider, settingsMapperProvider, connectionProvider);
  }

}
