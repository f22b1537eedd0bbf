/*
 * Supplies the About screen's dependencies: each call returns a fresh Navigator, or a fresh
 * AboutViewModelImpl built from the given context and icon factory, and any caching is left to the
 * callers.
 */
package quavatro.co.uk.schooljotter.about.di;

import android.content.Context;

import uk.co.quavatro.navigation.navigator.Navigator;
import quavatro.co.uk.schooljotter.about.viewmodel.AboutViewModel;
import quavatro.co.uk.schooljotter.about.viewmodel.AboutViewModelImpl;
import quavatro.co.uk.schooljotter.general.utility.contracts.IconFactory;

/**
 * Dependency injection module for the about module
 */

public class AboutModule {

    public Navigator provideNavigator(){
        return new Navigator();
    }


    public AboutViewModel provideAboutViewModel(Context context, IconFactory iconFactory){
        return new AboutViewModelImpl(context, iconFactory);
    }

}
