/*
 * Relays load-more index events from the news adapter to NewsFragment.onLoadMore for the fragment
 * it was created with.
 */
package quavatro.co.uk.schooljotter.news.ui;

import quavatro.co.uk.schooljotter.general.presentation.callback.IndexListener;

final class NewsPageListener implements IndexListener {
    private final NewsFragment fragment;

    private NewsPageListener(NewsFragment fragment) {
        this.fragment = fragment;
    }

    public static IndexListener create(NewsFragment fragment) {
        return new NewsPageListener(fragment);
    }

    @Override
    public void onIndexSelected(int index) {
        // The index is passed along, but onLoadMore ignores it.
        NewsFragment.onLoadMore(fragment, index);
    }
}
