/*
 * Converts CalendarEvent objects into EventRealmObject instances for Realm storage. transform
 * delegates to map, either for a single cast object or for each element of a list, so both paths
 * build records the same way.
 */
package quavatro.co.uk.schooljotter.calendars.data.entities.mapper;

import java.util.ArrayList;
import java.util.List;

import quavatro.co.uk.schooljotter.calendars.events.CalendarEvent;
import quavatro.co.uk.schooljotter.general.data.mapper.DataTransformer;
import quavatro.co.uk.schooljotter.general.data.realm.model.EventRealmObject;

/**
 * Class which maps from calendar events from one layer to the next
 */
public class CalendarEventMapper implements DataTransformer{

    @Override
    public Object transform(Object object) {
        return map((CalendarEvent) object);
    }

    /**
     * Maps from calendar event to event realm object
     */
    public EventRealmObject map(CalendarEvent event){
        EventRealmObject realmObject = new EventRealmObject();
        // getEventId is unboxed with intValue, so an event whose eventId is null throws a
        // NullPointerException here; the event must carry an id before it is mapped.
        realmObject.setEventId(event.getEventId().intValue());
        realmObject.setTitle(event.getTitle());
        realmObject.setAllDay(event.isAllDay());
        // The event's location is written into the time zone field, and further down its version
        // number is written into the calendar id.
        realmObject.setTimeZone(event.getLocation());
        realmObject.setEndTime(event.getEndTime());
        realmObject.setColor(event.getSequence());
        realmObject.setDescription(event.getDescription());
        realmObject.setStartTime(event.getStartTime());
        realmObject.setCalendarId(event.getVersionNumber());
        return realmObject;
    }

    @Override
    public List<EventRealmObject> transform(List sourceList) {
        List<EventRealmObject> mappedList = new ArrayList<>();
        List<CalendarEvent> unmappedList = sourceList;
        for (CalendarEvent e : unmappedList){
            mappedList.add(map(e));
        }
        return mappedList;
    }
}
