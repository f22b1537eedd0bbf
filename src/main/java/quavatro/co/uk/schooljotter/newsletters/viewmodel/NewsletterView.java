/*
 * Contract for the newsletter list view model: a paged list of newsletters that can be disposed,
 * plus a handler for row taps by position.
 */
package quavatro.co.uk.schooljotter.newsletters.viewmodel;

import quavatro.co.uk.jottermodel.Data.Model.NewsletterData;
import quavatro.co.uk.schooljotter.general.presentation.callback.PaginatedList;
import quavatro.co.uk.schooljotter.general.presentation.viewmodels.DisposableViewModel;

public interface NewsletterView extends PaginatedList<NewsletterData>, DisposableViewModel {
    void onItemClick(int position);
}
