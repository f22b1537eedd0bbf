/*
 * Retrofit interface that posts every map entry as a form field to the alerts endpoint and emits
 * the parsed AlertsDataResponse through an RxJava Observable.
 */
package quavatro.co.uk.schooljotter.alerts.data.network;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import quavatro.co.uk.schooljotter.alerts.data.entities.AlertsDataResponse;

public interface AlertsApi {

    @FormUrlEncoded
    @POST("alerts")
    Observable<AlertsDataResponse> retrieveAlerts(@FieldMap Map<String,String> params);

}
