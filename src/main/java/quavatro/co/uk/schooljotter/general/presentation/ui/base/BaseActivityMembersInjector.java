/*
 * Assigns BaseActivity's view model and dialog manager from two javax.inject providers.
 * injectMembers takes an untyped instance, casts it to BaseActivity and hands it to injectFields,
 * which rejects null and fills both fields. The two static methods each fill one field and have no
 * null check.
 */
package quavatro.co.uk.schooljotter.general.presentation.ui.base;

import quavatro.co.uk.schooljotter.general.presentation.ui.dialogs.cache.DialogManager;
import quavatro.co.uk.schooljotter.general.presentation.viewmodels.AttachableViewModel;

public final class BaseActivityMembersInjector<VM extends AttachableViewModel>
        implements dagger.MembersInjector {

    private javax.inject.Provider<VM> viewModelProvider;
    private javax.inject.Provider<DialogManager> dialogManagerProvider;

    public BaseActivityMembersInjector(javax.inject.Provider<VM> viewModelProvider,
            javax.inject.Provider<DialogManager> dialogManagerProvider) {
        this.viewModelProvider = viewModelProvider;
        this.dialogManagerProvider = dialogManagerProvider;
    }

    @Override
    public void injectMembers(Object instance) {
        // Any object that is not a BaseActivity fails here with ClassCastException.
        injectFields((BaseActivity) instance);
    }

    public void injectFields(BaseActivity<VM> instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Calls get() anew for each injection, so each activity takes whatever the providers
        // return at that moment.
        instance.viewModel = viewModelProvider.get();
        instance.dialogManager = dialogManagerProvider.get();
    }

    public static <VM extends AttachableViewModel> void injectViewModel(
            BaseActivity<VM> instance, javax.inject.Provider<VM> viewModelProvider) {
        instance.viewModel = viewModelProvider.get();
    }

    public static <VM extends AttachableViewModel> void injectDialogManager(BaseActivity<VM> instance, javax.inject.Provider<DialogManager> dialogManagerProvider) {
        instance.dialogManager = dialogManagerProvider.get();
    }
}
