/*
 * Contract for the map list screen: a paginated list of map entries that can attach to a view and
 * open a chosen entry.
 */
package quavatro.co.uk.schooljotter.maps.viewmodels;

import quavatro.co.uk.jottermodel.Data.Model.MapsData;
import quavatro.co.uk.schooljotter.general.presentation.callback.PaginatedList;
import quavatro.co.uk.schooljotter.general.presentation.viewmodels.AttachableViewModel;

public interface MapListViewModel extends PaginatedList<MapsData>, AttachableViewModel{
   void openMap(int selectedItemPosition);
}
