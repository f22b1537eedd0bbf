/*
 * Declares the single injection entry point for LinksFragment, which DaggerLinksComponent
 * implements.
 */
package quavatro.co.uk.schooljotter.links.di;

import quavatro.co.uk.schooljotter.links.ui.LinksFragment;

public interface LinksComponent {
    void inject(LinksFragment fragment);
}
