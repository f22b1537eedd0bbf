/*
 * Creates icon drawables by pairing the given text with a typeface loaded from an app asset whose
 * path is held in a string resource.
 */
package quavatro.co.uk.schooljotter.general.utility.providers;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

import com.quavatro.schooljotter.ballynahinch8802.R;

import quavatro.co.uk.schooljotter.general.utility.TextDrawable;
import quavatro.co.uk.schooljotter.general.utility.contracts.IconFactory;

public class FontAwesomeIconFactory implements IconFactory {

    private Context context;

    public FontAwesomeIconFactory(Context context) {
        this.context = context;
    }

    @Override
    public Drawable createIcon(String icon) {
        // The typeface is loaded from assets on every call and nothing is cached, so each icon
        // pays that cost.
        Typeface font = Typeface.createFromAsset(context.getAssets(), context.getString(R.string.font_awesome_path));

        // The identifier is handed to TextDrawable together with the freshly loaded font.
        return new TextDrawable(context, icon, font);
    }
}
