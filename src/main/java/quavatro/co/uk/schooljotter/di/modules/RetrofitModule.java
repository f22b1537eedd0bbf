/*
 * Holds the configured base URL string and creates the Retrofit-side pieces: the parsed HttpUrl,
 * the Gson converter factory, the RxJava 2 call adapter factory, and the Retrofit that joins them
 * with an OkHttpClient.
 */
package quavatro.co.uk.schooljotter.di.modules;

import com.google.gson.Gson;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitModule {
    private String baseUrl;

    public RetrofitModule(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public HttpUrl parseBaseUrl() {
        return HttpUrl.parse(baseUrl);
    }

    public Retrofit createRetrofit(OkHttpClient client, HttpUrl baseUrl, Converter.Factory converterFactory, CallAdapter.Factory callAdapterFactory) {
        Retrofit.Builder builder = new Retrofit.Builder();
        builder.client(client);
        builder.baseUrl(baseUrl);
        builder.addConverterFactory(converterFactory);
        // Service interfaces are checked lazily, on first method call, rather than when
        // Retrofit.create runs.
        builder.validateEagerly(false);
        builder.addCallAdapterFactory(callAdapterFactory);
        return builder.build();
    }

    public Converter.Factory createConverterFactory(Gson gson) {
        return GsonConverterFactory.create(gson);
    }

    public CallAdapter.Factory createCallAdapterFactory() {
        // This variant makes calls run synchronously on the subscribing thread, with no default
        // scheduler.
        return RxJava2CallAdapterFactory.create();
    }
}
