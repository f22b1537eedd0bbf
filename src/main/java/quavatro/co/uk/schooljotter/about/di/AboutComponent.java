package quavatro.co.uk.schooljotter.about.di;

import quavatro.co.uk.schooljotter.about.ui.AboutFragment;

/**
 * Component for the About Module
 */
public interface AboutComponent {

    /**
     * Fills the fragment's view model and navigator fields. Call this before either field is read.
     */
    void inject(AboutFragment aboutFragment);

}
