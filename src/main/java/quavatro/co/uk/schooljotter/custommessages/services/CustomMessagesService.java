/*
 * Fetches custom messages from the server. doEnqueue flattens a BaseNetworkRequest into a string
 * map with the AnnotationFieldMapper, sends it as a form-encoded POST through a Retrofit
 * interface, and passes the caller's callback to Retrofit's asynchronous enqueue.
 */
package quavatro.co.uk.schooljotter.custommessages.services;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import quavatro.co.uk.jottermodel.Data.CustomMessagesResponse;
import quavatro.co.uk.jottermodel.Data.Model.BaseNetworkRequest;
import quavatro.co.uk.jottermodel.Data.Model.CustomMessagesData;
import quavatro.co.uk.schooljotter.general.data.connection.AnnotationFieldMapper;
import quavatro.co.uk.schooljotter.general.data.connection.ObjectConnection;

/**
 * Service that retrieves custom messages
 */

public class CustomMessagesService extends ObjectConnection<CustomMessagesData, CustomMessagesResponse>{

    private final AnnotationFieldMapper encoder;
    private final CustomMessagesApi api;

    public CustomMessagesService(Retrofit retrofit, AnnotationFieldMapper encoder) {
        // Retrofit builds the API implementation once per service instance, and every request
        // reuses it.
        api = retrofit.create(CustomMessagesApi.class);
        this.encoder = encoder;
    }

    @Override
    protected void doEnqueue(BaseNetworkRequest networkRequest, Callback<CustomMessagesResponse> callback) {
            // Each mapped entry becomes one form field of the POST body.
            Map<String, String> requestParams = encoder.toMap(networkRequest);
            api.retrieveCustomMessages(requestParams).enqueue(callback);
    }

    private interface CustomMessagesApi{

        @FormUrlEncoded
        @POST("welcomemessages")
        Call<CustomMessagesResponse> retrieveCustomMessages(@FieldMap Map<String, String> data);
    }
}
