/*
 * Builds a GalleriesService on each get from a fresh Retrofit and AnnotationFieldMapper taken from
 * the two providers. It hands them to GalleriesModule.provideGalleriesService and rejects a null
 * result. Since GalleriesModule constructs a new service per call, each get yields a distinct
 * service.
 */
package quavatro.co.uk.schooljotter.galleries.di;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import quavatro.co.uk.schooljotter.galleries.services.GalleriesService;
import quavatro.co.uk.schooljotter.general.data.connection.AnnotationFieldMapper;

public final class GalleriesServiceFactory implements Factory<GalleriesService> {
  private final GalleriesModule galleriesModule;

  private final Provider<Retrofit> retrofitProvider;

  private final Provider<AnnotationFieldMapper> annotationFieldMapperProvider;

  public GalleriesServiceFactory(
      GalleriesModule galleriesModule,
      Provider<Retrofit> retrofitProvider,
      Provider<AnnotationFieldMapper> annotationFieldMapperProvider) {  
    // Checked only when the JVM runs with assertions enabled; otherwise a null slips through until
    // get dereferences it.
    assert galleriesModule != null;
    this.galleriesModule = galleriesModule;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
    assert annotationFieldMapperProvider != null;
    this.annotationFieldMapperProvider = annotationFieldMapperProvider;
  }

  @Override
  public GalleriesService get() {  
    // Retrofit is requested before the mapper, because Java evaluates arguments left to right.
    return Preconditions.checkNotNull(
        galleriesModule.provideGalleriesService(retrofitProvider.get(), annotationFieldMapperProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GalleriesService> create(
      GalleriesModule galleriesModule,
      Provider<Retrofit> retrofitProvider,
      Provider<AnnotationFieldMapper> annotationFieldMapperProvider) {  
    return new GalleriesServiceFactory(
        galleriesModule, retrofitProvider, annotationFieldMapperProvider);
  }
}
