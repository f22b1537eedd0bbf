/*
 * Adapts the news details view model to the image loader's callback, so that when the header image
 * loader reports back, the view model's scroll animation becomes visible.
 */
package quavatro.co.uk.schooljotter.news.viewmodels;

import android.view.View;

import quavatro.co.uk.schooljotter.general.utility.views.ViewUtils.ImageLoadCallback;

final class NewsDetailsScrollListener implements ImageLoadCallback {
    private final NewsDetailsViewModelImpl viewModel;

    private NewsDetailsScrollListener(NewsDetailsViewModelImpl viewModel) {
        this.viewModel = viewModel;
    }

    public static ImageLoadCallback create(NewsDetailsViewModelImpl viewModel) {
        return new NewsDetailsScrollListener(viewModel);
    }

    @Override
    public void onLoaded(boolean isLoaded) {
        viewModel.scrollAnimation.set(View.VISIBLE);
    }
}
