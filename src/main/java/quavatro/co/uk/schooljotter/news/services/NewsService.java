/*
 * Fetches pages of news over Retrofit. fetchNews turns a paging request into a string map, posts
 * that map as form fields to the "news" endpoint through the NewsApi proxy, and enqueues the call
 * with the caller's callback. doEnqueue routes the CollectionConnection base class through that
 * same path, and createRequest builds the offset and limit request it takes.
 */
package quavatro.co.uk.schooljotter.news.services;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import quavatro.co.uk.jottermodel.Data.Model.BaseNetworkRequest;
import quavatro.co.uk.jottermodel.Data.Model.NewsData;
import quavatro.co.uk.jottermodel.Data.NewsListDataResponse;
import quavatro.co.uk.schooljotter.general.data.connection.AnnotationFieldMapper;
import quavatro.co.uk.schooljotter.general.data.connection.CollectionConnection;
import quavatro.co.uk.schooljotter.general.data.connection.requests.BaseNetworkRequestForList;

public class NewsService extends CollectionConnection<NewsData, NewsListDataResponse> {

    /**
     * Builds the paging request passed to fetchNews, from an offset and a limit.
     */
    public static BaseNetworkRequestForList createRequest(int offset, int limit) {
        return new BaseNetworkRequestForList(offset, limit);
    }

    /**
     * Retrofit proxy for NewsApi, built once in the constructor from the injected Retrofit
     * instance.
     */
    private NewsApi api;
    private final AnnotationFieldMapper requestMapper;

    /**
     * Base-class hook that delegates unchanged to fetchNews, so the same field mapping and
     * endpoint apply.
     */
    @Override
    protected void doEnqueue(BaseNetworkRequest baseNetworkRequest, Callback<NewsListDataResponse> callback) {
        fetchNews(baseNetworkRequest, callback);
    }

    public NewsService(Retrofit retrofit, AnnotationFieldMapper requestMapper) {

        api = retrofit.create(NewsApi.class);
        this.requestMapper = requestMapper;
    }

    public Call fetchNews(BaseNetworkRequest request, Callback<NewsListDataResponse> callback) {

        // Each map entry becomes one form-encoded field of the POST body.
        Map<String, String> fieldsMap = requestMapper.toMap(request);
        Call<NewsListDataResponse> call = api.receiveNewsCollection(fieldsMap);
        // enqueue runs asynchronously and reports success or failure through the callback. The
        // Call is returned so the caller can cancel it.
        call.enqueue(callback);
        return call;
    }

    private interface NewsApi {
        @FormUrlEncoded
        @POST("news")
        Call<NewsListDataResponse> receiveNewsCollection(@FieldMap Map<String, String> fieldsMap);
    }
}
