/*
 * Fetches map entries from the server. The collection base class calls doEnqueue, which hands off
 * to fetchMaps. fetchMaps turns the request object into form fields using the injected mapper,
 * POSTs them to the "maps" endpoint through a Retrofit proxy, and runs the call asynchronously
 * with the caller's callback. createRequest builds list requests from an offset and a page size.
 */
package quavatro.co.uk.schooljotter.maps.services;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import quavatro.co.uk.jottermodel.Data.MapDataResponse;
import quavatro.co.uk.jottermodel.Data.Model.BaseNetworkRequest;
import quavatro.co.uk.jottermodel.Data.Model.MapsData;
import quavatro.co.uk.schooljotter.general.data.connection.AnnotationFieldMapper;
import quavatro.co.uk.schooljotter.general.data.connection.CollectionConnection;
import quavatro.co.uk.schooljotter.general.data.connection.requests.BaseNetworkRequestForList;

public class MapsService extends CollectionConnection<MapsData, MapDataResponse> {

    private final AnnotationFieldMapper requestMapper;
    private MapsService.MapsApi api;

    @Override
    protected void doEnqueue(BaseNetworkRequest request, Callback<MapDataResponse> callback) {
        fetchMaps(request, callback);
    }

    public static BaseNetworkRequest createRequest(int offset, int limit) {
        return new BaseNetworkRequestForList(offset, limit);
    }

    public MapsService(Retrofit retrofit, AnnotationFieldMapper requestMapper) {
        // The proxy is built once, in the constructor, and every fetch reuses it.
        api = retrofit.create(MapsService.MapsApi.class);
        this.requestMapper = requestMapper;
    }

    public Call fetchMaps(BaseNetworkRequest data, Callback<MapDataResponse> callback) {
        Map<String, String> request = requestMapper.toMap(data);
        Call<MapDataResponse> call = api.receiveMaps(request);
        // enqueue returns at once and the callback runs later, so the returned Call is what a
        // caller keeps if it needs to cancel.
        call.enqueue(callback);
        return call;
    }

    private interface MapsApi {
        @FormUrlEncoded
        @POST("maps")
        Call<MapDataResponse> receiveMaps(@FieldMap Map<String, String> request);
    }
}
