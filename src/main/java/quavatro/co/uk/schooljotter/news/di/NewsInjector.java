/*
 * Declares the single injection entry point for the news list fragment.
 */
package quavatro.co.uk.schooljotter.news.di;

import quavatro.co.uk.schooljotter.news.ui.NewsFragment;

public interface NewsInjector {

    public void inject(NewsFragment newsFragment);
}
