/*
 * Creates a FragmentFactory for the UI layer from a Context and a PreferenceStore. Both are
 * resolved from providers when get() runs and passed to provideFragmentFactory on the held
 * UiModule. Each get() yields a separate FragmentFactory built from the Context and store of that
 * moment.
 */
package quavatro.co.uk.schooljotter.di.modules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import quavatro.co.uk.schooljotter.general.presentation.ui.fragments.FragmentFactory;
import quavatro.co.uk.schooljotter.general.utility.PreferenceStore;

/**
 * Holds the UiModule instance because provideFragmentFactory is not static.
 */
public final class UiFactory implements Factory<FragmentFactory> {
    private final UiModule module;
    private final Provider<Context> context;
    /**
     * The same PreferenceStore type the data-side factories take. Which implementation arrives
     * depends on the provider wired here.
     */
    private final Provider<PreferenceStore> preferenceStoreSource;

    public UiFactory(UiModule module, Provider<Context> context, Provider<PreferenceStore> preferenceStoreSource) {
        assert module != null;
        this.module = module;
        assert context != null;
        this.context = context;
        assert preferenceStoreSource != null;
        this.preferenceStoreSource = preferenceStoreSource;
    }

    @Override
    public FragmentFactory get() {
        // The Context resolves before the preference store. provideFragmentFactory always constructs
        // a new object, so this null check never fails.
        return Preconditions.checkNotNull(module.provideFragmentFactory(context.get(), preferenceStoreSource.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Arguments follow the constructor's order of module, context, store.
     */
    public static Factory<FragmentFactory> create(UiModule module,
                                                  Provider<Context> context,
                                                  Provider<PreferenceStore> preferenceStoreSource) {
        return new UiFactory(module, context, preferenceStoreSource);
    }
}
