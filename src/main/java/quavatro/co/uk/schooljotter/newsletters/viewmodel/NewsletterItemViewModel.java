/*
 * Holds what one newsletter row displays: an observable title and the start time in milliseconds,
 * both copied from the data at construction, plus a date label built on demand by the shared
 * relative-date helper.
 */
package quavatro.co.uk.schooljotter.newsletters.viewmodel;

import android.databinding.ObservableField;

import quavatro.co.uk.jottermodel.Data.Model.NewsletterData;
import quavatro.co.uk.schooljotter.general.presentation.viewmodels.CommonItemViewModel;
import quavatro.co.uk.schooljotter.general.utility.date.DateFormatHelper;
import quavatro.co.uk.schooljotter.general.utility.date.DateFormatter;
import quavatro.co.uk.schooljotter.general.utility.date.DefaultDateFormatter;

public class NewsletterItemViewModel extends CommonItemViewModel<NewsletterData> {

    public ObservableField<String> title;
    public long startDateMillis;

    private DateFormatter dateFormatter;

    public NewsletterItemViewModel(NewsletterData newsletter) {
        super(newsletter);
        // title must exist before bindNewsletter calls set on it, or that call throws
        // NullPointerException.
        initTitle();
        bindNewsletter(newsletter);
        // Only getFormattedDate reads the formatter, so setting it last still leaves it ready
        // before any date is formatted.
        dateFormatter = new DefaultDateFormatter();
    }

    private void bindNewsletter(NewsletterData newsletter) {
        title.set(newsletter.getTitle());
        startDateMillis = newsletter.getStartDateInMilis();
    }

    private void initTitle() {
        title = new ObservableField<>();
    }

    public String getFormattedDate() {
        // Recomputed on every call from the stored start time with the "newsletters" section tag;
        // the result is not cached.
        return DateFormatHelper.formatRelativeDate(startDateMillis, "newsletters", dateFormatter);
    }
}
