/*
 * Passes the clicked row's position and binding to NewsFragment.onNewsItemClicked for the fragment
 * it was created with.
 */
package quavatro.co.uk.schooljotter.news.ui;

import android.databinding.ViewDataBinding;

import quavatro.co.uk.schooljotter.databinding.NewsListItemBinding;
import quavatro.co.uk.schooljotter.general.presentation.callback.ItemBinder;

/**
 * Forwards item clicks to the fragment.
 */
final class NewsItemClickListener implements ItemBinder {
    private final NewsFragment fragment;

    private NewsItemClickListener(NewsFragment fragment) {
        this.fragment = fragment;
    }

    public static ItemBinder create(NewsFragment fragment) {
        return new NewsItemClickListener(fragment);
    }

    @Override
    public void onItemClick(int position, ViewDataBinding binding) {
        // The cast expects a NewsListItemBinding, which is what NewsAdapter inflates; any other
        // binding type throws ClassCastException.
        NewsFragment.onNewsItemClicked(fragment, position, (NewsListItemBinding) binding);
    }
}
