/*
 * Holds one news item and turns it into what the details screen shows. readArguments must run
 * first; until it stores an item, the text getters return empty strings, the category uses the
 * news title resource, and the image and link are hidden. Taps on the link or image become
 * navigation requests posted on the default EventBus. Scrolling and image loading drive two
 * observable ints, headerAnimation and scrollAnimation, which the bound layout watches.
 */
package quavatro.co.uk.schooljotter.news.viewmodels;

import android.content.Context;
import android.databinding.ObservableInt;
import android.os.Bundle;
import android.support.annotation.ColorInt;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.ColorUtils;
import android.text.TextUtils;
import android.view.View;

import com.quavatro.schooljotter.ballynahinch8802.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import quavatro.co.uk.jottermodel.Data.Model.NewsData;
import quavatro.co.uk.schooljotter.Application;
import quavatro.co.uk.schooljotter.galleries.ui.ImageGalleryActivity;
import quavatro.co.uk.schooljotter.general.presentation.navigation.NavigationEvent;
import quavatro.co.uk.schooljotter.general.presentation.intent.ActivityIntentRequest;
import quavatro.co.uk.schooljotter.general.presentation.viewmodels.CommonViewModelImpl;
import quavatro.co.uk.schooljotter.general.utility.UrlProcessor;
import quavatro.co.uk.schooljotter.general.utility.date.DateFormatHelper;
import quavatro.co.uk.schooljotter.general.utility.date.DateFormatter;
import quavatro.co.uk.schooljotter.general.utility.views.ViewUtils.ImageLoadCallback;
import quavatro.co.uk.schooljotter.webbrowser.ui.WebBrowserActivity;
import quavatro.co.uk.schooljotter.webbrowser.viewmodels.WebBrowserActivityViewModelImpl;

public class NewsDetailsViewModelImpl extends CommonViewModelImpl implements NewsDetailsViewModel {
    /**
     * Both fields are package-private and never assigned in this class, yet getDateText and
     * getThumbnailUrl call them whenever an item is present, so they must be set before those
     * getters run.
     */
    DateFormatter dateFormatter;
    UrlProcessor imageResizer;
    /**
     * Starts hidden and is switched to VISIBLE by the listener returned from getImageLoadCallback.
     */
    public ObservableInt scrollAnimation = new ObservableInt(View.GONE);
    /**
     * Starts at View.VISIBLE, which is 0, and onScrolled later overwrites it with a step count.
     */
    public ObservableInt headerAnimation = new ObservableInt(View.VISIBLE);

    private int scrollStep;
    private NewsData newsData;

    /**
     * The key written here is the one readArguments looks for, so both must change together.
     */
    public static Bundle newArguments(NewsData newsData) {
        Bundle arguments = new Bundle();
        arguments.putParcelable("newsData", newsData);
        return arguments;
    }

    public NewsDetailsViewModelImpl(Context context) {
        super(context);
    }

    @Override
    public void readArguments(Bundle extras) {
        // A missing bundle or key keeps any item stored earlier instead of clearing it.
        if (extras != null && extras.containsKey("newsData")) {
            newsData = extras.getParcelable("newsData");
        }
    }

    // TEXTS
    @Override
    public String getTitle() {
        return newsData != null && !TextUtils.isEmpty(newsData.getNewsTitle()) ? newsData.getNewsTitle() : "";
    }

    @Override
    public String getContent() {
        return newsData != null && !TextUtils.isEmpty(newsData.getNewsContent()) ? newsData.getNewsContent() : "";
    }

    @Override
    public String getThumbnailUrl() {
        String url = "";
        if (newsData != null && !TextUtils.isEmpty(newsData.getNewsImageUrl())) {
            // The size comes from the application's resources rather than this view model's
            // context, and the URL processor uses it to request a resized image.
            int size = Application.getInstance().getResources().getInteger(R.integer.contactImageSize);
            url = imageResizer.sizedUrl(newsData.getNewsImageUrl(), size);
        }
        return url;
    }

    @Override
    public String getDescription() {
        return newsData != null && !TextUtils.isEmpty(newsData.getNewsDescription()) ? newsData.getNewsDescription() : "";
    }

    @Override
    public String getCategory() {
        // Unlike the other text getters, a missing category falls back to the localized news title
        // instead of an empty string.
        return newsData != null && !TextUtils.isEmpty(newsData.getNewsCategory()) ? newsData.getNewsCategory() : getResources().getString(R.string.news_fragment_title);
    }

    @Override
    public String getDateText() {
        // A zero timestamp counts as no date and gives an empty string.
        return newsData != null && newsData.getTimestampInMilis() != 0 ? DateFormatHelper.formatRelativeDate(newsData.getTimestampInMilis(), "news", dateFormatter) : "";
    }

    @Override
    public String getLink() {
        return newsData != null && !TextUtils.isEmpty(newsData.getNewsLink()) ? newsData.getNewsLink() : "";
    }

    @Override
    public int getToolbarColor() {
        // With no image the primary colour is returned as is; with an image, its alpha is replaced
        // by the RippleAlpha resource value.
        @ColorInt int color = ContextCompat.getColor(context.get(), R.color.colorPrimary);
        if (newsData != null && !TextUtils.isEmpty(newsData.getNewsImageUrl())) {
            try {
                int alpha = getResources().getInteger(R.integer.RippleAlpha);
                color = ColorUtils.setAlphaComponent(color, alpha);
            } catch (Exception e) {
                timber.log.Timber.d("Problem with fetching alpha color for toolbar");
            }
        }
        return color;
    }

    // CLICK ACTION
    @Override
    public void openLink() {
        if (newsData != null) {
            NavigationEvent navigation = createLinkEvent(newsData.getNewsLink());
            EventBus.getDefault().post(navigation);
        }
    }

    @Override
    public int getLinkVisibility() {
        return newsData != null && !TextUtils.isEmpty(newsData.getNewsLink()) ? View.VISIBLE : View.GONE;
    }

    private NavigationEvent createLinkEvent(String link) {
        return new ActivityIntentRequest(WebBrowserActivityViewModelImpl.createArguments(link), WebBrowserActivity.class);
    }

    @Override
    public ImageLoadCallback getImageLoadCallback() {
        // Each call creates a new listener that holds this view model so it can update
        // scrollAnimation.
        return NewsDetailsScrollListener.create(this);
    }

    @Override
    public void onScrolled(int offset, int range) {
        // The offset is made positive so that negative scroll offsets still give a step count.
        offset = Math.abs(offset);
        int step = getScrollStep(range);
        // For example, a range of 500 gives a step of 20, and an offset of -130 becomes 130 / 20 =
        // 6, so headerAnimation is set to 6. A range below 25 gives a step of 0, which skips the
        // update and leaves scrollStep to be recomputed on the next call.
        if (step > 0) {
            offset = offset / step;
            headerAnimation.set(offset);
        }
    }

    // The step is computed once, from the first reported range split into 25 parts.
    private int getScrollStep(int imageHeight) {
        if (scrollStep == 0) {
            scrollStep = imageHeight / 25;
        }
        return scrollStep;
    }

    @Override
    public int getImageVisibility() {
        // Without an image the view is INVISIBLE and keeps its layout space, whereas the link
        // control uses GONE.
        return newsData != null && !TextUtils.isEmpty(newsData.getNewsImageUrl()) ? View.VISIBLE : View.INVISIBLE;
    }

    @Override
    public void openGallery() {
        if (newsData != null) {
            // The gallery gets a one-element list holding the item's image URL, and the selected
            // index 0 points at that element.
            List<String> galleryPaths = new ArrayList<>();
            galleryPaths.add(newsData.getNewsImageUrl());

            ActivityIntentRequest request = new ActivityIntentRequest(createGalleryArguments(galleryPaths, 0), ImageGalleryActivity.class);
            EventBus.getDefault().post(request);
        }
    }

    private Bundle createGalleryArguments(List<String> imagePaths, int selected) {
        Bundle extras = new Bundle();
        // The list is copied into an ArrayList because Bundle stores string lists only in that
        // type.
        extras.putStringArrayList("quavatro.co.uk.schooljotter.Data.Constants.galleryDetailsActivity.url", new ArrayList<>(imagePaths));
        extras.putInt("quavatro.co.uk.schooljotter.Data.Constants.galleryDetailsActivity.selected", selected);
        return extras;
    }

    @Override
    public NewsData getNewsData() {
        return newsData;
    }
}
