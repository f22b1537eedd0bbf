/*
 * Fills an ImageGalleryActivity's dependencies from three providers. The view model and dialog
 * manager are set through the base activity injector's static helpers, and the window helper is
 * assigned straight to the activity's screenMetrics field. injectMembers only delegates to
 * injectImageGalleryActivity, and create is a static factory over the constructor.
 */
package quavatro.co.uk.schooljotter.galleries.ui;

import dagger.MembersInjector;
import javax.inject.Provider;
import quavatro.co.uk.schooljotter.galleries.contracts.ImageGalleryViewModel;
import quavatro.co.uk.schooljotter.general.presentation.ui.base.BaseActivityMembersInjector;
import quavatro.co.uk.schooljotter.general.presentation.ui.dialogs.cache.DialogManager;
import quavatro.co.uk.schooljotter.general.utility.WindowHelper;

public final class ImageGalleryActivityMembersInjector implements MembersInjector<ImageGalleryActivity> {
    private final Provider<ImageGalleryViewModel> galleryProvider;
    private final Provider<DialogManager> navigatorProvider;
    private final Provider<WindowHelper> utilityProvider;

    @Override
    public void injectMembers(ImageGalleryActivity instance) {
        injectImageGalleryActivity(instance);
    }

    /**
     * The asserts reject a null provider only when assertions are enabled at runtime; otherwise a
     * null provider is stored unchecked.
     */
    public ImageGalleryActivityMembersInjector(Provider<ImageGalleryViewModel> galleryProvider, Provider<DialogManager> navigatorProvider, Provider<WindowHelper> utilityProvider) {
        assert galleryProvider != null;
        this.galleryProvider = galleryProvider;
        assert navigatorProvider != null;
        this.navigatorProvider = navigatorProvider;
        assert utilityProvider != null;
        this.utilityProvider = utilityProvider;
    }

    public static MembersInjector<ImageGalleryActivity> create(Provider<ImageGalleryViewModel> galleryProvider, Provider<DialogManager> navigatorProvider, Provider<WindowHelper> utilityProvider) {
        return new ImageGalleryActivityMembersInjector(galleryProvider, navigatorProvider, utilityProvider);
    }

    public void injectImageGalleryActivity(ImageGalleryActivity instance) {
        // A null activity is rejected up front, before any field is written, so injection never
        // stops half done on a null reference.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            BaseActivityMembersInjector.injectViewModel(instance, this.galleryProvider);
            BaseActivityMembersInjector.injectDialogManager(instance, this.navigatorProvider);
            // Each injection asks the provider again, so whether activities share one WindowHelper
            // depends on how the provider is scoped.
            instance.screenMetrics = utilityProvider.get();
        }
    }
}
