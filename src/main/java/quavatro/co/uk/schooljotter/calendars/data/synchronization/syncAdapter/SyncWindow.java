package quavatro.co.uk.schooljotter.calendars.data.synchronization.syncAdapter;

import java.util.Calendar;

/**
 * Represents the start and end of the window in which events should be synchronized.
 * Values will be initialized with start and end offset (in months),
 * and the getters return the Millis values of the resulting dates.
 */
public class SyncWindow {
    /**
     * Set once in the two-argument constructor. The no-argument constructor leaves them, and the
     * offsets, at 0.
     */
    private long startMillis;
    private long endMillis;

    private int startOffset;
    private int endOffset;

    public SyncWindow() {
    }

    /**
     * SyncWindow constructor
     *
     * @param startOffset has to be smaller or equals then 0,  represents the start
     * @param endOffset   has to be bigger or equals then 0, represents the end
     */
    public SyncWindow(final int startOffset, final int endOffset) {
        validateOffsets(startOffset, endOffset);

        this.startOffset = startOffset;
        this.endOffset = endOffset;

        startMillis = offsetToMillis(this.startOffset);
        endMillis = offsetToMillis(this.endOffset);
    }

    /**
     * Zero is allowed on both sides; offsets of 0 and 0 both resolve to about the construction
     * time.
     */
    private void validateOffsets(int startOffset, int endOffset) {
        if (startOffset > 0) {
            throw new IllegalArgumentException("Start offset can not be bigger than 0");
        }
        if (endOffset < 0) {
            throw new IllegalArgumentException("End offset can not be smaller than 0");
        }
    }

    /**
     * Uses the current time in the default time zone. Calendar clamps the day, so an offset of -1
     * taken on the 31st lands on the 30th when the previous month has 30 days.
     */
    private long offsetToMillis(int offset) {
        final Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.MONTH, offset);

        return calendar.getTimeInMillis();
    }

    public long getStartMillis() {
        return startMillis;
    }


    public long getEndMillis() {
        return endMillis;
    }
}
