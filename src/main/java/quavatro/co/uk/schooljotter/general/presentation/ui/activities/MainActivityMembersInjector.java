/*
 * Fills a MainActivity's injected members from a set of providers. The view-model and the dialog
 * manager go through BaseActivityMembersInjector's static helpers, while fragmentFactory,
 * dataSerializer and sectionRepository are assigned directly. Each injection calls get on every
 * provider, so whether instances are shared or new depends on the providers' scopes.
 */
package quavatro.co.uk.schooljotter.general.presentation.ui.activities;

import dagger.MembersInjector;

import javax.inject.Provider;

import quavatro.co.uk.schooljotter.general.data.DataSerializer;
import quavatro.co.uk.schooljotter.general.presentation.ui.base.BaseActivityMembersInjector;
import quavatro.co.uk.schooljotter.general.presentation.ui.dialogs.cache.DialogManager;
import quavatro.co.uk.schooljotter.general.presentation.ui.fragments.FragmentFactory;
import quavatro.co.uk.schooljotter.general.presentation.viewmodels.activity.MainActivityViewModel;
import quavatro.co.uk.schooljotter.sections.model.NavigationSectionHolder;

public final class MainActivityMembersInjector implements MembersInjector<MainActivity> {
    private final Provider<MainActivityViewModel> viewModelProvider;
    private final Provider<DialogManager> dialogManagerProvider;
    private final Provider<FragmentFactory> fragmentFactoryProvider;
    private final Provider<DataSerializer> dataSerializerProvider;
    private final Provider<NavigationSectionHolder> sectionRepositoryProvider;

    public MainActivityMembersInjector(Provider<MainActivityViewModel> viewModelProvider, Provider<DialogManager> dialogManagerProvider, Provider<FragmentFactory> fragmentFactoryProvider, Provider<DataSerializer> dataSerializerProvider, Provider<NavigationSectionHolder> sectionRepositoryProvider) {
        // The null checks are asserts, so they run only when the JVM has assertions enabled;
        // otherwise a null provider fails later, at injection.
        assert viewModelProvider != null;
        this.viewModelProvider = viewModelProvider;
        assert dialogManagerProvider != null;
        this.dialogManagerProvider = dialogManagerProvider;
        assert fragmentFactoryProvider != null;
        this.fragmentFactoryProvider = fragmentFactoryProvider;

        assert dataSerializerProvider != null;
        this.dataSerializerProvider = dataSerializerProvider;

        assert sectionRepositoryProvider != null;
        this.sectionRepositoryProvider = sectionRepositoryProvider;
    }

    /**
     * Static factory equivalent to the constructor.
     */
    public static MembersInjector<MainActivity> create(Provider<MainActivityViewModel> viewModelProvider, Provider<DialogManager> dialogManagerProvider, Provider<FragmentFactory> fragmentFactoryProvider, Provider<DataSerializer> dataSerializerProvider, Provider<NavigationSectionHolder> sectionRepositoryProvider) {
        return new MainActivityMembersInjector(viewModelProvider, dialogManagerProvider, fragmentFactoryProvider, dataSerializerProvider, sectionRepositoryProvider);
    }

    @Override
    public void injectMembers(MainActivity instance) {
        injectFields(instance);
    }

    public void injectFields(MainActivity instance) {
        // A null activity is rejected with an explicit NullPointerException before any provider is
        // called.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseActivityMembersInjector.injectViewModel(instance, viewModelProvider);
        BaseActivityMembersInjector.injectDialogManager(instance, dialogManagerProvider);
        // Direct assignment works because these fields are package-private in MainActivity and
        // this class sits in the same package.
        instance.fragmentFactory = fragmentFactoryProvider.get();
        instance.dataSerializer = dataSerializerProvider.get();
        instance.sectionRepository = sectionRepositoryProvider.get();
    }
}
