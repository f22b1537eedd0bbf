/*
 * Applies a diff that was computed earlier to the fragment's adapter on the UI thread, and scrolls
 * the list back to the top while the view model is still on page 0.
 */
package quavatro.co.uk.schooljotter.alerts.ui;

import android.support.v7.util.DiffUtil;

final class AlertsUpdateRunnable implements Runnable {

    private final AlertsFragment fragment;
    private final DiffUtil.DiffResult diffResult;

    private AlertsUpdateRunnable(AlertsFragment fragment, DiffUtil.DiffResult diffResult) {
        this.fragment = fragment;
        this.diffResult = diffResult;
    }

    @Override
    public void run() {
        diffResult.dispatchUpdatesTo(fragment.adapter);
        // Page 0 means loadNextPage has not run, so first-page results are shown from the top.
        if(fragment.viewModel.getPage()==0)
            fragment.binding.itemsList.scrollToPosition(0);
    }

    public static Runnable create(AlertsFragment fragment, DiffUtil.DiffResult diffResult) {
        return new AlertsUpdateRunnable(fragment, diffResult);
    }
}
