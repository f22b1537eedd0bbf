package quavatro.co.uk.schooljotter.general.utility.date;

import android.content.Context;

import com.quavatro.schooljotter.ballynahinch8802.R;

import quavatro.co.uk.schooljotter.Application;

public class DateFormatHelper {
    /***
     * Helper to make sure date displays nicely depending on where this is displayed
     *
     * @param timeInMillis       millis of the date to turn to a human readable date
     * @param probablePlaceOfUse section of the app in use
     * @return the formatted date
     */
    public static String formatRelativeDate(long timeInMillis, String probablePlaceOfUse, DateFormatter DateFormatter) {

        String formattedDate;
        Context context = Application.getInstance().getApplicationContext();

        // A null probablePlaceOfUse throws NullPointerException at the switch; any unmatched value
        // falls back to formatDate.
        switch (probablePlaceOfUse) {

            // news and alerts show the time for today, while newsletters show the today string;
            // all three show the yesterday string for yesterday.
            case "news":
                formattedDate = DateFormatter.formatRecent(context, timeInMillis, context.getString(R.string.GlobalDateFormat));
                break;

            case "alerts":
                formattedDate = DateFormatter.formatRecent(context, timeInMillis, context.getString(R.string.GlobalDateFormat));
                break;

            case "newsletters":
                formattedDate = DateFormatter.formatRelativeDay(context, timeInMillis, context.getString(R.string.GlobalDateFormat));
                break;

            default:
                formattedDate = DateFormatter.formatDate(context, timeInMillis, context.getString(R.string.GlobalDateFormat));
        }

        return formattedDate;
    }
}
