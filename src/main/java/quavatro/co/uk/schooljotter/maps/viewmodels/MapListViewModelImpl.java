/*
 * Drives the paginated list of map entries. The network list base class asks it for its service
 * and its request, and it fetches pages of ten from the current offset through the injected
 * MapsService. Choosing an item packs that entry into a Bundle and posts an activity launch
 * request for MapActivity on the default EventBus.
 */
package quavatro.co.uk.schooljotter.maps.viewmodels;

import android.content.Context;
import android.os.Bundle;

import com.quavatro.schooljotter.ballynahinch8802.R;

import org.greenrobot.eventbus.EventBus;

import quavatro.co.uk.jottermodel.Data.Model.BaseNetworkRequest;
import quavatro.co.uk.jottermodel.Data.Model.MapsData;
import quavatro.co.uk.schooljotter.general.data.connection.CollectionConnection;
import quavatro.co.uk.schooljotter.general.presentation.intent.ActivityIntentRequest;
import quavatro.co.uk.schooljotter.general.presentation.viewmodels.fragment.CommonNetworkListViewModel;
import quavatro.co.uk.schooljotter.maps.services.MapsService;
import quavatro.co.uk.schooljotter.maps.ui.MapActivity;

public class MapListViewModelImpl extends CommonNetworkListViewModel<MapsData> implements MapListViewModel {

    /**
     * Package-private so MapListViewModelMembersInjector can assign it after construction; it is
     * still null while the constructor runs.
     */
    MapsService mapsService;

    public MapListViewModelImpl(Context context) {
        super(context);
        setEmptyMessage();
    }

    private void setEmptyMessage() {
        emptyViewMessage.set(context.get().getString(R.string.empty_view_message_maps));
    }

    @Override
    protected CollectionConnection getService() {
        return mapsService;
    }

    @Override
    protected BaseNetworkRequest getRequest() {
        // The page size is fixed at 10, and the base class supplies the offset.
        return MapsService.createRequest(getOffset(), 10);
    }

    @Override
    public void openMap(int selectedItemPosition) {
        Bundle arguments = createArguments(items.get(selectedItemPosition));

        ActivityIntentRequest details = new ActivityIntentRequest();
        details.setExtras(arguments);
        details.setActivityClass(MapActivity.class);

        EventBus.getDefault().post(details);
    }

    private Bundle createArguments(MapsData data) {
        Bundle arguments = new Bundle();

        // This key must match the one MapViewModelImpl.restoreState reads, or the detail screen
        // gets no entry.
        arguments.putSerializable("quavatro.co.uk.schooljotter.Data.Constants.MapsListData" , data);
        return arguments;
    }

    @Override
    public String getSectionTag() {
        return "maps";
    }

    @Override
    public void onAttachToView() {

    }

    @Override
    public void onDetachFromView() {

    }
}
