/*
 * Wraps one news item for a row in the news list. It exposes the title, the description, a
 * relative date, a thumbnail URL sized for list rows, and whether the image view takes space at
 * all.
 */
package quavatro.co.uk.schooljotter.news.viewmodels;

import android.text.TextUtils;
import android.view.View;

import com.quavatro.schooljotter.ballynahinch8802.R;

import quavatro.co.uk.jottermodel.Data.Model.NewsData;
import quavatro.co.uk.schooljotter.Application;
import quavatro.co.uk.schooljotter.general.presentation.viewmodels.CommonItemViewModel;
import quavatro.co.uk.schooljotter.general.utility.ImageUrlBuilder;
import quavatro.co.uk.schooljotter.general.utility.UrlProcessor;
import quavatro.co.uk.schooljotter.general.utility.date.DateFormatHelper;
import quavatro.co.uk.schooljotter.general.utility.date.DateFormatter;
import quavatro.co.uk.schooljotter.general.utility.date.DefaultDateFormatter;

public class NewsItemViewModel extends CommonItemViewModel<NewsData> {
    /**
     * Each row model creates its own date formatter and URL builder instead of receiving them from
     * outside.
     */
    private DateFormatter dateFormatter = new DefaultDateFormatter();
    private UrlProcessor imageResizer = new ImageUrlBuilder();

    public NewsItemViewModel(NewsData item) {
        super(item);
    }

    public int getImageVisibility() {
        // GONE rather than INVISIBLE, so rows without an image collapse the image area.
        return TextUtils.isEmpty(item.getNewsImageUrl()) ? View.GONE : View.VISIBLE;
    }

    public String getThumbnailUrl() {
        // Uses the thumbnail size resource, whereas the details screen uses the contact image
        // size.
        int size = Application.getInstance().getResources().getInteger(R.integer.contactThumbnailImageSize);

        return imageResizer.sizedUrl(item.getNewsImageUrl(), size);
    }

    public String getDescription() {
        return item.getNewsDescription();
    }

    public String getTitle() {
        return item.getNewsTitle();
    }

    public String getDateText() {
        return DateFormatHelper.formatRelativeDate(item.getTimestampInMilis(), "news", dateFormatter);
    }
}
