/*
 * Fetches calendar events over the network for CollectionConnection. The constructor builds the
 * CalendarApi from Retrofit, and doEnqueue passes each request to enqueueCall. enqueueCall
 * flattens the request into form fields with the AnnotationFieldMapper, posts them and runs the
 * call asynchronously with the caller's callback. createRequest builds the CalendarRequest for a
 * time range.
 */
package quavatro.co.uk.schooljotter.calendars.data.network;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Retrofit;

import quavatro.co.uk.jottermodel.Data.Model.BaseNetworkRequest;
import quavatro.co.uk.schooljotter.calendars.data.entities.response.CalendarDataResponse;
import quavatro.co.uk.schooljotter.calendars.implementations.Event;
import quavatro.co.uk.schooljotter.calendars.requests.CalendarRequest;
import quavatro.co.uk.schooljotter.general.data.connection.AnnotationFieldMapper;
import quavatro.co.uk.schooljotter.general.data.connection.CollectionConnection;

/**
 * Service used to retrieve calendar events over the network
 */
public class CalendarNetworkService extends CollectionConnection<Event, CalendarDataResponse> {

    /**
     * Created once in the constructor from the Retrofit instance; every request goes through it.
     */
    private CalendarApi api;
    private final AnnotationFieldMapper paramsMapper;

    /**
     * Static factory that pairs a start and end time into the request that enqueueCall later turns
     * into form parameters.
     */
    public static CalendarRequest createRequest(long startTime, long endTime){
        return new CalendarRequest(startTime, endTime);
    }

    @Override
    protected void doEnqueue(BaseNetworkRequest baseNetworkRequest, Callback<CalendarDataResponse> callback) {
        // The Call returned by enqueueCall is not kept on this path; a caller that needs it, for
        // example to cancel, can call enqueueCall directly.
        enqueueCall(baseNetworkRequest, callback);
    }

    public CalendarNetworkService(Retrofit retrofit, AnnotationFieldMapper annotationFieldMapper) {
        api = retrofit.create(CalendarApi.class);
        paramsMapper = annotationFieldMapper;
    }

    /**
     * Maps the request to form fields and enqueues the calendar events call
     */
    public Call enqueueCall(BaseNetworkRequest baseNetworkRequest, Callback<CalendarDataResponse> callback) {
        // The field names and values come from the mapper's reading of the request object, and
        // this map becomes the form body.
        Map<String, String> params = paramsMapper.toMap(baseNetworkRequest);
        Call<CalendarDataResponse> call = api.retrieveCalendarEvents(params);
        // enqueue runs the request asynchronously and reports the result to the callback. The Call
        // is returned so the caller can cancel it.
        call.enqueue(callback);
        return call;
    }
}
