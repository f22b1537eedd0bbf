package quavatro.co.uk.schooljotter.calendars.contract;

import java.util.Date;

/**
 * Notified when the shown date range changes
 */

public interface DateRangeListener {

    /**
     * Both bounds arrive in one call, so a listener sees a whole range at once.
     */
    void onDateRangeChanged(Date fromDate, Date toDate);

}
