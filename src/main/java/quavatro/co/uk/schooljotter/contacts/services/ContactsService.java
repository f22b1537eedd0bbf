/*
 * Loads contacts from the server over Retrofit. A request object is flattened into form fields and
 * POSTed to the "contacts" endpoint, and the call runs asynchronously. The CollectionConnection
 * base class reaches the network through doEnqueue, which goes through the same path as a direct
 * sendRequest call. createRequest builds the paged list request that is sent.
 */
package quavatro.co.uk.schooljotter.contacts.services;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import quavatro.co.uk.jottermodel.Data.ContactsDataResponse;
import quavatro.co.uk.jottermodel.Data.Model.BaseNetworkRequest;
import quavatro.co.uk.jottermodel.Data.Model.ContactsData;
import quavatro.co.uk.schooljotter.general.data.connection.AnnotationFieldMapper;
import quavatro.co.uk.schooljotter.general.data.connection.CollectionConnection;
import quavatro.co.uk.schooljotter.general.data.connection.requests.BaseNetworkRequestForList;

public class ContactsService extends CollectionConnection<ContactsData, ContactsDataResponse> {
    private final AnnotationFieldMapper requestMapper;
    private ContactsService.ContactsApi api;

    public ContactsService(Retrofit retrofit, AnnotationFieldMapper requestMapper) {
        // Retrofit builds the implementation of the private interface below, so the endpoint path
        // and the encoding are set by its annotations.
        this.api = retrofit.create(ContactsService.ContactsApi.class);
        this.requestMapper = requestMapper;
    }

    /**
     * Enqueues the call rather than running it on this thread, and returns it so the caller can
     * cancel it; the outcome arrives only through the callback.
     */
    public retrofit2.Call sendRequest(BaseNetworkRequest request, Callback<ContactsDataResponse> callback) {
        // The mapper turns the request's annotated fields into the key/value pairs sent as the
        // form body.
        Map<String, String> requestMap = this.requestMapper.toMap(request);
        retrofit2.Call<ContactsDataResponse> call = this.api.retrieveContacts(requestMap);
        call.enqueue(callback);
        return call;
    }

    @Override
    protected void doEnqueue(BaseNetworkRequest request, Callback<ContactsDataResponse> callback) {
        this.sendRequest(request, callback);
    }

    /**
     * start and count are passed unchanged into the list request.
     */
    public static BaseNetworkRequest createRequest(int start, int count) {
        return new BaseNetworkRequestForList(start, count);
    }

    /**
     * The path is resolved against the Retrofit base URL, and every map entry becomes one
     * form-urlencoded field.
     */
    private interface ContactsApi {
        @FormUrlEncoded
        @POST("contacts")
        retrofit2.Call<ContactsDataResponse> retrieveContacts(@FieldMap Map<String, String> fields);
    }
}
