/*
 * Makes the section-categories transformer from MapperModule available as a Dagger Factory, so it
 * can fill the transformer provider that SettingsRepositoryProvider takes for the alert categories
 * repository.
 */
package quavatro.co.uk.schooljotter.di.modules;

import android.util.Pair;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import quavatro.co.uk.schooljotter.general.data.mapper.DataTransformer;
import quavatro.co.uk.schooljotter.general.utility.ValueHolder;
import quavatro.co.uk.schooljotter.settings.data.entity.responses.SectionCategoriesResponse;
import quavatro.co.uk.schooljotter.settings.notifications.model.SettingsSection;

/**
 * The suppression is needed because the class implements Factory raw, so get() returns Object and
 * the generic type appears only on create().
 */
@SuppressWarnings("unchecked")
public final class SectionMapperProvider implements Factory {
  private final MapperModule module;

  @Override
  @SuppressWarnings("unchecked")
  public Object get() {
    return provideSectionMapper();
  }

  public SectionMapperProvider(MapperModule module) {
    assert module != null;
    // The module must be non-null; the assert checks this only when assertions are enabled.
    this.module = module;
  }

  @SuppressWarnings("unchecked")
  public DataTransformer<Pair<SectionCategoriesResponse, ValueHolder>,SettingsSection> provideSectionMapper() {
    // MapperModule builds a new NotificationSectionMapper on every call, so each get() hands out a
    // separate mapper. The generic type must match provideSectionCategoriesMapper's return type.
    return Preconditions.checkNotNull(module.provideSectionCategoriesMapper(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DataTransformer<Pair<SectionCategoriesResponse, ValueHolder>,SettingsSection>> create(MapperModule module) {
    return new SectionMapperProvider(module);
  }
}
