/*
 * Reacts to the buttons of a newsletter's download dialog. It keeps the list view model and the
 * chosen newsletter, and asks the view model to download that newsletter only when the positive
 * button is pressed; any other button does nothing.
 */
package quavatro.co.uk.schooljotter.newsletters.viewmodel;

import android.app.Dialog;
import android.content.DialogInterface;

import quavatro.co.uk.jottermodel.Data.Model.NewsletterData;
import quavatro.co.uk.schooljotter.general.ui.dialogs.DialogClickListener;

final class DownloadConfirmListener implements DialogClickListener {

    private final NewsletterListViewModel viewModel;
    private final NewsletterData newsletter;

    private DownloadConfirmListener(NewsletterListViewModel viewModel, NewsletterData newsletter) {
        this.viewModel = viewModel;
        this.newsletter = newsletter;
    }

    /**
     * Used by the list view model so that each dialog gets its own listener, tied to one
     * newsletter.
     */
    public static DialogClickListener create(NewsletterListViewModel newsletterListViewModel, NewsletterData newsletter) {
        return new DownloadConfirmListener(newsletterListViewModel, newsletter);
    }

    @Override
    public void onClick(Dialog dialog, int button) {
        if (button == DialogInterface.BUTTON_POSITIVE) {
            viewModel.downloadNewsletter(newsletter);
        }
    }
}
