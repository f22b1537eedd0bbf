/*
 * Dagger-style component that builds the ImageFragment injection graph. The builder requires an
 * app component and defaults the fragment module. initialize chains three parts. A provider pulls
 * the URL processor from the app component. A view model factory is wrapped in DoubleCheck so one
 * view model is cached per component. A members injector is what inject delegates to.
 */
package quavatro.co.uk.schooljotter.general.presentation.ui.fragments.di;

import dagger.internal.Preconditions;

import quavatro.co.uk.schooljotter.di.AppComponent;
import quavatro.co.uk.schooljotter.general.presentation.ui.fragments.ImageFragment;
import quavatro.co.uk.schooljotter.general.presentation.ui.fragments.ImageFragmentMembersInjector;
import quavatro.co.uk.schooljotter.general.presentation.viewmodels.fragment.ImageFragmentViewModel;
import quavatro.co.uk.schooljotter.general.utility.UrlProcessor;

public final class ImageFragmentComponent implements ImageFragmentInjector {
    private javax.inject.Provider<ImageFragmentViewModel> viewModelProvider;
    private javax.inject.Provider<UrlProcessor> utilityProvider;
    private dagger.MembersInjector<ImageFragment> membersInjector;

    private ImageFragmentComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters, because each provider is built from the previous one. utilityProvider must
     * exist before the view model factory, and that factory before the members injector.
     */
    private void initialize(final Builder builder) {
        this.utilityProvider =
                new dagger.internal.Factory<UrlProcessor>() {
                    // The app component is captured once, and the URL processor is fetched from it
                    // on each get.
                    private final AppComponent appComponent = builder.appComponent;

                    @Override
                    public UrlProcessor get() {
                        // Fails fast with NullPointerException if the app component returns null.
                        return Preconditions.checkNotNull(
                                appComponent.getUrlProcessor(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };

        this.viewModelProvider =
                dagger.internal.DoubleCheck.provider(
                        ImageFragmentViewModelFactory.create(
                                builder.fragmentModule, utilityProvider));

        this.membersInjector =
                ImageFragmentMembersInjector.create(viewModelProvider);
    }

    @Override
    public void inject(ImageFragment fragment) {
        membersInjector.injectMembers(fragment);
    }

    public static final class Builder {
        private ImageFragmentModule fragmentModule;

        private AppComponent appComponent;

        private Builder() {
        }

        public ImageFragmentInjector build() {
            // The module holds no state, and there is no setter for it, so a default instance is
            // always created here.
            if (fragmentModule == null) {
                this.fragmentModule = new ImageFragmentModule();
            }
            // Without an app component the URL processor cannot be supplied, so build refuses.
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new ImageFragmentComponent(this);
        }

        public Builder setAppComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
