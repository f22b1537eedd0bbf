/*
 * Gson target for a calendar events response. It holds the list parsed from the JSON "data" field
 * and exposes it through getData for the base response type.
 */
package quavatro.co.uk.schooljotter.calendars.data.entities.response;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import quavatro.co.uk.jottermodel.Data.Model.BaseResponseWithData;
import quavatro.co.uk.schooljotter.calendars.implementations.Event;

/**
 * Data wrapper class wrapping all the data for a particular request
 */
public class CalendarDataResponse extends BaseResponseWithData<Collection<Event>>{

    @SerializedName(value = "data")
    private List<Event> events;

    /**
     * Starting with an empty list means getEvents returns an empty list rather than null when the
     * response has no data field.
     */
    public CalendarDataResponse(){
        events = new ArrayList<>();
    }

    @Override
    public Collection<Event> getData() {
        return getEvents();
    }

    public List<Event> getEvents() {
        return events;
    }
}
