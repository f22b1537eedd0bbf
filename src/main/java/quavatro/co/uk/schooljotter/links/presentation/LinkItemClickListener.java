/*
 * Contract for a paginated, view-attachable list view model that reacts when the item at a given
 * position is tapped.
 */
package quavatro.co.uk.schooljotter.links.presentation;

import quavatro.co.uk.schooljotter.general.presentation.callback.PaginatedList;
import quavatro.co.uk.schooljotter.general.presentation.viewmodels.AttachableViewModel;

public interface LinkItemClickListener extends PaginatedList, AttachableViewModel {
    public void onItemClick(int position);
}
