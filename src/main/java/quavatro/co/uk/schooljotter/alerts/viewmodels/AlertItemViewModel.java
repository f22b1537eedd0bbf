/*
 * Exposes one Alert to a row layout: the id, the description as the title, the category name as
 * the body, and the creation time as relative date text.
 */
package quavatro.co.uk.schooljotter.alerts.viewmodels;

import quavatro.co.uk.schooljotter.alerts.model.Alert;
import quavatro.co.uk.schooljotter.general.presentation.viewmodels.CommonItemViewModel;
import quavatro.co.uk.schooljotter.general.utility.date.DateFormatHelper;
import quavatro.co.uk.schooljotter.general.utility.date.DefaultDateFormatter;

public class AlertItemViewModel extends CommonItemViewModel<Alert> {
    public AlertItemViewModel(Alert item){
        super(item);
    }

    public int getId(){
        return item.getId();
    }

    public String getTitle(){
        return item.getDescription();
    }
    public String getFormattedDate(){
        // The date is formatted again on each call, so the same alert can give different text as
        // time passes, and that text is part of the adapter's content comparison.
        return DateFormatHelper.formatRelativeDate(item.getCreatedAt(), "alerts",new DefaultDateFormatter());
    }
    public String getBody(){
        return item.getCategoryName();
    }
}
