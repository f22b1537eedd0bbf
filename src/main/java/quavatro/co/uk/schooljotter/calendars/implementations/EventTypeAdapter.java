/*
 * Turns one JSON object into an Event for Gson, reading each field by hand instead of
 * reflectively. read delegates to readEvent, which walks the object's keys, converts the times and
 * the colour, and skips any key it does not know so that extra fields do not break parsing.
 */
package quavatro.co.uk.schooljotter.calendars.implementations;

import android.graphics.Color;
import android.text.TextUtils;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import quavatro.co.uk.schooljotter.calendars.contract.CalendarEvent;

public class EventTypeAdapter extends TypeAdapter {

    @Override
    public void write(JsonWriter out, Object value) throws IOException {
        writeEvent(out, (CalendarEvent) value);
    }

    @Override
    public Object read(JsonReader in) throws IOException {
        return readEvent(in);
    }

    public void writeEvent(JsonWriter out, CalendarEvent event) throws IOException {

    }

    public CalendarEvent readEvent(JsonReader in) throws IOException {

        Event event = new Event();

        in.beginObject();
        // Keys may arrive in any order, and a key seen twice overwrites the earlier value. A JSON
        // null in any handled key makes the typed next call throw, because no peek for NULL is
        // made.
        while (in.hasNext()) {
            switch (in.nextName()) {
                case "title":
                    event.setTitle(in.nextString());
                    break;
                case "description":
                    event.setDescription(in.nextString());
                    break;
                case "where":
                    event.setLocation(in.nextString());
                    break;
                case "allDay":
                    event.setAllDay(in.nextBoolean());
                    break;
                case "start":
                    // Scales seconds to milliseconds, so a value of 90 becomes 90000.
                    event.setStartTime(in.nextLong() * 1000);
                    break;
                case "end":
                    event.setEndTime(in.nextLong() * 1000);
                    break;
                case "id":
                    event.setId(in.nextInt());
                    break;
                case "color":
                    // An empty string leaves the colour at 0. Otherwise Color.parseColor takes
                    // "#RRGGBB", "#AARRGGBB" or a colour name, and throws IllegalArgumentException
                    // for anything else.
                    String color = in.nextString();
                    if (!TextUtils.isEmpty(color))
                        event.setColor(Color.parseColor(color));
                    break;
                default:
                    in.skipValue();
            }
        }
        in.endObject();

        return event;
    }
}
