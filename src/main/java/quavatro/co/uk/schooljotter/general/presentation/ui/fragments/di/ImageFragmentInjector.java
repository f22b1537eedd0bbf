/*
 * Injection entry point that fills an ImageFragment's dependencies, returned by the component
 * builder.
 */
package quavatro.co.uk.schooljotter.general.presentation.ui.fragments.di;

import quavatro.co.uk.schooljotter.general.presentation.ui.fragments.ImageFragment;

public interface ImageFragmentInjector {
    void inject(ImageFragment imageFragment);
}
