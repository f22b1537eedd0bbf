/*
 * Holds one calendar entry: its title, location, description, colour, id, all-day flag and start
 * and end times. Gson can fill it through the @SerializedName keys, or callers can fill it through
 * the setters, and it crosses component boundaries as a Parcelable. Two events are equal when
 * their id and start time match, and EventDay relies on this to skip duplicates.
 */
package quavatro.co.uk.schooljotter.calendars.implementations;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import quavatro.co.uk.schooljotter.calendars.contract.CalendarEvent;

public class Event implements CalendarEvent {

    @SerializedName("start")
    private long startTime;

    @SerializedName("end")
    private long endTime;

    private int color;

    @SerializedName("title")
    private String title;

    @SerializedName("allDay")
    private boolean allDay;

    @SerializedName("where")
    private String location;

    @SerializedName("description")
    private String description;

    @SerializedName("id")
    private int id;

    public Event() {
    }

    /**
     * Fields must be read in exactly the order writeToParcel writes them. Reordering either side
     * corrupts every field after the change.
     */
    protected Event(Parcel in) {
        color = in.readInt();
        title = in.readString();
        // allDay travels as a single byte, and any nonzero value means true.
        allDay = in.readByte() != 0;
        location = in.readString();
        description = in.readString();
        id = in.readInt();
        startTime = in.readLong();
        endTime = in.readLong();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(color);
        dest.writeString(title);
        dest.writeByte((byte) (allDay ? 1 : 0));
        dest.writeString(location);
        dest.writeString(description);
        dest.writeInt(id);
        dest.writeLong(startTime);
        dest.writeLong(endTime);
    }

    @Override
    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    @Override
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public boolean isAllDay() {
        return allDay;
    }

    public void setAllDay(boolean allDay) {
        this.allDay = allDay;
    }

    @Override
    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    @Override
    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    @Override
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    @Override
    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    @Override
    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public static final Parcelable.Creator<Event> CREATOR = new Parcelable.Creator<Event>() {
        @Override
        public Event createFromParcel(Parcel in) {
            return new Event(in);
        }

        @Override
        public Event[] newArray(int size) {
            return new Event[size];
        }
    };

    @Override
    public boolean equals(Object obj) {
        boolean isEqual = false;
        if (obj instanceof Event) {
            Event item = (Event) obj;
            isEqual = (item.getId() == getId()) & item.getStartTime() == getStartTime();
        }
        return isEqual;
    }
}
