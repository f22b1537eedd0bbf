/*
 * Fetches pages of links from the server. A list request is flattened into form fields by the
 * AnnotationFieldMapper and sent as a form-encoded POST to the links endpoint through a
 * Retrofit-created API. The reply is delivered asynchronously to the caller's callback. The base
 * CollectionConnection triggers this through doEnqueue.
 */
package quavatro.co.uk.schooljotter.links.services;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import quavatro.co.uk.jottermodel.Data.LinksDataResponse;
import quavatro.co.uk.jottermodel.Data.Model.BaseNetworkRequest;
import quavatro.co.uk.jottermodel.Data.Model.LinksModel;
import quavatro.co.uk.schooljotter.general.data.connection.AnnotationFieldMapper;
import quavatro.co.uk.schooljotter.general.data.connection.CollectionConnection;
import quavatro.co.uk.schooljotter.general.data.connection.requests.BaseNetworkRequestForList;

public class LinksService extends CollectionConnection<LinksModel, LinksDataResponse> {

    private interface LinksApi {

        /**
         * The path is relative to the Retrofit instance's base URL, and each entry of the field
         * map becomes one form field of the request body.
         */
        @FormUrlEncoded
        @POST("links")
        Call<LinksDataResponse> retrieveLinks(@FieldMap Map<String, String> params);
    }

    private LinksApi api;
    private final AnnotationFieldMapper requestEncoder;

    /**
     * Static, so callers can build a request without a service instance; offset and limit are
     * passed unchanged into the request.
     */
    public static BaseNetworkRequest createListRequest(int offset, int limit) {
        return new BaseNetworkRequestForList(offset, limit);
    }

    @Override
    protected void doEnqueue(BaseNetworkRequest request, Callback<LinksDataResponse> callback) {
        this.fetchLinks(request, callback);
    }

    public LinksService(Retrofit retrofit, AnnotationFieldMapper requestEncoder) {
        api = retrofit.create(LinksApi.class);
        this.requestEncoder = requestEncoder;
    }


    public Call fetchLinks(BaseNetworkRequest request, final Callback<LinksDataResponse> callback) {

        // The mapper turns the request object into the string pairs that make up the POST body.
        Map<String, String> paramMap = requestEncoder.toMap(request);

        Call<LinksDataResponse> call = api.retrieveLinks(paramMap);
        // enqueue returns at once, and the callback runs later with either the response or the
        // failure; the returned Call lets a caller cancel it.
        call.enqueue(callback);

        return call;
    }
}
