/*
 * Creates presentation objects: a LoaderItemViewModel built from a given Context and a
 * DialogManager backed by a new DialogManagerImpl, each fresh per call.
 */
package quavatro.co.uk.schooljotter.di.modules;

import android.content.Context;

import quavatro.co.uk.schooljotter.general.presentation.ui.dialogs.cache.DialogManager;
import quavatro.co.uk.schooljotter.general.presentation.ui.dialogs.cache.DialogManagerImpl;
import quavatro.co.uk.schooljotter.general.presentation.viewmodels.view.LoaderItemViewModel;

@SuppressWarnings("unused")
public class PresentationModule {

    public LoaderItemViewModel provideLoaderItemViewModel(Context context)
    {
        return new LoaderItemViewModel(context);
    }

    /**
     * Needs no dependencies; callers receive only the DialogManager interface.
     */
    public DialogManager provideDialogManager() {return new DialogManagerImpl();}
}
