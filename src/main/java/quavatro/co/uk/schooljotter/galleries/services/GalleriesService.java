/*
 * Fetches the paged list of galleries over HTTP. A request object is flattened into a string map
 * by the injected AnnotationFieldMapper. The map is sent as a form-encoded POST to the galleries
 * endpoint through a Retrofit proxy, and the result reaches the caller's callback asynchronously.
 * The CollectionConnection base class reaches this path through doEnqueue, and callers can also
 * call fetchGalleries directly.
 */
package quavatro.co.uk.schooljotter.galleries.services;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import quavatro.co.uk.jottermodel.Data.GalleryDashboardResponse;
import quavatro.co.uk.jottermodel.Data.Model.BaseNetworkRequest;
import quavatro.co.uk.jottermodel.Data.Model.GalleryDashboardData;
import quavatro.co.uk.schooljotter.general.data.connection.AnnotationFieldMapper;
import quavatro.co.uk.schooljotter.general.data.connection.CollectionConnection;
import quavatro.co.uk.schooljotter.general.data.connection.requests.BaseNetworkRequestForList;

public class GalleriesService extends CollectionConnection<GalleryDashboardData, GalleryDashboardResponse> {

    private GalleriesApi api;
    private final AnnotationFieldMapper paramsBuilder;

    /**
     * Builds a plain paged request that carries only page and page size, with no gallery id.
     */
    public static BaseNetworkRequest createRequest(int page, int pageSize) {
        return new BaseNetworkRequestForList(page, pageSize);
    }

    @Override
    protected void doEnqueue(BaseNetworkRequest request, Callback<GalleryDashboardResponse> callback) {
        fetchGalleries(request, callback);
    }

    public GalleriesService(Retrofit retrofit, AnnotationFieldMapper paramsBuilder) {
        // The proxy is built once per service, and its base URL comes from the injected Retrofit
        // instance.
        api = retrofit.create(GalleriesApi.class);
        this.paramsBuilder = paramsBuilder;
    }

    public void fetchGalleries(BaseNetworkRequest mappedFields, Callback<GalleryDashboardResponse> callback) {
        Map<String, String> params = paramsBuilder.toMap(mappedFields);

        // enqueue returns at once, and the callback later receives either the response or the
        // failure.
        api.retrieveGalleries(params).enqueue(callback);
    }

    private interface GalleriesApi {
        @FormUrlEncoded
        @POST("galleries")
        Call<GalleryDashboardResponse> retrieveGalleries(@FieldMap Map<String, String> methodDetails);
    }

}
