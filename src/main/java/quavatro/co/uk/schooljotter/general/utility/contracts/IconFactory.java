/*
 * Contract that turns a string identifier into a Drawable icon.
 */
package quavatro.co.uk.schooljotter.general.utility.contracts;

import android.graphics.drawable.Drawable;

public interface IconFactory {
    Drawable createIcon(String identifier);
}
