/*
 * Retrofit interface for the calendar events endpoint. It exposes one form-encoded POST as a
 * Retrofit Call and, through the RX variant, as an RxJava Observable.
 */
package quavatro.co.uk.schooljotter.calendars.data.network;

import java.util.Map;

import io.reactivex.Observable;
import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import quavatro.co.uk.schooljotter.calendars.data.entities.response.CalendarDataResponse;

/**
 * Interface for data connection class
 */
public interface CalendarApi {

    /**
     * Retrieve calendar events from the backend
     */
    @FormUrlEncoded
    @POST("calendar/events")
    Call<CalendarDataResponse> retrieveCalendarEvents(@FieldMap Map<String, String> params);

    /**
     * Uses the same endpoint and fields as retrieveCalendarEvents. The Observable sends the
     * request on subscription, provided the Retrofit instance has an RxJava call adapter.
     */
    @FormUrlEncoded
    @POST("calendar/events")
    Observable<CalendarDataResponse> retrieveCalendarEventsRX(@FieldMap Map<String, String> params);
}
