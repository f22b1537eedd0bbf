/*
 * Wires GalleryDetailsActivity. A context provider backed by the AppComponent feeds a cached
 * ProgressBarViewModel, and both feed a cached GalleryDetailsViewModel built through the
 * GalleryModule. inject gives the activity that view model plus a DialogManager and
 * FragmentFactory fetched from the AppComponent on each get(). build needs an AppComponent and
 * supplies a default GalleryModule.
 */
package quavatro.co.uk.schooljotter.galleries.di;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import quavatro.co.uk.schooljotter.di.AppComponent;
import quavatro.co.uk.schooljotter.galleries.ui.GalleryDetailsActivity;
import quavatro.co.uk.schooljotter.galleries.ui.GalleryDetailsActivity_MembersInjector;
import quavatro.co.uk.schooljotter.galleries.contracts.GalleryDetailsViewModel;
import quavatro.co.uk.schooljotter.general.presentation.ui.dialogs.cache.DialogManager;
import quavatro.co.uk.schooljotter.general.presentation.ui.fragments.FragmentFactory;
import quavatro.co.uk.schooljotter.general.presentation.viewmodels.view.ProgressBarViewModel;

public final class GalleryDetailsActivityComponent implements GalleryDetailsComponent {
    private Provider<Context> contextProvider;

    private Provider<ProgressBarViewModel> progressBarViewModelProvider;

    private Provider<GalleryDetailsViewModel> viewModelProvider;

    private Provider<DialogManager> dialogManagerProvider;

    private Provider<FragmentFactory> fragmentFactoryProvider;

    private MembersInjector<GalleryDetailsActivity> injector;

    /**
     * Called only from Builder.build once appComponent has been checked.
     */
    private GalleryDetailsActivityComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * The order follows the dependencies: contextProvider first, then the progress bar view model,
     * then the view model that needs both, and the injector last.
     */
    private void initialize(final Builder builder) {
        this.contextProvider =
                new Factory<Context>() {
                    private final AppComponent appComponent = builder.appComponent;

                    @Override
                    public Context get() {
                        return Preconditions.checkNotNull(
                                appComponent.getContext(), "Cannot return null from a non-@Nullable component method");
                    }
                };

        // Created on the first get() from the module and context, then reused for every later
        // get() on this component.
        this.progressBarViewModelProvider =
                DoubleCheck.provider(
                        ProgressBarViewModelFactory.create(builder.galleryModule, contextProvider));

        // GalleryPresenterFactory supplies the GalleryDetailsViewModel; caching means repeated
        // inject calls share one view model.
        this.viewModelProvider =
                DoubleCheck.provider(
                        GalleryPresenterFactory.create(
                                builder.galleryModule, contextProvider, progressBarViewModelProvider));

        // Not cached here: each get() asks the AppComponent again and throws NullPointerException
        // with this message if it returns null.
        this.dialogManagerProvider =
                new Factory<DialogManager>() {
                    private final AppComponent appComponent = builder.appComponent;

                    @Override
                    public DialogManager get() {
                        return Preconditions.checkNotNull(
                                appComponent.getDialogManager(), "Cannot return null from a non-@Nullable component method");
                    }
                };

        this.fragmentFactoryProvider =
                new Factory<FragmentFactory>() {
                    private final AppComponent appComponent = builder.appComponent;

                    @Override
                    public FragmentFactory get() {
                        return Preconditions.checkNotNull(
                                appComponent.getFragmentFactory(), "Cannot return null from a non-@Nullable component method");
                    }
                };

        this.injector =
                GalleryDetailsActivity_MembersInjector.create(
                        viewModelProvider, dialogManagerProvider, fragmentFactoryProvider);
    }

    @Override
    public void inject(GalleryDetailsActivity galleryDetailsActivity) {
        injector.injectMembers(galleryDetailsActivity);
    }

    public static final class Builder {
        /**
         * No setter exists, so build always creates a default GalleryModule.
         */
        private GalleryModule galleryModule;

        private AppComponent appComponent;

        private Builder() {
        }

        public GalleryDetailsComponent build() {
            if (galleryModule == null) {
                this.galleryModule = new GalleryModule();
            }
            // Without setAppComponent, build stops here with IllegalStateException before any
            // provider is created.
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new GalleryDetailsActivityComponent(this);
        }

        public Builder setAppComponent(AppComponent appComponent) {
            // A null argument fails immediately with NullPointerException.
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
