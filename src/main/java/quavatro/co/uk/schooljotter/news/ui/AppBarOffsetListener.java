/*
 * Forwards AppBarLayout offset changes to NewsDetailsActivity.onAppBarOffsetChanged for the
 * activity it was created with, so the scroll handling stays in the activity.
 */
package quavatro.co.uk.schooljotter.news.ui;

import android.support.design.widget.AppBarLayout;

final class AppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {
    private final NewsDetailsActivity activity;

    private AppBarOffsetListener(NewsDetailsActivity activity) {
        this.activity = activity;
    }

    public static AppBarLayout.OnOffsetChangedListener create(NewsDetailsActivity activity) {
        return new AppBarOffsetListener(activity);
    }

    /**
     * The offset is 0 when the bar is fully expanded and grows more negative as the bar collapses.
     */
    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
        NewsDetailsActivity.onAppBarOffsetChanged(activity, appBarLayout, i);
    }
}
