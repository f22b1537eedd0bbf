/*
 * Builds EventQuery objects from CalendarEvent objects, the reverse direction of
 * CalendarDataMapper. transform either casts a single object or walks a list, and both routes go
 * through map.
 */
package quavatro.co.uk.schooljotter.calendars.data.entities.mapper;

import java.util.ArrayList;
import java.util.List;

import quavatro.co.uk.schooljotter.calendars.events.CalendarEvent;
import quavatro.co.uk.schooljotter.general.data.mapper.DataTransformer;
import quavatro.co.uk.schooljotter.general.data.provider.EventQuery;

/**
 * Class which maps from calendarEvents to EventQuery models
 */
public class CalendarSummaryMapper implements DataTransformer{

    @Override
    public Object transform(Object object) {
        return map((CalendarEvent) object);
    }

    /**
     * Maps from a CalendarEvent object to an EventQuery
     */
    public EventQuery map(CalendarEvent event){
        EventQuery calendarEntity = new EventQuery();
        calendarEntity.setTitle(event.getTitle());
        // Description is read from the event's location, which mirrors CalendarDataMapper writing
        // the query's description into location. A round trip from query to event and back
        // therefore keeps that text in place.
        calendarEntity.setDescription(event.getLocation());
        calendarEntity.setEndTime(event.getEndTime());
        calendarEntity.setStartTime(event.getStartTime());
        // Only six fields are copied. The id, calendar id and location of the query are not set
        // here.
        calendarEntity.setColor(event.getSequence());
        calendarEntity.setAllDay(event.isAllDay());
        return calendarEntity;
    }

    @Override
    public List transform(List sourceList) {
        List<EventQuery> mappedList = new ArrayList<>();
        List<CalendarEvent> unmappedList = sourceList;
        for (CalendarEvent e : unmappedList){
            mappedList.add(map(e));
        }
        return mappedList;
    }
}
