/*
 * Declares what the news details screen binds to: text and URL getters read from a news item
 * supplied through readArguments, colour and visibility values for views, scroll and image-load
 * hooks, and actions that open the link or gallery.
 */
package quavatro.co.uk.schooljotter.news.viewmodels;

import android.os.Bundle;

import quavatro.co.uk.jottermodel.Data.Model.NewsData;
import quavatro.co.uk.schooljotter.general.presentation.viewmodels.AttachableViewModel;
import quavatro.co.uk.schooljotter.general.utility.views.ViewUtils.ImageLoadCallback;

public interface NewsDetailsViewModel extends AttachableViewModel {
    void readArguments(Bundle extras);

    String getTitle();

    String getContent();

    String getThumbnailUrl();

    String getDescription();

    String getCategory();

    String getDateText();

    String getLink();

    int getToolbarColor();

    void openLink();

    int getLinkVisibility();

    ImageLoadCallback getImageLoadCallback();

    void onScrolled(int offset, int range);

    int getImageVisibility();

    void openGallery();

    NewsData getNewsData();
}
