/*
 * Turns Event objects into CalendarEvent objects, either singly through map or in bulk through
 * transform. The Object overload casts its argument and delegates to map, and the list overload
 * calls map for each element and collects the results in a new ArrayList.
 */
package quavatro.co.uk.schooljotter.calendars.data.entities.mapper;

import java.util.ArrayList;
import java.util.List;

import quavatro.co.uk.schooljotter.calendars.events.CalendarEvent;
import quavatro.co.uk.schooljotter.calendars.implementations.Event;
import quavatro.co.uk.schooljotter.general.data.mapper.DataTransformer;

/**
 * Class which maps event events to calendarEvent objects
 */
public class CalendarEntityMapper implements DataTransformer{

    @Override
    public Object transform(Object object) {
        return map((Event) object);
    }

    /**
     * Maps event events to calendar events
     */
    public CalendarEvent map(Event calendarEvent){
        CalendarEvent event = new CalendarEvent();
        // Location and description are crossed over: location is taken from the event's
        // description and description from its location. The event's colour ends up in sequence.
        event.setLocation(calendarEvent.getDescription());
        event.setTitle(calendarEvent.getTitle());
        event.setStartTime(calendarEvent.getStartTime());
        event.setEndTime(calendarEvent.getEndTime());
        event.setAllDay(calendarEvent.isAllDay());
        event.setDescription(calendarEvent.getLocation());
        // Here the id goes into eventId rather than version. Priority and version are not set, so
        // they keep whatever default CalendarEvent gives them.
        event.setEventId(calendarEvent.getId());
        event.setSequence(calendarEvent.getColor());
        return event;
    }

    @Override
    public List transform(List sourceList) {
        List<CalendarEvent> mappedList = new ArrayList<>();
        List<Event> unmappedList = sourceList;
        for (Event e : unmappedList){
            mappedList.add(map(e));
        }
        return mappedList;
    }
}
