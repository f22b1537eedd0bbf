package quavatro.co.uk.schooljotter.general.utility.Interceptors;

import timber.log.Timber;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Logs every request url, its form fields and the full response body, all after the response has
 * arrived.
 */
public class LoggingInterceptor implements Interceptor {

    public static final String TAG = "HttpInterceptor";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());

        // copy the response into a string for printing to log
        String bodyAsString = response.body().string();

        // log the request url
        Timber.v("request URL: %s", chain.request().url());

        // log posted form data to help with trouble shooting
        displayRequestBody(chain.request().body());

        // now we log the response from the server
        Timber.v("response: %s", bodyAsString);

        // now since we have used up the stream with our content
        // re open the body as it was
        return response.newBuilder()
            .body(
                ResponseBody.create(
                    response.body().contentType(),
                    bodyAsString
                )
            ).build();
    }

    /**
     * Only FormBody contents are logged; other body types and a null body are skipped.
     */
    private void displayRequestBody(RequestBody requestBody) {
        if (requestBody instanceof FormBody) {
            Timber.v("request body: ");

            StringBuilder stringRequest = new StringBuilder();

            FormBody body = (FormBody) requestBody;
            for (int x = 0; x < body.size(); x++) {
                // Names and values are logged in their encoded form, as they were sent.
                stringRequest.append(String.format("request name: %s, value: %s \r\n", body.encodedName(x), body.encodedValue(x)));
            }

            Timber.v(stringRequest.toString());
        }
    }
}
