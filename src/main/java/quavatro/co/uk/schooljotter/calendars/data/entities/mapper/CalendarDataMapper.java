/*
 * Converts EventQuery records into CalendarEvent objects, either one at a time through map or as a
 * whole list through transform. The Object overload casts its argument and hands it to map, and
 * the list overload calls map for each element, so both routes apply the same field copying.
 */
package quavatro.co.uk.schooljotter.calendars.data.entities.mapper;

import java.util.ArrayList;
import java.util.List;

import quavatro.co.uk.schooljotter.calendars.events.CalendarEvent;
import quavatro.co.uk.schooljotter.general.data.mapper.DataTransformer;
import quavatro.co.uk.schooljotter.general.data.provider.EventQuery;

/**
 * Class which maps event query objects to calendarEvent objects
 */
public class CalendarDataMapper implements DataTransformer{
    @Override
    public Object transform(Object object) {
        // An argument that is not an EventQuery fails here with a ClassCastException.
        return map((EventQuery) object);
    }

    public CalendarEvent map(EventQuery mapObject){
        CalendarEvent event = new CalendarEvent();
        event.setStartTime(mapObject.getStartTime());
        event.setEndTime(mapObject.getEndTime());
        event.setTitle(mapObject.getTitle());
        // Location is filled from the query's description, and further down description is filled
        // from its location. Priority takes the calendar id, version takes the id and sequence
        // takes the colour value.
        event.setLocation(mapObject.getDescription());
        event.setPriority(mapObject.getCalendarId());
        event.setVersion(mapObject.getId());
        event.setAllDay(mapObject.isAllDay());
        event.setDescription(mapObject.getLocation());
        event.setSequence(mapObject.getColorValue());
        return event;
    }

    @Override
    public List transform(List sourceList) {
        List<CalendarEvent> mappedObjects = new ArrayList<>();
        // The raw list is assigned without a check, so an element that is not an EventQuery fails
        // only when the loop reaches it. An empty source gives an empty result.
        List<EventQuery> unmappedObjects = sourceList;
        for (EventQuery eventQuery : unmappedObjects){
            mappedObjects.add(map(eventQuery));
        }
        return mappedObjects;
    }
}
