/*
 * Wires the gallery detail list into a GalleryDetailsFragment. AppComponent lookups for the loader
 * item view model, last id store, messenger, Retrofit, field mapper and context become providers.
 * Retrofit and the mapper feed a GalleryDetailsService, the service and lookups feed a
 * GalleryDetailsListViewModel, and the view model feeds a GalleryInsideAdapter; DoubleCheck caches
 * each of these three. inject then sets the view model and adapter on the fragment. The Builder
 * must be given an AppComponent, and GalleryDetailsModule defaults to a new instance.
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
import quavatro.co.uk.schooljotter.galleries.services.GalleryDetailsService;
import quavatro.co.uk.schooljotter.galleries.viewmodels.GalleryDetailsListViewModel;
import quavatro.co.uk.schooljotter.galleries.viewmodels.GalleryDetailsListViewModel_Factory;
import quavatro.co.uk.schooljotter.galleries.viewmodels.GalleryDetailsListViewModel_MembersInjector;
import quavatro.co.uk.schooljotter.galleries.ui.GalleryDetailsFragment;
import quavatro.co.uk.schooljotter.galleries.ui.GalleryDetailsFragment_MembersInjector;
import quavatro.co.uk.schooljotter.galleries.ui.GalleryInsideAdapter;
import quavatro.co.uk.schooljotter.general.data.connection.AnnotationFieldMapper;
import quavatro.co.uk.schooljotter.general.presentation.viewmodels.view.LoaderItemViewModel;
import quavatro.co.uk.schooljotter.general.utility.contracts.LastIdStore;
import quavatro.co.uk.schooljotter.sections.interfaces.Messenger;

public final class GalleryDetailsFragmentComponent implements GalleryListComponent {
    /**
     * These five providers and contextProvider wrap AppComponent getters without caching, so each
     * get() goes back to the AppComponent.
     */
    private Provider<LoaderItemViewModel> loaderItemViewModelProvider;

    private Provider<LastIdStore> lastIdStoreProvider;

    private Provider<Messenger> messengerProvider;

    private Provider<Retrofit> retrofitProvider;

    private Provider<AnnotationFieldMapper> annotationFieldMapperProvider;

    private Provider<GalleryDetailsService> galleryDetailsServiceProvider;

    private MembersInjector<GalleryDetailsListViewModel> galleryDetailsListViewModelMembersInjector;

    private Provider<Context> contextProvider;

    private Provider<GalleryDetailsListViewModel> galleryDetailsListViewModelProvider;

    private Provider<GalleryInsideAdapter> galleryInsideAdapterProvider;

    private MembersInjector<GalleryDetailsFragment> galleryDetailsFragmentMembersInjector;

    /**
     * Only Builder.build calls this, after it has made sure appComponent is set and the module is
     * non-null.
     */
    private GalleryDetailsFragmentComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Fields are filled in dependency order because each factory call copies the provider
     * references it is given; a provider assigned after its consumer would reach that consumer as
     * null.
     */
    private void initialize(final Builder builder) {
        this.loaderItemViewModelProvider =
                new Factory<LoaderItemViewModel>() {
                    // Captured when the factory object is created during initialize, not looked up
                    // from the builder on each get().
                    private final AppComponent appComponent = builder.appComponent;

                    @Override
                    public LoaderItemViewModel get() {
                        // A null from the AppComponent becomes a NullPointerException with this
                        // message at get() time, so injected objects never receive null from this
                        // provider.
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

        // Uses the module with the Retrofit and mapper providers assigned just above; the service
        // is built on the first get() and reused for the lifetime of this component.
        this.galleryDetailsServiceProvider =
                DoubleCheck.provider(
                        GalleryDetailsServiceFactory.create(
                                builder.galleryDetailsModule, retrofitProvider, annotationFieldMapperProvider));

        // Feeds the four providers into GalleryDetailsListViewModel_Factory below, so the view
        // model gets its loader item, last id store, messenger and service from here.
        this.galleryDetailsListViewModelMembersInjector =
                GalleryDetailsListViewModel_MembersInjector.create(
                        loaderItemViewModelProvider,
                        lastIdStoreProvider,
                        messengerProvider,
                        galleryDetailsServiceProvider);

        // The view model factory below is its only consumer here.
        this.contextProvider =
                new Factory<Context>() {
                    private final AppComponent appComponent = builder.appComponent;

                    @Override
                    public Context get() {
                        return Preconditions.checkNotNull(
                                appComponent.getContext(), "Cannot return null from a non-@Nullable component method");
                    }
                };

        // A single cached view model, read by both the adapter factory and the fragment injector,
        // so the fragment and its adapter share one instance.
        this.galleryDetailsListViewModelProvider =
                DoubleCheck.provider(
                        GalleryDetailsListViewModel_Factory.create(
                                galleryDetailsListViewModelMembersInjector, contextProvider));

        // GalleryDetailsPresenterFactory builds the GalleryInsideAdapter from the module and the
        // cached view model; DoubleCheck keeps one adapter.
        this.galleryInsideAdapterProvider =
                DoubleCheck.provider(
                        GalleryDetailsPresenterFactory.create(
                                builder.galleryDetailsModule, galleryDetailsListViewModelProvider));

        // Built last because it needs both the view model and adapter providers.
        this.galleryDetailsFragmentMembersInjector =
                GalleryDetailsFragment_MembersInjector.create(
                        galleryDetailsListViewModelProvider, galleryInsideAdapterProvider);
    }

    /**
     * Each call pulls from the cached providers, so every fragment injected through one component
     * gets the same view model and adapter.
     */
    @Override
    public void inject(GalleryDetailsFragment galleryDetailsFragment) {
        galleryDetailsFragmentMembersInjector.injectMembers(galleryDetailsFragment);
    }

    public static final class Builder {
        /**
         * Has no setter; build always replaces the null with a new GalleryDetailsModule.
         */
        private GalleryDetailsModule galleryDetailsModule;

        private AppComponent appComponent;

        private Builder() {
        }

        public GalleryListComponent build() {
            if (galleryDetailsModule == null) {
                this.galleryDetailsModule = new GalleryDetailsModule();
            }
            // There is no default AppComponent, so a missing setAppComponent call ends here with
            // an IllegalStateException.
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new GalleryDetailsFragmentComponent(this);
        }

        /**
         * Rejects null immediately with a NullPointerException, and returns the builder for
         * chaining.
         */
        public Builder setAppComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
