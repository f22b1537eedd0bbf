/*
 * Supplies the FragmentFactory through an instance method, so callers such as UiFactory must hold
 * a UiModule object.
 */
package quavatro.co.uk.schooljotter.di.modules;

import android.content.Context;

import quavatro.co.uk.schooljotter.general.presentation.ui.fragments.FragmentFactory;
import quavatro.co.uk.schooljotter.general.utility.PreferenceStore;

public class UiModule {
    public FragmentFactory provideFragmentFactory(Context context, PreferenceStore preferenceStore) {
        return new FragmentFactory(context, preferenceStore);
    }
}
