/*
 * Wraps one LinksModel for display in a list row. It exposes the name, the colour, a decoded URL,
 * an icon glyph looked up by the icon's name, and a visibility flag that hides the icon when no
 * name is set.
 */
package quavatro.co.uk.schooljotter.links.presentation;

import android.text.TextUtils;
import android.view.View;

import quavatro.co.uk.jottermodel.Data.Model.LinksModel;
import quavatro.co.uk.schooljotter.general.presentation.viewmodels.CommonItemViewModel;
import quavatro.co.uk.schooljotter.general.utility.FontAwesomeMap;
import quavatro.co.uk.schooljotter.general.utility.ImageUrlBuilder;
import quavatro.co.uk.schooljotter.general.utility.UrlProcessor;

public class LinkItemViewModel extends CommonItemViewModel<LinksModel> {
    UrlProcessor urlResolver;

    public LinkItemViewModel(LinksModel collectionItem) {
        super(collectionItem);
        // Built here rather than injected, so each row view model decodes URLs with its own
        // ImageUrlBuilder.
        urlResolver = new ImageUrlBuilder();
    }

    public String getResolvedUrl() {
        return urlResolver.decodeUrl(item.getUrl());
    }

    public String getName() {
        return item.getName();
    }

    public int getIconVisibility() {
        // TextUtils.isEmpty treats both null and "" as empty, so a missing icon name gives
        // View.GONE and any other value gives View.VISIBLE.
        return TextUtils.isEmpty(item.getIcon()) ? View.GONE : View.VISIBLE;
    }

    public String getIconUnicode() {
        return FontAwesomeMap.getUnicodeByName(item.getIcon());
    }

    public int getColorInt() {
        return item.getColorInt();
    }
}
