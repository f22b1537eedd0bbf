/*
 * Mutable calendar event record with title, description, location, all-day flag, start and end
 * times, priority, id, sequence and version. Every field starts at Java's default (0, false or
 * null) until a setter runs. It takes part in SortKeyed ordering through its version number.
 */
package quavatro.co.uk.schooljotter.calendars.events;

import quavatro.co.uk.schooljotter.general.data.diff.SortKeyed;

public class CalendarEvent implements SortKeyed
{
    private int version;
    private String title;
    private boolean allDay;
    private String description;
    private String location;

    private long startTime;
    private long endTime;

    private int priority;

    private int eventId;

    private int sequence;

    /**
     * Reads the field set by setVersion; getSortKey returns the same value.
     */
    public int getVersionNumber()
    {
        return version;
    }

    public void setVersion(int version)
    {
        this.version = version;
    }

    public void setPriority(int priority)
    {
        this.priority = priority;
    }

    public int getSequence()
    {
        return sequence;
    }

    public void setSequence(int sequence)
    {
        this.sequence = sequence;
    }

    public String getTitle()
    {
        return title;
    }

    public void setTitle(String title)
    {
        this.title = title;
    }

    public boolean isAllDay()
    {
        return allDay;
    }

    public void setAllDay(boolean allDay)
    {
        this.allDay = allDay;
    }

    public String getDescription()
    {
        return description;
    }

    public void setDescription(String description)
    {
        this.description = description;
    }

    public String getLocation()
    {
        return location;
    }

    public void setLocation(String location)
    {
        this.location = location;
    }

    public long getStartTime()
    {
        return startTime;
    }

    public void setStartTime(long startTime)
    {
        this.startTime = startTime;
    }

    public long getEndTime()
    {
        return endTime;
    }

    public void setEndTime(long endTime)
    {
        this.endTime = endTime;
    }

    /**
     * Boxes the primitive field, so the result is never null; an event whose id was never set
     * reports 0.
     */
    public Integer getEventId()
    {
        return eventId;
    }

    public void setEventId(int eventId)
    {
        this.eventId = eventId;
    }

    @Override
    public int getSortKey()
    {
        return version;
    }
}
