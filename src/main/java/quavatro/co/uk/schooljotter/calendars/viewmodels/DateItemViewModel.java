/*
 * Formats one Date as weekday, then day of month with an ordinal suffix, then month and year.
 */
package quavatro.co.uk.schooljotter.calendars.viewmodels;

import com.quavatro.schooljotter.ballynahinch8802.R;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import quavatro.co.uk.schooljotter.Application;
import quavatro.co.uk.schooljotter.general.presentation.viewmodels.CommonItemViewModel;
import quavatro.co.uk.schooljotter.general.utility.date.DateFormatter;

public class DateItemViewModel extends CommonItemViewModel<Date>
{
    private DateFormatter formatter;

    public DateItemViewModel(Date model, DateFormatter dateFormatter)
    {
        super(model);
        this.formatter = dateFormatter;
    }

    public String getFormattedDate()
    {
        String day = formatter.formatWithPattern("EEEE", item.getTime());
        String month = formatter.formatWithPattern("MMMM yyyy", item.getTime());

        // The day number comes from a Calendar in the default zone, while the weekday and month
        // text come from formatter.
        Calendar cal = Calendar.getInstance(Locale.getDefault());
        cal.setTime(item);
        int dayOfMonth = cal.get(Calendar.DAY_OF_MONTH);
        // The suffix array is indexed directly by the day of month (1 to 31), so it needs at least
        // 32 entries, and entry 0 is never read.
        String ordinalSuffix = Application.getInstance().getApplicationContext().getResources().getStringArray(R.array.date_day_ordinal_suffix_map)[dayOfMonth];

        return day + " " + dayOfMonth + ordinalSuffix + " " + month;
    }
}
