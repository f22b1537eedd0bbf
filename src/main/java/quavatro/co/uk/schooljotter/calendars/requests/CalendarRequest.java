/*
 * Carries a time range for a calendar request, storing both ends in seconds under the map keys
 * start and end. The setters divide millisecond inputs by 1000, and the Normalized getters
 * multiply back to milliseconds.
 */
package quavatro.co.uk.schooljotter.calendars.requests;

import quavatro.co.uk.jottermodel.Data.Model.BaseNetworkRequest;
import quavatro.co.uk.schooljotter.general.data.connection.interfaces.MapKey;

public class CalendarRequest extends BaseNetworkRequest {
    /**
     * Converts between the millisecond values callers pass in and the second values held in the
     * fields.
     */
    public static final int SERVER_TIMESTAMP_DIVIDER = 1000;

    @MapKey(name = "start")
    private long startTimestap;

    @MapKey(name = "end")
    private long endTimestamp;

    public CalendarRequest(long startTimestap, long endTimestamp) {
        this.setStartTimestap(startTimestap);
        this.setEndTimestamp(endTimestamp);
    }

    public long getStartTimestap() {
        return startTimestap;
    }

    public void setStartTimestap(long startTimestap) {
        // Integer division drops sub-second parts. For example, 1,699,999 ms is stored as 1699,
        // and getStartTimeStampNormalized then returns 1,699,000.
        this.startTimestap = startTimestap / SERVER_TIMESTAMP_DIVIDER;
    }

    public long getEndTimestamp() {
        return endTimestamp;
    }

    public void setEndTimestamp(long endTimestamp) {
        this.endTimestamp = endTimestamp / SERVER_TIMESTAMP_DIVIDER;
    }

    /**
     * Returns milliseconds, while getStartTimestap returns the stored seconds.
     */
    public long getStartTimeStampNormalized() {
        return this.startTimestap * SERVER_TIMESTAMP_DIVIDER;
    }

    public long getEndTimestampNormalized() {
        return this.endTimestamp * SERVER_TIMESTAMP_DIVIDER;
    }
}
