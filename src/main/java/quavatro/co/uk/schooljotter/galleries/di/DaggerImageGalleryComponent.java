/*
 * Builds the object graph for ImageGalleryActivity. A Builder collects an AppComponent, and
 * initialize turns it into providers for a Context, an ImageGalleryViewModel, a DialogManager and
 * a WindowHelper. inject then hands the view model, dialog manager and window helper providers to
 * a members injector that fills the activity. The Context, DialogManager and WindowHelper are
 * fetched from the AppComponent on every request, while the view model is cached, so each
 * component instance gives out one view model.
 */
package quavatro.co.uk.schooljotter.galleries.di;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import quavatro.co.uk.schooljotter.di.AppComponent;
import quavatro.co.uk.schooljotter.galleries.ui.ImageGalleryActivity;
import quavatro.co.uk.schooljotter.galleries.ui.ImageGalleryActivityMembersInjector;
import quavatro.co.uk.schooljotter.galleries.contracts.ImageGalleryViewModel;
import quavatro.co.uk.schooljotter.general.presentation.ui.dialogs.cache.DialogManager;
import quavatro.co.uk.schooljotter.general.utility.WindowHelper;

public final class DaggerImageGalleryComponent implements ImageGalleryComponent {

    /**
     * Read from AppComponent.getContext() on each get, and fed to the view model factory.
     */
    private Provider<Context> applicationContext;
    private Provider<ImageGalleryViewModel> viewModel;
    private Provider<DialogManager> dialogManager;
    private Provider<WindowHelper> windowHelper;
    private MembersInjector<ImageGalleryActivity> membersInjector;

    /**
     * Reachable only through Builder.build, which has already ensured appComponent is set; the
     * assert runs only with assertions enabled.
     */
    private DaggerImageGalleryComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void inject(ImageGalleryActivity imageGalleryActivity) {
        // Fills the activity's injectable members from the three providers wired in initialize.
        membersInjector.injectMembers(imageGalleryActivity);
    }

    public static final class Builder {
        private GalleryRepositoryModule galleryModule;
        private AppComponent appComponent;

        private Builder() {
        }

        public ImageGalleryComponent build() {
            // This Builder has no setter for galleryModule, so build always creates one here.
            if (galleryModule == null) {
                this.galleryModule = new GalleryRepositoryModule();
            }
            // Fails fast because every provider below reads from the AppComponent.
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerImageGalleryComponent(this);
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }

    /**
     * Order matters here: applicationContext must exist before the view model factory captures it.
     * membersInjector is built last because it captures the current values of viewModel,
     * dialogManager and windowHelper, and building it earlier would hand it null providers.
     */
    private void initialize(final Builder builder) {
        applicationContext = new Factory<Context>() {
            // Copied from the builder when the factory is created, so later builder changes do not
            // reach this component.
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public Context get() {
                return provideContext();
            }

            public Context provideContext() {
                // Throws NullPointerException with this message if the AppComponent returns null.
                return Preconditions.checkNotNull(
                        appComponent.getContext(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };

        // DoubleCheck caches the first view model created, so repeated gets and injections share
        // one instance per component.
        this.viewModel = DoubleCheck.provider(GalleryRepositoryFactory.create(builder.galleryModule, applicationContext));

        this.dialogManager = new Factory<DialogManager>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public DialogManager get() {
                return provideDialogManager();
            }

            public DialogManager provideDialogManager() {
                return Preconditions.checkNotNull(
                        appComponent.getDialogManager(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };

        this.windowHelper = new Factory<WindowHelper>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public WindowHelper get() {
                return provideWindowHelper();
            }

            public WindowHelper provideWindowHelper() {
                return Preconditions.checkNotNull(
                        appComponent.getWindowHelper(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };

        this.membersInjector =
                ImageGalleryActivityMembersInjector.create(viewModel, dialogManager, windowHelper);
    }
}
