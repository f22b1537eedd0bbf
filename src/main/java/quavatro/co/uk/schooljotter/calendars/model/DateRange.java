/*
 * Parcelable holder for a start Date, an end Date and a Calendar. writeToParcel writes three
 * millis values in the order start, end, calendar, and the Parcel constructor reads them back in
 * that same order.
 */
package quavatro.co.uk.schooljotter.calendars.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Calendar;
import java.util.Date;

public class DateRange implements Parcelable {

    private Date start;
    private Date end;
    private Calendar calendar;

    public static final Creator<DateRange> CREATOR = new Creator<DateRange>() {
        @Override
        public DateRange createFromParcel(Parcel in) {
            return new DateRange(in);
        }

        @Override
        public DateRange[] newArray(int size) {
            return new DateRange[size];
        }
    };

    public DateRange(Date start, Date end, Calendar date) {
        this.start = start;
        this.end = end;
        this.calendar = date;
    }

    /**
     * Leaves all three fields null; setDate and writeToParcel dereference them, so they need
     * values first.
     */
    public DateRange() {

    }

    /**
     * The Calendar is rebuilt with Calendar.getInstance, so only its instant survives, in the
     * receiving side's default zone and locale.
     */
    protected DateRange(Parcel in) {
        start = new Date(in.readLong());
        end = new Date(in.readLong());
        calendar = Calendar.getInstance();
        calendar.setTimeInMillis(in.readLong());
    }


    public Date getStart() {
        return start;
    }

    public Date getEnd() {
        return end;
    }

    public Calendar getCalendar() {
        return calendar;
    }

    /**
     * Changes the Calendar in place, so a caller that passed it to the constructor sees the new
     * time.
     */
    public void setDate(Date date) {
        this.calendar.setTime(date);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(start.getTime());
        dest.writeLong(end.getTime());
        dest.writeLong(calendar.getTimeInMillis());
    }
}
