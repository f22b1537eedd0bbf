package quavatro.co.uk.schooljotter.general.data.network;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import quavatro.co.uk.schooljotter.token.data.responses.TokenResponse;

/**
 * Retrofit endpoint that registers this device's push token: a form-encoded POST to "device/new".
 */
public interface RegisterApi {

    @FormUrlEncoded
    @POST("device/new")
    Observable<TokenResponse> registerDevice(@FieldMap Map<String, String> params);
}
