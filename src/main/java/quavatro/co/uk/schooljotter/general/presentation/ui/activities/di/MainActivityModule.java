/*
 * Builds each object the main activity graph needs, with every method constructing a fresh
 * instance from the arguments it receives. The module holds no state, so any sharing is up to the
 * caller; in this package's component each result is wrapped in DoubleCheck, giving one instance
 * per component. Call order matters only in that an argument must exist first, e.g. the app bar
 * needs a progress bar view model.
 */
package quavatro.co.uk.schooljotter.general.presentation.ui.activities.di;

import android.content.Context;
import android.content.res.Resources;

import quavatro.co.uk.schooljotter.general.data.DataSerializer;
import quavatro.co.uk.schooljotter.general.data.KeyValueSerializer;
import quavatro.co.uk.schooljotter.general.presentation.viewmodels.view.AppBarViewModel;
import quavatro.co.uk.schooljotter.general.presentation.viewmodels.view.AppBarViewModelImpl;
import quavatro.co.uk.schooljotter.general.presentation.viewmodels.view.AppRatingDialogViewModel;
import quavatro.co.uk.schooljotter.general.presentation.viewmodels.view.AppRatingDialogViewModelImpl;
import quavatro.co.uk.schooljotter.general.presentation.viewmodels.view.MainContentViewModel;
import quavatro.co.uk.schooljotter.general.presentation.viewmodels.view.MainContentViewModelImpl;
import quavatro.co.uk.schooljotter.general.presentation.viewmodels.view.MainDrawerViewModel;
import quavatro.co.uk.schooljotter.general.presentation.viewmodels.view.MainDrawerViewModelImpl;
import quavatro.co.uk.schooljotter.general.presentation.viewmodels.view.ProgressBarViewModel;
import quavatro.co.uk.schooljotter.general.presentation.viewmodels.view.ProgressBarViewModelImpl;
import quavatro.co.uk.schooljotter.general.utility.PreferenceStore;
import quavatro.co.uk.schooljotter.general.utility.appinfo.InfoLineSource;
import quavatro.co.uk.schooljotter.general.utility.providers.PreferenceLastIdStore;
import quavatro.co.uk.schooljotter.general.utility.contracts.LastIdStore;
import quavatro.co.uk.schooljotter.sections.model.NavigationSectionHolder;

public class MainActivityModule {
    /**
     * Takes no arguments, so the serializer depends on nothing from the activity. The component
     * hands the same cached one to both the activity and its view model.
     */
    DataSerializer provideDataStore(){
        return new KeyValueSerializer();
    }
    ProgressBarViewModel provideProgressBarViewModel(Context context){
        return new ProgressBarViewModelImpl(context);
    }
    /**
     * Receives the progress bar view model rather than creating one, so the app bar uses whichever
     * instance the caller passes, which is the component's single cached one.
     */
    AppBarViewModel provideAppBarViewModel(ProgressBarViewModel progressBar,  NavigationSectionHolder sectionsRepository){
        return new AppBarViewModelImpl(progressBar,sectionsRepository);
    }
    AppRatingDialogViewModel provideAppRatingDialogViewModel(Context context, PreferenceStore preferenceStore, InfoLineSource deviceInfo){
        return new AppRatingDialogViewModelImpl(context,preferenceStore,deviceInfo);
    }
    /**
     * Gets the same kind of section holder as the app bar. In the component, each one is requested
     * separately from the AppComponent.
     */
    MainDrawerViewModel provideMainDrawerViewModel(Context context,  NavigationSectionHolder sectionsRepository){
        return new MainDrawerViewModelImpl(context, sectionsRepository);
    }
    /**
     * Needs only Resources, not a Context.
     */
    MainContentViewModel provideMainContentViewModel(Resources resources){
        return new MainContentViewModelImpl(resources);
    }

    /**
     * Returns a PreferenceLastIdStore. In the component, the PreferenceStore it receives comes from
     * getSharedPreferencesStore().
     */
    LastIdStore provideLastIdStore(Context context, PreferenceStore preferenceStore) {
        return new PreferenceLastIdStore(context,preferenceStore);
    }


}
