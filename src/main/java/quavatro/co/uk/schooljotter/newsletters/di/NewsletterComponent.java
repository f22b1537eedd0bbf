/*
 * Injection contract: fills a NewsletterFragment's view model and adapter in one call.
 */
package quavatro.co.uk.schooljotter.newsletters.di;

import quavatro.co.uk.schooljotter.newsletters.ui.NewsletterFragment;

public interface NewsletterComponent {


    void injectMembers(NewsletterFragment object);
}
