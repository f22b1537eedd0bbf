/*
 * Declares the single injection entry point for the news details activity.
 */
package quavatro.co.uk.schooljotter.news.di;

import quavatro.co.uk.schooljotter.news.ui.NewsDetailsActivity;

public interface NewsDetailsInjector {

    public void inject(NewsDetailsActivity newsDetailsActivity);
}
