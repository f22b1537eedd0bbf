/*
 * Assembles an AlertCategoriesRepository by drawing a SettingsApi, a section-categories
 * transformer and an AnnotationFieldMapper from three providers and passing them to
 * DataModule.provideAlertCategoriesRepository. The transformer provider matches the type that
 * SectionMapperProvider produces, so that factory can be passed in for it. get() forwards to
 * provideAlertCategoriesRepository, which rejects a null result, and create() builds a new
 * instance for each call.
 */
package quavatro.co.uk.schooljotter.di.modules;

import android.util.Pair;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import quavatro.co.uk.schooljotter.general.data.connection.AnnotationFieldMapper;
import quavatro.co.uk.schooljotter.general.data.mapper.DataTransformer;
import quavatro.co.uk.schooljotter.general.utility.ValueHolder;
import quavatro.co.uk.schooljotter.settings.data.alerts.AlertCategoriesRepository;
import quavatro.co.uk.schooljotter.settings.data.entity.responses.SectionCategoriesResponse;
import quavatro.co.uk.schooljotter.settings.data.network.SettingsApi;
import quavatro.co.uk.schooljotter.settings.notifications.model.SettingsSection;

@SuppressWarnings("unchecked")
public final class SettingsRepositoryProvider implements Factory {
  private final DataModule module;
  /**
   * Supplies the SettingsApi handed to the repository as its first argument.
   */
  private final Provider<SettingsApi> apiProvider;
  /**
   * Must yield the same Pair of SectionCategoriesResponse and ValueHolder to SettingsSection
   * transformer type that DataModule.provideAlertCategoriesRepository declares.
   */
  private final Provider<DataTransformer<Pair<SectionCategoriesResponse, ValueHolder>,SettingsSection>> sectionMapperProvider;
  /**
   * Yields the AnnotationFieldMapper passed as the repository's third argument.
   */
  private final Provider<AnnotationFieldMapper> connectionProvider;

  @Override
  @SuppressWarnings("unchecked")
  public Object get() {
    return provideAlertCategoriesRepository();
  }

  public SettingsRepositoryProvider(DataModule module, Provider<SettingsApi> apiProvider, Provider<DataTransformer<Pair<SectionCategoriesResponse, ValueHolder>,SettingsSection>> sectionMapperProvider, Provider<AnnotationFieldMapper> connectionProvider) {
    // Each constructor argument is asserted non-null, which only takes effect with assertions
    // enabled; a null provider would otherwise fail on the first get().
    assert module != null;
    this.module = module;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert sectionMapperProvider != null;
    this.sectionMapperProvider = sectionMapperProvider;
    assert connectionProvider != null;
    this.connectionProvider = connectionProvider;
  }

  @SuppressWarnings("unchecked")
  public AlertCategoriesRepository provideAlertCategoriesRepository() {
    // Each provider is asked once per call, in argument order: API, transformer, then field
    // mapper. The result is the AlertCategoriesRepository from provideAlertCategoriesRepository,
    // which DataModule builds anew on every get().
    return Preconditions.checkNotNull(module.provideAlertCategoriesRepository(apiProvider.get(), sectionMapperProvider.get(), connectionProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AlertCategoriesRepository> create(DataModule module, Provider<SettingsApi> apiProvider, Provider<DataTransformer<Pair<SectionCategoriesResponse, ValueHolder>,SettingsSection>> sectionMapperProvider, Provider<AnnotationFieldMapper> connectionProvider) {
    return new SettingsRepositoryProvider(module, apiProvider, sectionMapperProvider, connectionProvider);
  }
}
