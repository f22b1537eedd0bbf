/*
 * Creates the HTTP-layer pieces: a logging interceptor, a key-value interceptor, the hostname
 * verifier, and the OkHttpClient that combines a set of interceptors with a verifier. The Factory
 * classes in this package call these methods and pass the results on.
 */
package quavatro.co.uk.schooljotter.di.modules;

import android.annotation.SuppressLint;
import android.util.Pair;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import javax.net.ssl.HostnameVerifier;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.internal.tls.OkHostnameVerifier;

import quavatro.co.uk.schooljotter.Application;
import quavatro.co.uk.schooljotter.general.utility.Interceptors.KeyValueInterceptor;
import quavatro.co.uk.schooljotter.general.utility.Interceptors.LoggingInterceptor;

public class NetworkModule {

    public OkHttpClient createOkHttpClient(Set<Interceptor> interceptors, HostnameVerifier hostnameVerifier) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Interceptors are added as application interceptors in the order the set yields them,
        // which the set's implementation decides; an empty set gives a client with none.
        for (Interceptor interceptor: interceptors) {
            builder.addInterceptor(interceptor);
        }
        builder.hostnameVerifier(hostnameVerifier);
        return builder.build();
    }

    public Interceptor createLoggingInterceptor() {
        return new LoggingInterceptor();
    }


    public Interceptor createKeyValueInterceptor(Application application) {
        List<Pair<String, String>> pairs = new ArrayList<>();
        pairs.add(new Pair<>("platform", "android"));
        // Both identifiers are read from the Application once, here, so later changes are not seen
        // by this interceptor.
        pairs.add(new Pair<>("device_id", application.getDeviceUuid()));
        pairs.add(new Pair<>("tenant_id", application.getSchoolId()));

        return new KeyValueInterceptor(pairs);
    }

    @SuppressLint("AllowAllHostnameVerifier")
    public HostnameVerifier createHostnameVerifier() {
        return OkHostnameVerifier.INSTANCE;
    }
}
