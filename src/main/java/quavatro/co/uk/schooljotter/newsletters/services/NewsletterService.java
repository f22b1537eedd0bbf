/*
 * Fetches pages of newsletters over HTTP for the shared collection-loading base class. A list
 * request carries an offset and a page size. When the base class calls doEnqueue, the injected
 * mapper turns the request into form fields, and a Retrofit-built client posts them
 * asynchronously. The outcome goes to the caller's callback.
 */
package quavatro.co.uk.schooljotter.newsletters.services;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import quavatro.co.uk.jottermodel.Data.Model.BaseNetworkRequest;
import quavatro.co.uk.jottermodel.Data.Model.NewsletterData;
import quavatro.co.uk.jottermodel.Data.NewsletterDataResponse;
import quavatro.co.uk.schooljotter.general.data.connection.AnnotationFieldMapper;
import quavatro.co.uk.schooljotter.general.data.connection.CollectionConnection;
import quavatro.co.uk.schooljotter.general.data.connection.requests.BaseNetworkRequestForList;

public class NewsletterService extends CollectionConnection<NewsletterData, NewsletterDataResponse>{

    /**
     * Builds the paging request the list view model asks for; both values are passed unchanged to
     * BaseNetworkRequestForList.
     */
    public static BaseNetworkRequest createListRequest(int offset, int amountOfItems) {
        return new BaseNetworkRequestForList(offset, amountOfItems);
    }

    @Override
    protected void doEnqueue(BaseNetworkRequest request, Callback<NewsletterDataResponse> callback) {
        retrieveNewsletters(request, callback);
    }

    private interface NewsletterApi {
        /**
         * Sent as a form-encoded POST to the "newsletters" path, resolved against the Retrofit
         * base URL; each map entry becomes one form field.
         */
        @FormUrlEncoded
        @POST("newsletters")
        Call<NewsletterDataResponse> retrieveNewsletter(@FieldMap Map<String, String> params);
    }

    private NewsletterService.NewsletterApi api;

    private final AnnotationFieldMapper parameterMapper;

    public NewsletterService(Retrofit retrofit, AnnotationFieldMapper parameterMapper) {
        // Retrofit builds the interface implementation once in the constructor, and every later
        // call reuses it.
        api = retrofit.create(NewsletterApi.class);
        this.parameterMapper = parameterMapper;
    }

    @SuppressWarnings("rawtypes")
    public Call retrieveNewsletters(final BaseNetworkRequest filter, final Callback<NewsletterDataResponse> callback) {
        Map<String, String> params = parameterMapper.toMap(filter);
        @SuppressWarnings("unchecked")
        Call<NewsletterDataResponse> invoker = api.retrieveNewsletter(params);
        // enqueue runs the request off the calling thread and reports success or failure to the
        // callback; the returned Call lets the caller cancel it.
        invoker.enqueue(callback);
        return invoker;
    }

}
