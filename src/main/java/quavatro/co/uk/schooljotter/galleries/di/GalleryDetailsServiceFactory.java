/*
 * Creates a GalleryDetailsService on each get. It asks its providers for a Retrofit and an
 * AnnotationFieldMapper, in that order, and passes both to
 * GalleryDetailsModule.provideGalleryDetailsService. It throws NullPointerException if the module
 * returns null. Because the module builds a new service on every call, callers receive separate
 * instances unless they wrap this factory in a caching provider such as DoubleCheck.
 */
package quavatro.co.uk.schooljotter.galleries.di;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import quavatro.co.uk.schooljotter.galleries.services.GalleryDetailsService;
import quavatro.co.uk.schooljotter.general.data.connection.AnnotationFieldMapper;

public final class GalleryDetailsServiceFactory implements Factory<GalleryDetailsService> {
  private final GalleryDetailsModule galleryDetailsModule;

  private final Provider<Retrofit> retrofitProvider;

  private final Provider<AnnotationFieldMapper> annotationFieldMapperProvider;

  public GalleryDetailsServiceFactory(
      GalleryDetailsModule galleryDetailsModule,
      Provider<Retrofit> retrofitProvider,
      Provider<AnnotationFieldMapper> annotationFieldMapperProvider) {  
    // Active only with assertions enabled, so null providers are otherwise caught at the first
    // get.
    assert galleryDetailsModule != null;
    this.galleryDetailsModule = galleryDetailsModule;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
    assert annotationFieldMapperProvider != null;
    this.annotationFieldMapperProvider = annotationFieldMapperProvider;
  }

  @Override
  public GalleryDetailsService get() {  
    return Preconditions.checkNotNull(
        galleryDetailsModule.provideGalleryDetailsService(
            retrofitProvider.get(), annotationFieldMapperProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same as the public constructor, but lets callers type the result as a Factory.
   */
  public static Factory<GalleryDetailsService> create(
      GalleryDetailsModule galleryDetailsModule,
      Provider<Retrofit> retrofitProvider,
      Provider<AnnotationFieldMapper> annotationFieldMapperProvider) {  
    return new GalleryDetailsServiceFactory(
        galleryDetailsModule, retrofitProvider, annotationFieldMapperProvider);
  }
}
