/*
 * Contract for the news list screen: paginated loading and disposal come from the parent
 * interfaces, and the click handler receives the row position and that row's binding.
 */
package quavatro.co.uk.schooljotter.news.viewmodels;

import quavatro.co.uk.schooljotter.databinding.NewsListItemBinding;
import quavatro.co.uk.schooljotter.general.presentation.callback.PaginatedList;
import quavatro.co.uk.schooljotter.general.presentation.viewmodels.DisposableViewModel;

public interface NewsListViewModel extends PaginatedList, DisposableViewModel {
    void onItemClicked(int position, NewsListItemBinding itemBinding);
}
