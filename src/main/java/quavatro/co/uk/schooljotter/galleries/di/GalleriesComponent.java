/*
 * Wires the gallery list screen into a GalleryFragment. initialize first wraps AppComponent
 * getters as providers. It then feeds Retrofit and the field mapper into a cached
 * GalleriesService, the service and the other lookups into a cached GalleriesListViewModel, and
 * that view model into a cached GalleryDashboardAdapter; inject hands the view model and adapter
 * to the fragment. build needs an AppComponent set beforehand and fills in a default
 * GalleriesModule. The three DoubleCheck providers create their object on the first get() and keep
 * returning it for the life of this component.
 */
package quavatro.co.uk.schooljotter.galleries.di;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import quavatro.co.uk.schooljotter.di.AppComponent;
import quavatro.co.uk.schooljotter.galleries.services.GalleriesService;
import quavatro.co.uk.schooljotter.galleries.viewmodels.GalleriesListViewModel;
import quavatro.co.uk.schooljotter.galleries.viewmodels.GalleriesListViewModel_Factory;
import quavatro.co.uk.schooljotter.galleries.viewmodels.GalleriesListViewModel_MembersInjector;
import quavatro.co.uk.schooljotter.galleries.ui.GalleryDashboardAdapter;
import quavatro.co.uk.schooljotter.galleries.ui.GalleryFragment;
import quavatro.co.uk.schooljotter.galleries.ui.GalleryFragment_MembersInjector;
import quavatro.co.uk.schooljotter.general.data.connection.AnnotationFieldMapper;
import quavatro.co.uk.schooljotter.general.presentation.viewmodels.view.LoaderItemViewModel;
import quavatro.co.uk.schooljotter.general.utility.contracts.LastIdStore;
import quavatro.co.uk.schooljotter.sections.interfaces.Messenger;

public final class GalleriesComponent implements ImageDetailsComponent {
    private Provider<LoaderItemViewModel> loaderItemViewModelProvider;

    private Provider<LastIdStore> lastIdStoreProvider;

    private Provider<Messenger> messengerProvider;

    private Provider<Retrofit> retrofitProvider;

    private Provider<AnnotationFieldMapper> annotationFieldMapperProvider;

    private Provider<GalleriesService> galleriesServiceProvider;

    private MembersInjector<GalleriesListViewModel> galleriesListViewModelMembersInjector;

    private Provider<Context> contextProvider;

    private Provider<GalleriesListViewModel> galleriesListViewModelProvider;

    private Provider<GalleryDashboardAdapter> galleryDashboardAdapterProvider;

    private MembersInjector<GalleryFragment> galleryFragmentMembersInjector;

    /**
     * Reached only through Builder.build, which has already rejected a missing AppComponent; the
     * assert runs only when assertions are enabled.
     */
    private GalleriesComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * The order of assignments is required: later factories receive the field values of earlier
     * providers at this moment. Moving, say, galleriesServiceProvider below the members injector
     * would hand the injector a null provider.
     */
    private void initialize(final Builder builder) {
        this.loaderItemViewModelProvider =
                new Factory<LoaderItemViewModel>() {
                    // Copied from the builder when the factory is created, so the provider keeps
                    // this AppComponent even if the builder changes later.
                    private final AppComponent appComponent = builder.appComponent;

                    @Override
                    public LoaderItemViewModel get() {
                        // Asks the AppComponent on every get() without caching, and turns a null
                        // result into a NullPointerException with this message; the other
                        // AppComponent factories here behave the same way.
                        return Preconditions.checkNotNull(
                                appComponent.getLoaderItemViewModel(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };

        this.lastIdStoreProvider =
                new Factory<LastIdStore>() {
                    private final AppComponent appComponent = builder.appComponent;

                    @Override
                    public LastIdStore get() {
                        return Preconditions.checkNotNull(
                                appComponent.getLastIdStore(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };

        this.messengerProvider =
                new Factory<Messenger>() {
                    private final AppComponent appComponent = builder.appComponent;

                    @Override
                    public Messenger get() {
                        return Preconditions.checkNotNull(
                                appComponent.getMessenger(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };

        this.retrofitProvider =
                new Factory<Retrofit>() {
                    private final AppComponent appComponent = builder.appComponent;

                    @Override
                    public Retrofit get() {
                        return Preconditions.checkNotNull(
                                appComponent.getRetrofit(), "Cannot return null from a non-@Nullable component method");
                    }
                };

        this.annotationFieldMapperProvider =
                new Factory<AnnotationFieldMapper>() {
                    private final AppComponent appComponent = builder.appComponent;

                    @Override
                    public AnnotationFieldMapper get() {
                        return Preconditions.checkNotNull(
                                appComponent.getAnnotationFieldMapper(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };

        // DoubleCheck makes the first get() build the service from the module, Retrofit and mapper
        // providers, and return that same instance afterwards.
        this.galleriesServiceProvider =
                DoubleCheck.provider(
                        GalleriesServiceFactory.create(
                                builder.galleriesModule, retrofitProvider, annotationFieldMapperProvider));

        // Carries the loader item, last id store, messenger and service providers into the view
        // model factory below, so the view model it builds receives them.
        this.galleriesListViewModelMembersInjector =
                GalleriesListViewModel_MembersInjector.create(
                        loaderItemViewModelProvider,
                        lastIdStoreProvider,
                        messengerProvider,
                        galleriesServiceProvider);

        this.contextProvider =
                new Factory<Context>() {
                    private final AppComponent appComponent = builder.appComponent;

                    @Override
                    public Context get() {
                        return Preconditions.checkNotNull(
                                appComponent.getContext(), "Cannot return null from a non-@Nullable component method");
                    }
                };

        // One view model per component: the adapter factory and the fragment injector both read
        // this cached provider, so the fragment and its adapter share the same instance.
        this.galleriesListViewModelProvider =
                DoubleCheck.provider(
                        GalleriesListViewModel_Factory.create(
                                galleriesListViewModelMembersInjector, contextProvider));

        // Depends on the view model provider above; DoubleCheck keeps one adapter per component.
        this.galleryDashboardAdapterProvider =
                DoubleCheck.provider(
                        GalleriesPresenterFactory.create(
                                builder.galleriesModule, galleriesListViewModelProvider));

        this.galleryFragmentMembersInjector =
                GalleryFragment_MembersInjector.create(
                        galleriesListViewModelProvider, galleryDashboardAdapterProvider);
    }

    /**
     * Repeated calls on one component give every fragment the same view model and adapter.
     */
    @Override
    public void inject(GalleryFragment galleryFragment) {
        galleryFragmentMembersInjector.injectMembers(galleryFragment);
    }

    public static final class Builder {
        /**
         * No setter exists, so build always supplies a new default GalleriesModule.
         */
        private GalleriesModule galleriesModule;

        private AppComponent appComponent;

        private Builder() {
        }

        public ImageDetailsComponent build() {
            if (galleriesModule == null) {
                this.galleriesModule = new GalleriesModule();
            }
            // Checked after the module default; without setAppComponent, build throws
            // IllegalStateException naming AppComponent.
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new GalleriesComponent(this);
        }

        public Builder setAppComponent(AppComponent appComponent) {
            // A null argument fails here at once with a NullPointerException instead of at build.
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
