package quavatro.co.uk.schooljotter.general.utility.Interceptors;

import android.util.Pair;

import java.io.IOException;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds the given name/value pairs to the form body of every request, after the request's own
 * fields. Requests without a form body are sent unchanged.
 */
public class KeyValueInterceptor implements Interceptor {

    private final List<Pair<String, String>> pairs;

    public KeyValueInterceptor(List<Pair<String, String>> pairs) {
        this.pairs = pairs;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (!(request.body() instanceof FormBody)) {
            return chain.proceed(request);
        }
        FormBody body = (FormBody) request.body();
        FormBody.Builder builder = new FormBody.Builder();
        for (int i = 0; i < body.size(); i++) {
            builder.addEncoded(body.encodedName(i), body.encodedValue(i));
        }
        for (Pair<String, String> pair : pairs) {
            builder.add(pair.first, pair.second);
        }
        return chain.proceed(request.newBuilder().method(request.method(), builder.build()).build());
    }
}
