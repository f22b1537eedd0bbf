/*
 * Fetches the images inside one gallery, page by page. createRequest wraps the page, the page size
 * and the gallery id in a GalleryRequest. fetchGalleryDetails maps such a request to form fields
 * with the injected AnnotationFieldMapper and posts them to galleries/show through a Retrofit
 * proxy, handing the asynchronous result to the callback. The CollectionConnection base class
 * routes its requests here through doEnqueue.
 */
package quavatro.co.uk.schooljotter.galleries.services;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import quavatro.co.uk.jottermodel.Data.GalleryInsideResponse;
import quavatro.co.uk.jottermodel.Data.Model.BaseNetworkRequest;
import quavatro.co.uk.jottermodel.Data.Model.GalleryInsideData;
import quavatro.co.uk.schooljotter.galleries.requests.GalleryRequest;
import quavatro.co.uk.schooljotter.general.data.connection.AnnotationFieldMapper;
import quavatro.co.uk.schooljotter.general.data.connection.CollectionConnection;

public class GalleryDetailsService extends CollectionConnection<GalleryInsideData, GalleryInsideResponse> {

    private GalleryDetailsApi api;
    private final AnnotationFieldMapper paramsBuilder;

    /**
     * Returns a GalleryRequest so the gallery id travels with the paging values, although the
     * declared return type is the base request.
     */
    public static BaseNetworkRequest createRequest(int page, int pageSize, long galleryId) {
        return new GalleryRequest(page, pageSize, galleryId);
    }

    @Override
    protected void doEnqueue(BaseNetworkRequest request, Callback callback) {
        fetchGalleryDetails(request, callback);
    }

    public GalleryDetailsService(Retrofit retrofit, AnnotationFieldMapper paramsBuilder) {
        api = retrofit.create(GalleryDetailsApi.class);
        this.paramsBuilder = paramsBuilder;
    }

    public void fetchGalleryDetails(BaseNetworkRequest mappedFields, Callback<GalleryInsideResponse> callback) {
        Map<String, String> params = paramsBuilder.toMap(mappedFields);

        // enqueue returns immediately, and the callback later receives the response or the
        // failure.
        api.retrieveGallery(params).enqueue(callback);
    }

    private interface GalleryDetailsApi {
        @FormUrlEncoded
        @POST("galleries/show")
        Call<GalleryInsideResponse> retrieveGallery(@FieldMap Map<String, String> methodDetails);
    }
}
